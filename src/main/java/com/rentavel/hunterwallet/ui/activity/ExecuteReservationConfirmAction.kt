/*
 * Closes the reservation dialog and sends the entered email, country and phone, with a callback
 * that shows the success dialog.
 */
package com.rentavel.hunterwallet.ui.activity

class ExecuteReservationConfirmAction (private val activity: com.rentavel.hunterwallet.ui.activity.ExchangeActivity) : (String, com.rentavel.hunterwallet.app.model.CountryModel?, String) -> kotlin.Unit {
    override fun invoke(email: String, model: com.rentavel.hunterwallet.app.model.CountryModel?, phone: String) {
        activity.reservationLargeDialog?.dismiss()

        // The fourth argument is passed as null.
        activity.sendUserInfo(email, model, phone, null, com.rentavel.hunterwallet.ui.activity.ExecuteReservationSuccessCallback(activity ))
    }
}
