/*
 * Lets the signed-in user replace their email after three captchas: one sent to the current
 * mobile, one to the current email, and one to the new address. onCreate loads the cached user,
 * wires the views, then observes SecurityVM's LiveData. Each captcha button shows a progress
 * dialog and calls the view model; the matching observer dismisses it and starts that button's
 * countdown on success. A successful change is written back to UserInfoCache before the activity
 * returns RESULT_OK.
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
import com.rentavel.hunterwallet.databinding.ActivityChangeEmailBinding
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.StringUtil

class EmailChangeActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, EmailChangeActivity::class.java)
            // Started for a result so the caller can react to RESULT_OK under
            // RequestCode.SET_EMAIL.
            activity.startActivityForResult(intent, RequestCode.SET_EMAIL)
        }
    }
    private lateinit var binding : ActivityChangeEmailBinding
    private lateinit var viewModel: SecurityVM
    private lateinit var userInfoModel: UserInfoModel
    /**
     * Address the new-email captcha was requested for; stays null until that request is sent,
     * which blocks submission.
     */
    private var emailAddress: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initVM runs after initView, but the click listeners only touch viewModel when tapped,
        // after onCreate has assigned it.
        initData()
        initView()
        initVM()
    }
    private fun initData(){
        val userInfo = UserInfoCache.instance.userInfo
        // A cached user is required; if none is cached, this throws.
        userInfoModel = userInfo!!
    }
    private fun initView() {
        // Shows the current mobile and email inside the verification_tips2 text so the user knows
        // where each code goes.
        binding.tvMobileNumberTitle.text = String.format(getString(R.string.verification_tips2), userInfoModel.mobile)
        binding.tvEmailTitle.text = String.format(getString(R.string.verification_tips2), userInfoModel.email)

        binding.layoutToolbar.ibBack.setOnClickListener { finish() }
        binding.etEmailAddress.addTextChangedListener(MyTextWatcher())
        binding.etMobileNumberCode.addTextChangedListener(MyTextWatcher())
        binding.etEmailCode.addTextChangedListener(MyTextWatcher())
        binding.etNewEmailCode.addTextChangedListener(MyTextWatcher())

        binding.tvGetMobileCode.setOnClickListener {
            showProgressDialog()
            viewModel.getMobileCaptcha("4")
        }
        binding.tvGetEmailCode.setOnClickListener {
            showProgressDialog()
            viewModel.getEmailCaptcha("4")
        }
        binding.tvGetNewEmailCode.setOnClickListener {
            // A captcha is requested only for a non-empty, valid address, and that address is
            // recorded at the moment of the request.
            if (checkInput()) {
                showProgressDialog()
                emailAddress = binding.etEmailAddress.text.toString()
                viewModel.getNewEmailCaptcha("4", emailAddress!!)
            }
        }

        binding.btnSend.setOnClickListener {
            if (null == emailAddress){
                AppUtil.showToast(this, R.string.email_must_verify)
                return@setOnClickListener
            }
            if (binding.etEmailAddress.text.toString() != emailAddress){
                AppUtil.showToast(this, R.string.email_has_change)
                return@setOnClickListener
            }
            showProgressDialog()
            val mobileCaptcha = binding.etMobileNumberCode.text.toString()
            val emailCaptcha = binding.etEmailCode.text.toString()
            val newEmailCaptcha = binding.etNewEmailCode.text.toString()
            // Sends the recorded address rather than re-reading the field; the check above has
            // already confirmed they match.
            viewModel.setEmail("2", emailAddress!!, newEmailCaptcha, mobileCaptcha, emailCaptcha)
        }
    }
    private fun initVM() {
        viewModel = ViewModelProvider(this).get(SecurityVM::class.java)
        viewModel.mobileCaptchaLD.observe(this){
            dismissProgressDialog()
            if (it.isSuccess){
                binding.tvGetMobileCode.startTimer()
            }
        }
        viewModel.emailCaptchaLD.observe(this){
            dismissProgressDialog()
            if (it.isSuccess){
                binding.tvGetEmailCode.startTimer()
            }
        }
        viewModel.newEmailCaptchaLD.observe(this){
            dismissProgressDialog()
            if (it.isSuccess){
                binding.tvGetNewEmailCode.startTimer()
            }
        }

        viewModel.setEmailLD.observe(this){
            dismissProgressDialog()
            if (it.isSuccess){
                // emailAddress is non-null here because setEmail is only called after the null
                // check in btnSend's listener.
                userInfoModel.email = emailAddress!!
                UserInfoCache.instance.saveUserInfo(userInfoModel)
                // The result is set and the screen closed only when the user dismisses the success
                // dialog.
                showMessageDialog(getString(R.string.email_change_success)){
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun refreshBtnStatus(){
        // The button stays disabled while any of the four fields is empty; format checks happen
        // only when the new-email captcha is requested.
        binding.btnSend.isEnabled = !TextUtils.isEmpty(binding.etEmailAddress.text) && !TextUtils.isEmpty(binding.etMobileNumberCode.text)
                && !TextUtils.isEmpty(binding.etEmailCode.text) && !TextUtils.isEmpty(binding.etNewEmailCode.text)
    }
    private fun checkInput(): Boolean {
        if (TextUtils.isEmpty(binding.etEmailAddress.text)){
            AppUtil.showToast(this, R.string.enter_email_address)
            return false
        }
        if (!StringUtil.isEmail(binding.etEmailAddress.text.toString())){
            AppUtil.showToast(this, R.string.error_invalid_email)
            return false
        }
        return true
    }
    /**
     * Each field gets its own instance, and every edit recomputes the submit button's enabled
     * state.
     */
    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            refreshBtnStatus()
        }

    }
}
