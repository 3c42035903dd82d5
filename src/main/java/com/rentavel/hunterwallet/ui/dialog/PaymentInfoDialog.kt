/*
 * Shows a read-only receipt for one executed payment: its time, recipient, the amount in the
 * target asset, the amount paid in another asset, and that asset's remaining balance. Each amount
 * passes through StringUtil.roundEightNumber and is joined to its asset id by the value_with_unit
 * string. Close only dismisses the dialog.
 */
package com.rentavel.hunterwallet.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.DialogPaymentInfoBinding
import com.rentavel.hunterwallet.flux.event.asset.AssetExecutePaymentEvent
import com.rentavel.hunterwallet.utils.StringUtil
import java.text.SimpleDateFormat

class PaymentInfoDialog(
    context: Context,
    private val paymentInfo: AssetExecutePaymentEvent.PaymentInfo
) : Dialog(context, R.style.NoTitleDialog) {
    /**
     * Uses the device's default locale and time zone, giving year, month and day separated by
     * spaced slashes, followed by a 24-hour time with seconds.
     */
    private val dateFormatter = SimpleDateFormat("yyyy / MM / dd HH:mm:ss")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPaymentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvDate.text = dateFormatter.format(paymentInfo.transactionTime)
        binding.tvPayTo.text = paymentInfo.payToAddress
        binding.tvAmount.text = context.getString(
            R.string.value_with_unit,
            StringUtil.roundEightNumber(paymentInfo.targetAssetAmount),
            paymentInfo.targetAsset.id
        )
        binding.tvPaidIn.text = context.getString(
            R.string.value_with_unit,
            StringUtil.roundEightNumber(paymentInfo.paidInAssetAmount),
            paymentInfo.paidInAssetBalance.asset.assetId
        )
        // The balance uses paidInAssetBalance.asset.assetId as its unit, the same as the paid-in
        // line, not targetAsset.id.
        binding.tvBalance.text = context.getString(
            R.string.value_with_unit,
            StringUtil.roundEightNumber(paymentInfo.paidInAssetBalance.qty),
            paymentInfo.paidInAssetBalance.asset.assetId
        )

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
