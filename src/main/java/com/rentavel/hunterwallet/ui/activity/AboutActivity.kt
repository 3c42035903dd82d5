/*
 * Shows a fixed about screen. onCreate inflates the view binding, then initLayout sets the toolbar
 * title, a back button that calls onBackPressed, the about text and a version label.
 */
package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLayout()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.landing_drawer_about)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        binding.tvContent.setText(R.string.about_message)
        // The version is a literal passed into the app_version format string, not read from the
        // installed package.
        binding.tvVersion.text = getString(R.string.app_version, "1.4.2")
    }
}
