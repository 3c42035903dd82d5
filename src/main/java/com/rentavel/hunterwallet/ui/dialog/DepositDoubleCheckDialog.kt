/*
 * Asks the user to confirm a deposit, showing the amount and asset id in a formatted title; yes
 * runs confrimDepositListener and then dismisses, while no only dismisses.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogDepositDoubleCheckBinding
import com.rentavel.hunterwallet.wallet.ws.Asset

class DepositDoubleCheckDialog(context: Context?,
                               private val amount: String,
                               private val asset: Asset,
                               private val confrimDepositListener: () -> Unit) : Dialog(context!!, R.style.NoTitleDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogDepositDoubleCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // amount and asset.id are passed as the string resource's first and second format
        // arguments, so the template's placeholders must expect them in that order.
        binding.tvTitle.text = context.getString(R.string.dialog_deposit_check_message, amount, asset.id)

        binding.btnYes.setOnClickListener {
            updateClicked()
        }

        binding.btnNo.setOnClickListener {
            dismiss()
        }
    }

    private fun updateClicked() {
        confrimDepositListener.invoke()
        dismiss()
    }
}
