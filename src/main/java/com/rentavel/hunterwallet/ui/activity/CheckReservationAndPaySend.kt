/*
 * Send callback that dismisses any open reservation dialog, then hands sendUserInfo the selection
 * result given at construction, with the entered email, country and phone.
 */
package com.rentavel.hunterwallet.ui.activity

import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.flux.data.PaymentResultItem

class CheckReservationAndPaySend(private val activity: PaymentActivity, private val selectionResult: PaymentResultItem): (String, CountryModel?, String) -> Unit {
    override fun invoke(email: String, selectedCountryModel: CountryModel?, phone: String) {
        activity.reservationLargeDialog?.dismiss()
        // The asset result comes from the constructor here, not from the activity's trialEvent.
        activity.sendUserInfo(selectionResult,
            email, selectedCountryModel, phone, null, CheckReservationAndPayResult(activity))
    }
}
