/*
 * A function object that opens the transaction history for the activity's asset. It throws
 * NullPointerException if assetModel is null.
 */
package com.rentavel.hunterwallet.ui.activity

import com.rentavel.hunterwallet.app.ui.activity.TransactionHistoryActivity

internal class OpenTransactionHistory2(private val activity: CoinDetailActivity) : () -> Unit {
    override fun invoke() {
        TransactionHistoryActivity.start(activity, activity.assetModel!!)
    }
}
