/*
 * Mutable holder of one withdrawal setting: crypto, chain, charge, decimals, quantity limits and
 * description.
 */
package com.rentavel.hunterwallet.model

import java.math.BigDecimal

class WithdrawConfigModel(
    var crypto: String,
    var chain: String,
    var charge: BigDecimal,
    var decimals: Int,
    var quantityLimitMinimum: BigDecimal,
    var quantityLimitMaximum: BigDecimal,
    var description: String
) {

}
