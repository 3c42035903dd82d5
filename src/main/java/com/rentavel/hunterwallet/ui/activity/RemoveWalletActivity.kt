/*
 * Removes the currently selected wallet after a confirmation dialog. It then either switches to
 * another remaining wallet or, when none remain, restarts at wallet creation. removeWallet records
 * the wallet name before asking ActionMediator to remove the wallet by its seed hex, and the
 * WalletRemoveEvent decides which path follows. When another wallet exists, the success dialog's
 * callback shows a progress dialog and requests a switch to event.newCurrentSeedHex. The
 * WalletSwitchEvent then returns RESULT_OK with the removed name under "WALLET_NAME".
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityRemoveWalletBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletRemoveEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletSwitchEvent
import com.rentavel.hunterwallet.ui.dialog.ActionSuccessfulDialog
import com.rentavel.hunterwallet.ui.dialog.RemoveWalletDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoveWalletActivity : BaseActivity() {

    private lateinit var binding: ActivityRemoveWalletBinding
    private lateinit var actionMediator: ActionMediator
    /**
     * The name is captured before removal so that both event handlers use the removed wallet's
     * name instead of reading the mediator again.
     */
    private var removedWalletName: String? = null
    /**
     * This reference is held so the switch handler and onDestroy can dismiss the dialog; it is
     * nulled in onDestroy.
     */
    private var switchingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
        requestData()
        actionMediator.registerEventListener(this)
    }

    private fun init(bundle: Bundle?) {
        actionMediator = ActionMediator.get(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        actionMediator.unRegisterEventListener(this)
        // Dismissing here keeps a switching dialog that is still showing from outliving the
        // activity's window.
        switchingDialog?.dismiss()
        switchingDialog = null
        super.onDestroy()
    }

    private fun requestData() { }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

        binding.layoutToolbar.tvTitle.text = getString(R.string.remove_wallet)
        binding.tvWalletName.text = actionMediator.walletName
        binding.btnRemoveWallet.setOnClickListener {
            showAlertDialog()
        }
    }

    private fun showAlertDialog() {
        RemoveWalletDialog(this) {
            removeWallet()
        }.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletRemoveEvent(event: WalletRemoveEvent) {
        if (event.isSuccess()) {
            if (event.isHasOtherWallet()) {
                // The ?: "" keeps the format argument non-null if no name was captured.
                val message = getString(R.string.remove_wallet_successful_msg, removedWalletName ?: "")
                ActionSuccessfulDialog(this, getString(R.string.remove_wallet_success), message) {
                    // Any earlier switching dialog is dismissed before a new one is created, so at
                    // most one is ever on screen.
                    switchingDialog?.dismiss()
                    switchingDialog = ProgressDialog.show(this, null, getString(R.string.switching_wallet))
                    switchWallet(event.newCurrentSeedHex!!)
                }.show()
            } else {
                startActivity(CreateOrRestoreWalletActivity.getIntent(this, false))
                // finishAffinity closes this activity and every one below it in the task, so the
                // create-or-restore screen becomes the only screen left.
                finishAffinity()
            }
        } else {
            showFluxActionError(event)
        }
    }

    private fun removeWallet() {
        removedWalletName = actionMediator.walletName
        val seedHex = actionMediator.walletSeedHex
        // When no seed hex is available, no removal is requested.
        seedHex?.let {
            actionMediator.removeWallet(it)
        }
    }

    private fun switchWallet(newCurrentWalletSeedHex: String) {
        actionMediator.switchWallet(newCurrentWalletSeedHex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletSwitchEvent(event: WalletSwitchEvent) {
        switchingDialog?.dismiss()
        if (event.isSuccess()) {
            val intent = Intent()
            // The caller reads the removed wallet's name under this key, and it may be null if
            // removeWallet never ran.
            intent.putExtra("WALLET_NAME", removedWalletName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            showFluxActionError(event)
        }
    }
}
