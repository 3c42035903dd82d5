/*
 * Shows the signed-in user's security settings and sends each button to the screen that sets or
 * changes that setting. onCreate inflates the binding, reads the cached user record, labels and
 * wires the buttons from it, then gets the view model. The stored record is shared by the click
 * handlers and the label logic, so initData must run before initView. A RESULT_OK from
 * onActivityResult re-reads the record from the cache and refreshes the labels.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.app.viewmodels.SecurityVM
import com.rentavel.hunterwallet.databinding.ActivitySecurityCenterBinding
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity

/**
 * 安全中心界面
 */
class SecurityCenterActivity : BaseActivity() {

    private lateinit var viewModel: SecurityVM
    private lateinit var binding: ActivitySecurityCenterBinding
    private lateinit var userInfo: UserInfoModel

    companion object {
        /**
         * Launches the screen with no extras, so everything it shows comes from the user cache.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SecurityCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initVM()
    }

    private fun initData() {
        // The non-null assertion throws if the cache holds no user, so this screen needs a
        // signed-in user before it opens.
        userInfo = UserInfoCache.getInstance().userInfo!!
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }
        setViewByUserInfo()
        binding.btnPayment.setOnClickListener {
            // Decides from the record read at creation or at the last RESULT_OK. With a payment
            // password already set, the change screen opens with "PAYMENT"; otherwise the
            // first-time setup screen opens.
            if (userInfo.password.hasSetPaymentPassword()) {
                ChangePasswordActivity.start(this@SecurityCenterActivity, "PAYMENT")
            } else {
                PaymentPasswordActivity.start(this@SecurityCenterActivity)
            }
        }

        binding.btnEmail.setOnClickListener {
            // Same choice for email: a bound email leads to the change screen, and no email leads
            // to the bind screen.
            if (userInfo.hasSetEmail()) {
                EmailChangeActivity.start(this@SecurityCenterActivity)
            } else {
                EmailBindActivity.start(this@SecurityCenterActivity)
            }
        }

        binding.btnChangeMobile.setOnClickListener {
            MobileNumberChangeActivity.start(this@SecurityCenterActivity)
        }

        binding.btnChangeLoginPsw.setOnClickListener {
            ChangePasswordActivity.start(this, "LOGIN")
        }

    }

    private fun initVM() {
        viewModel = ViewModelProvider(this).get(SecurityVM::class.java)
    }

    private fun setViewByUserInfo() {
        if (userInfo.hasSetEmail()) {
            binding.btnEmail.text = getString(R.string.change)
            binding.rlEmail.setBackgroundResource(R.drawable.ic_bg_email)
            binding.ivEmailCheck.visibility = View.VISIBLE
        } else {
            binding.btnEmail.text = getString(R.string.add)
        }
        // Text, background and text colour are set in both branches, so each refresh fully
        // restyles the payment button.
        if (userInfo.password.hasSetPaymentPassword()) {
            binding.btnPayment.text = getString(R.string.change)
            binding.btnPayment.setBackgroundResource(R.drawable.bg_shape_30_4f)
            binding.btnPayment.setTextColor(resources.getColor(android.R.color.white))
        } else {
            binding.btnPayment.text = getString(R.string.set)
            binding.btnPayment.setBackgroundResource(R.drawable.bg_shape_30_eb)
            binding.btnPayment.setTextColor(resources.getColor(android.R.color.black))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted. Only RESULT_OK reloads the cached record and relabels the
        // buttons; other results keep the current view.
        if (resultCode == Activity.RESULT_OK) {
            userInfo = UserInfoCache.getInstance().userInfo!!
            setViewByUserInfo()
        }
    }

}
