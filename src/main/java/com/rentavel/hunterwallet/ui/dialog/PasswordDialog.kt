/*
 * Collects a password and passes it to the caller through PasswordListener. The action button is
 * enabled only while the field holds text, and authenticatePassword checks again before calling
 * onEnter and dismissing. A settings link calls onSetting without dismissing the dialog. It is
 * shown unless the cached user info reports that a payment password has been set.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.UserInfoCache
import com.rentavel.hunterwallet.databinding.DialogPasswordBinding
import com.rentavel.hunterwallet.utils.StringUtil

class PasswordDialog(
    context: Context,
    private val title: String,
    private val hint: String,
    private val action: String,
    private val listener: PasswordListener
) : Dialog(context, R.style.NoTitleDialog) {
    private lateinit var binding: DialogPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = title
        binding.tvPasswordHint.text = hint
        // Consume long presses so the password field offers no copy/paste menu
        binding.etPassword.setOnLongClickListener { true }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //empty
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //empty
            }

            override fun afterTextChanged(editable: Editable) {
                // This is re-evaluated after each edit, so the button's state before the first
                // keystroke comes from the layout.
                binding.btnAction.isEnabled = !StringUtil.isNullOrEmpty(editable.toString())
            }
        })

        binding.btnAction.text = action
        binding.btnAction.setOnClickListener { authenticatePassword() }

        val userInfo = UserInfoCache.getInstance().userInfo
        // A null user, a null password object or a false result all count as not set, so the link
        // is shown in each of those cases.
        if (userInfo?.password?.hasSetPaymentPassword() == true) {
            binding.tvSettingPassword.visibility = View.GONE
        } else {
            binding.tvSettingPassword.visibility = View.VISIBLE
        }

        // The dialog stays open after this callback.
        binding.tvSettingPassword.setOnClickListener { listener.onSetting() }
    }

    private fun authenticatePassword() {
        val password = binding.etPassword.text.toString()
        // Repeats the empty check for clicks that arrive while the field is empty, showing an
        // inline error instead of calling the listener.
        if (StringUtil.isNullOrEmpty(password)) {
            binding.etPassword.error = context.getString(R.string.password_is_empty)
        } else {
            // The text goes to the listener exactly as typed, without trimming, before the dialog
            // closes.
            listener.onEnter(password)
            dismiss()
        }
    }

    interface PasswordListener {
        fun onEnter(verifyCode: String)
        fun onSetting()
    }
}
