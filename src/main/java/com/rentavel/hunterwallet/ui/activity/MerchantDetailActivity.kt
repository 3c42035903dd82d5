/*
 * Shows one merchant's profile from a Parcelable Merchant, which the intent built by getIntent
 * passes under the MERCHANT key. onCreate restores the merchant from saved state, or from the
 * intent extras on first start. initLayout then fills the toolbar, photo, name and description,
 * and it hides the address, phone and opening-hours rows and the map when their data is absent. It
 * also hides the divider when nothing under it is visible. Tapping the map image hands the
 * merchant's coordinates to an external map app.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityMerchantDetailBinding
import com.rentavel.hunterwallet.flux.data.Merchant
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.MapUtil

class MerchantDetailActivity : BaseActivity() {
    companion object {
        val TAG = "MerchantDetailActivity"
        fun getIntent(context: Context, merchant: Merchant): Intent {
            return Intent(context, MerchantDetailActivity::class.java).apply {
                putExtra("MERCHANT", merchant)
            }
        }
    }

    private lateinit var binding: ActivityMerchantDetailBinding

    private var merchant: Merchant? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMerchantDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state wins over the intent, and onSaveInstanceState writes the same key, so a
        // recreated activity shows the merchant it already had.
        init(savedInstanceState ?: intent.extras)
        initLayout()
        requestData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("MERCHANT", merchant)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun init(bundle: Bundle?) {
        // initLayout's coordinate checks use !!, so the bundle must carry a merchant whose
        // latitude and longitude are set.
        merchant = bundle?.getParcelable("MERCHANT")
    }

    private fun requestData() {

    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.merchant)
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivMap.setOnClickListener {
            openMapApp()
        }

        Glide.with(this)
            .load(merchant?.iconFileUrl)
            .into(binding.ivMerchantPhoto)

        binding.tvMerchantName.text = merchant?.merchantName
        binding.tvMerchantDesc.text = merchant?.description

        // isNullOrEmpty is true both for a null merchant and for an empty address, so either case
        // hides the row.
        if (merchant?.address.isNullOrEmpty()) binding.llAddress.visibility =
            View.GONE else {
            binding.llAddress.visibility = View.VISIBLE
            binding.tvMerchantAddress.text = merchant?.address
        }

        if (merchant?.phone.isNullOrEmpty()) binding.llPhone.visibility = View.GONE
        else {
            binding.llPhone.visibility = View.VISIBLE
            // The country code and the number are joined with a single space.
            binding.tvMerchantPhone.text =
                "${merchant?.phoneCountryCode} ${merchant?.phone}"
        }

        if (merchant?.openingHoursInfo.isNullOrEmpty()) binding.llOpeningHours.visibility =
            View.GONE
        else {
            binding.llOpeningHours.visibility = View.VISIBLE
            binding.tvMerchantHours.text = merchant?.openingHoursInfo
        }

        // show the static map only when the merchant has real coordinates
        if (0.0 != merchant?.latitude!! && 0.0 != merchant?.longitude!!) {
            binding.flMap.visibility = View.VISIBLE
            Glide.with(this).load(getMapUrl()).into(binding.ivMap)
        } else binding.flMap.visibility = View.GONE

        // The divider stays visible if at least one of the four sections below it is shown.
        if (binding.llAddress.visibility == View.GONE && binding.llPhone.visibility == View.GONE
            && binding.llOpeningHours.visibility == View.GONE && binding.flMap.visibility == View.GONE)
            binding.vInfoDivider.visibility = View.GONE
        else binding.vInfoDivider.visibility = View.VISIBLE
    }

    private fun getMapUrl(): String {
        // MapUtil derives the image height from the screen width and the padding_200dp dimension,
        // both in pixels.
        val height = MapUtil.getStaticMapImgSourceHeight(
            resources.displayMetrics.widthPixels.toDouble(),
            resources.getDimensionPixelOffset(R.dimen.padding_200dp).toDouble()
        )
        // The image width is fixed at 640 while the height follows the screen, and the resulting
        // URL is logged under TAG.
        val url = MapUtil.getBaiduStaticMap(640, height, merchant?.latitude!!, merchant?.longitude!!)
        LogUtil.d(TAG, "map url = $url")
        return url
    }

    private fun openMapApp() {
        try {
            startActivity(
                MapUtil.getOpenMapAppIntent(
                    this,
                    merchant?.merchantName,
                    merchant?.latitude!!,
                    merchant?.longitude!!
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from building or starting the map intent, such as no installed app
            // accepting it, is printed and reported in this dialog instead of ending the activity.
            showMessageDialog(getString(R.string.no_map_app_found))
        }
    }
}
