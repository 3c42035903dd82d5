/*
 * Asks whether to use live exchange rates and stores the answer through PrefsUtil. Refresh saves
 * true, runs the update callback and dismisses, while cancel saves false and dismisses.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogUseLiveExchangeRateBinding
import com.rentavel.hunterwallet.utils.PrefsUtil

class UseLiveExchangeRateDialog(context: Context?, private var updateListener: () -> Unit) :
    Dialog(context!!, R.style.NoTitleDialog) {
    private lateinit var binding: DialogUseLiveExchangeRateBinding
    private val prefsUtil = PrefsUtil(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUseLiveExchangeRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvHint.setText(context.getString(R.string.dialog_live_exchange_rate_hint, 30))
        binding.btnRefresh.setOnClickListener { updateClicked() }
        binding.btnCancel.setOnClickListener {
            prefsUtil.setUseLiveExchangeRate(false)
            dismiss()
        }
    }

    private fun updateClicked() {
        // The preference is written before updateListener runs, so a listener that reads it
        // already sees true.
        prefsUtil.setUseLiveExchangeRate(true)
        updateListener()
        dismiss()
    }
}
