/*
 * Decides from the wallet info that ActionMediator returns whether a user has finished identity
 * verification, and shows a processing or verification dialog when not. The constructor registers
 * the object with ActionMediator, validate() triggers the request, and the answer comes back on
 * the main thread in onKycGetWalletInfoEvent. Callers must forward activity results through
 * handleKycResult and call onUIDestroyed to unregister. Unlike the ATM variant, dialog dismissal
 * is not reported.
 */
package com.rentavel.hunterwallet.kyc

import android.app.Activity
import android.content.Intent
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.WalletInfo
import com.rentavel.hunterwallet.flux.event.kyc.KycGetWalletInfoEvent
import com.rentavel.hunterwallet.ui.dialog.IdentityVerificationDialog
import com.rentavel.hunterwallet.ui.dialog.ProcessingIdVerificationDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HunterKycValidator(
    val activity: Activity,
    val actionMediator: ActionMediator,
    val eventListener: EventListener?
) {
    /**
     * Kept so that activity results reach the current dialog.
     */
    private var identityVerificationDialog: IdentityVerificationDialog? = null

    init {
        actionMediator.registerEventListener(this)
    }

    fun handleKycResult(requestCode: Int, resultCode: Int, data: Intent?) {
        identityVerificationDialog?.handleKycResult(requestCode, resultCode, data)
    }

    fun validate() {
        actionMediator.requestWalletInfo()
    }

    fun onUIDestroyed() {
        actionMediator.unRegisterEventListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKycGetWalletInfoEvent(event: KycGetWalletInfoEvent) {
        if (event.isSuccess) {
            // A null walletInfo fails every status check and falls through to the verification
            // dialog.
            if (event.walletInfo?.artificialVerificationStatus == WalletInfo.ArtificialVerifyStatus.PENDING) {
                showProcessingDialog()
                eventListener?.onKycNotDone(event)
            } else if (event.walletInfo?.otpVerificationStatus == WalletInfo.OtpVerifyStatus.yes
                && event.walletInfo?.artificialVerificationStatus == WalletInfo.ArtificialVerifyStatus.APPROVE
            ) {
                // Requires both OTP yes and APPROVE.
                eventListener?.onKycAutenticated(event)
            } else {
                showKycDialog(event.walletInfo)
                eventListener?.onKycNotDone(event)
            }
        } else {
            // Failure reaches the listener with no dialog shown.
            eventListener?.onKycActionFail(event)
        }
    }

    private fun showProcessingDialog() {
        // show processing dialog
        ProcessingIdVerificationDialog(activity, null).show()
    }

    private fun showKycDialog(walletInfo: WalletInfo?) {
        // Closes any earlier dialog before the reference is replaced.
        identityVerificationDialog?.dismiss()
        identityVerificationDialog = IdentityVerificationDialog(
            activity,
            IdentityVerificationDialog.Action.FullKYC,
            walletInfo,
            { _, token ->
                if (token) {
                    // A true flag from the dialog callback opens the processing dialog.
                    showProcessingDialog()
                }
            },
            null
        )
        identityVerificationDialog!!.show()
    }


    interface EventListener {
        fun onKycAutenticated(event: KycGetWalletInfoEvent)
        fun onKycActionFail(event: KycGetWalletInfoEvent)
        fun onKycNotDone(event: KycGetWalletInfoEvent)
    }

}
