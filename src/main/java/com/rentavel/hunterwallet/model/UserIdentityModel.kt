package com.rentavel.hunterwallet.model

import java.io.Serializable

class UserIdentityModel(
    var status: String,
    var causeBy: String
): Serializable{
    /**
     * A status matching none of the three checks leaves all of them false.
     */
    fun isVerifiedSuccess(): Boolean {
        return "succeed" == status
    }

    fun isVerifiedPending(): Boolean {
        return "pending" == status
    }

    fun isVerifiedFail(): Boolean {
        return "failed" == status
    }

    /**
     * Changes only status; causeBy keeps its previous value.
     */
    fun setVerifiedPending() {
        status = "pending"
    }
}
