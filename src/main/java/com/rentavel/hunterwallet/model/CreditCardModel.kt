/*
 * Serializable bank card record whose audit code maps to a display string resource.
 */
package com.rentavel.hunterwallet.model

import com.rentavel.hunterwallet.R

import java.io.Serializable

class CreditCardModel(
    var id: String,
    var userName: String,
    var bankName: String,
    var subBankName: String,
    var bankcardNumber: String,
    var audited: Int, // 0: 審核中, 2: Reject
    var defaultable: Int
) : Serializable {

    /**
     * Any audit value other than 0 or 2 yields 0, which is not a valid string resource.
     */
    val statusText
        get() = when (audited) {
            // CheckingStatus
            0 -> R.string.checking
            // RejectStatus
            2 -> R.string.reject
            else -> 0
        }
}
