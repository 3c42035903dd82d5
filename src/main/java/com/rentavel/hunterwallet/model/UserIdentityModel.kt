/*
 * Serializable identity-verification state whose read-only flags compare the status string with
 * fixed values. Any other status value makes all three flags false.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class UserIdentityModel(
    var status: String,
    var causeBy: String
): Serializable{
    val isVerifiedSuccess: Boolean get() {
        return "succeed" == status
    }

    val isVerifiedPending: Boolean get() {
        return "pending" == status
    }

    val isVerifiedFail: Boolean get() {
        return "failed" == status
    }

    fun setVerifiedPending() {
        status = "pending"
    }
}
