/*
 * Holds a login code with its expiry time and, unlike the other models here, is not Serializable.
 */
package com.rentavel.hunterwallet.model

class ATMLoginModel(
    var code: String,
    var expiredTime: Long
)
