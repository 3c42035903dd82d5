/*
 * Drives an ATM login by QR code: it shows a login code from the server, polls that code's status
 * and lets the user confirm or log out. onCreate wires the view listeners, then the HunterVM
 * observers, then reads the launch status. For NOT_LOGIN, a KYC check runs first, and on success a
 * login code is requested. The code's observer draws the QR, saves the token, starts a countdown
 * and starts polling. Each status reply redraws the screen from atmLoginStatus and schedules the
 * next poll. authToken, stopCheckStatus and atmLoginStatus are shared by the button handlers, the
 * poll runnable and the timer.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.databinding.ActivityAtmLoginBinding
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.atm.ATMLoginStatusEvent
import com.rentavel.hunterwallet.kyc.KYCValidator
import com.rentavel.hunterwallet.model.ATMLoginModel
import com.rentavel.hunterwallet.model.ATMLoginStatusModel
import com.rentavel.hunterwallet.ui.dialog.ActionSuccessfulDialog
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.TimeUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import com.uuzuche.lib_zxing.QRCodeUtil

class ATMLoginActivity : BaseActivity() {

  lateinit var hunterVM: HunterVM
  private lateinit var binding: ActivityAtmLoginBinding
  private lateinit var kycValidator: KYCValidator
  /**
   * Gates the poll runnable; set true on pause, logout, code expiry and failed login, and false on
   * resume or when a new code arrives.
   */
  private var stopCheckStatus = false
  private var timer: Timer?= null
  /**
   * An empty token means there is no usable code, so the poll runnable skips its request.
   */
  private var authToken = ""
  /**
   * Read by setViewByStatus and by the confirm and logout buttons, which do nothing unless it
   * holds their matching status.
   */
  var atmLoginStatus = ResponseCode.NOT_LOGIN

  companion object {
    private const val STATUS_BUNDLE: String = "STATUS_BUNDLE"
    /**
     * The status extra decides the start path in initArgs; a missing extra counts as NOT_LOGIN.
     */
    fun start(context: Context, status: Int) {
      val intent = Intent(context, ATMLoginActivity::class.java)
      intent.putExtra(STATUS_BUNDLE, status)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAtmLoginBinding.inflate(this.layoutInflater)
    setContentView(binding.root)
    initLayout()
    initVM()
    // initArgs runs after initVM so the observers are registered before any request is made.
    initArgs()

  }

  private fun initKYC() {
    // The pending and fail paths both hide the QR and show the no-code image, with no refresh
    // button; only the success path requests a code.
    kycValidator = KYCValidator(this, true, object : KYCValidator.KYCListener {
      override fun onKycSuccess() {
        getLoginCode()
      }

      override fun onKycPending() {
        dismissProgressDialog()
        binding.ivQrCode.visibility = View.GONE
        binding.ivLogo.visibility = View.GONE
        binding.ivLogin.visibility = View.VISIBLE
        binding.ivLogin.setBackgroundResource(R.drawable.ic_qrcode_no)
        binding.tvTimeTitle.visibility = View.GONE
      }

      override fun onKycFail() {
        dismissProgressDialog()
        binding.ivQrCode.visibility = View.GONE
        binding.ivLogo.visibility = View.GONE
        binding.ivLogin.visibility = View.VISIBLE
        binding.ivLogin.setBackgroundResource(R.drawable.ic_qrcode_no)
        binding.tvTimeTitle.visibility = View.GONE
      }
    })
    // On success this dialog stays up until the atmLoginLD observer dismisses it.
    showProgressDialog()
    kycValidator.checkKYC(this)
  }

  private fun initLayout() {
    binding.layoutToolbar.tvTitle.text = getString(R.string.atm)
    binding.layoutToolbar.ibRight.visibility = View.VISIBLE
    binding.layoutToolbar.ibRight.setOnClickListener {
      ATMRecordActivity.start(this)
    }
    binding.layoutToolbar.ibBack.setOnClickListener {
      onBackPressed()
    }
    binding.btnConfirm.setOnClickListener {
      if(atmLoginStatus == ResponseCode.HAS_SCAN_WAITING_LOGON) {
        showProgressDialog()
        hunterVM.loginATM(authToken)
      }
    }
    binding.btnLogout.setOnClickListener {
      if(atmLoginStatus == ResponseCode.LOGIN_SUCCESS) {
        showProgressDialog()
        // Logout uses the token saved in preferences, because the field may have been cleared by
        // setCodeInvalid.
        authToken = PrefsUtil(this).atmAuthToken
        hunterVM.logoutATM(authToken)
      }
    }
    binding.btnCancel.setOnClickListener {
      finish()
    }
    binding.btnRefresh.setOnClickListener {
      showProgressDialog()
      getLoginCode()
    }
  }

  private fun initVM() {
    hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
    hunterVM.atmLoginLD.observe(this) { result ->
      dismissProgressDialog()
      if (result.isSuccess) {
        val data = result.data as ATMLoginModel

        // Throws if a successful response has no code.
        authToken = data.code!!
        binding.ivQrCode.setImageBitmap(
          QRCodeUtil.encodeAsBitmap(
            data.code,
            resources.getDimensionPixelOffset(R.dimen.padding_104dp)
          )
        )
        binding.ivLogo.visibility = View.VISIBLE
        stopCheckStatus = false
        PrefsUtil(this).saveATMAuthToken(authToken)
        // The first status poll runs one second after the code is shown.
        checkCodeStatus(1L)
        startTimer(data.expiredTime)
        binding.btnRefresh.visibility = View.GONE
        binding.ivQrCode.visibility = View.VISIBLE
        binding.ivLogin.visibility = View.GONE
        binding.tvTimeTitle.visibility = View.VISIBLE
      }
    }
    // Each successful reply schedules the next poll in three seconds, so polling repeats until a
    // reply fails or stopCheckStatus blocks the runnable.
    hunterVM.atmLoginStatusLD.observe(this) { result ->
      if (result.isSuccess) {
        val data = result.data as ATMLoginStatusModel
        // Throws if a successful reply has no status.
        atmLoginStatus = data.status!!
        setViewByStatus()
        checkCodeStatus(3L)
      }
    }

    // confirm ATM login
    hunterVM.atmLoginConfirmLD.observe(this) { result ->
      dismissProgressDialog()
      // Success here is judged by the server code, not by isSuccess as in the other observers.
      if (result.code == ResponseCode.SERVER_SUCCESS) {
        EventBusInstance.getATMBus()
          .post(ATMLoginStatusEvent(true))
        // Redraws from the last polled status; later polls move the screen on.
        setViewByStatus()
        //停止計時器
        stopTimeCounter()
      } else {
        showMessageDialog(result.message)
      }
    }
    hunterVM.atmLogoutLD.observe(this) { result ->
      dismissProgressDialog()
      if(result.isSuccess){
        // atmLogout stops polling and posts the logged-out event, then setCodeInvalid below clears
        // the token and offers refresh.
        atmLogout()
        binding.ivQrCode.visibility = View.VISIBLE
        binding.ivLogin.visibility = View.INVISIBLE
        binding.llBtn.visibility = View.GONE
        binding.btnLogout.visibility = View.GONE
        setCodeInvalid()
      } else {
        showMessageDialog(result.message)
      }
    }
  }

  private fun showLogoutSuccessDialog() {
    val actionSuccessfulDialog = ActionSuccessfulDialog(this,
      getString(R.string.logout_success),
      getString(R.string.logout_success_tips)
    ){
    }
    actionSuccessfulDialog.show()
  }

  /**
   * Statuses not matched here, including NOT_LOGIN, leave the views as they are.
   */
  private fun setViewByStatus() {
    if (atmLoginStatus == ResponseCode.WAITING_SCAN) {
      binding.ivQrCode.visibility = View.VISIBLE
      binding.ivLogin.visibility = View.INVISIBLE
      binding.llBtn.visibility = View.GONE
      binding.btnLogout.visibility = View.GONE
      binding.btnRefresh.visibility = View.GONE
      binding.tvTimeTitle.visibility = View.VISIBLE
    } else if (atmLoginStatus == ResponseCode.HAS_SCAN_WAITING_LOGON) {
      binding.ivQrCode.visibility = View.INVISIBLE
      binding.ivLogo.visibility = View.INVISIBLE
      binding.ivLogin.visibility = View.VISIBLE
      binding.llBtn.visibility = View.VISIBLE
      binding.btnLogout.visibility = View.GONE
      binding.btnRefresh.visibility = View.GONE
      binding.tvTimeTitle.visibility = View.GONE
      binding.ivLogin.setBackgroundResource(R.drawable.pic_conect)
      //停止計時器
      stopTimeCounter()
    } else if (atmLoginStatus == ResponseCode.LOGIN_SUCCESS) {
      binding.btnConfirm.visibility = View.VISIBLE
      binding.ivQrCode.visibility = View.INVISIBLE
      binding.ivLogo.visibility = View.INVISIBLE
      binding.ivLogin.visibility = View.VISIBLE
      binding.ivLogin.setBackgroundResource(R.drawable.ic_atm_has_login)
      binding.btnRefresh.visibility = View.INVISIBLE
      binding.llBtn.visibility = View.GONE
      binding.btnLogout.visibility = View.VISIBLE
      binding.btnRefresh.visibility = View.GONE
      binding.tvTimeTitle.visibility = View.GONE
      //停止計時器
      stopTimeCounter()
    } else if(atmLoginStatus == ResponseCode.LOGIN_FAIL || atmLoginStatus == ResponseCode.LOGIN_CANCEL) {
      binding.ivQrCode.visibility = View.VISIBLE
      binding.ivLogo.visibility = View.VISIBLE
      binding.ivLogin.visibility = View.INVISIBLE
      binding.llBtn.visibility = View.GONE
      binding.btnLogout.visibility = View.INVISIBLE
      binding.tvTimeTitle.visibility = View.GONE
      setCodeInvalid()
      EventBusInstance.getATMBus().post(ATMLoginStatusEvent(false))
    }
  }

  private fun atmLogout() {
    stopCheckStatus = true
    EventBusInstance.getATMBus()
        .post(ATMLoginStatusEvent(false))
    showLogoutSuccessDialog()
  }

  fun getLoginCode() {
    hunterVM.getLoginCode()
  }

  private fun checkCodeStatus(time: Long) {
    // Removing the pending callback first keeps at most one poll queued on the title view's
    // handler.
    binding.layoutToolbar.tvTitle.removeCallbacks(checkStatusRunnable)
    binding.layoutToolbar.tvTitle.postDelayed(checkStatusRunnable, time * 1000)
  }

  private val checkStatusRunnable = Runnable {
    Log.e("checkCodeStatus", "run before")
    // The flag and token are read when the runnable runs, so a poll already posted before a pause
    // or invalidation does nothing.
    if (!stopCheckStatus && authToken != "") {
      hunterVM.checkLoginCodeStatus(authToken)
      Log.e("checkCodeStatus", "run after")
    }
  }

  private fun initArgs() {
    atmLoginStatus = intent.getIntExtra(STATUS_BUNDLE, ResponseCode.NOT_LOGIN)
    // Any other status resumes an existing session with the saved token and polls at once, with no
    // delay.
    if (atmLoginStatus == ResponseCode.NOT_LOGIN) initKYC()
    else {
      setViewByStatus()
      authToken = PrefsUtil(this).atmAuthToken
      checkCodeStatus(0L)
    }
  }

  override fun onDestroy() {
    stopTimeCounter()
    super.onDestroy()
  }

  override fun onPause() {
    // Stops polling while the screen is hidden; onResume restarts it.
    stopCheckStatus = true
    super.onPause()
  }

  override fun onResume() {
    stopCheckStatus = false
    // Also runs right after onCreate; when no token is set yet, that first poll is skipped.
    checkCodeStatus(1L)
    super.onResume()
  }

  private fun startTimer(time: Long) {
    // The expiry is in seconds and the current time is divided by 1000, so it is taken as
    // milliseconds. Example: expiry 1000 and now 880000 gives (1000 - 880) * 1000 = 120000 ms,
    // shown as 02:00. A past expiry gives a non-positive duration.
    val countdownTime = (time - TimeUtil.getCurrentlyTime()/1000) * 1000
    // Cancels any earlier countdown so two timers never write the same label.
    stopTimeCounter()
    timer = Timer(countdownTime, 1000)
    timer?.start()
  }

  private fun setCodeInvalid() {
    // Clearing the token and the flag stops polling, and the refresh button becomes the only way
    // to get a new code.
    stopCheckStatus = true
    authToken = ""
    binding.ivQrCode.visibility = View.GONE
    binding.ivLogo.visibility = View.GONE
    binding.ivLogin.visibility = View.VISIBLE
    binding.ivLogin.setBackgroundResource(R.drawable.ic_qrcode_no)
    binding.btnRefresh.visibility = View.VISIBLE
  }

  private fun stopTimeCounter() {
    timer?.cancel()
    binding.tvTimeCountdown.text = ""
  }

  /**
   * Inner class so its callbacks can reach the binding and setCodeInvalid.
   */
  inner class Timer(millisInFuture: Long, countDownInterval: Long) :
      CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
      // When the countdown ends, the shown code is treated as expired.
      setCodeInvalid()
    }

    override fun onTick(millisUntilFinished: Long) {
      // Example: 90000 ms left is shown as 01:30.
      val formatTime = TimeUtil.getFormatTime(millisUntilFinished, "mm:ss")
      binding.tvTimeCountdown.text = formatTime
    }

  }
}
