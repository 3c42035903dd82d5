/*
 * Serializable exchange history record whose amounts and price stay strings, while its status
 * string selects a label and a color resource.
 */
package com.rentavel.hunterwallet.model

import com.rentavel.hunterwallet.R

import java.io.Serializable

class ExchangeHistoryModel(
    var baseCrypto: String,
    var baseCryptoQuantity: String,
    var quoteCrypto: String,
    var quoteCryptoQuantity: String,
    var chargeCrypto: String,
    var chargeCryptoQuantity: String,
    var status: String,
    var direction: String,
    var tradePrice: String,
    var createdTime: Long
) : Serializable {

    /**
     * Matching is exact, so any other status, such as "Failed", shows the unknown label.
     */
    val statusText
        get() = when (status) {
            "pending" -> R.string.waiting // PendingStatus
            "failed" -> R.string.fail    // FailedStatus
            "succeed" -> R.string.done    //DoneStatus
            else -> R.string.unknown
        }

    /**
     * As with deposits, "pending" and unknown statuses both get colorAccent.
     */
    val statusBgColor
        get() = when (status) {
            "failed" -> R.color.colorTextAlertRed
            "succeed" -> R.color.color_9d
            else -> R.color.colorAccent
        }
}
