package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.databinding.ActivityCreateOrRestoreWalletBinding
import com.rentavel.hunterwallet.resources.BundleKey
import com.rentavel.hunterwallet.resources.RequestCode

/**
 * Entry to a new wallet: create one (wallet name, hint, passphrase backup) or restore one (wallet
 * name, passphrase). The flow ends with RESULT_OK and the new wallet's "WALLET_SEED_HEX". When adding
 * a wallet that result goes back to the caller; otherwise, with no wallet left, the app restarts
 * at the main screen on the new wallet, which is then the current one.
 */
class CreateOrRestoreWalletActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateOrRestoreWalletBinding
    private var isAddWallet = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateOrRestoreWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isAddWallet = (savedInstanceState ?: intent.extras)?.getBoolean(BundleKey.IS_ADD_MORE_ORE_RESTORE_WALLET) ?: false
        initLayout()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.create_or_restore_wallet)
        // Without a wallet there is no screen to go back to.
        binding.layoutToolbar.ibBack.visibility = if (isAddWallet) View.VISIBLE else View.INVISIBLE
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        binding.btnCreateWallet.setOnClickListener {
            // Without an "ACTION" extra the name screen runs the create flow.
            startActivityForResult(Intent(this, WalletNameActivity::class.java), RequestCode.CREATE_WALLET)
        }
        binding.btnRestoreWallet.setOnClickListener {
            startActivityForResult(WalletNameActivity.getIntentForRestore(this), RequestCode.RESTORE_WALLET)
        }
        // Test builds also restore their bundled test wallets, on a long press.
        if ("env_prd" != "env_prd") {
            binding.btnRestoreWallet.setOnLongClickListener {
                startActivityForResult(Intent(this, RestoreTestWalletActivity::class.java), RequestCode.RESTORE_WALLET)
                true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (isAddWallet) {
            setResult(RESULT_OK, data)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BundleKey.IS_ADD_MORE_ORE_RESTORE_WALLET, isAddWallet)
    }

    companion object {
        fun getIntent(context: Context, isAddWallet: Boolean): Intent {
            return Intent(context, CreateOrRestoreWalletActivity::class.java).apply {
                putExtra(BundleKey.IS_ADD_MORE_ORE_RESTORE_WALLET, isAddWallet)
            }
        }
    }
}
