/*
 * Limits for loaning one asset against one pledged asset. Helpers return the asset names in upper
 * case.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class LoanSettingAssetModel(
    var symbol: String,
    var loanAsset: String,
    var pledgeAsset: String,
    var limitMinLoanAmount: String,
    var limitMaxLoanAmount: String,
    var limitMinPledgeQuantity: String,
    var limitMaxPledgeQuantity: String
) : Serializable {

    fun getLoanAssetUpperCase(): String {
        // Builds a new string on each call, and the stored loanAsset keeps its case.
        return loanAsset.toUpperCase()
    }

    fun getPledgeAssetUpperCase(): String {
        return pledgeAsset.toUpperCase()
    }
}
