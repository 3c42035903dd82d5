/*
 * Serializable trading pair settings holding decimals and minimums for each side, plus a charge
 * ratio and prices, all amounts kept as strings.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class ExchangeSymbolModel(
    var symbol: String,
    var baseCrypto: String,
    var baseCryptoDecimal: Int,
    var baseCryptoMinimum: String,
    var quoteCrypto: String,
    var quoteCryptoDecimal: Int,
    var quoteCryptoMinimum: String,
    var chargeRatio: String,
    var buyingPrice: String,
    var sellingPrice: String
) : Serializable
