/*
 * Binds each ATM ticket to a row with its id, a used or unused label, the formatted date and the
 * amount with its asset. The QR code button is hidden once the ticket is used.
 */
package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.ATMTicketModel
import com.rentavel.hunterwallet.utils.TimeUtil

class TicketAdapter(layoutResId: Int, data: MutableList<ATMTicketModel>) :
    BaseQuickAdapter<ATMTicketModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ATMTicketModel) {
        // The id is turned into text first, since an Int passed to setText is read as a string
        // resource id.
        holder.setText(R.id.tv_ticket_id, item.id.toString())
        holder.setText(R.id.tv_status, getStatus(item.status))
        holder.setText(R.id.tv_date, TimeUtil.getFormatTime(item.createTime))
        holder.setText(R.id.tv_amount, "${item.amount} ${item.asset}")
        holder.setGone(R.id.btn_qrcode, item.status == 1)
    }

    // status 1 means the ticket has been used
    private fun getStatus(status: Int): Int {
        return if (status == 1) R.string.has_used else R.string.not_used
    }
}
