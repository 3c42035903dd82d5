/*
 * Shows the details of one loan order. A caller launches it through start, which puts the order
 * number in the ORDER_NUMBER extra. onCreate reads that extra, sets up the toolbar, gets HunterVM
 * and observes loanOrderDetailLD, and only then shows a progress dialog and asks the view model
 * for the order. Each result posted to that LiveData dismisses the dialog and then either fills
 * the views or shows the error message.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityLoanOrderDetailBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.LoanOrderDetailModel
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

import androidx.lifecycle.ViewModelProviders

class LoanOrderDetailActivity : BaseActivity() {

    companion object {

        fun start(context: Context, orderNO: String) {
            Intent(context, LoanOrderDetailActivity::class.java).apply {
                putExtra("ORDER_NUMBER", orderNO)
            }
                .run { context.startActivity(this) }
        }
    }

    private lateinit var orderNO: String

    private lateinit var hunterVM: HunterVM

    /**
     * Binds to the first child of the content frame, so it must first be read after setContentView
     * has inflated the layout; initLayout is the first reader.
     */
    private val binding by lazy { ActivityLoanOrderDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_order_detail)

        init()
        initLayout()
        // initVM must run before requestOrderData, because the request goes through hunterVM, a
        // lateinit property that throws if it is read before it is set.
        initVM()

        // request loan order detail
        showProgressDialog()
        requestOrderData()
    }

    private fun init() {
        orderNO = intent.getStringExtra("ORDER_NUMBER")
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.order_detail)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory())
            .get(HunterVM::class.java)

        hunterVM.loanOrderDetailLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                refreshView(it.data)
            } else {
                showMessageDialog(it.message)
            }
        }
    }

    private fun requestOrderData() {
        // The wallet id is asserted non-null with !!, so a missing wallet throws here and no
        // request is sent.
        ActionMediator.get(this).walletId!!.let {
            hunterVM.getLoanOrderDetail(it, orderNO)
        }
    }

    private fun refreshView(detailModel: LoanOrderDetailModel?) {
        // A successful result with no data leaves the views as they are.
        val order = detailModel ?: return
        binding.tvOrderNum.text = order.orderNo
        binding.tvOrderStatus.text = getString(order.statusText)
        binding.tvAmount.text = "${order.loanedAmount} ${order.loanedAsset}"
        binding.tvPledge.text = "${order.pledgedQuantity} ${order.pledgedAsset}"
        // The pledge value carries the loaned asset's unit: with pledgedQuantity 2, pledgedAsset
        // ETH, pledgedAmount 500 and loanedAsset USDT, the rows read "2 ETH" and "500 USDT".
        binding.tvPledgeAmount.text = "${order.pledgedAmount} ${order.loanedAsset}"
        binding.tvRateOneHour.text = order.interestRate
        binding.tvRateAmount.text = order.interestAmount
        binding.tvTotalLoanAmount.text = order.totalLoanedAmount
        binding.tvAllRate.text = order.totalInterestAmount
        binding.tvPayBackAmount.text = order.totalRepaymentAmount
    }
}
