/*
 * Scans a QR code in a full-screen activity and hands the parsed payment details back to the
 * caller through the activity result. A caller starts it with startActivityForResult. The embedded
 * CaptureFragment decodes the code, and its analyze callback parses the text as an AssetURI. On
 * success it returns asset id, address, amount, timestamp, merchant id and the raw text with
 * RESULT_OK; on failure it returns result code 2 with an error message and the raw text. The
 * caller forwards its onActivityResult arguments to one of the three companion handlers, which
 * unpack those extras and call the matching listener interface. After layout, a delayed check
 * aligns the camera frame's top margin with a placeholder view.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityScanQrCodeBinding
import com.rentavel.hunterwallet.ui.dialog.MessageDialog
import com.rentavel.hunterwallet.utils.AssetURI
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.uuzuche.lib_zxing.camera.CameraManager

class QrCodeActivity : BaseActivity() {

    companion object {

        /**
         * Shared request code; every handler ignores results whose request code differs, so
         * launching and handling must both go through this companion.
         */
        private const val REQUEST_CODE = 1202

        fun getIntent(context: Context): Intent {
            val intent = Intent(context, QrCodeActivity::class.java)
            return intent
        }

        /**
         * Takes a BaseActivity rather than a Context because the result returns to that activity's
         * onActivityResult, where one of the handlers below must be called.
         */
        fun startActivityForResult(context: BaseActivity) {
            context.startActivityForResult(getIntent(context), REQUEST_CODE)
        }

        /**
         * Handles plain address scans. Result code 2 is the failure code this activity sets itself
         * in the analyze callback. A missing string extra becomes "", and a missing amount or
         * timestamp falls back to 0.0 or 0.
         */
        fun handleQRCodeResult(activity: BaseActivity,
                               requestCode: Int,
                               resultCode: Int,
                               data: Intent?,
                               listener: ScanListener?
        ) {
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    listener?.let {
                        val assetTag = data?.getStringExtra("ASSET_ID") ?: ""
                        val address = data?.getStringExtra("RECEIVE_ADDRESS") ?: ""
                        val amount = data?.getDoubleExtra("RECEIVE_AMOUNT", 0.0)!!
                        val timestamp = data?.getLongExtra("RECEIVE_TIMESTAMP", 0)!!

                        it.onAddressScanned(assetTag, address, amount, timestamp)
                    }
                } else if (resultCode == 2) {
                    // The branch order lets URL-shaped text win over the error message: a text
                    // accepted by StringUtil.isUrlFormat opens the link dialog even when ERROR_MSG
                    // is set. The listener's onScanError is reached only when the text is not a
                    // URL and the message is empty.
                    val qrcodeText = if (data != null) data.getStringExtra("QRCODE_TEXT")!! else ""
                    val errorMsg = if (data != null) data.getStringExtra("ERROR_MSG")!! else ""
                    if (!StringUtil.isNullOrEmpty(qrcodeText) && StringUtil.isUrlFormat(qrcodeText)) {
                        showOpenLinkDialog(activity, qrcodeText)
                    } else if (!StringUtil.isNullOrEmpty(errorMsg)) {
                        MessageDialog(activity, errorMsg, null).show()
                    } else {
                        listener?.let {
                            it.onScanError(errorMsg)
                        }
                    }
                }
            }
        }

        /**
         * Same flow as handleQRCodeResult, but it also reads MERCHANT_ID, which the activity fills
         * from the "merchantid" entry of the parsed URI's data map.
         */
        fun handleMerchantQRCodeResult(activity: BaseActivity,
                               requestCode: Int,
                               resultCode: Int,
                               data: Intent?,
                               listener: MerchantScanListener?
        ) {
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    listener?.let {
                        val merchantId = data?.getStringExtra("MERCHANT_ID") ?: ""
                        val assetTag = data?.getStringExtra("ASSET_ID") ?: ""
                        val address = data?.getStringExtra("RECEIVE_ADDRESS") ?: ""
                        val amount = data?.getDoubleExtra("RECEIVE_AMOUNT", 0.0)!!
                        val timestamp = data?.getLongExtra("RECEIVE_TIMESTAMP", 0)!!

                        it.onMerchantScanned(merchantId, assetTag, address, amount, timestamp)
                    }
                } else if (resultCode == 2) {
                    val qrcodeText = if (data != null) data.getStringExtra("QRCODE_TEXT")!! else ""
                    val errorMsg = if (data != null) data.getStringExtra("ERROR_MSG")!! else ""
                    if (!StringUtil.isNullOrEmpty(qrcodeText) && StringUtil.isUrlFormat(qrcodeText)) {
                        showOpenLinkDialog(activity, qrcodeText)
                    } else if (!StringUtil.isNullOrEmpty(errorMsg)) {
                        MessageDialog(activity, errorMsg, null).show()
                    } else {
                        listener?.let {
                            it.onScanError(errorMsg)
                        }
                    }
                }
            }
        }

        /**
         * Shows the scanned text as the message. On confirm it starts an ACTION_VIEW intent for
         * it; if no app can handle the intent, the exception is logged and the dialog still
         * closes.
         */
        private fun showOpenLinkDialog(activity: Activity, url: String) {
            AlertDialog.Builder(activity, R.style.ActionTextDialog)
                .setMessage(url)
                .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                })
                .setPositiveButton(R.string.open_in_browser, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        try {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: Exception) {
                            LogUtil.e(LogUtil.getStackTrace(e))
                        }
                        dialog.dismiss()
                    }
                })
                .create()
                .show()

        }

        /**
         * Passes the raw scanned text (QRCODE_TEXT) as the first listener argument and reads no
         * timestamp. On an unhandled failure it gives the listener the raw text along with the
         * empty error message.
         */
        fun handlePublicAddressQRCodeResult(activity: BaseActivity,
                                       requestCode: Int,
                                       resultCode: Int,
                                       data: Intent?,
                                       listener: PublicAddressScanListener?
        ) {
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    listener?.let {
                        val merchantId = data?.getStringExtra("QRCODE_TEXT") ?: ""
                        val assetTag = data?.getStringExtra("ASSET_ID") ?: ""
                        val address = data?.getStringExtra("RECEIVE_ADDRESS") ?: ""
                        val amount = data?.getDoubleExtra("RECEIVE_AMOUNT", 0.0)!!

                        it.onAddressScanned(merchantId, assetTag, address, amount)
                    }
                } else if (resultCode == 2) {
                    val qrcodeText = if (data != null) data.getStringExtra("QRCODE_TEXT")!! else ""
                    val errorMsg = if (data != null) data.getStringExtra("ERROR_MSG")!! else ""
                    if (!StringUtil.isNullOrEmpty(qrcodeText) && StringUtil.isUrlFormat(qrcodeText)) {
                        showOpenLinkDialog(activity, qrcodeText)
                    } else if (!StringUtil.isNullOrEmpty(errorMsg)) {
                        MessageDialog(activity, errorMsg, null).show()
                    } else {
                        listener?.let {
                            it.onScanError(errorMsg, qrcodeText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Assigned in onCreate before initLayout, which needs it for the back button.
     */
    private lateinit var binding: ActivityScanQrCodeBinding

    // Logging
    private val TAG = "QrCodeActivity"

    // Constant
    private val QRCODE_MERCHANT_KEY = "merchantid"

    // Variable
    internal val adjustCount = intArrayOf(0)
    private var scanning = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restored state takes precedence over launch extras, though initData has an empty body
        // and uses neither.
        initData(savedInstanceState ?: intent.extras)
        initLayout()
    }

    private fun initData(extras: Bundle?) {

    }

    private fun initLayout() {
        binding.btnBackPage.setOnClickListener {
            onBackPressed()
        }

        SystemUtil.setStatusBarDarkColor(this, R.color.viewfinder_mask)

        // The fragment decodes camera frames; the callback set below is the only place this
        // activity sets a result.
        var fragment = CaptureFragment()
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(fragment, R.layout.fragment_scan_qrcode)


        // Each callback sets a result and then calls finish, so the caller sees one of exactly two
        // outcomes: RESULT_OK with parsed fields, or code 2.
        fragment.setAnalyzeCallback(object : CodeUtils.AnalyzeCallback {

            override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                LogUtil.d(TAG, "onAnalyzeSuccess() called with: qr code text = [" + result + "]")

                LogUtil.d("DEMO", "scanned qr code text = [" + result + "]")

                try {
                    // AssetURI throws on text it cannot parse, which sends control to the catch
                    // block and result code 2.
                    val assetUri = AssetURI(result)

                    LogUtil.d(TAG, "parse AssetURI: asset id = " + assetUri.assetId
                            + ", address = " + assetUri.address
                            + ", amount = " + assetUri.amount
                            + ", timestamp = " + assetUri.timestamp
                            + ", data = " + assetUri.data
                    )

                    val assetTag = assetUri.assetId
                    val address = assetUri.address
                    val amount = assetUri.amount
                    val timestamp = assetUri.timestamp
                    // Cast to String? so that a missing "merchantid" key stores a null extra,
                    // which handleMerchantQRCodeResult turns into "".
                    val merchantId = assetUri.data[QRCODE_MERCHANT_KEY] as String?

                    val data = Intent()
                    data.putExtra("QRCODE_TEXT", result)
                    data.putExtra("ASSET_ID", assetTag)
                    data.putExtra("RECEIVE_ADDRESS", address)
                    data.putExtra("RECEIVE_AMOUNT", amount)
                    data.putExtra("RECEIVE_TIMESTAMP", timestamp)
                    data.putExtra("QRCODE_TEXT", result)
                    data.putExtra("MERCHANT_ID", merchantId)
                    // An empty ERROR_MSG still puts the key, so readers of this intent find it
                    // present.
                    data.putExtra("ERROR_MSG", "")
                    setResult(RESULT_OK, data)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.w(TAG, "AssetURI parsing error for string: " + result)
                    val data = Intent()
                    // The raw text is kept so the caller can still offer it as a link when it
                    // looks like a URL, instead of only showing the error.
                    data.putExtra("ERROR_MSG", getString(R.string.scan_qr_code_invalid_information))
                    data.putExtra("QRCODE_TEXT", result)
                    setResult(2, data)
                    finish()
                }
            }

            override fun onAnalyzeFailed() {
                LogUtil.w(TAG, "onAnalyzeFailed")
                val data = Intent()
                // With empty text here, the caller's link dialog cannot appear, so the
                // invalid-information message is shown instead.
                data.putExtra("QRCODE_TEXT", "")
                data.putExtra("ERROR_MSG", getString(R.string.scan_qr_code_invalid_information))
                setResult(2, data)
                finish()
            }
        })
        //将扫描二维码的fragment布局添加到页面上呈现
        supportFragmentManager.beginTransaction()
                .replace(R.id.scanFragmentContainer, fragment, CaptureFragment::class.java.getSimpleName())
                .commit()


        // adjustCount is a one-element array used as a flag shared with the posted runnable;
        // resetting it to 0 here lets the next adjustScanViewMargin call schedule the check.
        adjustCount[0] = 0
        val mMainPage = findViewById<View>(R.id.rlScanQRCodeRoot)

        adjustScanViewMargin(mMainPage)
    }

    /**
     * Dynamically set scan view margin
     */
    private fun adjustScanViewMargin(scanPage: View) {
        // Trace of the flag: the first call sees 0, sets it to 1 and posts the check after 500 ms.
        // If the fragment view is still missing then, the nested call sees 1, resets it to 0 and
        // returns without posting again.
        try {
            if (adjustCount[0] != 0) {
                adjustCount[0] = 0
                return
            } else {
                adjustCount[0]++
            }
            Handler().postDelayed({
                val fragment = supportFragmentManager.findFragmentByTag(CaptureFragment::class.java.getSimpleName())
                try {
                    if (fragment?.view != null) {
                        val vRect = Rect()
                        scanPage.findViewById<View>(R.id.vTempScanRegion).getGlobalVisibleRect(vRect)
                        // The frame top becomes the placeholder's global top minus the horizontal
                        // margin. For example, a placeholder top of 600 px and a 48 px margin give
                        // 552 px. Invalidating the fragment view then redraws it using the updated
                        // CameraManager value.
                        CameraManager.FRAME_MARGINTOP = vRect.top - resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin)
                        fragment!!.view!!.invalidate()
                    } else {
                        adjustScanViewMargin(scanPage)
                    }
                } catch (e: Exception) {
                    LogUtil.e(LogUtil.getStackTrace(e))
                }
            }, 500)
        } catch (e: Exception) {
            LogUtil.e(LogUtil.getStackTrace(e))
        }
    }

    override fun onBackPressed() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED, which every
        // handler above ignores.
        var fragment = CaptureFragment()
        supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        finish()
    }

    /**
     * Receives the outcome of handleQRCodeResult: parsed address fields on success, or an error
     * string when neither the link dialog nor the message dialog was shown.
     */
    interface ScanListener {
        fun onAddressScanned(assetId: String, address: String, amount: Double, time: Long)
        fun onScanError(error: String)
    }

    /**
     * Receives the outcome of handleMerchantQRCodeResult. The merchant id is "" when the scanned
     * URI carried no "merchantid" entry.
     */
    interface MerchantScanListener {
        fun onMerchantScanned(merchantId: String, assetId: String, address: String, amount: Double, time: Long)
        fun onScanError(error: String)
    }

    /**
     * Receives the outcome of handlePublicAddressQRCodeResult. On error it also gets the raw
     * scanned text, so the caller can use text that failed AssetURI parsing.
     */
    interface PublicAddressScanListener {
        fun onAddressScanned(qrcode: String, assetId: String, address: String, amount: Double)
        fun onScanError(error: String, qrcodeText: String)
    }
}
