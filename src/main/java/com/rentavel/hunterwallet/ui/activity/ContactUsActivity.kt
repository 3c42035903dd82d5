/*
 * Reads the support address from a string resource once and uses that one value for the shown
 * text, the copy button and the mail intent, so changing the resource changes all three. Each
 * button reports its outcome in a message dialog. Callers open the screen through start(), which
 * the JvmStatic annotation also exposes to Java as a static method.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityContactUsBinding
import com.rentavel.hunterwallet.utils.SystemUtil

/**
 * Shows the support e-mail address, which can be copied or written to with the device's mail app.
 */
class ContactUsActivity : BaseActivity() {

    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLayout()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.contact_us)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        val email = getString(R.string.contact_us_email)
        binding.tvEmail.text = email
        binding.btnCopy.setOnClickListener {
            SystemUtil.copyTextToClipboard(this, email)
            showMessageDialog(getString(R.string.email_copied))
        }
        binding.btnChat.setOnClickListener {
            // Opens a new message to support in the mail app; without one the failure text shows.
            try {
                // ACTION_SENDTO with a mailto URI lets only apps that handle mailto answer, and it
                // fills in the recipient from the URI.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
            } catch (e: ActivityNotFoundException) {
                showMessageDialog(getString(R.string.action_fail))
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactUsActivity::class.java))
        }
    }
}
