/*
 * A text view used as a 60-second code countdown: startTimer disables it and rewrites the
 * remaining seconds on every tick. When the countdown ends or the view is detached, it is
 * re-enabled and shows the get-code label again.
 */
package com.rentavel.hunterwallet.app.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.utils.TimeUtil

class TimeCountDownTextView : AppCompatTextView {
    private var timer: Timer? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * 停止计时操作
     */
    private fun stopTimeCounter() {
        if (null != timer) {
            timer!!.cancel()
        }
    }

    override fun onDetachedFromWindow() {
        // Ends a running countdown so the timer does not outlive the view.
        timer?.onFinish()
        // Dropping the reference means a later startTimer creates a new countdown rather than
        // reusing the finished one.
        timer = null
        super.onDetachedFromWindow()
    }

    /**
     * 开始计时
     */
    fun startTimer() {
        isEnabled = false
        // Cancels any running countdown first so two timers never write to the text at once.
        stopTimeCounter()
        // 60000 ms total with a tick every 1000 ms, so about 60 updates before onFinish.
        timer = Timer(60000L, 1000)
        timer!!.start()
    }

    inner class Timer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            text = TimeUtil.getFormatTime(millisUntilFinished, "ss") + "s"
        }

        override fun onFinish() {
            // Also reached when onFinish is called directly on detach, so cancelling here stops
            // further ticks.
            stopTimeCounter()
            isEnabled = true
            setText(context.getString(R.string.get_code))
        }
    }
}
