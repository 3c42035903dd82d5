/*
 * One deposit record whose status string selects both a background color and a label resource.
 */
package com.rentavel.hunterwallet.model

import com.rentavel.hunterwallet.R

import java.math.BigDecimal

class DepositModel(
    var crypto: String,
    var chain: String,
    var address: String,
    var quantity: BigDecimal?,
    var chainHash: String,
    var status: String,
    var createdTime: Long
) {

    /**
     * Only "failed" and "succeed" get their own colors; "pending" and any unknown status share
     * colorAccent.
     */
    val statusBgColor
        get() = when (status) {
            // FailedStatus
            "failed" -> R.color.colorTextAlertRed
            // DoneStatus
            "succeed" -> R.color.color_9d
            else -> R.color.colorAccent
        }

    /**
     * Matching is exact and case-sensitive, so "Succeed" falls through to the unknown label.
     */
    val statusText
        get() = when (status) {
            // PendingStatus
            "pending" -> R.string.waiting
            // FailedStatus
            "failed" -> R.string.fail
            //DoneStatus
            "succeed" -> R.string.done
            else -> R.string.unknown
        }
}
