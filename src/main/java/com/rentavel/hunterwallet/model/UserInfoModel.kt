/*
 * Serializable user profile that nests identity and password state inside the contact fields.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class UserInfoModel(var mobile: String,
                    var uid: String,
                    var avatar: String,
                    var email: String,
                    var nickname: String,
                    var identity: UserIdentityModel,
                    var password: UserPasswordModel): Serializable{
    /**
     * Counts as not verified only when identity or its status is absent. A failed or pending
     * status does not count.
     */
    val isNotVerified: Boolean get() {
        return identity == null || identity.status == null
    }

    /**
     * An email of only whitespace still counts as set.
     */
    fun hasSetEmail(): Boolean {
        return email != ""
    }
}
