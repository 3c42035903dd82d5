/*
 * Serializable entry pairing a chain and address with a description text.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class DepositLimitModel(
    var chain: String,
    var address: String,
    var description: String
) : Serializable
