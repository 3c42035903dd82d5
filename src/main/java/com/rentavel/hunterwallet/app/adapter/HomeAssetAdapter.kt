/*
 * Renders wallet asset rows with an icon, code, name, raw amount and fiat value. The fiat value is
 * price times amount, labelled with the fiat currency supplied through setData alongside the list.
 */
package com.rentavel.hunterwallet.app.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.utils.StringUtil

class HomeAssetAdapter(layoutResId: Int, data: MutableList<AssetModel>?) : BaseQuickAdapter<AssetModel, BaseViewHolder>(layoutResId, data) {

    /**
     * lateinit means setData must run before any row binds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fiatCurrency: String

    // Replaces the list through the library's internal setter, without notifying the adapter
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    fun setData(data: MutableList<AssetModel>, fiatCurrency: String) {
        this.data = data
        this.fiatCurrency = fiatCurrency
    }

    override fun convert(holder: BaseViewHolder, item: AssetModel) {
        // With an empty icon any pending load is cleared and the ImageView is emptied.
        if (item.icon.isNotEmpty()) {
            Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.ivIcon));
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivIcon))
            holder.getView<ImageView>(R.id.ivIcon).setImageDrawable(null)
        }
        holder.setText(R.id.tvAssetId, item.code)
        holder.setText(R.id.tvAssetName, item.name)
        holder.setText(R.id.tvAssetRawValue, StringUtil.roundNumber(item.amount))
        // A price of 2.5 and an amount of 4 give 10, which is rounded by roundFiAt and combined
        // with fiatCurrency through the format string.
        holder.setText(R.id.tvAssetFiatValue, context.getString(R.string.fiat_value_with_unit, StringUtil.roundFiAt(item.price * item.amount), fiatCurrency));
    }
}
