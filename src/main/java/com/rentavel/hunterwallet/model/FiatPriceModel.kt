package com.rentavel.hunterwallet.model

import java.io.Serializable

/**
 * 法幣價格資訊
 */
class FiatPriceModel(
    var code: String,
    var price: String
) : Serializable
