/*
 * Serializable record of one loan order's loan and pledge figures, rate and expiry; figures stay
 * strings.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class LoanInterestModel(
    var orderNo: String,
    var loanAmount: String,
    var pledgeAmount: String,
    var pledgeQuantity: String,
    var interestRate: String,
    var expireTime: Long
) : Serializable
