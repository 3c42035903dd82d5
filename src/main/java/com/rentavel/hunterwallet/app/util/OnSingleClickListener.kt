/*
 * A click listener base that drops any click arriving within one second of the last accepted one
 * and passes the rest to onSingleClick.
 */
package com.rentavel.hunterwallet.app.util

import android.view.View
import java.util.Calendar

abstract class OnSingleClickListener : View.OnClickListener {

    val MIN_CLICK_DELAY_TIME = 1000
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = Calendar.getInstance().getTimeInMillis()
        // For example, after an accepted click at 10000 ms, a click at 10800 ms is ignored and one
        // at 11001 ms passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View?)
}
