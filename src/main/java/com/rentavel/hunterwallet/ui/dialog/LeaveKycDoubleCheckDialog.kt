/*
 * Asks the user whether to continue verification or leave it, then runs the matching callback and
 * dismisses. No setCancelable(false) is applied here, so back presses or taps outside close the
 * dialog without calling either listener.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogLeaveKycDoubleCheckBinding

class LeaveKycDoubleCheckDialog(
    context: Context,
    private val continueListener: (() -> Unit)?,
    private val leaveListener: (() -> Unit)?
) : Dialog(context, R.style.NoTitleDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLeaveKycDoubleCheckBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        binding.btnContinue.setOnClickListener {
            // Both callbacks are optional, so a null one just dismisses.
            continueListener?.invoke()
            dismiss()
        }
        binding.btnLeave.setOnClickListener {
            leaveListener?.invoke()
            dismiss()
        }
    }
}
