/*
 * Groups small stateless helpers for toasts, screen size, package and version info, locale
 * switching and balance formatting, each taking what it needs as arguments.
 */
package com.rentavel.hunterwallet.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import java.text.DecimalFormat
import java.util.Locale

object AppUtil {
    // 显示提示信息
    fun showToast(context: Context?, textId: Int) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context?, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun getScreenHeight(context: Context): Int{
        return context.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int{
        return context.resources.displayMetrics.widthPixels
    }

    fun getAppPackageName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).packageName
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * From API 28 longVersionCode also carries the major version part; older releases only have
     * the int versionCode, which is widened to Long.
     */
    fun getVersionCode(context: Context): Long {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return packageInfo.longVersionCode
        }
        return packageInfo.versionCode.toLong()
    }

    fun updateLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        // setLocale exists from API 17; before that the public locale field is assigned directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        } else {
            configuration.locale = locale
        }
        // Updates the configuration of this context's resources in place, so strings fetched from
        // them afterwards use the new locale.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun getFormatBalance(balance: String): String {
        try {
            return DecimalFormat("#,##0.00").format(balance.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return balance
    }

    /**
     * Same two-decimal pattern for a Double, falling back to its toString form.
     */
    fun getFormatBalance(balance: Double): String {
        try {
            return DecimalFormat("#,##0.00").format(balance)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return balance.toString()
    }
}
