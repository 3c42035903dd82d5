/*
 * Serializable wrapper carrying a single address string for an ATM transaction.
 */
package com.rentavel.hunterwallet.model

import java.io.Serializable

class ATMTransactionAddress(
    var address: String
) : Serializable
