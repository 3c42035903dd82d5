/*
 * Shows an update prompt built from a VersionModel; on the update button it opens the app's Play
 * Store page or, when no store app resolves the link, downloads the APK to VersionUtil.APKPath and
 * starts the installer. The flags hasDownloaded and downloadFailed are set by the download
 * callback and decide what a later tap does: run the installer again or dismiss.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.github.kittinunf.fuel.Fuel
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogVersionBinding
import com.rentavel.hunterwallet.model.VersionModel
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.VersionUtil
import java.io.File

class VersionDialog(context: Context?): Dialog(context!!, R.style.Translucent_NoTitle) {

    private lateinit var binding: DialogVersionBinding
    /**
     * Set once a download returns status 200, so a later tap reruns the installer instead of
     * downloading again.
     */
    var hasDownloaded = false
    /**
     * Set when the download ends with any status other than 200.
     */
    var downloadFailed = false
    var versionModel: VersionModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVersionBinding.inflate(layoutInflater)
        
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnUpdate.setOnClickListener {
            openGooglePlay()
        }
    }

    fun showDialog(versionModel: VersionModel) {
        this.versionModel = versionModel
        // A forced update can be closed neither by back nor by a touch outside.
        setCanceledOnTouchOutside(!versionModel.isForcibly)
        setCancelable(!versionModel.isForcibly)
        // show() must come before any binding access, because onCreate, which sets the lateinit
        // binding, runs on the first show.
        show()

        if (versionModel.isForcibly) {
            binding.ivClose.visibility = View.INVISIBLE
        }

        binding.tvVersionTitle.text = versionModel.name
    }
    
    private fun versionUpdate() {
        if (StringUtil.isNullOrEmpty(versionModel?.link)) {
            AppUtil.showToast(context,R.string.link_error)
            return;
        }
        // Disabling the button keeps further taps from starting a second download while this one
        // runs.
        binding.btnUpdate.text = "0%"
        binding.btnUpdate.isEnabled = false
        Fuel.download(versionModel!!.link)
            .destination { response, url -> File(VersionUtil.APKPath) }
            .progress { bytes, totalBytes ->
                val progress = (bytes.toFloat() / totalBytes.toFloat() * 100).toInt()
                // Whole percent of bytes received, e.g. 512 of 2048 bytes gives 25, drawn on the
                // button and as its text.
                binding.btnUpdate.setProgress(progress)
                binding.btnUpdate.text = "$progress%"
                binding.btnUpdate.isEnabled = false
            }
            .response { req, res, result ->
                if (res.statusCode == 200) {
                    // On success the installer opens at once, and the re-enabled button then goes
                    // through the hasDownloaded path.
                    hasDownloaded = true
                    VersionUtil.installAPK(context, VersionUtil.APKPath)
                    binding.btnUpdate.text = context.getString(R.string.install_new)
                    binding.btnUpdate.isEnabled = true
                    binding.btnUpdate.setBackgroundColor(context.resources.getColor(R.color.colorAccent))
                } else {
                    downloadFailed = true
                    binding.btnUpdate.text = context.getString(R.string.update_failed)
                    binding.btnUpdate.isEnabled = true
                }
            }
    }

    // Opens the store page, or downloads and installs the APK directly when Google Play is unavailable
    private fun openGooglePlay() {
        // Any exception here, including from startActivity or the synchronous part of
        // versionUpdate, falls back to opening the web page when an activity resolves it.
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.data = Uri.parse("market://details?id=" + AppUtil.getAppPackageName(context))
            marketIntent.setPackage("com.android.vending")
            if (marketIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(marketIntent)   
            }else if (downloadFailed) {        
                dismiss()
            }else if (hasDownloaded) {
                VersionUtil.installAPK(context, VersionUtil.APKPath)
            } else {
                versionUpdate()
            }
        } catch (e: Exception) {
            val googlePlay = Intent(Intent.ACTION_VIEW)
            googlePlay.data = Uri.parse("https://app.example")
            if(googlePlay.resolveActivity(context.packageManager) != null){
                context.startActivity(googlePlay)
            }
            e.printStackTrace()
        }

    }
}
