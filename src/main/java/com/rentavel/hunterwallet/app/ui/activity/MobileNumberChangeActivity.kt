/*
 * Lets a signed-in user replace their mobile number. The screen is filled from cached user info,
 * and three buttons ask SecurityVM for verification codes: one for the current phone, one for the
 * e-mail and one for the new phone. The send button then submits all the codes together with the
 * new number. The new number is fixed in newMobileNumber when its code is requested, and
 * submitting is refused if the field has changed since then. LiveData observers close the progress
 * dialog, start a countdown when a code is sent, and after a successful change store the new
 * number in the user cache and login prefs before returning RESULT_OK.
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
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.app.viewmodels.SecurityVM
import com.rentavel.hunterwallet.databinding.ActivityChangeMobileNumberBinding
import com.rentavel.hunterwallet.model.UserInfoModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.activity.PhoneCodeActivity
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil

class MobileNumberChangeActivity : BaseActivity() {

    /**
     * Loaded from UserInfoCache in initData and changed in place after a successful change, so
     * saveUserInfo persists the new mobile; initView reads it, so initData must run first.
     */
    private lateinit var userInfoModel: UserInfoModel
    private lateinit var binding: ActivityChangeMobileNumberBinding
    private lateinit var viewModel: SecurityVM
    /**
     * Holds the full number, with the area code joined by StringUtil.getMobileNumber, whose code
     * was last requested. It stays null until then, and null blocks submit.
     */
    private var newMobileNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initVM()
    }

    private fun initData() {
        // The !! makes the activity throw on start if no user is cached.
        userInfoModel = UserInfoCache.getInstance().userInfo!!
    }

    private fun initView() {
        binding.tvMobileNumberTitle.text =
            String.format(getString(R.string.verification_tips2), userInfoModel.mobile)
        binding.tvEmailTitle.text =
            String.format(getString(R.string.verification_tips2), userInfoModel.email)
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }
        binding.tvAreaNumber.setOnClickListener {
            startActivityForResult(
                PhoneCodeActivity.getIntent(this, true),
                RequestCode.SELECT_COUNTRY_PHONE_CODE
            )
        }
        // Each field gets its own watcher, so an edit in any of them re-evaluates whether btnSend
        // is enabled.
        binding.etMobileCode.addTextChangedListener(MyTextWatcher())
        binding.etNewMobileNumber.addTextChangedListener(MyTextWatcher())
        binding.etEmailCode.addTextChangedListener(MyTextWatcher())
        binding.etNewMobileCode.addTextChangedListener(MyTextWatcher())

        // The click handlers use viewModel, which initVM sets right after initView in onCreate.
        binding.tvGetMobileCode.setOnClickListener {
            showProgressDialog()
            viewModel.getMobileCaptcha("5")
        }

        binding.tvGetEmailCode.setOnClickListener {
            showProgressDialog()
            viewModel.getEmailCaptcha("5")
        }

        binding.tvGetNewMobileCode.setOnClickListener {
            // checkInput validates only the local part; the area code text is used as shown.
            if (checkInput()) {
                showProgressDialog()
                newMobileNumber = binding.etNewMobileNumber.text.toString()
                val areaCode = binding.tvAreaNumber.text.toString()
                val mobile = StringUtil.getMobileNumber(
                    binding.etNewMobileNumber.text.toString(),
                    areaCode
                )
                // This combined form is what btnSend compares against. Changing even one digit
                // after requesting the code brings up the mobile_number_has_change toast.
                newMobileNumber = mobile
                viewModel.getNewMobileCaptcha("5", mobile)
            }
        }

        binding.btnSend.setOnClickListener {
            if (newMobileNumber == null) {
                AppUtil.showToast(this, R.string.mobile_number_must_verify)
                return@setOnClickListener
            }
            val checkNumber = binding.etNewMobileNumber.text.toString()
            val areaCode = binding.tvAreaNumber.text.toString()
            // The number is rebuilt with the same helper and inputs as when the code was
            // requested, so an unchanged field gives an equal string.
            val checkMobile = StringUtil.getMobileNumber(checkNumber, areaCode)
            // the number must not change after its captcha was requested
            if (checkMobile != newMobileNumber) {
                AppUtil.showToast(this, R.string.mobile_number_has_change)
                return@setOnClickListener
            }

            showProgressDialog()
            val mobileCaptcha = binding.etMobileCode.text.toString()
            val newMobileCaptcha = binding.etNewMobileCode.text.toString()
            val emailCaptcha = binding.etEmailCode.text.toString()
            // The arguments go in this order: the new number, the new-phone code, the
            // current-phone code, then the e-mail code, which is empty when no e-mail is set.
            viewModel.changeMobile(
                checkMobile, newMobileCaptcha, mobileCaptcha, emailCaptcha
            )
        }

        setViewByUserInfo()
    }

    private fun initVM() {
        viewModel = ViewModelProvider(this).get(SecurityVM::class.java)
        viewModel.mobileCaptchaLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // The countdown starts only on success, so after a failed request the button can
                // be pressed again at once.
                binding.tvGetMobileCode.startTimer()
            }
        }

        viewModel.newMobileCaptchaLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                binding.tvGetNewMobileCode.startTimer()
            }
        }

        viewModel.emailCaptchaLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                binding.tvGetEmailCode.startTimer()
            }
        }

        viewModel.changeMobileLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // newMobileNumber is non-null here because changeMobile is only called after
                // btnSend has passed its null check.
                userInfoModel.mobile = newMobileNumber!!
                UserInfoCache.getInstance().saveUserInfo(userInfoModel)
                val prefsUtil = PrefsUtil(this)
                // The area code and the raw field text are saved separately, not the combined
                // number, as the last login account.
                prefsUtil.saveLastLoginAreaCode(binding.tvAreaNumber.text.toString())
                prefsUtil.saveLastLoginAccount(binding.etNewMobileNumber.text.toString())

                showMessageDialog(
                    getString(R.string.mobile_change_success)
                ) {
                    // The caller gets RESULT_OK only after the user dismisses the success dialog.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * All four fields must be non-empty, the e-mail code only when the e-mail field is shown. This is
     * rechecked on every edit of any of them.
     */
    private fun refreshBtnStatus() {
        val mobileNumber = !TextUtils.isEmpty(binding.etNewMobileNumber.text)
        val mobileCaptcha = !TextUtils.isEmpty(binding.etMobileCode.text)
        // With no e-mail set, the e-mail field is hidden and counts as filled, so three fields are
        // enough to enable btnSend.
        val emailCaptcha = !userInfoModel.hasSetEmail() || !TextUtils.isEmpty(binding.etEmailCode.text)
        val mobileCode = !TextUtils.isEmpty(binding.etNewMobileCode.text)
        binding.btnSend.isEnabled = mobileNumber && mobileCaptcha && emailCaptcha && mobileCode
    }

    /**
     * Returns true only for a non-empty number that does not start with 0 and is 7 to 15
     * characters long. For example, "0123456" fails on the leading zero and "123456" fails on its
     * length of 6; each failure shows a toast.
     */
    private fun checkInput(): Boolean {
        if (TextUtils.isEmpty(binding.etNewMobileNumber.text)) {
            AppUtil.showToast(this, R.string.please_enter_mobile_phone)
            return false
        }

        // 手机号第一位不能再是0
        if (binding.etNewMobileNumber.text.toString().startsWith("0")) {
            AppUtil.showToast(this, R.string.invalid_mobile_number)
            return false
        }

        if (binding.etNewMobileNumber.text.length < 7 || binding.etNewMobileNumber.text.length > 15) {
            AppUtil.showToast(this, R.string.invalid_mobile_number)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SELECT_COUNTRY_PHONE_CODE matches the request code used when opening PhoneCodeActivity
        // from tvAreaNumber.
        if (requestCode == RequestCode.SELECT_COUNTRY_PHONE_CODE && resultCode == RESULT_OK) {
            // A missing extra throws instead of being ignored, so PhoneCodeActivity must return a
            // CountryModel with RESULT_OK.
            val model = data?.getParcelableExtra<CountryModel>("COUNTRY_PHONE_CODE")
                ?: throw NullPointerException("null cannot be cast to non-null type com.rentavel.hunterwallet.app.model.CountryModel")
            binding.tvAreaNumber.text = model.code
        }
    }

    private fun setViewByUserInfo() {
        // Hides or shows the e-mail prompt and its input row together, which matches the e-mail
        // rule in refreshBtnStatus.
        if (userInfoModel.hasSetEmail()) {
            binding.tvEmailTitle.visibility = View.VISIBLE
            binding.llEmail.visibility = View.VISIBLE
            binding.tvEmailTitle.text =
                String.format(getString(R.string.verification_tips2), userInfoModel.email)
        } else {
            binding.tvEmailTitle.visibility = View.GONE
            binding.llEmail.visibility = View.GONE
        }

        binding.tvMobileNumberTitle.text =
            String.format(getString(R.string.verification_tips2), userInfoModel.mobile)
    }

    /**
     * Only afterTextChanged does any work, and the same watcher class serves all four fields.
     */
    inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            refreshBtnStatus()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // The activity is opened for a result, so the calling activity receives RESULT_OK
            // under request code 1221 after a successful change.
            activity.startActivityForResult(
                Intent(activity, MobileNumberChangeActivity::class.java),
                1221
            )
        }
    }
}
