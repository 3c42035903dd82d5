/*
 * Binds each saved bank card to a row with its bank name, card number, branch and holder name. It
 * also shows a default badge and a status label, both driven by numeric fields of the model.
 */
package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.CreditCardModel

class CreditCardAdapter(layoutResId: Int, data: MutableList<CreditCardModel>) :
    BaseQuickAdapter<CreditCardModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: CreditCardModel) {
        holder.setVisible(R.id.tvDefault, item.defaultable == 1)
        holder.setText(R.id.tvBankName, item.bankName)
        holder.setText(R.id.tvBankNum, item.bankcardNumber)
        holder.setText(R.id.tvAccountBank, item.subBankName)
        holder.setText(R.id.tvName, item.userName)
        val statusText = item.statusText
        // The label is hidden only when statusText is 2. Its text is set only when statusText is
        // nonzero, because the value is passed to getString as a string resource id.
        holder.setVisible(R.id.tvStatus, statusText != 2)
        if (statusText != 0) {
            holder.setText(R.id.tvStatus, context.getString(statusText))
        }
    }
}
