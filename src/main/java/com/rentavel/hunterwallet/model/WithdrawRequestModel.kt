/*
 * Serializable withdrawal request whose amounts are text; reading a field before it is assigned
 * throws.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class WithdrawRequestModel : Serializable {
    lateinit var crypto: String
    lateinit var chain: String
    lateinit var quantity: String
    lateinit var address: String
    lateinit var verifyCode: String
    lateinit var emailVerifyCode: String
    lateinit var charge: String
}
