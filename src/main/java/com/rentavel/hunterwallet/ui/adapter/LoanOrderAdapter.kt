/*
 * Binds each loan order to a row with the loanable amount, the order number, the loaned asset, the
 * creation time and the status text. The amount is passed through AppUtil's balance formatter and
 * the time through TimeUtil, so the raw numbers in the model are never shown directly.
 */
package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.LoanOrderModel
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.TimeUtil

class LoanOrderAdapter(layoutResId: Int, data: MutableList<LoanOrderModel>) :
    BaseQuickAdapter<LoanOrderModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: LoanOrderModel) {
        holder.setText(R.id.tvAmount, AppUtil.getFormatBalance(item.loanableAmount))
        holder.setText(R.id.tvId, item.orderNo)
        holder.setText(R.id.tvAsset, item.loanedAsset)
        holder.setText(R.id.tvTime, TimeUtil.getFormatTime(item.createdTime))
        holder.setText(R.id.tvProgress, item.statusText)
    }
}
