package com.rentavel.hunterwallet.model

/**
 * State of an ATM login code: 0 waiting for the scan, 1 scanned and waiting for confirmation,
 * 2 cancelled, 3 failed, 4 logged in.
 */
class ATMLoginStatusModel(
    var status: Int?
)
