package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityAtmDetailBinding
import com.rentavel.hunterwallet.model.ATMInfoModel
import com.rentavel.hunterwallet.model.BannerItemEntry
import com.rentavel.hunterwallet.utils.MapUtil

/**
 * One ATM from the list: its photos in the banner, name, service description, address, use count
 * and, when it has coordinates, a static map that opens the device's map app.
 */
class ATMDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAtmDetailBinding
    private lateinit var atmInfo: ATMInfoModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAtmDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Started only through start(), so the model is always there.
        atmInfo = (savedInstanceState ?: intent.extras)!!.getSerializable("ATM_INFO") as ATMInfoModel
        initLayout()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.atm)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        // The point indicator follows the banner pages.
        binding.vpBannerView.setEntries(atmInfo.banners.map { BannerItemEntry(it) })
        binding.tvATMName.text = atmInfo.machineName
        binding.tvUsedAccount.text = getString(R.string.atm_used_count, atmInfo.totalUsed)
        binding.tvATMDesc.text = atmInfo.serviceDesc
        binding.llDesc.visibility = if (atmInfo.serviceDesc.isEmpty()) View.GONE else View.VISIBLE
        binding.tvATMAddress.text = atmInfo.address
        binding.llAddress.visibility = if (atmInfo.address.isEmpty()) View.GONE else View.VISIBLE

        // 0,0 means the ATM has no coordinates.
        if (atmInfo.latitude == 0.0 && atmInfo.longitude == 0.0) {
            binding.flMap.visibility = View.GONE
        } else {
            val height = MapUtil.getStaticMapImgSourceHeight(
                resources.displayMetrics.widthPixels.toDouble(),
                resources.getDimensionPixelOffset(R.dimen.padding_200dp).toDouble()
            )
            Glide.with(this).load(MapUtil.getBaiduStaticMap(640, height, atmInfo.latitude, atmInfo.longitude)).into(binding.ivMap)
            binding.ivMap.setOnClickListener {
                // getOpenMapAppIntent throws when no app can show the place.
                try {
                    startActivity(MapUtil.getOpenMapAppIntent(this, atmInfo.address, atmInfo.latitude, atmInfo.longitude))
                } catch (e: Exception) {
                    showMessageDialog(getString(R.string.no_map_app_found))
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("ATM_INFO", atmInfo)
    }

    companion object {
        fun start(context: Context, model: ATMInfoModel) {
            context.startActivity(Intent(context, ATMDetailActivity::class.java).putExtra("ATM_INFO", model))
        }
    }
}
