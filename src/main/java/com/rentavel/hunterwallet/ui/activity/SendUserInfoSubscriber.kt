/*
 * Receives the reservation send response and reports the outcome to an optional callback. On
 * failure it also shows the web service error.
 */
package com.rentavel.hunterwallet.ui.activity

import com.rentavel.hunterwallet.webservice.HunterError
import com.rentavel.hunterwallet.webservice.entity.ReservationSendResEntity
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe

/**
 * Send user info subscribe
 *
 * @param endAction (Boolean) -> Unit
 */
class SendUserInfoSubscriber(
        private val endAction: ((success: Boolean) -> Unit)?,
        private val activity: ExchangeActivity
) : HunterWsSubscribe<ReservationSendResEntity>() {

    /**
     * The base handling runs first. The response body is not inspected; any success reports true.
     */
    override fun onSuccess(res: ReservationSendResEntity?) {
        super.onSuccess(res)
        endAction?.invoke(true)
    }

    /**
     * The error is shown before endAction gets false.
     */
    override fun onFailure(msg: String?, hunterError: HunterError?) {
        super.onFailure(msg, hunterError)
        activity.showWebserviceError(msg, hunterError)
        endAction?.invoke(false)
    }
}
