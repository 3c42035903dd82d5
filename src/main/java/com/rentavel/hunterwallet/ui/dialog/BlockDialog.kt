/*
 * Shows a blocking notice that neither back press nor an outside tap can cancel; one button opens
 * ContactUsActivity and the other runs closeListener.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogBlockBinding
import com.rentavel.hunterwallet.ui.activity.ContactUsActivity

class BlockDialog(context: Context?,
                  private val closeListener: (()-> Unit)?) : Dialog(context!!, R.style.NoTitleDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.btnContact.setOnClickListener {
            ContactUsActivity.start(context)
        }

        // This handler does not call dismiss, so the dialog stays up unless the listener closes
        // it; with a null listener the button does nothing.
        binding.btnClose.setOnClickListener {
            closeListener?.invoke()
        }
    }
}
