/*
 * Binds each deposit record to a row with its target address, chain hash, crypto, amount,
 * localized status, formatted time and a chain label. The status background is switched on the raw
 * status string.
 */
package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.DepositModel
import com.rentavel.hunterwallet.utils.TimeUtil

class NewDepositAdapter(layoutResId: Int, data: MutableList<DepositModel>) :
    BaseQuickAdapter<DepositModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DepositModel) {
        holder.setText(R.id.tvToAddress, item.address)
        holder.setText(R.id.tvTxId, item.chainHash)
        holder.setText(R.id.tvCryptoId, item.crypto)
        // A null quantity leaves the text null; otherwise toPlainString prints the amount without
        // an exponent.
        holder.setText(R.id.tvAmount, item.quantity?.toPlainString())
        holder.setText(R.id.tvStatus, context.getString(item.statusText))
        holder.setText(R.id.tvTime, TimeUtil.getFormatTime(item.createdTime))
        holder.setText(R.id.tvChain, context.getString(R.string.chain_name) + ": " + item.chain)
        // Only the exact string "failed" gets the error background, and every other status,
        // unknown ones included, gets the normal one.
        if ("failed" == item.status) {
            holder.setBackgroundResource(R.id.tvStatus, R.drawable.bg_trade_status_error)
        } else {
            holder.setBackgroundResource(R.id.tvStatus, R.drawable.bg_trade_status)
        }
    }

}
