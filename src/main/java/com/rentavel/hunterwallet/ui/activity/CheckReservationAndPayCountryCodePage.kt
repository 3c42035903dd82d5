/*
 * Callback with no arguments that passes its PaymentActivity to
 * ReservationLargeDialog.startCountryCodePage each time it is invoked.
 */
package com.rentavel.hunterwallet.ui.activity

import com.rentavel.hunterwallet.ui.dialog.ReservationLargeDialog

class CheckReservationAndPayCountryCodePage(private val activity: PaymentActivity): () -> Unit {
    override fun invoke() {
        ReservationLargeDialog.startCountryCodePage(activity)
    }
}
