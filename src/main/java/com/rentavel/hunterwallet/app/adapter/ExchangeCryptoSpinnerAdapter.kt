package com.rentavel.hunterwallet.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.model.ExchangeSymbolModel
import com.rentavel.hunterwallet.utils.IconUtil

/**
 * Spinner of exchange pairs: each row shows the pair symbol with the icon of its base crypto. As
 * in the other crypto spinners, only the closed spinner shows the drop-down arrow.
 */
class ExchangeCryptoSpinnerAdapter(context: Context?, data: List<ExchangeSymbolModel>) :
    ArrayAdapter<ExchangeSymbolModel>(context!!, R.layout.item_select_currency_fund, R.id.tvTitle, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bind(super.getView(position, convertView, parent), position, View.VISIBLE)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bind(super.getDropDownView(position, convertView, parent), position, View.GONE)
    }

    private fun bind(view: View, position: Int, arrowVisibility: Int): View {
        val item = getItem(position)!!
        view.findViewById<TextView>(R.id.tvTitle).text = item.symbol
        view.findViewById<View>(R.id.ivDropDownIcon).visibility = arrowVisibility
        // The icon comes from the cached asset list; a base crypto missing there gets the default.
        Glide.with(context).load(AssetCache.instance.getAssetModel(item.baseCrypto)?.icon)
            .error(IconUtil.getCryptoDefaultIcon("CRYPTO")).into(view.findViewById<ImageView>(R.id.ivIcon))
        return view
    }
}
