/*
 * Shows each NFT property as a name and value pair in the row's two text views, with no other
 * state.
 */
package com.rentavel.hunterwallet.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.NFTPropertyModel

class NFTPropertyAdapter(layoutResId: Int, data: MutableList<NFTPropertyModel>?) : BaseQuickAdapter<NFTPropertyModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: NFTPropertyModel) {
        helper.setText(R.id.tvProperty, item.name)
        helper.setText(R.id.tvPropertyValue, item.value)
    }
}
