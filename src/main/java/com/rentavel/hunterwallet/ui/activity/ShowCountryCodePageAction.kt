/*
 * Opens the country code page for the reservation dialog, passing the exchange activity.
 */
package com.rentavel.hunterwallet.ui.activity

class ShowCountryCodePageAction(
        private val activity: com.rentavel.hunterwallet.ui.activity.ExchangeActivity
) : () -> Unit {
    override fun invoke() {
        com.rentavel.hunterwallet.ui.dialog.ReservationLargeDialog.startCountryCodePage(activity)
    }
}
