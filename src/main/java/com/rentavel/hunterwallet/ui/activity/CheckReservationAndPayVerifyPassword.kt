/*
 * Calls the activity's verifyPasswordForPayment only when invoked with true; false is ignored.
 */
package com.rentavel.hunterwallet.ui.activity

class CheckReservationAndPayVerifyPassword(private val activity: PaymentActivity): (Boolean) -> Unit {
    override fun invoke(ret: Boolean) {
        if (ret){
            activity.verifyPasswordForPayment()
        }
    }
}
