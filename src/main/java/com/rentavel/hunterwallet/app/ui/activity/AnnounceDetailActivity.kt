/*
 * Shows one announcement's title, formatted creation time and HTML body, fetched by id. The id
 * travels in the intent that start builds. onCreate wires the toolbar, registers the LiveData
 * observer and only then fires the request. A progress dialog is shown before the request and
 * dismissed on any result.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.viewmodels.AnnounceDetailActivityVM
import com.rentavel.hunterwallet.databinding.ActivityAnnounceDetailBinding
import com.rentavel.hunterwallet.model.AnnounceDetailModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.TimeUtil

class AnnounceDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityAnnounceDetailBinding
    private lateinit var hunterVM: AnnounceDetailActivityVM

    companion object {
        @JvmStatic
        fun start(context: Context, announceId: String) {
            // The extra key must match the one read in initVM.
            val intent = Intent(context, AnnounceDetailActivity::class.java)
                .putExtra("ANNOUNCE_ID", announceId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnounceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initVM()
    }

    private fun initView() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.announce)
        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }
    }

    private fun initVM() {
        hunterVM = ViewModelProvider(this).get(AnnounceDetailActivityVM::class.java)
        // The dialog is dismissed on every result. The views are filled only on success, so a
        // failed load leaves them unchanged.
        hunterVM.announceDetailLD.observe(this, { result ->
            dismissProgressDialog()
            if (result.isSuccess) {
                // Assumes a successful result always carries an AnnounceDetailModel; any other
                // type throws ClassCastException.
                val data = result.data as AnnounceDetailModel
                binding.tvAnnounceTitle.text = data.title
                binding.tvTime.text = TimeUtil.getFormatTime(data.createdTime)
                // Renders the server's HTML markup as styled text rather than raw tags.
                binding.tvContent.text = Html.fromHtml(data.content)
            }
        })
        val id = intent.getStringExtra("ANNOUNCE_ID")
        showProgressDialog()
        // Requires the activity to be launched through start; without the extra, the !! throws
        // NullPointerException.
        hunterVM.getAnnounceDetail(id!!)
    }
}
