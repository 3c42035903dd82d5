/*
 * Shows the detail of one ATM order, identified by an order number passed in the launching Intent.
 * onCreate reads that number and sets up the toolbar. It then gets the view model, observes its
 * ATM record LiveData and requests the order, with a progress dialog shown while waiting. On
 * success the order is stored and used to build the order and refund rows and to draw a QR code;
 * on failure a message dialog is shown. addView and bindCode both read orderModel, so they may run
 * only after the observer has assigned it.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.constans.HunterConstant
import com.rentavel.hunterwallet.databinding.ActivityAtmRecordDetailBinding
import com.rentavel.hunterwallet.enum_.ATMOrderStatus
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.model.RefundModel
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.TimeUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import com.rentavel.hunterwallet.views.OrderRecordItemView
import com.uuzuche.lib_zxing.QRCodeUtil

class ATMRecordDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAtmRecordDetailBinding
    /**
     * Assigned only inside the atmRecordLD observer; reading it before the first successful result
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var orderModel: ATMOrderModel

    lateinit var hunterVM: HunterVM
    lateinit var orderNo: String

    companion object {
        /**
         * Stores the number under the "ORDER_NUMBER" key that onCreate reads back.
         */
        fun start(context: Context, orderNumber: String) {
            val starter = Intent(context, ATMRecordDetailActivity::class.java).apply {
                putExtra("ORDER_NUMBER", orderNumber)
            }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAtmRecordDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The non-null assertion throws if the activity is launched without the "ORDER_NUMBER"
        // extra, so launching through start avoids that.
        orderNo = intent.getStringExtra("ORDER_NUMBER")!!

        initLayout()
        initVM()

    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.order_detail)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
    }

    private fun initVM() {
        // Observing with this activity as lifecycle owner delivers results only while it is
        // active.
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        hunterVM.atmRecordLD.observe(this) {
            // The progress dialog opened after the request is closed on both success and failure.
            dismissProgressDialog()
            if (it.isSuccess()) {
                orderModel = it.data as ATMOrderModel
                // Rows in the existing layouts are replaced, not appended, on each successful
                // result.
                addView()
                bindCode()
            } else showMessageDialog(it.message)
        }

        hunterVM.getOrderInfo(orderNo)
        showProgressDialog()
    }

    private fun addView() {
        // Both containers are cleared so a repeated result rebuilds the rows rather than adding
        // more.
        binding.llOrderInfo.removeAllViews()
        binding.llRefundInfo.removeAllViews()
        binding.tvOrderInfo.visibility = View.VISIBLE
        binding.llOrderInfo.addView(
            OrderRecordItemView(
                this, getString(R.string.status),
                getString(orderModel.statusText), orderModel.statusTextColor
            )
        )
        binding.llOrderInfo.addView(
            OrderRecordItemView(this, getString(R.string.transaction_id), orderNo, 0)
        )

        // An empty base asset gives an empty row value; otherwise amount and asset are joined,
        // e.g. 0.5 and "BTC" give "0.5 BTC". The fee row below follows the same rule.
        val crypto = if (orderModel.baseAsset == "") ""
        else "${orderModel.baseAmount} ${orderModel.baseAsset}"

        val actualFee = if (orderModel.chargeAsset == "") "" else
            "${orderModel.chargeAmount} ${orderModel.chargeAsset}"

        binding.llOrderInfo.addView(
            OrderRecordItemView(
                this, getString(R.string.asset_crypto), crypto, 0
            )
        )
        binding.llOrderInfo.addView(
            OrderRecordItemView(
                this, getString(R.string.fee), actualFee, 0
            )
        )
        // The quote asset is uppercased, so "usd" is shown as "USD" after the formatted amount.
        binding.llOrderInfo.addView(
            OrderRecordItemView(
                this, getString(R.string.order_amount),
                "${AppUtil.getFormatBalance(orderModel.quoteAmount)} ${orderModel.quoteAsset.toUpperCase()}", 0
            )
        )
        binding.llOrderInfo.addView(
            OrderRecordItemView(
                this, getString(R.string.date_slash_time),
                TimeUtil.getFormatTime(orderModel.createdTime), 0
            )
        )


        // The refund block is shown for any refund status except "WITHOUT"; otherwise tvRefundInfo
        // keeps the visibility set in the layout.
        if (orderModel.refundDetail.status != "WITHOUT") {
            binding.tvRefundInfo.visibility = View.VISIBLE

            //退款資訊
            binding.llRefundInfo.addView(
                OrderRecordItemView(
                    this, getString(R.string.refund_type),
                    getString(getRefundTypeText(orderModel.refundDetail.type)), 0
                )
            )

            binding.llRefundInfo.addView(
                OrderRecordItemView(
                    this, getString(R.string.refund_amount),
                    getRefundAmount(orderModel.refundDetail), 0
                )
            )

            binding.llRefundInfo.addView(
                OrderRecordItemView(
                    this, getString(R.string.refund_status),
                    getString(orderModel.refundStatusText), orderModel.refundStatusTextColor
                )
            )
        }
    }

    private fun bindCode() {
        // The order number is the default code, shown under the order QR code title.
        var code = orderNo
        binding.tvCodeTitle.text = getString(R.string.order_qrcode)
        // A refund in status "WAITING" takes priority, so its voucher code is shown as the refund
        // code even when the order voucher case below would also match.
        if (orderModel.refundDetail != null && orderModel.refundDetail.status == "WAITING") {
            code = orderModel.refundDetail.voucherCode
            binding.tvCodeTitle.text = getString(R.string.refund_code)
        } else if (orderModel.subType != "CASH" &&
            orderModel.status != ATMOrderStatus.TRADING_SUCCESS.name &&
            orderModel.status != ATMOrderStatus.TRADING_FAILURE.name
        ) {
            // Reached only for a subType other than "CASH" whose status is neither TRADING_SUCCESS
            // nor TRADING_FAILURE. A "CASH" order, or any finished order without a waiting refund,
            // keeps the order number.
            code = orderModel.voucherCode
            binding.tvCodeTitle.text = getString(R.string.voucher_code)
        }

        // The chosen code is encoded with a size taken from the padding_104dp dimension, converted
        // to pixels.
        val qrCode = QRCodeUtil.encodeAsBitmap(code, resources.getDimensionPixelOffset(R.dimen.padding_104dp))
        binding.ivOrderCode.setImageBitmap(qrCode)
    }

    /**
     * Type REFUND_MONEY is formatted as a money balance from the plain string, which avoids
     * exponent notation; any other type is rounded to eight decimals as a coin amount.
     */
    private fun getRefundAmount(refundModel: RefundModel): String {
        // refundable is rendered with toPlainString for the money path and converted to Double for
        // the coin path.
        return if (refundModel.type == HunterConstant.REFUND_MONEY) {
            "${AppUtil.getFormatBalance(refundModel.refundable.toPlainString())} ${refundModel.asset.toUpperCase()}"
        } else {
            "${StringUtil.roundEightNumberForValue(refundModel.refundable.toDouble())} ${refundModel.asset.toUpperCase()}"
        }
    }

    /**
     * Only type REFUND_MONEY counts as a money refund; every other value is shown as coin.
     */
    private fun getRefundTypeText(type: Int): Int {
        return if (type == HunterConstant.REFUND_MONEY) R.string.refund_money
        else R.string.refund_coin
    }

}
