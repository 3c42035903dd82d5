/*
 * Serializable record of one ATM order: traded assets and amounts, fee, exchange price, type,
 * status, voucher code, refund detail and creation time. Four getters map the raw status strings
 * to Android string and color resource ids for display. Two of them read this order's status and
 * the other two read refundDetail.status. Each falls back to a default branch, so unknown status
 * values still resolve to a resource.
 */
package com.rentavel.hunterwallet.model

import com.rentavel.hunterwallet.R

import java.io.Serializable

class ATMOrderModel(
    var orderNo: String,
    var baseAsset: String,
    var baseAmount: Double,
    var quoteAsset: String,
    var quoteAmount: Double,
    var chargeAsset: String,
    var chargeAmount: Double,
    var quoteExchangePrice: Double,
    var subType: String,
    var type: String,
    var status: String,
    var voucherCode: String,
    var refundDetail: RefundModel,
    var createdTime: Long
) : Serializable {

    /**
     * Only PROCESSING, WAITING, WITHDRAWING and TRADING_FAILURE get their own text, so
     * TRADING_SUCCESS and any unrecognised status show R.string.success.
     */
    val statusText: Int
        get() {
            return when (status) {
                "PROCESSING", "WAITING" -> R.string.waiting
                "WITHDRAWING" -> R.string.waiting_withdraw
                "TRADING_FAILURE" -> R.string.fail
                else -> R.string.success
            }
        }

    /**
     * Color groups differ from statusText: PROCESSING, WAITING, WITHDRAWING and unknown values all
     * use colorAccent, so an unknown status reads as success but is colored accent.
     */
    val statusTextColor: Int
        get() {
            return when (status) {
                "TRADING_FAILURE" -> R.color.colorTextAlertRed
                "TRADING_SUCCESS" -> R.color.color_9d
                else -> R.color.colorAccent
            }
        }

    /**
     * Reads the nested refund status. Any value besides the four listed, such as SUCCEED or an
     * unknown value, shows refund_success.
     */
    val refundStatusText: Int
        get() {
            return when (refundDetail.status) {
                "PENDING" -> R.string.refunding
                "WAITING" -> R.string.refund_waiting
                "FAILED" -> R.string.refund_fail
                "WITHOUT" -> R.string.no_refund
                else -> R.string.refund_success
            }
        }

    /**
     * Only SUCCEED and FAILED get distinct colors. PENDING, WAITING, WITHOUT and unknown values
     * use colorAccent, even when the text says refund_success.
     */
    val refundStatusTextColor: Int
        get() {
            return when (refundDetail.status) {
                "SUCCEED" -> R.color.color_9d
                "FAILED" -> R.color.colorTextAlertRed
                else -> R.color.colorAccent
            }
        }
}
