/*
 * Serializable holder for a single mutable session token string.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class RegisterModel (
        var sessionToken: String
): Serializable
