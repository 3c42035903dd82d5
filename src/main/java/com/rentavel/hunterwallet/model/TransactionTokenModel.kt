/*
 * Serializable holder for one mutable session token string, shaped the same as the registration
 * model.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class TransactionTokenModel (
        var sessionToken:String
): Serializable
