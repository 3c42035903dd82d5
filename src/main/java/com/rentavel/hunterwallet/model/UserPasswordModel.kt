/*
 * Serializable password state where each password counts as set only when its field equals "set".
 * setPaymentPassword changes only the local field.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class UserPasswordModel(
    var login: String,
    var payment: String
) : Serializable {
    fun hasSetLoginPassword(): Boolean {
        return "set" == login
    }

    fun hasSetPaymentPassword(): Boolean {
        return "set" == payment
    }

    fun setPaymentPassword() {
        payment = "set"
    }
}
