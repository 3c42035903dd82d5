package com.rentavel.hunterwallet.model

import java.io.Serializable

/**
 * Serializable captcha result with an integer return code, a random string and a ticket.
 */
class CaptchaModel(
    var ret: Int,
    var randstr: String,
    var ticket: String
) : Serializable
