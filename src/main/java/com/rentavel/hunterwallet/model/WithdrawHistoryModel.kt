/*
 * Holds one withdrawal record and maps its status text to Android string and color resource ids
 * for display.
 */
package com.rentavel.hunterwallet.model

import com.rentavel.hunterwallet.R
import java.math.BigDecimal

class WithdrawHistoryModel(
    var crypto: String,
    var chain: String,
    var address: String,
    var quantity: BigDecimal,
    var charge: BigDecimal,
    var chainHash: String,
    var status: String,
    var createdTime: Long
) {
    val statusText: Int get() {
        // Matching is exact, so an unrecognised or differently cased status falls to
        // R.string.unknown.
        return when (status) {
            "processing" -> R.string.waiting
            "succeed" -> R.string.done
            "failed" -> R.string.fail
            else -> R.string.unknown

        }
    }

    val statusBgColor: Int get() {
        // Processing and every other status share colorAccent; only failed and succeed get their
        // own colors.
        return if (status == "failed") {
            R.color.colorTextAlertRed
        } else if (status == "succeed") {
            R.color.color_9d
        } else {
            R.color.colorAccent
        }
    }
}
