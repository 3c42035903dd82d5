/*
 * Runs a two-step screen that restores a wallet from a twelve-word recovery phrase and then asks
 * for a six-character password. nextStep validates the current step and either advances
 * currentStep or, on the last step, asks ActionMediator to create the wallet. Passphrase
 * validation also derives entropy and seed through initSeedData, and restoreWalletAndFinish later
 * sends those values to createWallet. The outcome arrives as a WalletCreateEvent on the main
 * thread. On success the activity returns the wallet's seed hex to its caller and closes.
 */
package com.rentavel.hunterwallet.ui.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.google.common.base.Joiner
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityRestoreWalletBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletCreateEvent
import com.rentavel.hunterwallet.ui.TextContextMenuEditText
import com.rentavel.hunterwallet.ui.adapter.VerticalPassphraseInputAdapter
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.wallet_core.bip44.HDWalletFactory

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RestoreWalletActivity : BaseActivity() {
    /**
     * Steps are numbered from 1, and TOTAL_STEP equals the last step. So 2 is both the step count
     * used by getProgress and the value at which nextStep finishes instead of advancing.
     */
    private val STEP_PASSPHRASE = 1
    private val STEP_PASSWORD = STEP_PASSPHRASE + 1
    private val TOTAL_STEP = STEP_PASSWORD

    private lateinit var binding: ActivityRestoreWalletBinding

    /**
     * currentStep is the only navigation state: nextStep and onBackPressed move it by one, and
     * showStepView draws it.
     */
    private var currentStep = STEP_PASSPHRASE

    private var walletName: String = ""
    /**
     * entropy and seed stay unset until the passphrase step validates. restoreWalletAndFinish
     * reads them, and it can only be reached after nextStep has passed step 1.
     */
    private lateinit var entropy: ByteArray
    private lateinit var seed: ByteArray
    private var wordList: List<String>? = null

    private lateinit var password: String

    private var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRestoreWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state is preferred over the launch extras, so a recreated activity keeps its
        // wallet name. Both sources use the WALLET_NAME key, written by onSaveInstanceState and
        // getIntent.
        init(savedInstanceState ?: intent.extras)
        initLayout()
        requestData()
        showStepView(currentStep)
    }

    private fun init(bundle: Bundle?) {
        walletName = bundle?.getString("WALLET_NAME") ?: ""
    }

    /**
     * wordList is stored before getEntropy runs, so it is kept even if getEntropy throws.
     * validateRecoveryPassphrase relies on such an exception to reject the phrase.
     */
    private fun initSeedData(wordList: List<String>) {
        this.wordList = wordList
        entropy = HDWalletFactory.getEntropy(wordList, HDWalletFactory.Language.US)
        seed = HDWalletFactory.toSeed(wordList, "")
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.restore_wallet)
        binding.layoutToolbar.ibBack.setOnClickListener { v: View? -> onBackPressed() }

        disableTabClickEvent()

        binding.layoutPassphrase.btnRestorePassphraseNext.setOnClickListener { nextStep() }

        // With a horizontal grid of span 6, the span counts rows. Twelve words therefore fill the
        // first column with words 1–6 and the second with 7–12.
        binding.layoutPassphrase.rvRestorePassphrase.layoutManager =
            GridLayoutManager(this, 6, GridLayoutManager.HORIZONTAL, false)
        val adapter = VerticalPassphraseInputAdapter(
            this,
            resources.getDimensionPixelOffset(R.dimen.padding_20dp)
        )
        adapter.setEventListener(object : VerticalPassphraseInputAdapter.EventListener {
            override fun onItemTextChanged(position: Int, word: String) {
                // do nothing
            }

            // The Next button is re-evaluated when an item is clicked, not when text changes,
            // since onItemTextChanged does nothing.
            override fun onItemCLick(position: Int, word: String) {
                binding.layoutPassphrase.btnRestorePassphraseNext.isEnabled =
                    isPassphraseAllFilled()
            }
        })
        adapter.setWordEventListener(object : TextContextMenuEditText.EventListener {
            override fun onCut() {
                // do nothing
            }

            override fun onCopy(copiedText: String) {
                // do nothing
            }

            // Pasted text is split into words, and only exactly 12 words replace every slot
            // through adapter.reset. For example, 11 or 24 words are ignored. Any exception is
            // logged rather than thrown to the edit text.
            override fun onPaste(pastedText: String) {
                try {
                    if (!StringUtil.isNullOrEmpty(pastedText)) {
                        val wordList = StringUtil.trimSpaceToWordList(pastedText)
                        LogUtil.w(TAG, "wordList size: ${wordList?.size}")
                        if (wordList != null && wordList.size == 12) {
                            val adapter =
                                binding.layoutPassphrase.rvRestorePassphrase.adapter as VerticalPassphraseInputAdapter
                            adapter.reset(wordList)
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.w(TAG, "onPaste error ; ${e.message}")
                }
            }
        })
        binding.layoutPassphrase.rvRestorePassphrase.adapter = adapter

        binding.layoutPassword.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Every edit clears the previous error display and re-checks whether Finish may be
            // enabled.
            override fun afterTextChanged(s: Editable?) {
                setPasswordError(null)
                checkPasswordLength()
            }
        })

        binding.layoutPassword.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                setPasswordError(null)
                checkPasswordLength()
            }
        })

        binding.layoutPassword.btnBackupPasswordFinish.setOnClickListener { v: View? -> nextStep() }
    }

    /**
     * Finish is enabled only when both fields hold exactly 6 characters. For example, lengths 6
     * and 5 disable it, while 6 and 6 enable it even if the texts differ. A mismatch is reported
     * later by validateRemittencePassword.
     */
    private fun checkPasswordLength() {
        binding.layoutPassword.btnBackupPasswordFinish.isEnabled =
            6 == binding.layoutPassword.etPassword.text.toString()
                .length && 6 == binding.layoutPassword.etConfirmPassword.text.toString()
            .length
    }

    /**
     * Returns false at the first null or empty slot, and true if every slot has text.
     */
    private fun isPassphraseAllFilled(): Boolean {
        val adapter =
            binding.layoutPassphrase.rvRestorePassphrase.adapter as VerticalPassphraseInputAdapter
        for (keyword in adapter.wordList) {
            if (StringUtil.isNullOrEmpty(keyword)) {
                return false
            }
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun disableTabClickEvent() {
        // The TabLayout's first child is the strip holding the tab views. Each tab gets a touch
        // listener that returns true, which consumes the touch, so tapping a tab cannot change the
        // step; tabs only move through showStepView's select call.
        val tabs = binding.tlSteps.getChildAt(0) as LinearLayout
        val tabsCount: Int = tabs.childCount
        var i = 0
        if (tabsCount > 0) {
            do {
                val child = tabs.getChildAt(i)
                child.setOnTouchListener { _, _ -> true }
                i++
            } while (i < tabsCount)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("WALLET_NAME", walletName)
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister call in onStop, so this activity is registered with
        // ActionMediator only while started.
        ActionMediator.get(this).registerEventListener(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        ActionMediator.get(this).unRegisterEventListener(this)
    }

    override fun onDestroy() {
        // Dismissing here keeps the progress dialog from outliving the activity's window.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back moves one step backwards and leaves the screen only from the first step.
        if (currentStep > STEP_PASSPHRASE) {
            currentStep -= 1
            showStepView(currentStep)
        } else {
            super.onBackPressed()
        }
    }

    private fun nextStep() {
        // If validation fails, the step stays where it is; the validators have already shown the
        // reason.
        if (validateData(currentStep)) {
            if (currentStep == TOTAL_STEP) {
                restoreWalletAndFinish()
            } else {
                currentStep += 1
                showStepView(currentStep)
            }
        }
    }

    private fun restoreWalletAndFinish() {
        // The password is captured only when the last step passes. The dialog then stays up until
        // onWalletCreateEvent dismisses it.
        password = binding.layoutPassword.etPassword.text.toString()

        dialog = ProgressDialog(this).apply {
            this.setMessage(this@RestoreWalletActivity.getString(R.string.processing))
            this.show()
        }
        ActionMediator.get(this).createWallet(walletName, seed, entropy, password)
    }

    /**
     * On success, the result intent carries the seed hex under WALLET_SEED_HEX with RESULT_OK. On
     * failure, the error is shown and the password step remains open for another attempt.
     */
    private fun onCreateWalletFinish(event: WalletCreateEvent) {
        if (event.isSuccess) {
            val data = Intent()
            data.putExtra("WALLET_SEED_HEX", event.wallet.seedHex)
            setResult(RESULT_OK, data)
            finish()
        } else {
            showFluxActionError(event)
        }
    }

    /**
     * MAIN thread mode makes the dialog dismissal and finish() run on the main thread, whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletCreateEvent(event: WalletCreateEvent) {
        dialog?.dismiss()
        onCreateWalletFinish(event)
    }

    private fun validateData(step: Int): Boolean {
        if (step == STEP_PASSPHRASE) {
            return validateRecoveryPassphrase()
        } else if (step == STEP_PASSWORD) {
            return validateRemittencePassword()
        }
        // Any step outside the two known ones fails validation, so nextStep does nothing.
        return false
    }

    private fun validateRecoveryPassphrase(): Boolean {
        // validate all filled
        if (!isPassphraseAllFilled()) {
            showMessageDialog(getString(R.string.all_recovery_passphrase_must_be_filled))
            return false
        }

        // Checks run in this order: all slots filled, then the phrase can be converted (which also
        // sets seed and entropy), then the phrase must not already exist. A later failure leaves
        // seed and entropy set, but the next successful validation overwrites them.
        val passphrase = getPassphraseString()
        val words = StringUtil.trimSpaceToWordList(passphrase)
        try {
            // test mapping seed, make sure is valid
            initSeedData(words)
        } catch (e: Exception) {
            e.printStackTrace()
            showMessageDialog(getString(R.string.invalid_recovery_passphrase))
            return false
        }

        // Check exist
        if (ActionMediator.get(this).isWalletPassphraseExist(words)) {
            showMessageDialog(getString(R.string.passphrase_is_exist))
            return false
        }
        return true
    }

    private fun getPassphraseString(): String {
        val adapter =
            binding.layoutPassphrase.rvRestorePassphrase.adapter as VerticalPassphraseInputAdapter
        // The slots are joined with single spaces, and trimSpaceToWordList then splits that string
        // back into the list passed to initSeedData.
        return Joiner.on(" ").join(adapter.wordList)
    }

    /**
     * Only the first failing check is reported: empty password, then empty confirmation, then a
     * mismatch. The selected flags and the error hint it sets are cleared by the text watchers on
     * the next edit.
     */
    private fun validateRemittencePassword(): Boolean {
        // check password is empty.
        if (StringUtil.isNullOrEmpty(binding.layoutPassword.etPassword.text.toString())) {
            binding.layoutPassword.etPassword.isSelected = true
            setPasswordError(getString(R.string.password_is_empty))
            return false
        }
        // check password confirm is empty.
        if (StringUtil.isNullOrEmpty(binding.layoutPassword.etConfirmPassword.text.toString())) {
            binding.layoutPassword.etConfirmPassword.isSelected = true
            setPasswordError(getString(R.string.confirm_password_is_empty))
            return false
        }
        // check password and confirm password is match.
        if (binding.layoutPassword.etPassword.text.toString() != binding.layoutPassword.etConfirmPassword.text.toString()) {
            binding.layoutPassword.etPassword.isSelected = true
            binding.layoutPassword.etConfirmPassword.isSelected = true
            setPasswordError(getString(R.string.confirm_password_not_match))
            return false
        }
        return true
    }

    /**
     * A null message hides the hint and clears both fields' selected state. A non-null message
     * only shows the text and leaves the selected flags to the caller.
     */
    private fun setPasswordError(errorMessage: String?) {
        if (errorMessage == null) {
            binding.layoutPassword.tvPasswordErrorHint.visibility = View.GONE
            binding.layoutPassword.etPassword.isSelected = false
            binding.layoutPassword.etConfirmPassword.isSelected = false
        } else {
            binding.layoutPassword.tvPasswordErrorHint.visibility = View.VISIBLE
            binding.layoutPassword.tvPasswordErrorHint.text = errorMessage
        }
    }

    private fun showStepView(step: Int) {
        // Steps outside 1..TOTAL_STEP are ignored. Tabs are zero-based, so step 1 selects tab 0.
        if (step < STEP_PASSPHRASE || step > TOTAL_STEP) {
            return
        }

        hidAllView()
        binding.tlSteps.getTabAt(step - 1)?.select()
        binding.pbSteps.progress = getProgress(step)

        when (step) {
            STEP_PASSPHRASE -> {
                binding.tvStepTitle.text = getString(R.string.restore_passphrase_title)
                binding.layoutPassphrase.llRestorePassphrase.visibility = View.VISIBLE
            }
            STEP_PASSWORD -> {
                binding.tvStepTitle.text = getString(R.string.password_setting)
                binding.layoutPassword.llBackupPassword.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Step 1 gives 1 / 2 * 100 = 50, and step 2 gives 100.
     */
    private fun getProgress(step: Int): Int = (step.toDouble() / TOTAL_STEP.toDouble() * 100).toInt()

    private fun hidAllView() {
        binding.layoutPassphrase.llRestorePassphrase.visibility = View.GONE
        binding.layoutPassword.llBackupPassword.visibility = View.GONE
    }

    private fun requestData() {
    }

    companion object {
        const val TAG = "RestoreWalletActivity"

        /**
         * Builds the launch intent; its WALLET_NAME extra is what init reads on first creation.
         */
        fun getIntent(context: Context, walletName: String): Intent {
            val intent = Intent(context, RestoreWalletActivity::class.java)
            intent.putExtra("WALLET_NAME", walletName)
            return intent
        }
    }
}
