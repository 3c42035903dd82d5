/*
 * Binds each withdrawal record to a row with the same fields as the deposit list. Here quantity is
 * read as non-null, and the status background falls back to the error style.
 */
package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.WithdrawHistoryModel
import com.rentavel.hunterwallet.utils.TimeUtil

class NewWithdrawAdapter(layoutResId: Int, data: MutableList<WithdrawHistoryModel>) :
    BaseQuickAdapter<WithdrawHistoryModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: WithdrawHistoryModel) {
        holder.setText(R.id.tvToAddress, item.address)
        holder.setText(R.id.tvTxId, item.chainHash)
        holder.setText(R.id.tvCryptoId, item.crypto)
        holder.setText(R.id.tvAmount, item.quantity.toPlainString())
        holder.setText(R.id.tvStatus, context.getString(item.statusText))
        holder.setText(R.id.tvTime, TimeUtil.getFormatTime(item.createdTime))
        holder.setText(R.id.tvChain, context.getString(R.string.chain_name) + ": " + item.chain)
        // Only the exact string "succeed" gets the normal background. Every other status, unknown
        // ones included, falls through to the error style, which is the reverse of the default in
        // NewDepositAdapter.
        if ("succeed" == item.status) {
            holder.setBackgroundResource(R.id.tvStatus, R.drawable.bg_trade_status)
        } else {
            holder.setBackgroundResource(R.id.tvStatus, R.drawable.bg_trade_status_error)
        }
    }
}
