/*
 * Shows a fixed deposit result layout with no data bound; its close button runs the required
 * closeListener first and then dismisses the dialog.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogDepositResultBinding

class DepositResultDialog(context: Context?,
                          private val closeListener: () -> Unit) : Dialog(context!!, R.style.NoTitleDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogDepositResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            closeListener.invoke()
            dismiss()
        }
    }
}
