/*
 * Serializable holder for a single deposit address string.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class DepositAddressModel(
    var address: String
) : Serializable
