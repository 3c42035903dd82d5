/*
 * Serializable base loan order that turns its numeric status into a label resource.
 * LoanOrderDetailModel builds on it.
 */
package com.rentavel.hunterwallet.model

import com.rentavel.hunterwallet.R

import java.io.Serializable

open class LoanOrderModel(
    var orderNo: String,
    var loanedAsset: String,
    var loanedAmount: String,
    var loanableAmount: String,
    var status: Int,
    var createdTime: Long
) : Serializable {
    // Maps the status code to the string resource of its label
    val statusText: Int get() {
        // Status 0 or 1 gives pending and 2 or 3 gives fail. Any other code, such as 4, a negative
        // value or anything higher, gives success.
        return when (status) {
            0, 1 -> {
                R.string.pending
            }
            2, 3 -> {
                R.string.fail
            }
            else -> {
                R.string.success
            }
        }
    }
}
