/*
 * Shows a modal success dialog with a title and an optional message; back presses and outside taps
 * cannot close it, so it closes only through its button, which runs the optional callback before
 * dismissing.
 */
package com.rentavel.hunterwallet.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogSuccessBinding
import com.rentavel.hunterwallet.utils.StringUtil

/**
 * The context is forced non-null, so passing a null context throws here.
 */
class SuccessDialog(
    context: Context?,
    private val title: String,
    private val successMessage: String?,
    private val closeListener: (() -> Unit)?
):
    Dialog(context!!, R.style.NoTitleDialog)
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = title
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A null or empty message removes the content view from the layout instead of leaving it
        // blank.
        if (StringUtil.isNullOrEmpty(successMessage)) {
            binding.tvContent.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = successMessage
        }
        binding.btnClose.setOnClickListener {
            closeListener?.invoke()
            dismiss()
        }
    }
}
