/*
 * Shows a list of FAQ entries read from a JSON asset file chosen by the app's language. init
 * builds the FAQAdapter from the parsed FaqData before initLayout attaches it to the RecyclerView.
 * The file is therefore read and parsed on the main thread during onCreate.
 */
package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.FAQAdapter
import com.rentavel.hunterwallet.databinding.ActivityFaqBinding
import com.rentavel.hunterwallet.flux.data.FaqData
import com.rentavel.hunterwallet.gson.GsonInstance
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.utils.FileUtil
import com.rentavel.hunterwallet.utils.LogUtil
import java.io.FileNotFoundException
import java.util.Locale

class FAQActivity : BaseActivity() {

    private lateinit var binding: ActivityFaqBinding
    private lateinit var adapter: FAQAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initLayout()
    }

    private fun init() {
        adapter = FAQAdapter(this, getData().faq)
    }

    /**
     * Parses the asset text with the shared Gson instance; the log line prints the raw content
     * first.
     */
    private fun getData(): FaqData {
        val content = getContent()
        LogUtil.d("faq read string: $content")
        return GsonInstance.get().fromJson(content, FaqData::class.java)
    }

    private fun getContent(): String {
        val fileName = getFileName()
        try {
            return FileUtil.readAssetsFile(this, fileName)
        } catch (e: FileNotFoundException) {
            // Fall back to the English FAQ when the localized one is missing
            if (!fileName.endsWith("en")) {
                // If faq_en is missing too, the FileNotFoundException from this call leaves the
                // method, since it is thrown outside the try.
                return FileUtil.readAssetsFile(this, "faq_en")
            }
        }
        return getString(R.string.action_fail)
    }

    private fun getFileName(): String {
        // The language code is lowercased, so a code of EN yields faq_en.
        return "faq_" + LanguageManager.getFromPreferenceOrDefault(this).code.lowercase(Locale.getDefault())
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.landing_drawer_faq)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.rvFaq.adapter = adapter
    }

}
