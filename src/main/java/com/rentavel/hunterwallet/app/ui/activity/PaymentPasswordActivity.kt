/*
 * Sets the user's payment password after checking it with an SMS code, plus an email code when the
 * user has an email on file. onCreate loads the cached user first, then wires the views, then
 * builds the view model, then fills in the contact tips. The click listeners can be wired before
 * initVM because they only touch viewModel once tapped. Edits to any of the three fields recheck
 * whether the send button is enabled. A successful save updates the cached user and returns
 * RESULT_OK to the caller.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.app.util.PasswordUtil
import com.rentavel.hunterwallet.app.viewmodels.SecurityVM
import com.rentavel.hunterwallet.databinding.ActivitySetPaymentPasswordBinding
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.resources.SecretKeys
import com.rentavel.hunterwallet.ui.activity.BaseActivity

class PaymentPasswordActivity : BaseActivity() {

    private lateinit var binding : ActivitySetPaymentPasswordBinding

    private lateinit var viewModel : SecurityVM

    private lateinit var userInfoModel : UserInfoModel

    companion object {
        private const val REQUEST_CODE_SET_PAYMENT_PASSWORD = 1220

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, PaymentPasswordActivity::class.java)
            // Started for a result so the caller is told through its onActivityResult once the
            // password is set.
            activity.startActivityForResult(intent, REQUEST_CODE_SET_PAYMENT_PASSWORD)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetPaymentPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first, since setViewByUserInfo and the text watchers read
        // userInfoModel.
        initData()
        initView()
        initVM()
        setViewByUserInfo()
    }

    private fun initData() {
        // The !! throws in onCreate if the cache holds no user.
        userInfoModel = UserInfoCache.getInstance().userInfo!!
    }

    private fun initView() {
        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }

        binding.etPassword.addTextChangedListener(MyTextWatcher())
        binding.etMobileNumberCode.addTextChangedListener(MyTextWatcher())
        binding.etEmailCode.addTextChangedListener(MyTextWatcher())

        binding.tvGetMobileCode.setOnClickListener {
            showProgressDialog()
            viewModel.getMobileCaptcha("7")
        }

        binding.tvGetEmailCode.setOnClickListener {
            showProgressDialog()
            viewModel.getEmailCaptcha("7")
        }

        binding.btnSend.setOnClickListener {
            // Only the encoded form of the typed digits is handed to the view model.
            val password = PasswordUtil.getEncodePassword(binding.etPassword.text.toString(), SecretKeys.getPaymentPSWKey("env_prd"))
            val mobileCode = binding.etMobileNumberCode.text.toString()
            // Without an email the field is hidden, so an empty code is sent in its place.
            val emailCode = if (userInfoModel.hasSetEmail()) binding.etEmailCode.text.toString() else ""
            showProgressDialog()

            viewModel.setPaymentPassword(password, mobileCode, emailCode)
        }
    }

    private fun initVM() {
        viewModel = ViewModelProvider(this).get(SecurityVM::class.java)
        // Each observer dismisses the progress dialog before checking success, because every
        // matching click opened one.
        viewModel.mobileCaptchaLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                // The countdown starts only on success, so the user can ask again at once after a
                // failure.
                binding.tvGetMobileCode.startTimer()
            }
        })

        viewModel.emailCaptchaLD.observe(this, {
            dismissProgressDialog()
            if (it.isSuccess) {
                binding.tvGetEmailCode.startTimer()
            }
        })

        viewModel.setPaymentPasswordLD.observe(this, { model ->
            dismissProgressDialog()
            if (model.isSuccess) {
                // The local copy is updated and saved back, so later reads of the cache show the
                // password as set.
                userInfoModel.password.setPaymentPassword()
                UserInfoCache.getInstance().saveUserInfo(userInfoModel)
                // Result and finish wait until the user closes the dialog.
                showMessageDialog(getString(R.string.payment_password_set_success)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    private fun setViewByUserInfo() {
        if (userInfoModel.hasSetEmail()) {
            binding.tvEmailTitle.visibility = View.VISIBLE
            binding.llEmail.visibility = View.VISIBLE
            val emailTip = String.format(getString(R.string.verification_tips2), userInfoModel.email)
            binding.tvEmailTitle.text = emailTip
        } else {
            binding.tvEmailTitle.visibility = View.GONE
            binding.llEmail.visibility = View.GONE
        }
        val mobileTip = String.format(getString(R.string.verification_tips2), userInfoModel.mobile)
        binding.tvMobileNumberTitle.text = mobileTip
    }

    private fun refreshBtnStatus() {
        // Only exactly six characters count: "12345" leaves the button disabled, while "123456"
        // enables it once the codes are filled.
        val isSetPassword = !TextUtils.isEmpty(binding.etPassword.text) && binding.etPassword.text.length == 6
        val isSetMobileCode = !TextUtils.isEmpty(binding.etMobileNumberCode.text)
        val isSetEmailCode = !TextUtils.isEmpty(binding.etEmailCode.text)

        // Without an email, an empty email field does not block the button.
        binding.btnSend.isEnabled = if (userInfoModel.hasSetEmail()) {
            isSetPassword && isSetMobileCode && isSetEmailCode
        } else {
            isSetPassword && isSetMobileCode
        }
    }


    /**
     * Inner so it can reach refreshBtnStatus; each field gets its own instance, but all run the
     * same check.
     */
    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            refreshBtnStatus()
        }

    }
}
