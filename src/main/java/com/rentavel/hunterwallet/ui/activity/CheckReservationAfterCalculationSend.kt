/*
 * Send callback that closes any open reservation dialog, then forwards the entered email, country
 * and phone to sendUserInfo with CheckReservationAfterCalculationResult.
 */
package com.rentavel.hunterwallet.ui.activity

import com.rentavel.hunterwallet.app.model.CountryModel

class CheckReservationAfterCalculationSend(private val activity: PaymentActivity): (String, CountryModel?, String) -> Unit  {
    override fun invoke(email: String, selectedCountryModel: CountryModel?, phone: String) {
        activity.reservationLargeDialog?.dismiss()
        // The !! throws a NullPointerException if trialEvent or its specificAssetResult is null.
        activity.sendUserInfo(activity.trialEvent?.specificAssetResult!!,
            email, selectedCountryModel, phone, null, CheckReservationAfterCalculationResult(activity))
    }
}
