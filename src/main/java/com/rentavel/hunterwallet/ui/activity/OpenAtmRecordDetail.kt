/*
 * A function object that opens the ATM record detail screen for the order number held in the
 * shared reference. The reference is read when the object is invoked.
 */
package com.rentavel.hunterwallet.ui.activity

import com.rentavel.hunterwallet.model.ATMOrderModel
import kotlin.jvm.internal.Ref

internal class OpenAtmRecordDetail(
    private val activity: CoinDetailActivity,
    private val quoteModel: Ref.ObjectRef<ATMOrderModel>
) : () -> Unit {
    override fun invoke() {
        ATMRecordDetailActivity.start(activity, quoteModel.element.orderNo)
    }
}
