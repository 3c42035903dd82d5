/*
 * Second step of password recovery: reads a mobile number and area code from the launching intent,
 * shows them in the title, and lets the user ask for a verification code only after a captcha
 * dialog succeeds. The captcha ticket and random string are stored in fields, then sent with the
 * formatted number through UserVM.getCaptcha. The LiveData observer closes the progress dialog
 * and, on success, records that the code was sent and starts the countdown. The send button passes
 * the number, the area code and the typed code on to ResetPasswordActivity.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.dialog.CaptchaDialog
import com.rentavel.hunterwallet.app.util.OnSingleClickListener
import com.rentavel.hunterwallet.app.viewmodels.UserVM
import com.rentavel.hunterwallet.databinding.ActivityForgotPasswordVerifyBinding
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.StringUtil

class ForgotPasswordVerifyActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, mobileNumber: String, areaCode: String) {
            val starter = Intent(context, ForgotPasswordVerifyActivity::class.java)
                .putExtra("KEY_MOBILE_NUMBER", mobileNumber)
                .putExtra("KEY_AREA_CODE", areaCode)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityForgotPasswordVerifyBinding
    private lateinit var viewModel: UserVM
    private lateinit var mobileNumber: String
    private lateinit var areaCode: String
    /**
     * This is set only when the captcha LiveData reports success and is never reset afterwards.
     */
    private var getCodeSuccess: Boolean = false
    var captchaTicket: String = ""
    var captchaRanStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run before initView, because initView formats mobileNumber and areaCode
        // into the title and would otherwise hit uninitialized lateinit fields.
        initData()
        initView()
        initVM()
    }

    private fun initData() {
        mobileNumber = intent.getStringExtra("KEY_MOBILE_NUMBER")!!
        areaCode = intent.getStringExtra("KEY_AREA_CODE")!!
    }

    private fun initView() {
        binding.tvMobileNumberTitle.text = String.format(
            getString(R.string.verification_tips2),
            StringUtil.getMobileNumber(mobileNumber, areaCode)
        )
        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is re-evaluated only on text edits, so if the user typed the code
                // before the request succeeded, it stays disabled until the field changes again.
                binding.btnSend.isEnabled = !s.isNullOrEmpty() && captchaTicket != "" && getCodeSuccess
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
            }
        })
        binding.tvGetCode.setOnClickListener {
            CaptchaDialog(
                this,
                object : CaptchaDialog.CaptchaListener {
                    override fun onSuccess(ticket: String, ranStr: String) {
                        captchaTicket = ticket
                        captchaRanStr = ranStr
                        // runOnUiThread makes getCaptcha, which shows a dialog and calls the view
                        // model, run on the main thread whichever thread delivers the callback.
                        runOnUiThread {
                            getCaptcha()
                        }
                    }
                }
            ).show()
        }
        binding.btnSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val verifyCode = binding.etVerifyCode.text.toString()
                // The code is not checked on this screen; it is handed to ResetPasswordActivity
                // together with the raw number and area code.
                ResetPasswordActivity.start(this@ForgotPasswordVerifyActivity, mobileNumber, areaCode, verifyCode)
            }

        })
    }

    private fun initVM() {
        viewModel = ViewModelProvider(this)[UserVM::class.java]
        viewModel.captchaLD.observe(this) {
            // The dialog is dismissed on every result, success or failure, to pair with
            // showProgressDialog in getCaptcha.
            dismissProgressDialog()
            if (it.isSuccess) {
                // 获取验证码成功
                getCodeSuccess = true
                // 开始计时
                binding.tvGetCode.startTimer()
            }
        }
    }

    fun getCaptcha() {
        showProgressDialog()
        // "3": code type for password recovery
        viewModel.getCaptcha(
            "3",
            StringUtil.getMobileNumber(mobileNumber, areaCode),
            captchaTicket,
            captchaRanStr
        )
    }
}
