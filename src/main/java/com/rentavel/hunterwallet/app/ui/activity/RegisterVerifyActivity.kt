/*
 * Runs the SMS-verification step of sign-up for a phone number, area code and password passed in
 * through Intent extras. Tapping tvGetCode opens a CaptchaDialog, and its ticket and ranStr are
 * sent with the code request in getCaptcha. A successful captchaLD result starts a 60-second Timer
 * that keeps tvGetCode disabled. btnSend calls register, and registerLD stores the session token
 * and account, then requests user info. getUserInfoLD shows a toast, calls the application's
 * exit() and opens MainActivity.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.dialog.CaptchaDialog
import com.rentavel.hunterwallet.app.viewmodels.UserVM
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivityRegisterVerifyBinding
import com.rentavel.hunterwallet.model.RegisterModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.TimeUtil

class RegisterVerifyActivity : BaseActivity() {

    private lateinit var mobileNumber: String
    private lateinit var areaCode: String
    private lateinit var password: String
    private var timer: Timer? = null

    private lateinit var binding: ActivityRegisterVerifyBinding

    private lateinit var viewModel: UserVM

    /**
     * Stays empty until the captcha dialog succeeds, and afterTextChanged will not enable btnSend
     * while it is empty.
     */
    internal var captchaTicket = ""
    internal var captchaRanStr = ""

    companion object {

        /**
         * The extra keys here must match the ones read in initData, which asserts each is
         * non-null.
         */
        @JvmStatic
        fun start(context: Context, mobileNumber: String, areaCode: String, password: String) {
            val intent = Intent(context, RegisterVerifyActivity::class.java)
            intent.putExtra("KEY_MOBILE_NUMBER", mobileNumber)
            intent.putExtra("KEY_AREA_CODE", areaCode)
            intent.putExtra("KEY_PASSWORD", password)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
        initVM()
    }

    override fun onDestroy() {
        stopTimeCounter()
        super.onDestroy()
    }

    private fun initData() {
        // The !! throws if an extra is missing, so this screen has to be opened through start.
        mobileNumber = intent.getStringExtra("KEY_MOBILE_NUMBER")!!
        areaCode = intent.getStringExtra("KEY_AREA_CODE")!!
        password = intent.getStringExtra("KEY_PASSWORD")!!
    }

    private fun initView() {
        // The number is shown in the form built by getMobileNumber, for example "5551234(86)".
        val subtitle = String.format(getString(R.string.verification_tips), getMobileNumber())
        binding.tvSubTitle.text = subtitle

        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }

        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Both a non-empty code and a captcha ticket are needed. The check runs only when
                // the text changes, so finishing the captcha after typing does not update the
                // button by itself.
                val enable = editable != null && editable.isNotEmpty() && captchaTicket != ""
                binding.btnSend.isEnabled = enable
            }

        })

        binding.tvGetCode.setOnClickListener {
            CaptchaDialog(this, object : CaptchaDialog.CaptchaListener {
                override fun onSuccess(ticket: String, ranStr: String) {
                    captchaTicket = ticket
                    captchaRanStr = ranStr
                    // getCaptcha shows a progress dialog, so it is posted to the main thread
                    // whichever thread the listener is called on.
                    runOnUiThread {
                        getCaptcha()
                    }
                }
            }).show()
        }
        binding.btnSend.setOnClickListener {
            register()
        }
    }

    private fun initVM() {
        viewModel = ViewModelProvider(this).get(UserVM::class.java)
        viewModel.captchaLD.observe(this) {
            // The progress dialog is dismissed on failure too. Only a successful request starts
            // the countdown.
            dismissProgressDialog()
            if (it.isSuccess) {
                //计时器
                startTimer(60)
            }
        }

        viewModel.registerLD.observe(this) { it ->
            dismissProgressDialog()
            // The data is cast to RegisterModel only after success. The dialog is dismissed before
            // getUserInfo is called, so no progress is shown while user info loads.
            if (it.isSuccess) {
                val prefsUtil = PrefsUtil(this)
                val registerModel = it.data as RegisterModel
                prefsUtil.saveUserToken(registerModel.sessionToken)
                prefsUtil.saveLastLoginAccount(mobileNumber)
                prefsUtil.saveLastLoginAreaCode(areaCode)
                viewModel.getUserInfo()
            }
        }

        viewModel.getUserInfoLD.observe(this) {
            dismissProgressDialog()
            if (it != null && it.isSuccess) {
                AppUtil.showToast(this, R.string.register_success)
                // exit() is called before MainActivity.start, so the new screen is started after
                // the application-level exit.
                HunterWalletApplication.getInstance().exit()
                MainActivity.start(this)
            }
        }
    }

    private fun startTimer(time: Long) {
        stopTimeCounter()
        // Seconds are converted to milliseconds with a one-second tick, so 60 gives 60000 ms and
        // about 60 ticks.
        timer = Timer((time * 1000), 1000)
        timer?.start()
    }

    private fun stopTimeCounter() {
        // Does nothing when no timer has started. onFinish and startTimer also call it.
        timer?.cancel()
    }


    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Resets tvGetCode so that another captcha and code request can be made.
         */
        override fun onFinish() {
            stopTimeCounter()
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.text = getString(R.string.get_code)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each tick shows the remaining time formatted with the "ss" pattern followed by "s",
            // and keeps the button disabled.
            val second = TimeUtil.getFormatTime(millisUntilFinished, "ss")
            val text = "${second}s"
            binding.tvGetCode.text = text
            binding.tvGetCode.isEnabled = false
        }

    }

    internal fun getCaptcha() {
        showProgressDialog()
        viewModel.getCaptcha(
            "2",
            getMobileNumber(),
            captchaTicket,
            captchaRanStr
        )
    }

    private fun register() {
        showProgressDialog()
        // The combined number-and-area-code string is sent as the account, not the raw
        // mobileNumber.
        viewModel.register(getMobileNumber(), binding.etVerifyCode.text.toString(), password)
    }

    private fun getMobileNumber(): String {
        // With mobileNumber "5551234" and areaCode "86", this returns "5551234(86)". This form is
        // used for display, for the captcha request and for registration.
        return "$mobileNumber($areaCode)"
    }
}
