package com.rentavel.hunterwallet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.LabelModel

/**
 * One ATM label name per row. The list is copied, so the caller's list is never changed.
 */
class LabelDialogAdapter(layoutResId: Int, data: List<LabelModel>) :
    BaseQuickAdapter<LabelModel, BaseViewHolder>(layoutResId, data.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: LabelModel) {
        holder.setText(R.id.tvLabel, item.name)
    }
}
