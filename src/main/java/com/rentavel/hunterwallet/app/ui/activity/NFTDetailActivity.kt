/*
 * Shows the detail screen for one NFT, built from the model and description passed in the
 * launching Intent. start packs both extras, initData reads them back, and initView fills the
 * text, the rounded image, the optional property list and the click handlers. The send button and
 * a tap on the image both act on that same model.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.draggable.library.extension.ImageViewerHelper
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.NFTPropertyAdapter
import com.rentavel.hunterwallet.app.transform.GlideRoundTransform
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivityNftDetailBinding
import com.rentavel.hunterwallet.model.NFTModel
import com.rentavel.hunterwallet.model.NFTPropertyModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity

class NFTDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityNftDetailBinding

    private lateinit var nftDesc: String
    private lateinit var nftModel: NFTModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initView()
        initVM()
    }

    private fun initData() {
        // Both extras must be present, as start supplies them; a missing or wrong-typed model
        // fails the cast, and a missing description throws on !!.
        nftModel = intent.getSerializableExtra("B_NFT_MODEL") as NFTModel
        nftDesc = intent.getStringExtra("B_NFT_DESC")!!
    }

    private fun initView() {
        binding.ibBack.setOnClickListener { this.finish() }

        binding.btnSend.setOnClickListener {
            NFTSendActivity.start(this, nftModel)
        }
        binding.tvDesc.text = nftDesc
        binding.nftNumber.text = nftModel.code
        // Loads the image with the application context, cropping it to the view and then passing
        // it through GlideRoundTransform with the value 8.
        Glide.with(HunterWalletApplication.getContext())
            .load(nftModel.image)
            .transform(CenterCrop(), GlideRoundTransform(HunterWalletApplication.getContext(), 8))
            .into(binding.ivNFT)
        val propertyList = getPropertyList(nftModel.attrs)
        // The property list is attached and made visible only when parsing gives at least one
        // entry.
        if (propertyList.isNotEmpty()) {
            binding.rvProperty.adapter = NFTPropertyAdapter(R.layout.item_nft_property, propertyList)
            binding.rvProperty.visibility = View.VISIBLE
        }
        binding.ivNFT.setOnClickListener {
            // Opens the image viewer for the same image URL, starting from ivNFT.
            ImageViewerHelper.showSimpleImage(this, nftModel.image, "", binding.ivNFT, true)
        }
    }

    /**
     * Parses attributes of the form "key=value&key=value" into property models.
     */
    private fun getPropertyList(property: String): MutableList<NFTPropertyModel> {
        val propertyList = mutableListOf<NFTPropertyModel>()
        // Example: "a=1&b=2" gives (a,1),(b,2). "a=1" gives (a,1), and a string without "=" gives
        // an empty list. Segments without "=" are skipped. For "a=b=c" the value is only "b".
        if (property.contains("&")) {
            // Each segment is split on its own, so "a=1&junk&b=2" still yields (a,1) and (b,2),
            // and an empty segment as in "a=1&&b=2" is skipped.
            for (data in property.split("&")) {
                val nftDetail = data.split("=")
                if (nftDetail.size < 2) continue
                propertyList.add(NFTPropertyModel(nftDetail[0], nftDetail[1]))
            }
        } else if (property.contains("=")) {
            val nftDetail = property.split("=")
            // Because the string contains "=", the split always gives at least two parts, so index
            // 1 cannot fail; "a=" gives an empty value.
            propertyList.add(NFTPropertyModel(nftDetail[0], nftDetail[1]))
        }
        return propertyList
    }

    private fun initVM() {}

    companion object {
        @JvmStatic
        fun start(context: Context, nftDesc: String, nftModel: NFTModel) {
            // These extra keys must match the ones read in initData.
            val starter = Intent(context, NFTDetailActivity::class.java).putExtra("B_NFT_MODEL", nftModel).putExtra("B_NFT_DESC", nftDesc)
            context.startActivity(starter)
        }
    }
}
