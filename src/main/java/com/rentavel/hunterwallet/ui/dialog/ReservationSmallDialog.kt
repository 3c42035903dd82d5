/*
 * Shows a fixed hint string from resources in a dialog whose close button only dismisses it; the
 * context must be non-null, because it is force-unwrapped for the superclass.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogReservationSmallBinding

class ReservationSmallDialog(context: Context?, var unit:String) : Dialog(context!!, R.style.NoTitleDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogReservationSmallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvContent.setText(context.getString(R.string.dialog_reservation_small_hint))
        binding.btnClose.setOnClickListener { dismiss() }
    }


}
