/*
 * Adds an email address to the signed-in user's account after two verifications: a code sent to
 * the user's mobile number and a code sent to the new address. onCreate reads the cached user,
 * wires the input fields and buttons, then obtains SecurityVM and observes its three result
 * LiveData streams. Each button click shows a progress dialog and calls the view model, and the
 * matching observer dismisses it. A successful submit writes the new email into the cached user
 * and returns RESULT_OK to the caller.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.app.viewmodels.SecurityVM
import com.rentavel.hunterwallet.databinding.ActivityEmailAddBinding
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.StringUtil

class EmailBindActivity : BaseActivity() {
    private lateinit var binding: ActivityEmailAddBinding
    private lateinit var viewModel: SecurityVM
    private lateinit var userInfoModel: UserInfoModel
    /**
     * The address the email code was requested for; it stays empty until the first valid request,
     * and submit is refused unless the field still holds this exact value.
     */
    private var emailAddress: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
        initVM()
    }

    private fun initData() {
        // The `!!` throws if no user is cached, so this screen must only be opened after login has
        // filled UserInfoCache.
        userInfoModel = UserInfoCache.getInstance().userInfo!!
    }

    private fun initView() {
        binding.tvMobileNumberTitle.text = String.format(
            getString(R.string.verification_tips2),
            userInfoModel.mobile
        )

        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }

        binding.etEmailAddress.addTextChangedListener(MyTextWatcher())
        binding.etMobileNumberCode.addTextChangedListener(MyTextWatcher())
        binding.etEmailCode.addTextChangedListener(MyTextWatcher())

        // No input check is needed here, since the mobile code goes to the number already on the
        // account.
        binding.tvGetMobileCode.setOnClickListener {
            showProgressDialog()
            viewModel.getMobileCaptcha("3")
        }

        binding.tvGetEmailCode.setOnClickListener {
            // Validation runs before the address is recorded, so an empty or malformed address
            // never becomes the verified one.
            if (checkInput()) {
                showProgressDialog()
                emailAddress = binding.etEmailAddress.text.toString()
                viewModel.getNewEmailCaptcha("3", emailAddress)
            }
        }

        binding.btnSend.setOnClickListener {
            // This local shadows the field, so the checks below compare the current text with the
            // address the code was sent to, which is read through `this`.
            val emailAddress = binding.etEmailAddress.text.toString()
            if (this.emailAddress == "") {
                AppUtil.showToast(this, R.string.email_must_verify)
                return@setOnClickListener
            }

            if (emailAddress != this.emailAddress) {
                AppUtil.showToast(this, R.string.email_has_change)
                return@setOnClickListener
            }

            showProgressDialog()
            val mobileCaptcha = binding.etMobileNumberCode.text.toString()
            val emailcaptcha = binding.etEmailCode.text.toString()
            viewModel.setEmail("1", this.emailAddress, emailcaptcha, mobileCaptcha, "")
        }
    }

    private fun initVM() {
        // Click handlers are attached in initView before this assignment, but they read
        // `viewModel` only when clicked, after onCreate has finished.
        viewModel = ViewModelProvider(this).get(SecurityVM::class.java)
        viewModel.mobileCaptchaLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // The countdown starts only on success, so a failed request leaves the button
                // ready for another try.
                binding.tvGetMobileCode.startTimer()
            }
        }

        viewModel.newEmailCaptchaLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                binding.tvGetEmailCode.startTimer()
            }
        }

        viewModel.setEmailLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // The address recorded when the email code was requested is stored; the send check
                // ensured it matched the field at submit time.
                userInfoModel.email = emailAddress
                UserInfoCache.getInstance().saveUserInfo(userInfoModel)
                this.showMessageDialog(getString(R.string.email_add_success)) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }


    /**
     * An inner class so it can call refreshBtnStatus; one instance is attached to each of the
     * three fields.
     */
    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            refreshBtnStatus()
        }
    }

    private fun refreshBtnStatus() {
        val b1 = !TextUtils.isEmpty(binding.etEmailAddress.text)
        val b2 = !TextUtils.isEmpty(binding.etMobileNumberCode.text)
        val b3 = !TextUtils.isEmpty(binding.etEmailCode.text)
        // With email and mobile code filled but the email code empty, this is true && true &&
        // false, so the button stays disabled.
        binding.btnSend.isEnabled = b1 && b2 && b3
    }


    private fun checkInput(): Boolean {
        if (TextUtils.isEmpty(binding.etEmailAddress.text)) {
            AppUtil.showToast(this, R.string.enter_email_address)
            return false
        }

        if (!StringUtil.isEmail(binding.etEmailAddress.text.toString())) {
            AppUtil.showToast(this, R.string.error_invalid_email)
            return false
        }

        return true
    }


    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, EmailBindActivity::class.java)
            // The result arrives in the caller's onActivityResult under request code SET_EMAIL.
            activity.startActivityForResult(intent, RequestCode.SET_EMAIL)
        }
    }
}
