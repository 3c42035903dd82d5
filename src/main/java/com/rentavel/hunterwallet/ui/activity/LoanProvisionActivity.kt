/*
 * Shows the loan terms and lets the user go on to create a loan only after ticking the checkbox
 * that marks them as read. Confirming opens LoanCreateActivity and closes this screen.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityLoanProvisionBinding

class LoanProvisionActivity : BaseActivity() {

    companion object {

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
        val binding = ActivityLoanProvisionBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.layoutToolbar.tvTitle.text = getString(R.string.provision)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        // The loan can be asked for only once the terms are marked as read.
        binding.btnConfirm.isEnabled = false
        // Unticking the box disables the button again, so the button's state always follows the
        // checkbox.
        binding.cbHasReadprovision.setOnCheckedChangeListener { _, checked -> binding.btnConfirm.isEnabled = checked }
        binding.btnConfirm.setOnClickListener {
            LoanCreateActivity.start(this)
            // Finishing removes the terms screen from the back stack, so going back from loan
            // creation skips it.
            finish()
        }
    }

}
