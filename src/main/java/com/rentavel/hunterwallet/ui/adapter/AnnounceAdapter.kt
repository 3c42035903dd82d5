/*
 * Fills each announcement row with its title and its creation time as formatted by TimeUtil, in
 * the layout whose id the caller passes in.
 */
package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.AnnounceModel
import com.rentavel.hunterwallet.utils.TimeUtil

class AnnounceAdapter(layoutResId: Int, data: MutableList<AnnounceModel>) :
    BaseQuickAdapter<AnnounceModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: AnnounceModel) {
        holder.setText(R.id.tvAnnounceTitle, item.title)
        holder.setText(R.id.tvAnnounceTime, TimeUtil.getFormatTime(item.createdTime))
    }
}
