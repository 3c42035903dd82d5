/*
 * Pays the pledge for a loan order, then checks the order. The amount, asset and order number come
 * from the intent extras, and HunterVM is asked for the order's transfer address, which is kept
 * once loanAddressLD reports success. Confirm starts a P2P send through ActionMediator, and its
 * result returns as a WalletP2PSendATMEvent. A successful send asks for the loan status with the
 * transaction id, and loanStatusLD then opens LoanOrderDetailActivity for the same order. Event
 * registration follows onStart and onStop, so send results are received only while the activity is
 * visible.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityLoanSendCoinBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletP2PSendATMEvent
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoanCoinPledgeActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys must match the ones read in init, and the amount must parse as a number
         * when the coin is sent.
         */
        fun start(context: Context, amount: String, asset: String, orderNumber: String) {
            val intent = Intent(context, LoanCoinPledgeActivity::class.java).apply {
                putExtra("AMOUNT", amount)
                putExtra("ASSET", asset)
                putExtra("ORDER_NUMBER", orderNumber)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var hunterVM: HunterVM
    private lateinit var actionMediator: ActionMediator
    private var toAddress: String?=null
    private lateinit var amount: String
    private lateinit var asset: String
    private lateinit var orderNumber: String
    /**
     * Binds lazily to the first child of the content view, so it works only after setContentView;
     * its first use is in initLayout.
     */
    private val binding by lazy { ActivityLoanSendCoinBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_send_coin)
        // init must come first because initLayout shows amount and asset, and initVM must run
        // before hunterVM is used below.
        init()
        initLayout()
        initVM()
        // Requires a wallet id on the mediator; `!!` throws if it is null.
        val walletId = ActionMediator.get(this).walletId!!
        hunterVM.getLoanAddress(walletId, orderNumber)
    }

    private fun init() {
        actionMediator = ActionMediator.get(this)
        amount = intent.getStringExtra("AMOUNT")
        asset = intent.getStringExtra("ASSET")
        orderNumber = intent.getStringExtra("ORDER_NUMBER")


    }

    private fun initVM() {
        val factory = HunterViewModelFactory()
        hunterVM = ViewModelProviders.of(this, factory).get(HunterVM::class.java)

        val loanAddressLD = hunterVM.loanAddressLD
        loanAddressLD.observe(this, Observer {
            // On failure toAddress stays null, so the confirm button does nothing.
            if (it.isSuccess) toAddress = it.data.transferAddress else showMessageDialog(it.message)
        })


        hunterVM.loanStatusLD.observe(this,Observer {
            // Closes the dialog opened on confirm, whatever the result.
            dismissProgressDialog()
            if (it.isSuccess) {
                LoanOrderDetailActivity.start(this, orderNumber)


            } else {
                showMessageDialog(it.message)
            }
        })
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.loan)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.tvCoinAmount.text = "$amount $asset"
        // The pledge goes to the order's address once it is known.
        binding.btnConfirm.setOnClickListener {
            // A tap before the address arrives is ignored and shows no dialog.
            toAddress?.let {
                showProgressDialog()
                sendCoin(it)
            }
        }
    }


    /**
     * Delivered on the main thread, so the view model calls and dialogs below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletP2PSendATMEvent(event: WalletP2PSendATMEvent) {

        // On success the progress dialog stays open until loanStatusLD answers.
        if (event.isSuccess) {
            val walletId = actionMediator.walletId!!
            val txid = event.txid
            hunterVM.getLoanStatus(walletId, orderNumber, txid)
        } else {
            // On failure only the assets are refreshed and the dialog closed; no status is
            // requested.
            actionMediator.refreshAssetData()
            dismissProgressDialog()
        }
    }

    private fun sendCoin(toAddress: String) {
        actionMediator.startP2pSendATM(toAddress, asset, amount.toDouble())

    }

    override fun onStart() {
        super.onStart()
        // Events sent while the activity is stopped are not received.
        actionMediator.registerEventListener(this)
    }

    override fun onStop() {
        actionMediator.unRegisterEventListener(this)
        super.onStop()
    }


}
