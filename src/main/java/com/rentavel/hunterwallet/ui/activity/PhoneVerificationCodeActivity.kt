/*
 * Runs a one-time-code phone verification screen for either a KYC flow or a withdrawal flow,
 * chosen by which send-code response arrives in the launching intent. init reads that response
 * from saved state or extras, and onSaveInstanceState writes it back so recreation keeps it.
 * Typing in the code view clears error styling and enables Verify once the code reaches the
 * configured length. verifyCode sends the code to the matching API and returns RESULT_OK on
 * success. A background countdown thread, restarted in onResume and interrupted in onPause, shows
 * the time left and closes the screen when the code's expiry is reached.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityPhoneVerificationCodeBinding
import com.rentavel.hunterwallet.event.system.VerificationSmsEvent
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.resources.Parameters
import com.rentavel.hunterwallet.ui.VerificationCodeInputLayout
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.webservice.HunterError
import com.rentavel.hunterwallet.webservice.api.FundApi
import com.rentavel.hunterwallet.webservice.api.KycApi
import com.rentavel.hunterwallet.webservice.entity.OtpResendReqEntity
import com.rentavel.hunterwallet.webservice.entity.OtpSendResEntity
import com.rentavel.hunterwallet.webservice.entity.OtpVerificationReqEntity
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendResEntity
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpVerificationReqEntity
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpVerificationResEntity
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneVerificationCodeActivity : BaseActivity() {
    // ui
    private lateinit var binding: ActivityPhoneVerificationCodeBinding
    /**
     * Looked up with findViewById in initLayout rather than through binding, and read for the code
     * in the verify requests.
     */
    private lateinit var vciCodeInputLayout: VerificationCodeInputLayout
    // api
    private lateinit var kycApi: KycApi
    private lateinit var fundApi: FundApi
    // extra
    private var sendCodeResponse : OtpSendResEntity? = null
    /**
     * At most one of these two is expected to be set; verifyCode and the countdown treat a
     * non-null withdraw response as the withdrawal flow only when the KYC response is absent.
     */
    private var withdrawSendCodeResponse: WithdrawOtpSendResEntity? = null
    // runtime variables
    private var countDownThread: Thread? = null
    private var isFirstOnResume = true
    /**
     * Counts sends including the initial one; a successful resend increments it, and the
     * code-change listener compares it with Parameters.OTP_VERIFICATION_SEND_MAX_COUNT.
     */
    private var sendCount = 1

    companion object {
        const val TAG = "PhoneVerificationCodeActivity"

        //extra
        private const val ARS_OTP_RESPONSE = "OTP_RESPONSE"
        private const val ARS_WITHDRAW_OTP_RESPONSE = "WITHDRAW_OTP_RESPONSE"

        /**
         * The KYC response travels as a Parcelable under ARS_OTP_RESPONSE, the key init and
         * onSaveInstanceState also use.
         */
        fun getIntent(context: Context, response: OtpSendResEntity): Intent = Intent(context, PhoneVerificationCodeActivity::class.java).also {
            it.putExtra(ARS_OTP_RESPONSE, response)
        }

        /**
         * init reads this extra back with getSerializable, so the entity must arrive as a
         * Serializable under ARS_WITHDRAW_OTP_RESPONSE.
         */
        fun getIntentForWithdraw(context: Context, response: WithdrawOtpSendResEntity): Intent = Intent(context, PhoneVerificationCodeActivity::class.java).also {
            it.putExtra(ARS_WITHDRAW_OTP_RESPONSE, response)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneVerificationCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the saved bundle replaces the intent extras entirely, so the responses
        // survive only because onSaveInstanceState puts them back under the same keys.
        init(savedInstanceState ?: intent.extras)
        initLayout()
    }

    /**
     * Each response is assigned only if the bundle holds the right type under its key, so a
     * missing or mismatched value leaves the field null.
     */
    private fun init(bundle: Bundle?) {
        // Retrieved the OtpSendResEntity object from the bundle when app restart
        if( bundle?.getParcelable<OtpSendResEntity>(ARS_OTP_RESPONSE) is OtpSendResEntity ) {
            sendCodeResponse = (bundle.getParcelable<OtpSendResEntity>(ARS_OTP_RESPONSE)) as OtpSendResEntity
        }
        if( bundle?.getSerializable(ARS_WITHDRAW_OTP_RESPONSE) is WithdrawOtpSendResEntity) {
            withdrawSendCodeResponse = (bundle.getSerializable(ARS_WITHDRAW_OTP_RESPONSE)) as WithdrawOtpSendResEntity
        }

        kycApi = KycApi()
        fundApi = FundApi()
    }

    private fun initLayout() {
        // toolbar
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.phone_verification)

        // code input view
        vciCodeInputLayout = findViewById(R.id.vciCodeInputLayout)
        // Every edit first clears any earlier error hint and red border, so a failed attempt's
        // styling disappears as soon as the user types again.
        vciCodeInputLayout.setOnVerificationCodeChangedListener{
            resetCodeHint()
            resetCodeInputLayout()
            if (sendCount < Parameters.OTP_VERIFICATION_SEND_MAX_COUNT) {
                resetResendView()
            }

            // Verify is enabled once the code reaches the required length; if that length were 6,
            // five digits keep it disabled and the sixth enables it and hides the keyboard.
            binding.btnVerify.isEnabled = it.length >= Parameters.getOtpVrificationCodeLength(this)
            if (it.length  >= Parameters.getOtpVrificationCodeLength(this)) {
                SystemUtil.toggleKeyboard(this, false)
            }
        }

        // button
        binding.btnVerify.setOnClickListener { verifyCode() }
    }

    /**
     * Resends using the KYC response's verificationId and walletId. On success it increments
     * sendCount, and on failure a resend-limit error code shows the limit hint.
     */
    private fun checkAndResend() {
        if (canResend()) {
            showProgressDialog()
            // send request
            val req = OtpResendReqEntity().apply {
                languageId = LanguageManager.getFromPreferenceOrDefault(this@PhoneVerificationCodeActivity).code
                verificationId = sendCodeResponse!!.verificationId
                walletId = sendCodeResponse!!.walletId
                isDebugFlag = false
            }
            kycApi.resend(req, object: HunterWsSubscribe<OtpSendResEntity>() {
                override fun onSuccess(res: OtpSendResEntity?) {
                    super.onSuccess(res)
                    sendCount ++
                    if (req.isDebugFlag) {
                        showDebugCode(res!!.otpCode)
                    } else {
                        showMessageDialog(getString(R.string.your_verification_code_has_been_sent))
                    }
                    dismissProgressDialog()
                }

                override fun onFailure(msg: String?, error: HunterError?) {
                    super.onFailure(msg, error)
                    if (error?.responseCode == HunterError.OTP_RESEND_HAS_LIMIT.responseCode) {
                        onReachResendLimit()
                    }
                    dismissProgressDialog()
                }
            })
        }
    }

    private fun showDebugCode(debugCode: String) {
        AlertDialog.Builder(this, R.style.ActionTextDialog)
            .setMessage("verification code: ${debugCode}")
            .setPositiveButton("OK") { di,_ -> di.dismiss() }
            .show()
    }

    /**
     * Shown both when the server reports the resend limit and when a verification fails with
     * OTP_HAS_EXPIRED.
     */
    private fun onReachResendLimit() {
        setCodeErrorHint(getString(R.string.reach_resend_max_error, "3", "2"))
    }

    /**
     * The progress dialog is shown here and dismissed in the success or failure callback of
     * whichever request follows. If both responses were present, the withdrawal path would be
     * taken.
     */
    private fun verifyCode() {
        if (codeIsValid()) {
            showProgressDialog()
            if( withdrawSendCodeResponse != null ) {
                verifyWithdrawCode()
            } else {
                verifyKycOtpCode()
            }
        }
    }

    /**
     * Success sets RESULT_OK and finishes, so the caller learns the outcome from the result code
     * alone.
     */
    private fun verifyWithdrawCode() {
        val req = WithdrawOtpVerificationReqEntity().apply {
            verificationId = withdrawSendCodeResponse!!.verificationId
            walletId = withdrawSendCodeResponse!!.walletId
            verificationCode = vciCodeInputLayout.code
            withdrawId = withdrawSendCodeResponse!!.withdrawId
        }

        fundApi.otpVerification(req, object: HunterWsSubscribe<WithdrawOtpVerificationResEntity>() {
            override fun onSuccess(res: WithdrawOtpVerificationResEntity?) {
                super.onSuccess(res)
                dismissProgressDialog()
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(msg: String?, error: HunterError?) {
                super.onFailure(msg, error)

                // display different error message under different case. (following "web service error", "server error")
                val errorCode = error?.responseCode
                if (errorCode == HunterError.OTP_CODE_INVALID.responseCode) {
                    setCodeErrorHint(getString(R.string.verification_code_incorrect))
                    setCodeInputLayoutError()
                } else if (errorCode == HunterError.OTP_HAS_EXPIRED.responseCode) {
                    onReachResendLimit()
                } else {
                    showWebserviceError(msg, error)
                }
                dismissProgressDialog()
            }
        })
    }

    /**
     * Mirrors verifyWithdrawCode but without a withdrawId and against the KYC API, with the same
     * error mapping.
     */
    private fun verifyKycOtpCode() {
        val req = OtpVerificationReqEntity().apply {
            verificationId = sendCodeResponse!!.verificationId
            walletId = sendCodeResponse!!.walletId
            verificationCode = vciCodeInputLayout.code
        }

        kycApi.verification(req, object: HunterWsSubscribe<OtpSendResEntity>() {
            override fun onSuccess(res: OtpSendResEntity?) {
                super.onSuccess(res)
                dismissProgressDialog()
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onFailure(msg: String?, error: HunterError?) {
                super.onFailure(msg, error)

                // display different error message under different case. (following "web service error", "server error")
                val errorCode = error?.responseCode
                if (errorCode == HunterError.OTP_CODE_INVALID.responseCode) {
                    setCodeErrorHint(getString(R.string.verification_code_incorrect))
                    setCodeInputLayoutError()
                } else if (errorCode == HunterError.OTP_HAS_EXPIRED.responseCode) {
                    onReachResendLimit()
                } else {
                    showWebserviceError(msg, error)
                }
                dismissProgressDialog()
            }
        })
    }

    /**
     * Only rejects an empty code. Length is enforced separately by the Verify button's enabled
     * state.
     */
    private fun codeIsValid(): Boolean {
        return if (StringUtil.isNullOrEmpty(vciCodeInputLayout.code)) {
            setCodeErrorHint(getString(R.string.verification_code_invalid))
            setCodeInputLayoutError()
            false
        } else {
            true
        }
    }

    private fun setCodeInputLayoutError() {
        vciCodeInputLayout.setCodeTextBackground(ContextCompat.getDrawable(this,R.drawable.bg_edittext_red_stroke_small))
    }

    private fun resetCodeInputLayout() {
        vciCodeInputLayout.setCodeTextBackground(ContextCompat.getDrawable(this,R.drawable.bg_edittext_grey_stroke_small))
    }

    private fun resetCodeHint() {
        binding.tvCodeHint.text = getString(R.string.code_will_expire_in)
        binding.tvCodeHint.setTextColor(ContextCompat.getColor(this,R.color.colorTextLightGrey))
    }

    private fun setCodeErrorHint(error: String) {
        binding.tvCodeHint.text = error
        binding.tvCodeHint.setTextColor(ContextCompat.getColor(this,R.color.colorAlertRed))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // init() reads the responses from the saved state when the activity is recreated
        outState.run {
            // Only non-null responses are written, matching the type checks in init that leave
            // absent keys as null.
            if( sendCodeResponse != null )
            putParcelable(ARS_OTP_RESPONSE, sendCodeResponse as OtpSendResEntity)
            if( withdrawSendCodeResponse != null )
            putSerializable(ARS_WITHDRAW_OTP_RESPONSE, withdrawSendCodeResponse as WithdrawOtpSendResEntity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming always starts a fresh countdown thread, after pauseCountDown stopped the
        // previous one in onPause.
        startOrResumeCountdown()
        showDebugOtpCode()
    }

    override fun onPause() {
        super.onPause()
        pauseCountDown()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Countdown Logics -
    private fun startOrResumeCountdown() {
        // Cancel the old countdown thread first
        countDownThread?.interrupt()
        countDownThread = null

        countDownThread = Thread(countDownTask)
        countDownThread!!.start()
    }

    /**
     * This task will calculate the time difference and your phone's [System.currentTimeMillis] to display the correcent countdown time even after your devices are awaken again
     */
    private val countDownTask = Runnable {
        val expiredUTCTS = if (sendCodeResponse != null) sendCodeResponse!!.expiredUtcTS else withdrawSendCodeResponse!!.expiredUtcTS
        var serveratTime = if (sendCodeResponse != null) sendCodeResponse!!.startUtcTS else withdrawSendCodeResponse!!.startUtcTS
        var localTime = System.currentTimeMillis()
        val localOffset = serveratTime - localTime

        while(expiredUTCTS > serveratTime) {

            val tmpExpTime = expiredUTCTS

            runOnUiThread {
                binding.tvDurationCounDown.text = showCountDown(tmpExpTime - serveratTime)
            }

            // An interrupt from onPause or a restart makes sleep throw, and the run returns
            // without finishing the activity; only reaching expiry leads to the finish below.
            try {
                Thread.sleep(1000)
            } catch (e: Exception) {
                e.printStackTrace()
                return@Runnable
            }

            localTime = System.currentTimeMillis()
            serveratTime = localTime + localOffset
        }

        // Once the estimated server time reaches the expiry, the display is set to zero and the
        // screen closes, on the UI thread because views and finish must not be touched from this
        // thread.
        runOnUiThread {
            binding.tvDurationCounDown.text = showCountDown(0)
            finish()
        }
    }

    /**
     * Whole minutes plus the leftover seconds, both truncated. For example, 185,000 ms gives 3
     * minutes and 185 − 180 = 5 seconds, shown as "03:05".
     */
    private fun showCountDown(durationMilliSeconds: Long): String {
        return String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(durationMilliSeconds),
            TimeUnit.MILLISECONDS.toSeconds(durationMilliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMilliSeconds))
        )
    }

    private fun pauseCountDown() {
        countDownThread?.interrupt()
        countDownThread = null
    }

    /**
     * Delivered on the main thread, so the incoming code can be written straight into the input
     * view, which fires the same change listener as typing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerificationSmsEvent(event: VerificationSmsEvent) {
        vciCodeInputLayout.code = event.verificarionCode
    }

    private fun showDebugOtpCode() {
        isFirstOnResume = false
    }

    private fun canResend(): Boolean {
        return true
    }

    private fun resetResendView() {}
}
