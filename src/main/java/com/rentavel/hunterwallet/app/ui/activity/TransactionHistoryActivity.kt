/*
 * Shows the transaction history for one asset's address in a swipe-to-refresh list. The asset
 * comes from the launch extras, or from the saved state after recreation. On resume, on a swipe,
 * or on an asset refresh event, the activity asks ActionMediator to refresh that address's
 * transactions. The answer comes back later as a TransactionRefreshDataEvent, which rebuilds the
 * list adapter. A KYC wallet-info event shows or hides verification overlays on up to three pager
 * pages.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.dialog.PhoneVerifyDialog
import com.rentavel.hunterwallet.app.viewmodels.CoinDetailActivityVM
import com.rentavel.hunterwallet.app.viewmodels.PhoneVerifyVM
import com.rentavel.hunterwallet.databinding.ActivityTransactionHistoryBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.WalletInfo
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestBalanceEvent
import com.rentavel.hunterwallet.flux.event.kyc.KycGetWalletInfoEvent
import com.rentavel.hunterwallet.flux.event.transaction.TransactionRefreshDataEvent
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.adapter.AddressTransactionAdapter
import com.rentavel.hunterwallet.ui.adapter.ViewPagerAdapter
import com.rentavel.hunterwallet.ui.dialog.IdentityVerificationDialog
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransactionHistoryActivity : BaseActivity() {
    private var isSlidingToBottom = false
    private var isLoading = false
    private var noMore = false
    private var pageNo = 0
    private var viewModel: CoinDetailActivityVM? = null
    private var recordList: List<AddressTransactionAdapter.TransactionGroup>? = null
    private var transactionAdapter: AddressTransactionAdapter? = null
    private var pagerAdapter: ViewPagerAdapter? = null
    private var identityVerificationDialog: IdentityVerificationDialog? = null
    private var phoneVerifyDialog: PhoneVerifyDialog? = null
    private var phoneVerifyVM: PhoneVerifyVM? = null
    private var kycEvent: KycGetWalletInfoEvent? = null
    private var prefsUtil: PrefsUtil? = null
    private var atmVM: HunterVM? = null
    private var isATMTrade = false
    private var atmTradeAmount = 0.0
    private var atmOrderNO = ""
    private var savedAmount: Double? = null
    private var assetModel: AssetModel? = null
    private var savedReceiveAddr: String? = null
    private var orderNo: String? = null
    /**
     * Set in init() during onCreate, so it is ready before onStart registers this activity and
     * before any requestData() call.
     */
    private lateinit var actionMediator: ActionMediator
    private lateinit var binding: ActivityTransactionHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On first launch the asset comes from the extras built by getIntent() or start(). After
        // recreation it comes from the bundle that onSaveInstanceState filled under the same ASSET
        // key.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
    }

    private fun init(bundle: Bundle?) {
        val context = this@TransactionHistoryActivity
        actionMediator = ActionMediator.get(context)
        // The cast is to a non-null type, so a null bundle or a missing ASSET entry throws here.
        assetModel = bundle?.getSerializable(ASSET) as AssetModel
        recordList = ArrayList()
        prefsUtil = PrefsUtil(context)
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.history)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        // A swipe triggers a new request; the spinner is stopped only in
        // onTransactionRefreshDataEvent, when data for this address arrives.
        binding.srlList.setOnRefreshListener { requestData() }
    }

    private fun requestData() {
        // Both views are hidden until data arrives; updateTransactionView then makes exactly one
        // of them visible again.
        binding.rvActivity.visibility = View.INVISIBLE
        binding.tvTransactionEmpty.visibility = View.INVISIBLE
        // Nothing is returned here; the result is delivered asynchronously as a
        // TransactionRefreshDataEvent.
        actionMediator.refreshAddressTransactions(assetModel?.address)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ASSET, assetModel)
        // The adapter exists only after the first matching transaction event, so its state is
        // saved only from then on.
        if (transactionAdapter != null) {
            transactionAdapter!!.onSaveInstanceState(outState)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Hands the restored bundle to the adapter only if one has already been created.
        if (transactionAdapter != null) {
            transactionAdapter!!.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the event handlers below are subscribed only
        // between onStart and onStop.
        actionMediator.registerEventListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground re-requests the history, which hides the list until fresh
        // data arrives.
        requestData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        actionMediator.unRegisterEventListener(this)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKycGetWalletInfoEvent(storeEvent: KycGetWalletInfoEvent) {
        kycEvent = storeEvent
        // On success there are three outcomes. Pending manual review and (OTP done plus approved)
        // both hide every overlay. Any other status, including a null walletInfo, goes to
        // showKycView.
        if (storeEvent.isSuccess) {
            dismissKycProgressBar()
            if (storeEvent.walletInfo != null && storeEvent.walletInfo.artificialVerificationStatus == WalletInfo.ArtificialVerifyStatus.PENDING) {
                showProcessingView()
            } else if (storeEvent.walletInfo != null && (storeEvent.walletInfo.otpVerificationStatus == WalletInfo.OtpVerifyStatus.yes) && (storeEvent.walletInfo.artificialVerificationStatus == WalletInfo.ArtificialVerifyStatus.APPROVE)) {
                hideKycView()
            } else {
                showKycView(storeEvent.walletInfo)
            }
        } else {
            showFluxActionError(storeEvent)
        }
    }

    private fun dismissKycProgressBar() {
        // Only pages 0 and 1 are touched; a null pagerAdapter or a page without pbKyc is skipped.
        dismissKycProgressBar(pagerAdapter?.getItem(0))
        dismissKycProgressBar(pagerAdapter?.getItem(1))
    }

    private fun dismissKycProgressBar(pageRoot: View?) {
        val pbSlideKyc = pageRoot?.findViewById<View>(R.id.pbKyc)
        if (pbSlideKyc != null) {
            pbSlideKyc.visibility = View.GONE
        }
    }

    private fun showKycView(walletInfo: WalletInfo?) {
        hideKycView(pagerAdapter?.getItem(0))
        hideKycView(pagerAdapter?.getItem(1))
        // Pages 0 and 1 are always hidden here. Page 2 is hidden when OTP is already verified;
        // otherwise it shows the OTP prompt.
        if (walletInfo != null && (walletInfo.otpVerificationStatus == WalletInfo.OtpVerifyStatus.yes)) {
            hideKycView(pagerAdapter?.getItem(2))
        } else {
            // Like the calls above, a null pagerAdapter or a missing page 2 is skipped.
            pagerAdapter?.getItem(2)?.let { showOTPView(walletInfo, it) }
        }
    }

    private fun showOTPView(walletInfo: WalletInfo?, pageRoot: View) {
        val flKycLayout = pageRoot.findViewById<View>(R.id.flKycLayout)
        flKycLayout.visibility = View.VISIBLE
        val ivOtpForQRCode = pageRoot.findViewById<ImageView>(R.id.ivOtpForQRCode)
        val vOtpForAddress = pageRoot.findViewById<View>(R.id.vOtpForAddress)

        // This looks up the view in the activity layout, not in pageRoot, and disables the
        // request-amount row while OTP is pending.
        findViewById<View>(R.id.llRequestAmount).isEnabled = false

        // The QR image and the address view share one listener, which opens the OTP-only identity
        // verification flow for this walletInfo.
        val onclick = View.OnClickListener {
            IdentityVerificationDialog.handleEvent(this@TransactionHistoryActivity, IdentityVerificationDialog.getEvent(IdentityVerificationDialog.Action.OnlyOTP, walletInfo!!))
        }
        vOtpForAddress.setOnClickListener(onclick)
        ivOtpForQRCode.setOnClickListener(onclick)
    }

    private fun showProcessingView() {
        // Pending review hides the same three overlays that hideKycView() hides.
        hideKycView(pagerAdapter?.getItem(0))
        hideKycView(pagerAdapter?.getItem(1))
        hideKycView(pagerAdapter?.getItem(2))
    }

    private fun hideKycView() {
        hideKycView(pagerAdapter?.getItem(0))
        hideKycView(pagerAdapter?.getItem(1))
        hideKycView(pagerAdapter?.getItem(2))
    }

    private fun hideKycView(pageRoot: View?) {
        val flKycLayout = pageRoot?.findViewById<View>(R.id.flKycLayout)
        // A null page or a page without flKycLayout is skipped.
        flKycLayout?.visibility = View.GONE
    }

    private fun showProcessingView(pageRoot: View) {
        val flKycLayout = pageRoot.findViewById<View>(R.id.flKycLayout)
        val llIdVerification = pageRoot.findViewById<LinearLayout>(R.id.llIdVerification)
        val llProcessingIdVerification = pageRoot.findViewById<LinearLayout>(R.id.llProcessingIdVerification)
        // btnClose is looked up inside the processing layout, so it must be a child of
        // llProcessingIdVerification.
        val btnClose = llProcessingIdVerification.findViewById<TextView>(R.id.btnClose)
        btnClose.visibility = View.GONE
        flKycLayout.visibility = View.VISIBLE
        llIdVerification.visibility = View.GONE
        llProcessingIdVerification.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetBalanceEvent(event: AssetRequestBalanceEvent) {
        LogUtil.i("action", "onAssetBalanceEvent: event = " + event.type + ", balance= " + event.compoAssetBalance)
        if (event.compoAssetBalance != null && event.compoAssetBalance.asset.assetId == assetModel?.code) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(storeEvent: AssetRefreshDataEvent) {
        // Any asset refresh re-requests this address's transactions, whatever asset the event
        // concerns.
        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionRefreshDataEvent(storeEvent: TransactionRefreshDataEvent) {
        // The contains check ignores events for other addresses. When the address is listed,
        // transactionMap must hold an entry for it, otherwise the non-null assertion below throws.
        if (storeEvent.updatedAddresses.contains(assetModel?.address)) {
            val map = storeEvent.transactionMap[assetModel?.address]
            updateTransactionView(map!!)
            // The spinner stops only for matching events, so a refresh that updates only other
            // addresses leaves it running.
            if (binding.srlList.isRefreshing) {
                binding.srlList.isRefreshing = false
            }
        }
    }

    private fun updateTransactionView(map: LinkedHashMap<String, TransactionDetail>) {
        val transactionData = getTransactionData(map)
        // A new adapter replaces the old one on every matching event, rather than updating the
        // existing one.
        transactionAdapter = AddressTransactionAdapter(this@TransactionHistoryActivity, transactionData)
        binding.rvActivity.adapter = transactionAdapter

        // For example, an empty map gives size 0, so the empty text is shown and the list is
        // invisible. Three entries show the list and hide the text.
        binding.tvTransactionEmpty.visibility = if (transactionData.size > 0) View.GONE else View.VISIBLE
        binding.rvActivity.visibility = if (transactionData.size > 0) View.VISIBLE else View.INVISIBLE
    }

    // One group per transaction key, each holding that single transaction
    private fun getTransactionData(addressTransactions: LinkedHashMap<String, TransactionDetail>?): List<AddressTransactionAdapter.TransactionGroup> {
        val list: ArrayList<AddressTransactionAdapter.TransactionGroup> = ArrayList()

        // Groups follow the LinkedHashMap's iteration order. For example, {a→t1, b→t2} yields the
        // groups (a, [t1]) and then (b, [t2]). A null map yields an empty list.
        addressTransactions?.keys?.forEach { key ->
            list.add(AddressTransactionAdapter.TransactionGroup(key, listOf(addressTransactions[key])))
        }

        return list
    }

    companion object {

        /**
         * Builds the intent for the caller to launch, resolving the AssetModel from AssetCache by
         * assetId instead of taking a model directly.
         */
        fun getIntent(context: Context, assetId: String): Intent =
            Intent(context, TransactionHistoryActivity::class.java).apply {
                putExtra(ASSET, AssetCache.instance.getAssetModel(assetId))
            }

        @JvmStatic
        fun start(activity: Activity, assetModel: AssetModel) {
            val i = Intent(activity, TransactionHistoryActivity::class.java).putExtra(ASSET, assetModel)
            // Launched for a result with request code 1219, which the calling activity must match
            // in its result handling.
            activity.startActivityForResult(i, 1219)
        }

        /**
         * This one key is used for the launch extras, for the saved instance state and for the
         * read in init().
         */
        private const val ASSET = "ASSET"
    }
}
