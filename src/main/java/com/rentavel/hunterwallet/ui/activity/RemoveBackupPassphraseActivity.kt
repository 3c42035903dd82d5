/*
 * Lets the user confirm their wallet password and then confirm in a dialog before asking
 * ActionMediator to remove the backup passphrase. A correct password opens the confirmation
 * dialog, and confirming it shows progress and calls removeBackupPassphrase. The result comes back
 * as a WalletRemoveBackupPassphraseEvent on the main thread. That handler hides the progress and
 * either shows a success dialog that finishes with RESULT_OK or shows the error. Registration with
 * the mediator in init is undone in onDestroy.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityRemoveBackupPassphraseBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletRemoveBackupPassphraseEvent
import com.rentavel.hunterwallet.ui.dialog.ActionSuccessfulDialog
import com.rentavel.hunterwallet.ui.dialog.RemoveBackupPassphraseDialog
import com.rentavel.hunterwallet.utils.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoveBackupPassphraseActivity : BaseActivity() {

    private lateinit var binding: ActivityRemoveBackupPassphraseBinding
    private lateinit var actionMediator: ActionMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveBackupPassphraseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
    }

    private fun init(bundle: Bundle?) {
        actionMediator = ActionMediator.get(this)
        // Registering before any dialog can call removeBackupPassphrase makes sure the result
        // event reaches this activity's subscriber.
        actionMediator.registerEventListener(this)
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

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.remove_backup_passphrase)

        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The button stays enabled only while the field has text; for example, deleting
                // the last character disables it again.
                binding.btnRemove.isEnabled = !StringUtil.isNullOrEmpty(p0.toString())
            }
        })

        binding.btnRemove.setOnClickListener {
            authenticatePasswordAndShowRemoveDialog()
        }
        // The button starts disabled because afterTextChanged runs only on edits, so an empty
        // field at launch would otherwise leave it clickable.
        binding.btnRemove.isEnabled = false
    }

    private fun showRemoveDialog() {
        // The lambda runs only when the user confirms, and the progress dialog it shows stays up
        // until the result event dismisses it.
        RemoveBackupPassphraseDialog(this) {
            showProgressDialog()
            actionMediator.removeBackupPassphrase()
        }.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletRemoveBackupPassphraseEvent(event: WalletRemoveBackupPassphraseEvent) {
        dismissProgressDialog()
        if (event.isSuccess()) {
            val message = getString(R.string.remove_backup_passphrase_success)
            ActionSuccessfulDialog(this, message, null) {
                // RESULT_OK tells the launching screen that the passphrase was removed; it is set
                // only after the user closes the success dialog.
                setResult(Activity.RESULT_OK)
                finish()
            }.show()
        } else {
            showFluxActionError(event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        actionMediator.unRegisterEventListener(this)
    }

    override fun onBackPressed() {
        // Bring the password verification view back before leaving the screen
        if (binding.llPasswordVerification.visibility != View.VISIBLE) {
            binding.llPasswordVerification.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    private fun authenticatePasswordAndShowRemoveDialog() {
        val password = binding.etPassword.text.toString()
        // An empty password gets an inline field error and a wrong one gets a message dialog, so
        // only a correct password reaches the confirmation dialog.
        if (StringUtil.isNullOrEmpty(password)) {
            binding.etPassword.error = getString(R.string.password_is_empty)
        } else if (ActionMediator.get(this).isPasswordCorrect(password)) {
            showRemoveDialog()
        } else {
            showMessageDialog(getString(R.string.password_error))
        }
    }
}
