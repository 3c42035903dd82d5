/*
 * Final screen of a withdrawal flow that can be left only through its close button, which finishes
 * with RESULT_OK and an empty Intent. The toolbar back button is hidden and the system back press
 * is ignored.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityWithdrawOtpResultBinding

class WithdrawOtpResultActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawOtpResultBinding

    companion object {
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, WithdrawOtpResultActivity::class.java)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawOtpResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (null == savedInstanceState) intent.extras else savedInstanceState)
        initLayout()
    }

    private fun init(savedInstanceState: Bundle?) {
    }

    private fun initLayout() {

        // INVISIBLE rather than GONE hides the button but keeps its space in the toolbar layout.
        binding.layoutToolbar.ibBack.visibility = View.INVISIBLE

        binding.layoutToolbar.tvTitle.text = getString(R.string.withdrawal)

        binding.btnClose.setOnClickListener {
            // The result carries no extras, so a caller sees only RESULT_OK.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Not calling super means a back press neither finishes the activity nor sets a result.
     */
    override fun onBackPressed() {
        //disable back button
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
