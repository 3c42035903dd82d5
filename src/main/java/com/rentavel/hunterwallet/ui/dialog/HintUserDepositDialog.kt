/*
 * Hints the user about depositing crypto and lets them opt out of future hints. Both buttons save
 * the opt-out through PrefsUtil when the checkbox is ticked; only yes also runs
 * confirmDepositListener before dismissing.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogHintUserDepositBinding
import com.rentavel.hunterwallet.utils.PrefsUtil

class HintUserDepositDialog(context: Context?,
                            private val confirmDepositListener: () -> Unit) : Dialog(context!!, R.style.NoTitleDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogHintUserDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnYes.setOnClickListener {
            // The preference is written before the listener runs, so a ticked box sticks even if
            // the user declines; an unticked box never writes true back.
            if (binding.cbDontShowAgain.isChecked) {
                val prefsUtil = PrefsUtil(context)
                prefsUtil.setHintUserDepositCrypto(false)
            }
            updateClicked()
        }

        binding.btnNo.setOnClickListener {
            if (binding.cbDontShowAgain.isChecked) {
                val prefsUtil = PrefsUtil(context)
                prefsUtil.setHintUserDepositCrypto(false)
            }
            dismiss()
        }
    }

    private fun updateClicked() {
        confirmDepositListener.invoke()
        dismiss()
    }
}
