/*
 * Binds each ATM order to a row with its number, colored status, time, coin amount and cash
 * amount. A refund button appears only while the order's refund is waiting.
 */
package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.TimeUtil
import java.util.Locale

class RecordAdapter(layoutResId: Int, data: MutableList<ATMOrderModel>) :
    BaseQuickAdapter<ATMOrderModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ATMOrderModel) {
        holder.setText(R.id.tv_record_id, item.orderNo)
        holder.setText(R.id.tv_status, item.statusText)
        holder.setText(R.id.tv_time, TimeUtil.getFormatTime(item.createdTime))
        // With baseAmount 0.5 and baseAsset "BTC" the row reads "0.5 BTC"; an empty baseAsset
        // blanks the field rather than showing a bare amount.
        holder.setText(R.id.tv_coin_amount, if (item.baseAsset != "") "${item.baseAmount} ${item.baseAsset}" else "")
        holder.setText(R.id.tv_money_amount, "${AppUtil.getFormatBalance(item.quoteAmount)} ${item.quoteAsset.uppercase(Locale.getDefault())}")
        holder.setTextColor(R.id.tv_status, context.resources.getColor(item.statusTextColor))
        // A null refundDetail fails this comparison, so its button is removed with setGone and
        // takes no layout space.
        if(item.refundDetail?.status == "WAITING"){
            holder.setVisible(R.id.btnRefund,true)
        }else{
            holder.setGone(R.id.btnRefund,true)
        }
    }
}
