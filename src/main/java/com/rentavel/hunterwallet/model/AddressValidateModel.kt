/*
 * Serializable result carrying one boolean flag, isvalid, for an address check.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class AddressValidateModel(
    var isvalid: Boolean
) : Serializable
