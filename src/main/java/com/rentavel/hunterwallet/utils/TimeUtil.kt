/*
 * Formats timestamps in the locale chosen by LanguageManager and turns a creation time into a
 * relative "ago" label. The one-argument getFormatTime and getDisplayTime take seconds and
 * multiply by 1000, while the two-argument getFormatTime and today work in milliseconds.
 */
package com.rentavel.hunterwallet.utils

import android.content.Context
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.language.LanguageManager
import java.text.SimpleDateFormat

object TimeUtil {
    /**
     * Values are milliseconds: 60,000, 3,600,000 and 86,400,000, all within Int range.
     */
    private val ONE_MINUTE = 60 * 1000
    private val ONE_HOUR = 60 * ONE_MINUTE
    private val ONE_DAY = 24 * ONE_HOUR

    fun getCurrentlyTime(): Long {
        return System.currentTimeMillis()
    }

    fun getFormatTime(time: Long): String {
        return getFormatTime(time * 1000, "yyyy-MM-dd HH:mm:ss")
    }

    fun getFormatTime(time: Long, format: String): String{
        // A new SimpleDateFormat is built per call, so no formatter instance is shared.
        return SimpleDateFormat(format, LanguageManager.getFromPreferenceOrDefault(HunterWalletApplication.getContext()).locale).format(time)
    }

    val today: String get() {
        return getFormatTime(getCurrentlyTime(), "yyyy-MM-dd")
    }

    fun getDisplayTime(context: Context, createTime: Long): String {

        // Example: a delta of 7,200,000 ms exceeds ONE_HOUR but not ONE_DAY, giving hour = 2;
        // comparisons are strict, so exactly 60,000 ms lands in the seconds branch as 60, and a
        // future createTime gives a negative delta that also lands there.
        val delta = System.currentTimeMillis() - (createTime * 1000)
        return when {
            // > day
            delta > ONE_DAY -> {
                // Anything older than a day shows the absolute date and time instead.
                getFormatTime(createTime)
            }
            // hour
            delta > ONE_HOUR -> {
                val hour = (delta / ONE_HOUR).toInt()
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                context.resources.getQuantityString(R.plurals.hour_ago, hour, hour)
            }
            // minute
            delta > ONE_MINUTE -> {
                val minute = (delta / ONE_MINUTE).toInt()
                context.resources.getQuantityString(R.plurals.minute_ago, minute, minute)
            }
            // second
            else -> {
                val second = (delta / 1000).toInt()
                context.resources.getQuantityString(R.plurals.second_ago, second, second)
            }
        }
    }
}
