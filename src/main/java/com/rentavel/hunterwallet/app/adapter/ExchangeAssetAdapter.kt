/*
 * Lists exchange symbols, writing each item's symbol into tvAssetId of the given row layout.
 * setData swaps in a whole new list.
 */
package com.rentavel.hunterwallet.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.ExchangeSymbolModel

class ExchangeAssetAdapter(layoutResId: Int, data: MutableList<ExchangeSymbolModel>?) :
    BaseQuickAdapter<ExchangeSymbolModel, BaseViewHolder>(layoutResId, data) {

    // Replaces the list through the library's internal data setter
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    fun setData(data: MutableList<ExchangeSymbolModel>) {
        this.data = data
    }

    override fun convert(holder: BaseViewHolder, item: ExchangeSymbolModel) {
        // Only the symbol is bound; other model fields are not shown.
        holder.setText(R.id.tvAssetId, item.symbol)
    }
}
