/*
 * Continues with exchange password verification only when success is true.
 */
package com.rentavel.hunterwallet.ui.activity

class VerifyPasswordCallback(
    private val activity: ExchangeActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.verifyPasswordForExchange()
        }
    }
}
