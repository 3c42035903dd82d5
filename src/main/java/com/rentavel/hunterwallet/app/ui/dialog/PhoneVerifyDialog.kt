/*
 * Shows a non-cancelable dialog for entering a phone verification code. Sending and checking the
 * code are both delegated to VerifyListener; the dialog itself only rejects an empty field. The
 * countdown does not start on its own: the host must call startTimeCount. That call disables the
 * get-code label for 30 seconds, shows the remaining time, then re-enables it with the resend
 * text. startTimeCount and autoInputForTest use the binding, so they must run after onCreate.
 */
package com.rentavel.hunterwallet.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogPhoneVerifyBinding
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.TimeUtil

class PhoneVerifyDialog(context: Context?, private val listener: VerifyListener) : Dialog(context!!, R.style.NoTitleDialog) {
    private lateinit var binding: DialogPhoneVerifyBinding
    /**
     * Set only in startTimer; each call replaces the reference with a new Timer.
     */
    private lateinit var timer: Timer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPhoneVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.tvGetCode.setOnClickListener {
            // Tapping only notifies the listener and starts no countdown, so the label stays
            // enabled until startTimeCount is called.
            listener.onGetCode()
        }
        binding.btnVerify.setOnClickListener {
            // Only emptiness is checked here; length and format are left to onVerify.
            if (TextUtils.isEmpty(binding.etCode.text)) {
                AppUtil.showToast(context, R.string.input_verify_code)
                return@setOnClickListener
            }
            val code = binding.etCode.text.toString()
            listener.onVerify(code)
        }
    }

    fun startTimeCount() {
        // 30 becomes 30 × 1000 = 30000 ms in startTimer, with one tick every 1000 ms.
        startTimer(30)
    }

    private fun startTimer(time: Long) {
        timer = Timer(time * 1000, 1000)
        timer.start()
    }

    // 继承CountDownTimer，重写其方法
    inner class Timer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // The label is disabled again on every tick, so it cannot be tapped while the
            // countdown runs.
            binding.tvGetCode.isEnabled = false
            binding.tvGetCode.setTextColor(context.resources.getColor(R.color.color_7a))
            binding.tvGetCode.text = TimeUtil.getFormatTime(millisUntilFinished, "mm:ss")
        }

        override fun onFinish() {
            // onFinish restores the label's text, enabled state and highlight colour that onTick
            // changed.
            binding.tvGetCode.text = context.getString(R.string.resend)
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.setTextColor(context.resources.getColor(R.color.color_eb))
        }
    }

    fun autoInputForTest(code: String) {
        // This uses the lateinit binding, so it throws if called before the dialog has been
        // created.
        binding.etCode.setText(code)
    }

    interface VerifyListener {
        fun onGetCode()
        fun onVerify(verifyCode: String)
    }
}
