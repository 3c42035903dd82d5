/*
 * Opens the country code page from the reservation dialog, using the exchange activity as context.
 */
package com.rentavel.hunterwallet.ui.activity

class ExecuteShowCountryCodePageAction (  private val activity: com.rentavel.hunterwallet.ui.activity.ExchangeActivity) : Function0<kotlin.Unit> {
    override fun invoke() {
        com.rentavel.hunterwallet.ui.dialog.ReservationLargeDialog.startCountryCodePage(activity)
    }
}
