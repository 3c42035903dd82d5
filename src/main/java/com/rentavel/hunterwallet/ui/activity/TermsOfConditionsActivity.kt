/*
 * Shows the terms and conditions as HTML text read from an assets file chosen by the saved app
 * language. getContent builds the file name from the language code, reads it through FileUtil and
 * falls back to the English file when the localized one is missing. The lifecycle overrides and
 * the empty initLayout and requestData only call through, so the text is loaded once,
 * synchronously, in onCreate.
 */
package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityTermsOfConditionsBinding
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.utils.FileUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import java.io.FileNotFoundException

class TermsOfConditionsActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsOfConditionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsOfConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init is passed the saved state or the launch extras but does not read the bundle.
        init(savedInstanceState ?: intent.extras)
        initLayout()
        requestData()
    }

    private fun init(bundle: Bundle?) {
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }
        // The asset text is parsed as HTML, so markup in the files is rendered rather than shown
        // literally.
        binding.tvContent.text = SystemUtil.fromHtml(getContent())
    }

    private fun getContent(): String {
        val fileName = getFileName()

        return try {
            FileUtil.readAssetsFile(this, fileName)
        } catch (e1: FileNotFoundException) {
            // Fall back to the English terms when the localized file is missing
            if (fileName == null || fileName.endsWith("en")) {
                // When the name already ends in "en", the English file is the one missing, so
                // there is nothing left to fall back to and the generic failure string is shown
                // instead.
                return getString(R.string.action_fail)
            }
            // This second read sits outside the try, so a FileNotFoundException thrown here is not
            // caught by this method.
            FileUtil.readAssetsFile(this, "terms_and_conditions_en")
        }
    }

    private fun getFileName(): String {
        // Example: a language code of "DE" is lowercased and gives the asset name
        // "terms_and_conditions_de".
        return "terms_and_conditions_${LanguageManager.getFromPreferenceOrDefault(this).code.toLowerCase()}"
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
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


    private fun initLayout() {
    }

    private fun requestData() {

    }
}
