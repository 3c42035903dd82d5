/*
 * Runs a three-step wallet backup flow: show freshly generated passphrase words, have the user
 * pick them back in order from a shuffled grid, then set a six-character password before asking
 * for the wallet to be created. Data arrives asynchronously: entering the passphrase step asks the
 * ActionMediator for new entropy, and the resulting event fills the entropy, seed, word list and
 * shuffled copy that the three adapters share. Navigation runs through nextStep and onBackPressed,
 * which change currentStep and redraw through showStepView. validateData must pass before any
 * forward move. The creation result arrives as a WalletCreateEvent and returns the seed hex to the
 * caller.
 */
package com.rentavel.hunterwallet.ui.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityCreateWalletBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.WalletCreationData
import com.rentavel.hunterwallet.flux.event.wallet.WalletCreateEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletCreateNonRepeatedEntropyEvent
import com.rentavel.hunterwallet.ui.adapter.PassphraseAdapter
import com.rentavel.hunterwallet.ui.adapter.VerticalPassphraseAdapter
import com.rentavel.hunterwallet.utils.ListUtil
import com.rentavel.hunterwallet.utils.StringUtil
import java.util.Collections
import java.util.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateWalletActivity : BaseActivity() {
    private lateinit var binding: ActivityCreateWalletBinding
    private var dialog: ProgressDialog? = null
    private lateinit var actionMediator: ActionMediator
    private lateinit var walletName: String
    /**
     * Assigned only in createWalletAndFinish, just before the create request is sent.
     */
    private lateinit var password: String
    private lateinit var selectedAdapter: PassphraseAdapter
    private lateinit var pendingAdapter: PassphraseAdapter

    /**
     * Steps are numbered from 1. TOTAL_STEP equals the last step, so the tab index (step - 1) and
     * the progress percentage both derive from these values.
     */
    private val STEP_PASSPHRASE = 1
    private val STEP_CONFIRM = 2
    private val STEP_PASSWORD = 3
    private val TOTAL_STEP = STEP_PASSWORD
    private var currentStep = STEP_PASSPHRASE
    /**
     * These are placeholders until the entropy event arrives. Because wordList starts empty, the
     * adapters built in initLayout start with no words.
     */
    private var seed: ByteArray = byteArrayOf(0)
    private var entropy: ByteArray = byteArrayOf(0)
    private var wordList: List<String> = ArrayList()
    private var shuffledList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state comes first, so the name survives recreation. Otherwise it is read from the
        // extras set by getIntent. A missing name becomes an empty string.
        init(savedInstanceState ?: intent.extras)
        initLayout()
        showStepView(currentStep)
    }

    private fun init(bundle: Bundle?) {
        walletName = bundle?.getString("WALLET_NAME") ?: ""
        actionMediator = ActionMediator.get(this)
        // Registers the @Subscribe methods below to receive events. The matching unregister
        // happens in onDestroy.
        actionMediator.registerEventListener(this)
    }

    /**
     * The ordered wordList feeds the display step and the answer check. The shuffled copy,
     * shuffled with a time-based seed, feeds the pending grid of the confirm step, and the
     * selected grid is cleared.
     */
    private fun initSeedData(walletCreateData: WalletCreationData) {
        entropy = walletCreateData.entropy
        wordList = walletCreateData.wordList
        seed = walletCreateData.seed
        shuffledList = ArrayList(wordList)
        Collections.shuffle(shuffledList, Random(System.nanoTime()))

        // The cast holds because initLayout and resetSeedUi both install a
        // VerticalPassphraseAdapter on this view.
        val passphraseAdapter =
            binding.backPassphrase.rvPassphrase.adapter as VerticalPassphraseAdapter
        passphraseAdapter.reset(wordList)
        selectedAdapter.reset(ArrayList())
        pendingAdapter.reset(shuffledList)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.backup)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        disableTabClickEvent()
        // With horizontal orientation the span count sets the number of rows, so words fill six
        // rows and then wrap into a new column; 12 words make two columns.
        val layoutManager = GridLayoutManager(this, 6, LinearLayoutManager.HORIZONTAL, false)
        binding.backPassphrase.rvPassphrase.layoutManager = layoutManager
        binding.backPassphrase.rvPassphrase.isEnabled = false
        Log.d(TAG, "VerticalPassphraseAdapter: rvPassphrase.measuredWidth= " + binding.backPassphrase.rvPassphrase.measuredWidth)
        binding.backPassphrase.rvPassphrase.adapter = VerticalPassphraseAdapter(this, wordList, resources.getDimensionPixelOffset(R.dimen.padding_20dp))
        binding.backPassphrase.btnBackupPassphraseNext.setOnClickListener { nextStep() }
        selectedAdapter = PassphraseAdapter(this, arrayListOf())
        // shuffledList is still empty here. The real words come later through reset in
        // initSeedData.
        pendingAdapter = PassphraseAdapter(this, shuffledList)
        Log.d(TAG, "wordList size: ${wordList.size}")
        Log.d(TAG, "shuffledList size: ${shuffledList.size}")

        // Tapping a chosen word returns it to the pending grid. Next is enabled only when every
        // word has been picked, for example 12 of 12.
        selectedAdapter.setEventListener { _, word ->
            selectedAdapter.removeWord(word)
            pendingAdapter.showWord(word)
            binding.backConfirm.btnBackupConfirmReset.isEnabled = selectedAdapter.itemCount > 0
            binding.backConfirm.btnBackupConfirmNext.isEnabled = selectedAdapter.itemCount == wordList.size
        }
        // The pending word is hidden by its position rather than removed, so the other slots keep
        // their places while the word is appended to the selected list.
        pendingAdapter.setEventListener { i, word ->
            pendingAdapter.hideWord(i)
            selectedAdapter.addWord(word)
            binding.backConfirm.btnBackupConfirmReset.isEnabled = selectedAdapter.itemCount > 0
            binding.backConfirm.btnBackupConfirmNext.isEnabled = selectedAdapter.itemCount == wordList.size
        }

        binding.backConfirm.rvSelectedConfirmPassphrase.adapter = selectedAdapter
        binding.backConfirm.rvPendingConfirmPassphrase.adapter = pendingAdapter
        // Reset refills the pending grid from the same shuffledList, so the user sees the same
        // order again rather than a new shuffle.
        binding.backConfirm.btnBackupConfirmReset.setOnClickListener {
            selectedAdapter.reset(ArrayList())
            pendingAdapter.reset(shuffledList)
            binding.backConfirm.btnBackupConfirmReset.isEnabled = false
            binding.backConfirm.btnBackupConfirmNext.isEnabled = false
        }
        binding.backConfirm.btnBackupConfirmNext.setOnClickListener { nextStep() }

        // Any edit in either field clears the shown error and recomputes whether Finish is
        // enabled.
        binding.backPassword.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setPasswordError(null)
                checkPasswordLength()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.backPassword.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setPasswordError(null)
                checkPasswordLength()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.backPassword.btnBackupPasswordFinish.setOnClickListener { nextStep() }
    }

    /**
     * Finish is enabled only when both fields hold exactly 6 characters. For example, lengths 6
     * and 5 keep it disabled. Whether the two values match is checked later in
     * validateRemittencePassword.
     */
    private fun checkPasswordLength() {
        binding.backPassword.btnBackupPasswordFinish.isEnabled = (6 == binding.backPassword.etPassword.text.toString().length)
                && (6 == binding.backPassword.etConfirmPassword.text.toString().length)
    }

    /**
     * The tabs serve only as a step indicator. Each tab view consumes its own touches, so the user
     * cannot jump between steps. This relies on the TabLayout's first child being the LinearLayout
     * that holds the tabs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableTabClickEvent() {
        val linearLayout = binding.tlSteps.getChildAt(0) as LinearLayout
        val tabCount = linearLayout.childCount
        for (i in 0 until tabCount) {
            linearLayout.getChildAt(i).setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * The progress dialog shown here is dismissed in onWalletCreateNonRepeatedEntropyEvent whether
     * the request succeeds or fails.
     */
    private fun requestData() {
        showProgressDialog()
        actionMediator.createNonRepeatedEntropy()
    }

    /**
     * Only the wallet name is saved. After recreation currentStep starts again at the passphrase
     * step, which requests new entropy, so the earlier words are not kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("WALLET_NAME", walletName)
    }

    /**
     * The creation dialog is dismissed before the activity goes away, and the event listener is
     * removed last.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        actionMediator.unRegisterEventListener(this)
    }

    /**
     * Back leaves the screen only from the first step. Moving back to the passphrase step runs
     * resetSeedUi, which requests fresh entropy and replaces the words shown before.
     */
    override fun onBackPressed() {
        if (currentStep <= STEP_PASSPHRASE) {
            super.onBackPressed()
        } else {
            currentStep--
            showStepView(currentStep)
        }
    }

    /**
     * A step advances only after it passes validation. On the last step, creation is requested
     * instead of incrementing.
     */
    private fun nextStep() {
        if (validateData(currentStep)) {
            if (currentStep == TOTAL_STEP) {
                createWalletAndFinish()
            } else {
                currentStep++
                showStepView(currentStep)
            }
        }
    }

    private fun createWalletAndFinish() {
        password = binding.backPassword.etPassword.text.toString()
        // This dialog is kept in the field so onWalletCreateEvent and onDestroy can dismiss it.
        dialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.processing))
            show()
        }
        actionMediator.createWallet(walletName, seed, entropy, password)
    }

    /**
     * On success the seed hex goes back to the caller as the result before the activity finishes.
     * On failure the user stays on the password step with an error shown.
     */
    private fun onCreateWalletFinish(event: WalletCreateEvent) {
        if (event.isSuccess) {
            val intent = Intent().apply {
                putExtra("WALLET_SEED_HEX", event.wallet.seedHex)
            }
            setResult(RESULT_OK, intent)
            finish()
            onWalletSwitched()
        } else {
            showFluxActionError(event)
        }
    }

    /**
     * Delivered on the main thread, so it can update the adapters and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletCreateNonRepeatedEntropyEvent(event: WalletCreateNonRepeatedEntropyEvent) {
        dismissProgressDialog()
        if (event.isSuccess) {
            initSeedData(event.walletCreationData)
        } else {
            showFluxActionError(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletCreateEvent(event: WalletCreateEvent) {
        with(dialog) {
            if (this != null) {
                dismiss()
            }
        }
        onCreateWalletFinish(event)
    }

    /**
     * The passphrase step always passes because it only displays words. An unknown step never
     * advances.
     */
    private fun validateData(currentStep: Int): Boolean {
        return if (currentStep == STEP_PASSPHRASE) {
            true
        } else if (currentStep == STEP_CONFIRM) {
            validateSelectedPassphrase()
        } else if (currentStep == STEP_PASSWORD) {
            validateRemittencePassword()
        } else {
            false
        }
    }

    /**
     * The selected list must be as long as wordList, and then each position must match. For
     * example, wordList [a, b, c] with selection [a, c, b] fails at index 1.
     */
    private fun validateSelectedPassphrase(): Boolean {
        if (ListUtil.isEmpty(selectedAdapter.wordList) || selectedAdapter.wordList.size < wordList.size) {
            showMessageDialog(getString(R.string.passphrase_empty_error))
            return false
        } else {
            for (i in 0..wordList.size - 1) {
                if (wordList[i] != selectedAdapter.wordList[i].text) {
                    showMessageDialog(getString(R.string.passphrase_error))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Checks run in this order: password empty, confirm empty, then mismatch. isSelected marks the
     * offending field or fields, and setPasswordError(null) clears that mark on the next edit.
     */
    private fun validateRemittencePassword(): Boolean {
        //check password is empty
        if (StringUtil.isNullOrEmpty(binding.backPassword.etPassword.text.toString())) {
            binding.backPassword.etPassword.isSelected = true
            setPasswordError(getString(R.string.password_is_empty))
            return false
        }
        //check confirmPassword is Empty
        if (StringUtil.isNullOrEmpty(binding.backPassword.etConfirmPassword.text.toString())) {
            binding.backPassword.etConfirmPassword.isSelected = true
            setPasswordError(getString(R.string.confirm_password_is_empty))
            return false
        }
        //check password not equals confirmPassword
        if (binding.backPassword.etPassword.text.toString() != binding.backPassword.etConfirmPassword.text.toString()) {
            binding.backPassword.etPassword.isSelected = true
            binding.backPassword.etConfirmPassword.isSelected = true
            setPasswordError(getString(R.string.confirm_password_not_match))
            return false
        }
        return true
    }

    /**
     * Passing null hides the hint and clears the selection marks. Passing a message shows it
     * without changing selection.
     */
    private fun setPasswordError(error: String?) {
        if (error == null) {
            binding.backPassword.tvPasswordErrorHint.visibility = View.GONE
            binding.backPassword.etPassword.isSelected = false
            binding.backPassword.etConfirmPassword.isSelected = false
        } else {
            binding.backPassword.tvPasswordErrorHint.visibility = View.VISIBLE
            binding.backPassword.tvPasswordErrorHint.text = error
        }
    }

    /**
     * Steps outside the 1 to TOTAL_STEP range are ignored. Every time the passphrase step is
     * entered, new seed data is requested.
     */
    private fun showStepView(currentStep: Int) {
        if (currentStep >= STEP_PASSPHRASE && currentStep <= TOTAL_STEP) {
            hidAllView()
            val tab: TabLayout.Tab? = binding.tlSteps.getTabAt(currentStep - 1)
            tab?.select()
            binding.pbSteps.progress = getProgress(currentStep)
            if (currentStep == STEP_PASSPHRASE) {
                resetSeedUi()
                binding.tvStepTitle.text = getString(R.string.please_backup_the_passphrase_words)
                binding.backPassphrase.llBackupPassphrase.visibility = View.VISIBLE
            } else if (currentStep == STEP_CONFIRM) {
                binding.tvStepTitle.text = getString(R.string.confirm_passphrase)
                binding.backConfirm.llBackupConfirm.visibility = View.VISIBLE
            } else if (currentStep == STEP_PASSWORD) {
                binding.tvStepTitle.text = getString(R.string.password_setting)
                binding.backPassword.llBackupPassword.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The adapters are rebuilt at once from the current wordList, which is empty on first entry.
     * initSeedData replaces their contents when the entropy event returns.
     */
    private fun resetSeedUi() {
        requestData()
        val passphraseAdapter = VerticalPassphraseAdapter(
                this, wordList,
                resources.getDimensionPixelOffset(R.dimen.padding_20dp))
        binding.backPassphrase.rvPassphrase.adapter = passphraseAdapter
        selectedAdapter.reset(ArrayList())
        pendingAdapter.reset(shuffledList)
    }

    /**
     * The step is converted to a truncated percentage: step 1 gives 1/3*100 = 33.3, shown as 33,
     * step 2 gives 66, and step 3 gives 100.
     */
    private fun getProgress(currentStep: Int): Int {
        return (currentStep / TOTAL_STEP.toDouble() * 100.0).toInt()
    }

    private fun hidAllView() {
        binding.backPassphrase.llBackupPassphrase.visibility = View.GONE
        binding.backConfirm.llBackupConfirm.visibility = View.GONE
        binding.backPassword.llBackupPassword.visibility = View.GONE
    }

    companion object {
        const val TAG = "CreateWalletActivity"

        /**
         * The extra key must match the key read in init, or the wallet name ends up empty.
         */
        fun getIntent(context: Context, walletName: String): Intent {
            return Intent(context, CreateWalletActivity::class.java).apply {
                putExtra("WALLET_NAME", walletName)
            }
        }
    }
}
