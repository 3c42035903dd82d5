/*
 * Shows a list of bundled test HD wallets as radio buttons and returns the picked wallet's seed
 * hex to the caller in the "WALLET_SEED_HEX" result extra. Wallets are parsed from JSON asset
 * files in onCreate. If the picked seed is already a key in ActionMediator's wallets, the activity
 * returns at once. Otherwise it shows a progress dialog, calls createWallet and waits for two
 * events: WalletCreateEvent starts an asset refresh, and AssetRefreshDataEvent sets the result and
 * finishes.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.gson.reflect.TypeToken
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.ActivityRestoreTestWalletBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.VersionWrapper
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletCreateEvent
import com.rentavel.hunterwallet.gson.GsonInstance
import com.rentavel.hunterwallet.utils.FileUtil
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet
import com.subgraph.orchid.encoders.Hex
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RestoreTestWalletActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    private lateinit var binding: ActivityRestoreTestWalletBinding
    /**
     * Parsed test wallets in asset-file order; each radio button's id is its index here, and
     * onCheckedChanged uses that to map the checked id back to a wallet.
     */
    private lateinit var wallets: List<HDWallet>
    private var dialog: ProgressDialog? = null
    /**
     * Assigned only on a successful WalletCreateEvent and read in onAssetRefreshDataEvent, so that
     * handler relies on the create event arriving first.
     */
    private lateinit var seedHex: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestoreTestWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
        ActionMediator.get(this).registerEventListener(this)
    }

    override fun onDestroy() {
        ActionMediator.get(this).unRegisterEventListener(this)
        // Dismissing here stops a dialog that is still showing from outliving the activity's
        // window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    private fun init(savedInstanceState: Bundle?) {
        wallets = generateWalletFromTestData()
    }

    // Test wallets are only bundled for non-production environments
    private fun generateWalletFromTestData(): List<HDWallet> {
        val list = mutableListOf<HDWallet>()
        // Each branch compares two string literals, so as written only the final "env_prd" branch
        // matches and the returned list is empty.
        if ("env_prd" == "env_predev") {
            addTestData(list, "test_hd_wallet_tester_a_predev.json")
            addTestData(list, "test_hd_wallet_tester_b_predev.json")
        } else if ("env_prd" == "env_dev") {
            addTestData(list, "test_hd_wallet_tester_a_dev.json")
            addTestData(list, "test_hd_wallet_tester_c_dev.json")
        } else if ("env_prd" == "env_test") {
            addTestData(list, "test_hd_wallet_tester_a_test.json")
            addTestData(list, "test_hd_wallet_tester_a2_test.json")
        } else if ("env_prd" == "env_prd") {
            // Do nothing
        }

        return list
    }

    private fun addTestData(list: MutableList<HDWallet>, fileName: String) {
        // A file that fails to load yields null and is skipped, so the list can be shorter than
        // the number of files named.
        getFromAssetFile(fileName)?.let { list.add(it) }
    }

    private fun getFromAssetFile(fileName: String): HDWallet? {
        try {
            val json = FileUtil.readAssetsFile(HunterWalletApplication.getContext(), fileName)
            val walletsType = object : TypeToken<VersionWrapper<LinkedHashMap<String, HDWallet>>>() {}.type
            val wrapper = GsonInstance.get().fromJson<VersionWrapper<LinkedHashMap<String, HDWallet>>>(json, walletsType)
            // Only the first entry of the parsed map is used, and the LinkedHashMap keeps the
            // file's order; an empty map makes next() throw, and the catch turns that into null.
            val wallet = wrapper.content.values.iterator().next()
            wallet.instantiateBip44Wallet()
            return wallet
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun initLayout() {
        buildRadioButtons(binding.rgWallets, wallets)
        binding.rgWallets.setOnCheckedChangeListener(this)
    }

    private fun buildRadioButtons(radioGroup: RadioGroup, data: List<HDWallet>?) {
        data?.let {
            val padding = resources.getDimensionPixelOffset(R.dimen.popup_switch_wallet_padding)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            for ((index, wallet) in data.withIndex()) {
                val radioButton = RadioButton(this).apply {
                    // The index doubles as the view id, e.g. the second wallet gets id 1 and is
                    // read back as wallets[1].
                    id = index
                    setPadding(padding, padding, padding, padding)
                    // From API 17 the row is laid out right-to-left, which mirrors the side of the
                    // radio indicator, while LEFT gravity keeps the label text at the left; older
                    // versions only get vertical centering.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        this.layoutDirection = View.LAYOUT_DIRECTION_RTL
                        this.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                    } else {
                        this.gravity = Gravity.CENTER_VERTICAL
                    }
                    text = wallet.walletName
                }

                radioGroup.addView(radioButton, layoutParams)
            }
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        val wallets = ActionMediator.get(this).wallets
        // A seed that is already a key in the mediator's wallet map is returned directly, without
        // creating the wallet again.
        if (wallets.containsKey(this.wallets[checkedId].seedHex)) {
            val intent = Intent()
            intent.putExtra("WALLET_SEED_HEX", this.wallets[checkedId].seedHex)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // Any earlier dialog is dismissed first, so repeated selections do not stack dialogs.
            dialog?.dismiss()
            dialog = ProgressDialog(this)
            dialog!!.setMessage("Restoring...")
            dialog!!.show()
            // Seed and entropy are stored as hex strings and decoded to bytes here; the outcome
            // arrives later through onWalletCreateEvent.
            ActionMediator.get(this).createWallet(
                this.wallets[checkedId].walletName,
                Hex.decode(this.wallets[checkedId].seedHex),
                Hex.decode(this.wallets[checkedId].entropyHex),
                this.wallets[checkedId].passphrase)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletCreateEvent(event: WalletCreateEvent) {
        if (event.isSuccess) {
            seedHex = event.wallet.seedHex
            ActionMediator.get(this).refreshAssetData()
        } else {
            // On failure the dialog closes and the activity stays open, so another wallet can be
            // chosen.
            dialog?.dismiss()
            showFluxActionError(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(event: AssetRefreshDataEvent) {
        // Any AssetRefreshDataEvent received while registered ends the activity with the stored
        // seed, not only one caused by its own refresh request.
        dialog?.dismiss()
        val intent = Intent()
        intent.putExtra("WALLET_SEED_HEX", seedHex)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
