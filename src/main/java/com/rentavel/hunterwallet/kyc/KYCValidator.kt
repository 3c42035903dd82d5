/*
 * Reads the cached user identity synchronously and tells the listener whether verification
 * succeeded, is pending or failed. When showDialog is set, the last two outcomes also open a
 * dialog.
 */
package com.rentavel.hunterwallet.kyc

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.ui.dialog.KYCDialog
import com.rentavel.hunterwallet.ui.dialog.ProcessingIdVerificationDialog

class KYCValidator(
        val activity: AppCompatActivity,
        val showDialog: Boolean,
        val listener: KYCListener) {
    fun checkKYC(context: Context) {
        val userInfo = UserInfoCache.getInstance().userInfo
        // Throws NullPointerException if the cache holds no user info.
        val identity = userInfo!!.identity
        // Success is tested before pending, and any other state counts as a failure.
        if (identity.isVerifiedSuccess) {
            listener.onKycSuccess()
        } else if (identity.isVerifiedPending) {
            // The listener is told before any dialog opens.
            listener.onKycPending()
            if (showDialog) {
                //show processing dialog
                showProcessingDialog()
            }
        } else {
            listener.onKycFail()
            if (showDialog) {
                showKYCDialog(KYCDialog.KYCType.OnlyIdentify)
            }
        }
    }

    private fun showProcessingDialog() {
        ProcessingIdVerificationDialog(activity, null).show()
    }

    private fun showKYCDialog(kycType: KYCDialog.KYCType) {
        KYCDialog(activity, kycType).show()
    }

    interface KYCListener {
        fun onKycSuccess()
        fun onKycPending()
        fun onKycFail()
    }
}
