/*
 * Gates wallet removal behind the wallet password. Typing enables the Remove button, and pressing
 * it checks the text with ActionMediator. The caller's listener is called and the dialog closes
 * only when the password matches. A wrong password leaves this dialog open with the typed text, so
 * the user can retry.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogRemoveWalletBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.utils.StringUtil

class RemoveWalletDialog(context: Context?, private var authenticatedListener: () -> Unit) : Dialog(context!!, R.style.NoTitleDialog) {

    private lateinit var binding: DialogRemoveWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRemoveWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            // Runs after every edit, so clearing the field disables Remove again.
            override fun afterTextChanged(s: Editable?) {
                binding.btnRemove.isEnabled = !StringUtil.isNullOrEmpty(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnRemove.setOnClickListener { authenticatePassword() }
    }

    private fun authenticatePassword() {
        val password = binding.etPassword.text.toString()

        // Repeats the watcher's empty check, marking the field with an error instead of comparing
        // an empty password.
        if (StringUtil.isNullOrEmpty(password)) {
            binding.etPassword.error = context.getString(R.string.password_is_empty)
            return
        }

        if (!ActionMediator.get(context).isPasswordCorrect(password)) {
            val msg: String = context.getString(R.string.password_error)
            MessageDialog(context, msg, null).show()
            return
        }

        // Reached only after both checks pass; the listener fires before the dialog is dismissed.
        authenticatedListener.invoke()
        dismiss()
    }
}
