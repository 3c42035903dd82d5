/*
 * Shows a non-cancelable dialog that collects a price and an amount for a repurchase order, with
 * the constructor's amount acting as the upper limit. Two TextWatchers each set a ready flag, and
 * the verify button is enabled only while both are true. Tapping it runs checkEnterValue, which
 * parses the text and checks the limits. Only when every check passes does CreateListener receive
 * the two raw strings. The dialog is then dismissed and both fields are cleared, which is also
 * what the close button does.
 */
package com.rentavel.hunterwallet.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.application.HunterWalletApplication
import com.rentavel.hunterwallet.databinding.DialogRepurchaseBinding
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.StringUtil

class RepurchaseOrderCreateDialog(
    context: Context?,
    var price: String,
    var amount: String,
    private val listener: CreateListener
) : Dialog(context!!, R.style.NoTitleDialog) {
    /**
     * Written only by the TextWatchers below; both must be true for btnVerify to be enabled.
     */
    private var priceReady = false
    private var amountReady = false
    private lateinit var binding: DialogRepurchaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRepurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The 0.0001 shown in the hint is the same lower bound that checkEnterValue enforces for
        // the price.
        val priceHint = String.format(context.getString(R.string.min_enter_price), "0.0001")
        val amountHint = String.format(
            context.getString(R.string.max_enter_amount),
            StringUtil.roundNumber(amount.toDouble())
        )
        binding.etPrice.hint = priceHint
        binding.etAmount.hint = amountHint

        binding.btnClose.setOnClickListener {
            dismiss()
            // Clearing after dismiss means a reused dialog reopens with empty inputs, and the
            // watchers reset both flags to false.
            binding.etPrice.setText(null)
            binding.etAmount.setText(null)
        }
        binding.btnVerify.setOnClickListener {
            if (checkEnterValue()) {
                // The listener gets the entered text, not the parsed doubles.
                listener.onCreate(binding.etPrice.text.toString(), binding.etAmount.text.toString())
                dismiss()
                binding.etPrice.setText(null)
                binding.etAmount.setText(null)
            }
        }
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(edittext: Editable?) {
                // 得到输入框中的内容
                val str = edittext.toString()
                // Ready means non-empty, not ending in "." and not exactly "0". For example, "5."
                // is not ready, while "0.0" is ready but later fails the zero check in
                // checkEnterValue.
                amountReady = !TextUtils.isEmpty(str) && !str.endsWith(".") && str != "0"
                binding.btnVerify.isEnabled = amountReady && priceReady
            }
        })
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(edittext: Editable?) {
                // 得到输入框中的内容
                val str = edittext.toString()
                // Uses the same rule as the amount. For example, "0.00005" makes the price ready
                // but is rejected later as below 0.0001.
                priceReady = !TextUtils.isEmpty(str) && !str.endsWith(".") && str != "0"
                binding.btnVerify.isEnabled = amountReady && priceReady
            }
        })
    }

    interface CreateListener {
        fun onCreate(price: String, amount: String)
    }

    /**
     * The checks run in order: price format, price minimum, amount format, amount maximum, amount
     * zero. The first failure shows its own toast and returns false.
     */
    private fun checkEnterValue(): Boolean {
        try {
            if (!StringUtil.checkDecimals(binding.etPrice.text.toString())) {
                Toast.makeText(context, R.string.price_is_incorrect, Toast.LENGTH_SHORT).show()
                return false
            } else if (binding.etPrice.text.toString().toDouble() < 0.0001) {
                Toast.makeText(context, R.string.price_is_too_small, Toast.LENGTH_SHORT).show()
                return false
            }
            if (!StringUtil.checkDecimals(binding.etAmount.text.toString())) {
                Toast.makeText(context, R.string.amount_is_incorrect, Toast.LENGTH_SHORT).show()
                return false
            }
            val value = binding.etAmount.text.toString().toDouble()
            // The comparison is strictly greater, so with a limit of "10" an entry of "10" passes
            // and "10.5" is rejected.
            if (value > amount.toDouble()) {
                Toast.makeText(context, R.string.amount_is_too_large, Toast.LENGTH_SHORT).show()
                return false
            } else if (value == 0.0) {
                Toast.makeText(context, R.string.amount_is_too_small, Toast.LENGTH_SHORT).show()
                return false
            }
        } catch (e: Exception) {
            // Any exception during parsing shows one generic error toast through the application
            // context and blocks creation.
            AppUtil.showToast(HunterWalletApplication.getContext(), R.string.enter_error)
            return false
        }
        return true
    }
}
