package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityPrivacyPolicyBinding
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.utils.FileUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import java.io.FileNotFoundException

/**
 * Shows the privacy policy, an HTML page in the assets, like the terms screen does with its own.
 */
class PrivacyPolicyActivity : BaseActivity() {

    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.tvTitle.text = getString(R.string.privacy_policy)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.tvContent.text = SystemUtil.fromHtml(getContent())
    }

    /**
     * The page for the stored language, e.g. "privacy_policy_en_us"; the English page
     * "privacy_policy_en" when the assets have none for it.
     */
    private fun getContent(): String {
        val code = LanguageManager.getFromPreferenceOrDefault(this).code.lowercase()
        return try {
            FileUtil.readAssetsFile(this, "privacy_policy_$code")
        } catch (e: FileNotFoundException) {
            FileUtil.readAssetsFile(this, "privacy_policy_en")
        }
    }
}
