/*
 * Drives the SMS code step in two modes, chosen in init: a fund withdrawal when the intent carries
 * a WithdrawRequestModel under "DATA", otherwise a KYC phone check using the phone number and area
 * code extras. Setup runs in a fixed order: init picks the mode, initLayout wires the input, and
 * initVM attaches HunterVM observers. The withdraw mode first asks for a code and starts the
 * countdown only when that request succeeds, while the KYC mode starts counting at once. A
 * successful verification sets RESULT_OK and finishes, and countdown expiry finishes without
 * setting a result. Between onStart and onStop the activity listens through ActionMediator for SMS
 * autofill and transfer result events.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityFundVerificationCodeBinding
import com.rentavel.hunterwallet.event.system.VerificationSmsEvent
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletP2PSendATMEvent
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.resources.Parameters
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.VerificationCodeInputLayout
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.utils.TimeUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FundVerificationCodeActivity : BaseActivity() {

    private lateinit var binding:ActivityFundVerificationCodeBinding

    private lateinit var actionMediator: ActionMediator
    private lateinit var hunterVM: HunterVM

    private lateinit var withdrawRequestModel: WithdrawRequestModel

    /**
     * Starts at 1 and is only compared with Parameters.OTP_VERIFICATION_SEND_MAX_COUNT in the
     * input listener, to decide whether the resend view is restored.
     */
    private var sendCount = 1

    /**
     * Decides which LiveData initVM observes and which request verifyCode sends.
     */
    private var isFromKYC = false
    /**
     * Assigned only in KYC mode, which is why verifyKycCode checks isInitialized before reading
     * it.
     */
    private lateinit var phoneNumber: String
    private lateinit var areaCode: String
    private lateinit var vciCodeInputLayout: VerificationCodeInputLayout
    /**
     * Null until startTimer runs, so stopTimeCounter can be called from onDestroy even when no
     * countdown was ever started.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before initVM, because initVM reads isFromKYC and uses actionMediator.
        init()
        initLayout()
        initVM()
    }

    private fun init() {
        actionMediator = ActionMediator.get(this)
        // Any launch without a "DATA" extra is treated as KYC mode, which is what the second start
        // overload produces.
        if (intent.getSerializableExtra("DATA") != null) {
            withdrawRequestModel = intent.getSerializableExtra("DATA") as WithdrawRequestModel
            isFromKYC = false
        } else {
            isFromKYC = true
            phoneNumber = intent.getStringExtra("KYC_PHONE_NUMBER")
            areaCode = intent.getStringExtra("KYC_AREA_CODE")
        }
    }

    private fun initLayout() {
        binding.layoutToolbar.apply {
            ibBack.setOnClickListener { onBackPressed() }
            tvTitle.text = getString(R.string.phone_verification)
        }

        vciCodeInputLayout = findViewById(R.id.vciCodeInputLayout)
        // Runs on every change of the code, so a red error left by an earlier failed check clears
        // as soon as the user edits.
        vciCodeInputLayout.setOnVerificationCodeChangedListener { s ->
            resetCodeHint()
            resetCodeInputLayout()
            // 重送次數未達上限才恢復原樣式
            if (sendCount < Parameters.OTP_VERIFICATION_SEND_MAX_COUNT) resetResendView()
            // Five characters leave the button disabled; six or more enable it and hide the
            // keyboard.
            binding.btnVerify.isEnabled = s.length >= 6
            if (s.length >= 6) SystemUtil.toggleKeyboard(this, false)
        }
        binding.btnVerify.setOnClickListener { verifyCode() }
    }

    private fun showDebugCode(debugCode: String) {
        AlertDialog.Builder(this, R.style.ActionTextDialog)
                .setMessage("verification code: $debugCode")
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
    }

    private fun onReachResendLimit() {
        val errorMsg = getString(R.string.reach_resend_max_error, "3", "2")
        setCodeErrorHint(errorMsg)
    }

    private fun verifyCode() {
        if (codeIsValid()) {
            // The dialog is dismissed by the LiveData observers in initVM, or by
            // onWalletP2PSendATMEvent on failure.
            showProgressDialog()
            if (isFromKYC) {
                verifyKycCode()
            } else {
                val code = vciCodeInputLayout.code
                // In withdraw mode the entered code travels inside the request model instead of as
                // a separate argument.
                withdrawRequestModel.verifyCode = code
                hunterVM.fundWithdraw(withdrawRequestModel)
            }
        }
    }

    /**
     *  驗證碼是否為有效格式
     */
    private fun codeIsValid(): Boolean {
        // Checks only that the code is non-empty; the six-character minimum is enforced by the
        // button state.
        return if (!StringUtil.isNullOrEmpty(vciCodeInputLayout.code)) {
            true
        } else {
            val errorMsg = getString(R.string.verification_code_invalid)
            setCodeErrorHint(errorMsg)
            setCodeInputLayoutError()
            false
        }
    }

    /**
     * 設置驗證碼輸入區的錯誤樣式
     */
    private fun setCodeInputLayoutError() {
        vciCodeInputLayout.setCodeTextBackground(ContextCompat.getDrawable(this, R.drawable.bg_edittext_red_stroke_small))
    }

    /**
     * 重置驗證碼輸入區框線顏色
     */
    private fun resetCodeInputLayout() {
        vciCodeInputLayout.setCodeTextBackground(ContextCompat.getDrawable(this, R.drawable.bg_edittext_grey_stroke_small))
    }

    /**
     * 重置驗證碼提示文字顏色
     */
    private fun resetCodeHint() {
        // Counterpart of setCodeErrorHint: restores the expiry label and grey colour after an
        // error.
        binding.tvCodeHint.text = getString(R.string.code_will_expire_in)
        binding.tvCodeHint.setTextColor(ContextCompat.getColor(this, R.color.colorTextLightGrey))
    }

    private fun setCodeErrorHint(errorMsg: String) {
        binding.tvCodeHint.text = errorMsg
        binding.tvCodeHint.setTextColor(ContextCompat.getColor(this, R.color.colorAlertRed))
    }

    override fun onDestroy() {
        // Cancelling first stops further ticks from writing to the binding, and stops a later
        // onFinish from running after destroy.
        stopTimeCounter()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerificationSmsEvent(event: VerificationSmsEvent) {
        // Delivered on the main thread, and only while the activity is registered between onStart
        // and onStop.
        vciCodeInputLayout.setCode(event.verificarionCode)
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        if(isFromKYC){
            // In this mode the countdown starts immediately: 300 seconds becomes 05:00 on the
            // label.
            startTimer(300)
            hunterVM.verifyCodeLD.observe(this) { model ->
                dismissProgressDialog()
                if (model.isSuccess) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    showMessageDialog(model.message)
                }
            }
        }else{
            // Reports the code request made by getWithdrawVerifyCode. The countdown starts only on
            // success, so a failed request shows a message and no timer runs.
            hunterVM.withdrawVerifyLD.observe(this) { model ->
                dismissProgressDialog()
                if (model.isSuccess) {
                    startTimer(300)
                } else {
                    showMessageDialog(model.message)
                }
            }

            // Receives the fundWithdraw result, whether it was sent from verifyCode or from
            // onWalletP2PSendATMEvent.
            hunterVM.withdrawLD.observe(this) { model ->
                dismissProgressDialog()
                if (model.isSuccess) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    showMessageDialog(model.message, fun() {

                    })
                }
            }

            // Sent after the observers above are attached, so its outcome reaches
            // withdrawVerifyLD.
            hunterVM.getWithdrawVerifyCode(actionMediator.walletId!!)
        }
    }

    private fun verifyKycCode() {
        if(::phoneNumber.isInitialized){
            // The result arrives through the verifyCodeLD observer in initVM.
            hunterVM.verifyCode(actionMediator.walletId!!, phoneNumber, areaCode, vciCodeInputLayout.code)
        }
    }

    // 轉帳結果事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletP2PSendATMEvent(event: WalletP2PSendATMEvent) {
        if (event.isSuccess) {
            // A successful transfer resubmits the same request model, and its outcome goes to the
            // withdrawLD observer.
            hunterVM.fundWithdraw(withdrawRequestModel)
        } else {
            // 失敗時先刷新資產資料
            actionMediator.refreshAssetData()
            showFluxActionError(event)
            dismissProgressDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits both @Subscribe handlers to the time
        // the activity is started.
        if (::actionMediator.isInitialized) actionMediator.registerEventListener(this)
    }

    override fun onStop() {
        if (::actionMediator.isInitialized) actionMediator.unRegisterEventListener(this)
        super.onStop()
    }

    private fun resetResendView() {}

    /*
      *  計時器: 倒數驗證碼有效時間, 到期關閉頁面
      * */
    inner class Timer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Called every countDownInterval milliseconds with the time remaining, which is
            // written to the label as minutes and seconds.
            val formatTime = TimeUtil.getFormatTime(millisUntilFinished, "mm:ss")
            binding.tvDurationCountDown.text = formatTime
        }
    }

    private fun startTimer(time: Long) {
        // Cancels any running countdown first, so two timers never tick together and call finish
        // twice.
        stopTimeCounter()
        // The time argument is in seconds: 300 gives a 300000 ms countdown with one tick per 1000
        // ms.
        timer = Timer(time * 1000, 1000)
        timer?.start()
    }

    private fun stopTimeCounter() {
        timer?.cancel()
        // Also clears the label, so no stale time stays visible after cancelling.
        binding.tvDurationCountDown.text = ""
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, withdrawRequestModel: WithdrawRequestModel) {
            val intent = Intent(activity, FundVerificationCodeActivity::class.java)
                    .putExtra("DATA", withdrawRequestModel)
            // Callers tell the two modes apart by request code: WITHDRAW_RESULT for withdraw and
            // OTP_VERIFICATION for KYC; both report RESULT_OK on success.
            activity.startActivityForResult(intent, RequestCode.WITHDRAW_RESULT)
        }

        /**
         * No "DATA" extra is added here, which makes init take the KYC branch.
         */
        fun start(activity: Activity, phoneNum: String, areaCode: String, ) {
            val intent = Intent(activity, FundVerificationCodeActivity::class.java)
                    .putExtra("KYC_PHONE_NUMBER", phoneNum)
                    .putExtra("KYC_AREA_CODE", areaCode)
            activity.startActivityForResult(intent, RequestCode.OTP_VERIFICATION)
        }
        const val TAG = "PhoneVerificationCodeActivity"
    }
}
