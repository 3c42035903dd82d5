/*
 * Holds one serializable price quote: base and quote assets with their amounts, the exchange
 * price, a fee asset and amount, type fields, a transfer address and a status.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable
import java.math.BigDecimal

class QuoteModel(
    var orderNo: String,
    var baseAssetCode: String,
    var baseAssetAmount: BigDecimal,
    var quoteAssetCode: String,
    var quoteAssetAmount: BigDecimal,
    var quoteExchangePrice: BigDecimal,
    var chargeAssetCode: String,
    var chargeAssetAmount: BigDecimal,
    var type: String,
    var subType: String,
    var transferAddress: String,
    var status: String
):Serializable
