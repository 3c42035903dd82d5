/*
 * Shows a transaction id in a dialog and, on close, runs an optional callback before dismissing.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogSendSuccessfulBinding

class SendSuccessfulDialog(
    context: Context?,
    private val transactionId: String,
    private val closeListener: (() -> Unit)?
) : Dialog(context!!, R.style.NoTitleDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSendSuccessfulBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTxId.setText(transactionId)
        // The callback runs before dismiss and is skipped when null; the dialog closes either way.
        binding.btnClose.setOnClickListener {
            closeListener?.invoke()
            dismiss()
        }
    }

}
