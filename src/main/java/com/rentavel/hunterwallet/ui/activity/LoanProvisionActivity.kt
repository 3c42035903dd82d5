package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.rentavel.hunterwallet.R

class LoanProvisionActivity : BaseActivity() {

    companion object {

        /**
         * Takes no extras, so any Context can open this screen.
         */
        fun start(context: Context) {
            Intent(context, LoanProvisionActivity::class.java)
                .run { context.startActivity(this) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_provision)

        initLayout()
    }

    private fun initLayout() {

    }

}
