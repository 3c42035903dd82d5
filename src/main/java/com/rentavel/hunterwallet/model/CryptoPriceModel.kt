/*
 * Serializable buying and selling price pair for one crypto in one currency.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class CryptoPriceModel(
    var crypto: String,
    var currency: String,
    var buyingPrice: String,
    var sellingPrice: String
) : Serializable
