/*
 * Shows the reservation success dialog only when the result is true; false does nothing.
 */
package com.rentavel.hunterwallet.ui.activity

class ExecuteReservationSuccessCallback (private val activity: com.rentavel.hunterwallet.ui.activity.ExchangeActivity) : (Boolean)-> Unit
{
    override fun invoke(p1: Boolean) {

        if(p1) {

            activity.showReservationSuccessDialog()


        }

    }
}
