/*
 * Maps each order state to a string resource; the three in-progress states share R.string.waiting.
 */
package com.rentavel.hunterwallet.enum_

import com.rentavel.hunterwallet.R

enum class ATMOrderStatus(val text: Int) {
    WAITING(R.string.waiting),
    PROCESSING(R.string.waiting),
    WITHDRAWING(R.string.waiting),
    TRADING_FAILURE(R.string.fail),
    TRADING_SUCCESS(R.string.success),
}
