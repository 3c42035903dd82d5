/*
 * Shows the activity's reservation success dialog when invoked with true and ignores false.
 */
package com.rentavel.hunterwallet.ui.activity

class CheckReservationAndPayResult(private val activity: PaymentActivity): (Boolean) -> Unit {
    override fun invoke(ret: Boolean) {
        if (ret){
            activity.showReservationSuccessDialog()
        }
    }
}
