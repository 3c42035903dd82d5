package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityCreateWalletHintBinding

/**
 * Tells the user to write the passphrase down before the create screen shows it. The screen is
 * passed on with the wallet name, and its result is forwarded to whoever started this one.
 */
class CreateWalletHintActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateWalletHintBinding
    private var walletName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateWalletHintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        walletName = (savedInstanceState ?: intent.extras)?.getString("WALLET_NAME") ?: ""
        initLayout()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.create_wallet)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.btnNext.setOnClickListener {
            val intent = CreateWalletActivity.getIntent(this, walletName)
            // This screen finishes, so the create screen's result goes to this screen's caller.
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            startActivity(intent)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("WALLET_NAME", walletName)
    }

    companion object {
        fun getIntent(context: Context, walletName: String): Intent {
            return Intent(context, CreateWalletHintActivity::class.java).apply {
                putExtra("WALLET_NAME", walletName)
            }
        }
    }
}
