/*
 * Each collection row shows its logo and NFT count and hosts a horizontal nested RecyclerView that
 * lists the collection's NFTs through NFTListAdapter. Tapping an NFT opens NFTDetailActivity with
 * the collection's description and the tapped NFT.
 */
package com.rentavel.hunterwallet.app.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.activity.NFTDetailActivity
import com.rentavel.hunterwallet.model.NFTCollectionModel
import com.rentavel.hunterwallet.model.NFTModel

class NFTCollectionAdapter(layoutResId: Int, data: MutableList<NFTCollectionModel>?) : BaseQuickAdapter<NFTCollectionModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: NFTCollectionModel) {
        Glide.with(context).load(item.logo).into(helper.getView<ImageView>(R.id.ivNFTLogo))
        helper.setText(R.id.tvNFTCount, item.nftList.size.toString())
        // A fresh layout manager and adapter are built on every bind, so a recycled row always
        // shows the current collection's list rather than the previous one.
        helper.getView<RecyclerView>(R.id.rvItemNFT).run {
            val layoutManager = LinearLayoutManager(this@NFTCollectionAdapter.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            this.layoutManager = layoutManager
            val nftListAdapter = NFTListAdapter(R.layout.item_nft_list, item.nftList)
            // The listener captures this bind's item, so the description passed always belongs to
            // the row that was tapped.
            nftListAdapter.setOnItemClickListener { adapter, _, position ->
                val nftModel: NFTModel = adapter.getItem(position) as NFTModel
                NFTDetailActivity.start(this@NFTCollectionAdapter.context, item.description, nftModel)
            }
            adapter = nftListAdapter
        }
    }
}
