/*
 * Shows one message with a Close button that the user must press, because init disables back
 * presses and taps outside. Close runs the optional callback before dismissing, so the callback
 * runs while the dialog is still showing.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogMessageBinding

class MessageDialog(
    context: Context,
    private val message: String,
    private val closeListener: (() -> Unit)?
) : Dialog(context, R.style.NoTitleDialog) {

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = message
        binding.btnClose.setOnClickListener {
            closeListener?.invoke()
            dismiss()
        }
    }
}
