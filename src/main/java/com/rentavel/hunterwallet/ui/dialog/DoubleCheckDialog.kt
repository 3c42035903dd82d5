/*
 * Generic yes/no confirmation with a caller-supplied title and icon; yes runs confirmListener and
 * then dismisses, and no only dismisses without calling back.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogDoubleCheckBinding

class DoubleCheckDialog(context: Context?,
                        private val title: String,
                        private val iconId: Int,
                        private val confirmListener: () -> Unit) : Dialog(context!!, R.style.NoTitleDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogDoubleCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = title
        // iconId must be a drawable resource id; it is set as the view's background rather than
        // its image content.
        binding.ivIcon.setBackgroundResource(iconId)

        binding.btnYes.setOnClickListener {
            updateClicked()
        }

        binding.btnNo.setOnClickListener {
            dismiss()
        }
    }

    private fun updateClicked() {
        confirmListener.invoke()
        dismiss()
    }

}
