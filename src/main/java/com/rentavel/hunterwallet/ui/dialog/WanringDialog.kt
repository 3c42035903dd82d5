/*
 * Shows a dialog with the given icon resource, a title, an optional message and a close button;
 * the close button runs the optional callback and then dismisses.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogActionSuccessfulBinding
import com.rentavel.hunterwallet.utils.StringUtil

class WanringDialog(context: Context?, private val icon: Int, private val title: String, private val successMessage: String?,
                    private val closeListener: (() -> Unit)?) : Dialog(context!!, R.style.NoTitleDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogActionSuccessfulBinding = DialogActionSuccessfulBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = this.title
        binding.ivSuccess.setImageResource(this.icon)

        // A null or empty message hides its view with GONE, so it takes no space in the layout.
        if (StringUtil.isNullOrEmpty(successMessage)) {
            binding.tvMessage.visibility = View.GONE
        }else {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = successMessage
        }

        // The callback runs before dismiss() and only on this button; closing by back or by a
        // touch outside does not call it.
        binding.btnClose.setOnClickListener {
            if (closeListener != null) {
                closeListener.invoke()
            }
            dismiss()
        }
    }
}
