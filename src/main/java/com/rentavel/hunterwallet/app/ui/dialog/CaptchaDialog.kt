/*
 * Shows a translucent, cancelable dialog whose WebView loads a local HTML asset with JavaScript
 * enabled and exposes a JsBridge object to the page. The page's script hands back a JSON string
 * through getData, which is parsed into a CaptchaModel. When ret is 0, the ticket and randstr go
 * to the CaptchaListener. Every call to getData dismisses the dialog afterwards, even on a parse
 * error, so the listener only ever hears about success.
 */
package com.rentavel.hunterwallet.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogCaptchaBinding
import com.rentavel.hunterwallet.model.CaptchaModel

class CaptchaDialog(context: Context?, var listener: CaptchaListener) : Dialog(context!!, R.style.Translucent_NoTitle) {
    private lateinit var webSetting: WebSettings

    interface CaptchaListener {
        fun onSuccess(ticket: String, ranStr: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCaptchaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        webSetting = binding.webview.settings
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        // A zero colour and zero background alpha make the WebView transparent, so the translucent
        // dialog style shows through around the page.
        binding.webview.setBackgroundColor(0)
        binding.webview.background.alpha = 0
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.webViewClient = object : WebViewClient() {
            // Every navigation loads in this same WebView, and returning true stops the system
            // from handling the URL elsewhere.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        webSetting.javaScriptEnabled = true
        // The page can only reach getData under the name "jsBridge", and only because JavaScript
        // was enabled on the line above.
        binding.webview.addJavascriptInterface(JsBridge(), "jsBridge")
        binding.webview.loadUrl("file:///android_asset/JStoOC.html")
    }

    inner class JsBridge {
        @JavascriptInterface
        fun getData(data: String?) {
            try {
                // A null data makes the !! throw, and malformed JSON throws too; both land in the
                // catch, which logs the raw string.
                val captchaModel: CaptchaModel? = Gson().fromJson(data!!, object : TypeToken<CaptchaModel?>() {}.type)
                if (captchaModel != null) {
                    // Only ret == 0 counts as success; any other value is dropped without a
                    // callback.
                    if (captchaModel.ret == 0) {
                        listener.onSuccess(captchaModel.ticket, captchaModel.randstr)
                    }
                }
            } catch (e: Exception) {
                Log.e("JsBridge", data)
            }
            // This sits outside the try, so the dialog closes on success, on failure and on a
            // parse exception alike.
            dismiss()
        }
    }
}
