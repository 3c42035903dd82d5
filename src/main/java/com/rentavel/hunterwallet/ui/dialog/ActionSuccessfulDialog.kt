/*
 * Shows a title and an optional message, then waits for the close button, which runs the optional
 * closeListener and dismisses the dialog.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogActionSuccessfulBinding
import com.rentavel.hunterwallet.utils.StringUtil

/**
 * A null context throws at construction, because the superclass argument is forced with !!.
 */
class ActionSuccessfulDialog(context: Context?,
                             private val title: String,
                             private val successMessage: String?,
                             private val closeListener: (()-> Unit)?) : Dialog(context!!, R.style.NoTitleDialog){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogActionSuccessfulBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = title
        // A null or empty message hides the text view with GONE, so it takes no space; otherwise
        // the view is made visible and given the text.
        if (StringUtil.isNullOrEmpty(successMessage)){
            binding.tvMessage.visibility = View.GONE
        } else {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = successMessage
        }

        binding.btnClose.setOnClickListener {
            closeListener?.invoke()
            dismiss()
        }
    }
}
