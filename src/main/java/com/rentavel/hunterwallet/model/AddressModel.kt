/*
 * Serializable wrapper around a single address string.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class AddressModel(
    var address: String
) : Serializable
