/*
 * Serializable wrapper around a single transfer address string.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class PledgeAddressModel(
    var transferAddress: String
) : Serializable
