/*
 * Lets the user pick one of the stored HD wallets and switch to it. initLayout reads the wallet
 * map from ActionMediator, builds one radio button per wallet with the current one pre-checked,
 * and keeps the update button disabled until the selection changes. Pressing the button maps the
 * checked id back to a wallet, shows a progress dialog and asks the mediator to switch by seed
 * hex. The result arrives as a WalletSwitchEvent on the main thread, which closes the dialog and,
 * after the success message, restarts MainActivity in a cleared task.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityChangeWalletBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletSwitchEvent
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeWalletActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeWalletBinding
    private lateinit var actionMediator: ActionMediator
    /**
     * Copied once from the mediator's wallet map; its order decides which radio button id stands
     * for which wallet, so the same list must back both buildRadioButtons and changeLanguage.
     */
    private lateinit var wallets: List<HDWallet>

    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)

        binding = ActivityChangeWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restored state takes priority over the launch intent when the activity is recreated.
        val extras = if (savedInstanceState == null) intent.extras else savedInstanceState
        init(extras)
        
        initLayout()
    }

    private fun init(bundle: Bundle?) {

    }

    private fun initLayout() {
        // Init Title Layout
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.layoutToolbar.tvTitle.text = getString(R.string.switch_wallet)

        // When this returns true, the rest of setup is skipped, including the mediator lookup and
        // event registration.
        if (leadToWalletCreationIfNone()) return
        actionMediator = ActionMediator.get(this)
        // Registration is what lets onWalletSwitchEvent receive the outcome of switchWallet.
        actionMediator.registerEventListener(this)

        wallets = ArrayList(actionMediator.wallets.values)
        buildRadioButtons(binding.rgWallets, wallets, actionMediator.wallet!!)

        // The listener is attached after the buttons are built, so pre-checking the current wallet
        // does not enable the update button; only a user change does.
        binding.rgWallets.setOnCheckedChangeListener { group, checkedId ->
            binding.btnUpdate.isEnabled = true
        }

        binding.btnUpdate.isEnabled = false
        binding.btnUpdate.setOnClickListener {
            changeLanguage()
        }
    }

    private fun buildRadioButtons(radioGroup: RadioGroup, languages: List<HDWallet>?, wallet: HDWallet) {
        if (languages != null) {
            val padding = resources.getDimensionPixelOffset(R.dimen.popup_switch_wallet_padding)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            var index = 0
            for (language in languages) {
                val button = RadioButton(this)
                // Ids are list positions: three wallets give ids 0, 1 and 2, and changeLanguage
                // uses the checked id directly as an index into wallets.
                button.id = index++
                if (Build.VERSION.SDK_INT >= 17) button.layoutDirection = View.LAYOUT_DIRECTION_RTL
                button.setPadding(padding, padding, padding, padding)
                button.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                button.text = language.walletName
                button.textSize = 16F
                button.isChecked = language == wallet
                radioGroup.addView(button, params)
            }
        }
    }

    private fun changeLanguage() {
        val selectedLanguage = wallets[binding.rgWallets.checkedRadioButtonId]

        showProgressDialog(getString(R.string.switching_wallet))
        actionMediator.switchWallet(selectedLanguage.seedHex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletSwitchEvent(event: WalletSwitchEvent) {
        dismissProgressDialog()
        showMessageDialog(getString(R.string.switch_wallet_success)) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK makes MainActivity the root of a fresh task, so this
                // screen and the earlier back stack are dropped.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            finish()
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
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
}
