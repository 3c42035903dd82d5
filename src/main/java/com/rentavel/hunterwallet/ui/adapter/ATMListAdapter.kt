package com.rentavel.hunterwallet.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.ATMInfoModel

/**
 * One row per ATM. Only the first banner is loaded into ivATM, and with no banners the image view
 * is cleared here.
 */
class ATMListAdapter(layoutResId: Int, data: MutableList<ATMInfoModel>) :
    BaseQuickAdapter<ATMInfoModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ATMInfoModel) {
        // The check keeps banners[0] from being read on an empty list.
        if (item.banners.isNotEmpty()) {
            context.let {
                Glide.with(it).load(item.banners[0]).into(holder.getView<ImageView>(R.id.ivATM))
            }
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivATM))
        }
        holder.setText(R.id.tvATMName, item.machineName)
        holder.setText(R.id.tvATMAddress, item.address)
    }
}
