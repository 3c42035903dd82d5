/*
 * Shows a blocking notice that identity verification is in progress, which closes only through its
 * own close button, calling the optional listener first.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogProcessingIdVerificationBinding

class ProcessingIdVerificationDialog(
    private val activity: Activity,
    private var closeListener: (() -> Unit)?) : Dialog(activity, R.style.NoTitleDialog)
{
    /**
     * Back presses and outside touches are disabled, so btnClose is the only way to close this
     * dialog.
     */
    init {
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogProcessingIdVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            closeListener?.invoke()
            dismiss()
        }
    }
}
