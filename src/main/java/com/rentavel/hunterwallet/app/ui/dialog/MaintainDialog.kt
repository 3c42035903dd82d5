/*
 * Shows a blocking dialog that neither the back key nor an outside touch can dismiss. Its close
 * button is the only exit: it dismisses the dialog and then calls exit() on the application
 * instance.
 */
package com.rentavel.hunterwallet.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.DialogMaintainBinding

class MaintainDialog(context: Context?) : Dialog(context!!, R.style.NoTitleDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogMaintainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener {
            dismiss()
            HunterWalletApplication.getInstance().exit()
        }
    }
}
