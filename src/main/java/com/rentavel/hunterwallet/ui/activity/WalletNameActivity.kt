/*
 * Lets the user enter a wallet name in one of three modes: create, change or restore. The mode is
 * an ACTION int read from the launching intent or the saved state. It sets the toolbar title, the
 * button label, the rule that enables the button and what the button does. Create and restore
 * validate the name, pass it to the next screen and finish. Change-name asks ActionMediator to
 * rename and reacts to a WalletNameChangeEvent, which this activity receives because it registers
 * itself in onCreate and unregisters in onDestroy.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityWalletNameBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletNameChangeEvent
import com.rentavel.hunterwallet.utils.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletNameActivity : BaseActivity() {

    /**
     * Mode of this screen, one of the ACTION_ constants; onSaveInstanceState stores it so it
     * survives recreation.
     */
    private var action = ACTION_CREATE_WALLET

    /**
     * Filled only in change-name mode; the !! reads in initLayout depend on that.
     */
    private var originalWalletName: String? = null

    private lateinit var binding: ActivityWalletNameBinding

    companion object {
        fun getIntentForChangeName(context: Context): Intent {
            val intent = Intent(context, WalletNameActivity::class.java)
            intent.putExtra("ACTION", ACTION_CHANGE_NAME)
            return intent
        }

        fun getIntentForRestore(context: Context): Intent {
            val intent = Intent(context, WalletNameActivity::class.java)
            intent.putExtra("ACTION", ACTION_RESTORE_WALLET)
            return intent
        }

        const val ACTION_CREATE_WALLET = 1
        const val ACTION_CHANGE_NAME = 2
        const val ACTION_RESTORE_WALLET = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation, the saved bundle wins over the launching intent's extras; it holds the
        // ACTION written in onSaveInstanceState.
        init(if (null == savedInstanceState) intent.extras else savedInstanceState)
        initLayout()
        requestData()

        ActionMediator.get(this).registerEventListener(this)
    }

    private fun init(savedInstanceState: Bundle?) {
        // A null bundle, for example an intent started with no extras, falls back to create mode.
        action = savedInstanceState?.getInt("ACTION") ?: ACTION_CREATE_WALLET

        if (action == ACTION_CHANGE_NAME) {
            originalWalletName = ActionMediator.get(this).walletName
        }
    }

    private fun initLayout() {

        binding.layoutToolbar.tvTitle.text = getString(getToolbarTitle(action))

        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnNext.text = getString(getButtonText(action))

        binding.btnNext.setOnClickListener {
            triggerButtonAction(action)
        }

        if (action == ACTION_CHANGE_NAME) {
            // The name is filled in before the watcher is attached, so this prefill does not run
            // afterTextChanged.
            binding.etWalletName.setText(originalWalletName!!)

            binding.etWalletName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {

                    // The button is enabled only for a non-empty name that differs from the
                    // current one: with original "Main", typing "Main" again leaves it disabled.
                    binding.btnNext.isEnabled = !StringUtil.isNullOrEmpty(editable.toString()) &&
                        originalWalletName!! != editable.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

            // Starts disabled because the field still shows the unchanged name.
            binding.btnNext.isEnabled = false
        } else {
            binding.etWalletName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    binding.btnNext.isEnabled = !StringUtil.isNullOrEmpty(editable.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

            // Starts disabled until the watcher sees non-empty text.
            binding.btnNext.isEnabled = false
        }
    }

    /**
     * An action matching none of the constants makes the button do nothing.
     */
    private fun triggerButtonAction(action: Int) {
        when (action) {
            ACTION_CREATE_WALLET -> setWalletName()
            ACTION_CHANGE_NAME -> changeWalletName()
            ACTION_RESTORE_WALLET -> setWalletNameAndRestore()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("ACTION", action)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        ActionMediator.get(this).unRegisterEventListener(this)
        super.onDestroy()
    }

    private fun requestData() {
    }

    private fun setWalletName() {

        if (walletNameIsValid()) {

            val intent = CreateWalletHintActivity.getIntent(
                this, binding.etWalletName.text.toString()
            )
            // FLAG_ACTIVITY_FORWARD_RESULT hands result duty to the next screen: any result it
            // sets goes to the activity that started this one. That is why this screen finishes
            // right after starting it.
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            startActivity(intent)
            finish()
        }
    }

    /**
     * Returns true only when the name is non-empty and ActionMediator does not report it as
     * existing; each failing case shows its own message dialog and returns false.
     */
    private fun walletNameIsValid(): Boolean {
        val walletName = binding.etWalletName.text.toString()

        if (StringUtil.isNullOrEmpty(walletName)) {
            showMessageDialog(getString(R.string.wallet_name_is_empty))
        } else if (ActionMediator.get(this).isWalletNameExist(walletName)) {
            showMessageDialog(getString(R.string.wallet_name_exist))
        } else return true

        return false
    }

    private fun changeWalletName() {

        if (walletNameIsValid()) {
            // The outcome is handled in onWalletNameChangeEvent rather than here.
            ActionMediator.get(this).changeWalletName(binding.etWalletName.text.toString())
        }
    }

    private fun setWalletNameAndRestore() {
        if (walletNameIsValid()) {
            val intent = RestoreWalletActivity.getIntent(
                this, binding.etWalletName.text.toString()
            )
            // Same forwarding as in setWalletName, so the restore screen's result reaches this
            // screen's caller.
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            startActivity(intent)
            finish()
        }
    }

    /**
     * Runs on the main thread. On success the screen finishes from the confirmation dialog's
     * callback; otherwise showFluxActionError shows the error and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletNameChangeEvent(event: WalletNameChangeEvent) {

        if (event.isSuccess) {
            showMessageDialog(getString(R.string.wallet_name_has_been_updated)) {
                finish()
            }
        } else {
            showFluxActionError(event)
        }
    }

    /**
     * Restore mode falls to the else branch and also shows R.string.next.
     */
    private fun getButtonText(action: Int): Int {
        return when (action) {
            ACTION_CREATE_WALLET -> R.string.next
            ACTION_CHANGE_NAME -> R.string.update
            else -> R.string.next
        }
    }

    private fun getToolbarTitle(action: Int): Int {
        return when (action) {
            ACTION_CREATE_WALLET -> R.string.create_wallet
            ACTION_CHANGE_NAME -> R.string.setting_wallet_name_change
            ACTION_RESTORE_WALLET -> R.string.restore_wallet
            else -> R.string.wallet_name
        }
    }
}
