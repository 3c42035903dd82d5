/*
 * Dismisses the reservation dialog and then sends the user's email, country and phone. Success is
 * routed to ReservationSuccessCallback.
 */
package com.rentavel.hunterwallet.ui.activity

class ReservationConfirmAction(
        private val activity: com.rentavel.hunterwallet.ui.activity.ExchangeActivity
) : (String, com.rentavel.hunterwallet.app.model.CountryModel?, String) -> Unit {
    override fun invoke(email: String, model: com.rentavel.hunterwallet.app.model.CountryModel?, phone: String) {
        activity.reservationLargeDialog?.dismiss()

        activity.sendUserInfo(email, model, phone, null, com.rentavel.hunterwallet.ui.activity.ReservationSuccessCallback(activity))
    }
}
