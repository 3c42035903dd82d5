/*
 * Turns the reservation reply into a Boolean for endAction: true on success; on failure the
 * activity first shows the web-service error, then false is passed.
 */
package com.rentavel.hunterwallet.ui.activity

import com.rentavel.hunterwallet.webservice.HunterError
import com.rentavel.hunterwallet.webservice.entity.ReservationSendResEntity
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe

/**
 * endAction is optional; without it, failures still show their error.
 */
class PaymentSendUserInfoSubscriber(private val endAction: ((Boolean) -> Unit)?, private val activity: PaymentActivity) : HunterWsSubscribe<ReservationSendResEntity>() {
    override fun onSuccess(res: ReservationSendResEntity?) {
        super.onSuccess(res)
        endAction?.invoke(true)
    }

    override fun onFailure(msg: String?, error: HunterError?) {
        super.onFailure(msg, error)
        activity.showWebserviceError(msg, error)
        endAction?.invoke(false)
    }
}
