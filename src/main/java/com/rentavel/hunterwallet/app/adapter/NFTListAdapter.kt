/*
 * Binds each NFT to one image loaded by Glide with the application context. The image is
 * centre-cropped first and then passed through GlideRoundTransform with 4, so the second step
 * works on the cropped bitmap. dontAnimate skips the crossfade.
 */
package com.rentavel.hunterwallet.app.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.transform.GlideRoundTransform
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.model.NFTModel

class NFTListAdapter(layoutResId: Int, data: MutableList<NFTModel>?) : BaseQuickAdapter<NFTModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: NFTModel) {
        Glide.with(HunterWalletApplication.getContext())
            .load(item.image)
            .dontAnimate()
            .transform(CenterCrop(), GlideRoundTransform(HunterWalletApplication.getContext(), 4))
            .into(holder.getView<ImageView>(R.id.ivNFT))
    }
}
