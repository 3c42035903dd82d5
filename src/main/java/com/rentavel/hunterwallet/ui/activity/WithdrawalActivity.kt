/*
 * Drives a crypto withdrawal screen: the user picks an allowed asset, picks one of its chains,
 * enters or scans a public address and an amount, and is then sent to a verification screen with a
 * filled request. Selecting an asset asks HunterVM for withdraw configs. Their arrival through
 * withdrawConfigLD rebuilds the chain radio buttons, and the checked chain becomes
 * selectedWithdrawModel, which refreshAmounts uses to show the fee, the receive amount and the
 * confirm button state. Withdraw history arrives page by page through withdrawHistoryLD, and
 * EventBus handlers on the main thread take trial, address-check and execute results.
 */
package com.rentavel.hunterwallet.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.WithdrawVerifyActivity
import com.rentavel.hunterwallet.app.ui.activity.WithdrawalHistoryActivity
import com.rentavel.hunterwallet.app.util.AddressUtils
import com.rentavel.hunterwallet.app.util.OnSingleClickListener
import com.rentavel.hunterwallet.databinding.ActivityWithdrawalBinding
import com.rentavel.hunterwallet.databinding.ViewWithdrawalBinding
import com.rentavel.hunterwallet.databinding.ViewWithdrawalHistoryBinding
import com.rentavel.hunterwallet.flux.data.FundTradeRecord
import com.rentavel.hunterwallet.flux.event.fund.AllWithdrawHistoryEvent
import com.rentavel.hunterwallet.flux.event.fund.AllWithdrawInProgressEvent
import com.rentavel.hunterwallet.flux.event.fund.ExecuteWithdrawEvent
import com.rentavel.hunterwallet.flux.event.fund.FundCheckReceivingPrivAddrEvent
import com.rentavel.hunterwallet.flux.event.fund.FundRequestWithdrawTrialEvent
import com.rentavel.hunterwallet.flux.event.fund.FundWithdrawalSelectableCryptoEvent
import com.rentavel.hunterwallet.flux.store.wallet.exception.WrongNetworkException
import com.rentavel.hunterwallet.kyc.KYCValidator
import com.rentavel.hunterwallet.language.LanguageManager
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.WithdrawConfigModel
import com.rentavel.hunterwallet.model.WithdrawHistoryModel
import com.rentavel.hunterwallet.model.WithdrawRequestModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance
import com.rentavel.hunterwallet.ui.adapter.FundCryptoSpinnerAdapter
import com.rentavel.hunterwallet.ui.adapter.NewWithdrawAdapter
import com.rentavel.hunterwallet.ui.adapter.ViewPagerAdapter
import com.rentavel.hunterwallet.ui.adapter.WithdrawListAdapter
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawalActivity : BaseActivity() {
    companion object { val TAG = "WithdrawalActivity" }
    private lateinit var binding: ActivityWithdrawalBinding
    /**
     * Bound to the inflated history view in initLayout. The KYC callbacks and the history
     * observers write to it, so it must be set before either of them runs.
     */
    private lateinit var historyBinding: ViewWithdrawalHistoryBinding

    /**
     * The chosen selectable asset. Its id and its withdraw wallet address feed
     * getWithdrawOtpSendReqEntity, and it is cleared to null after a successful withdrawal.
     */
    private var selectedCrypto: FundWithdrawalSelectableCryptoEvent.SelectableAsset? = null

    /**
     * The asset picked in the spinner. Its code labels every formatted value, is matched against
     * scanned QR asset ids and selects the address rules used in validatePublicAddress.
     */
    var selectFundAssetModel: AssetModel? = null

    /**
     * Holds the accumulated history pages. A page-0 result clears it and later pages append to it.
     * The adapter holds this same list, so a change notification is enough after each page.
     */
    private lateinit var withdrawHistory: MutableList<WithdrawHistoryModel>
    private lateinit var pagerAdapter: ViewPagerAdapter
    private var withdrawAdapter: NewWithdrawAdapter? = null
    private lateinit var hunterVM: HunterVM
    private lateinit var walletId: String
    /**
     * Index of the next history page to request. The history observer increments it after each
     * successful page.
     */
    private var pageNumber = 0
    /**
     * Page size passed to getWithdrawHistory.
     */
    private var limmit = 15
    /**
     * Set when a next-page request starts and cleared when any history result arrives. This stops
     * repeated idle scroll events at the bottom from stacking requests.
     */
    private var isLoading = false
    /**
     * Becomes true once the loaded count equals the total reported with the result, which stops
     * further paging.
     */
    private var noMore = false
    /**
     * Together with requestingHistory, this gates onListReady: the loading view is hidden only
     * when both flags are false.
     */
    private var requestingInProgress = false
    /**
     * Direction flag set by onScrolled. Only a downward last scroll may trigger loading the next
     * page.
     */
    private var isSlidingToBottom = false
    private var requestingHistory = false

    /**
     * The last successful trial result. It becomes null after a failed trial or a reset.
     */
    private var withdrawTrialData: FundRequestWithdrawTrialEvent? = null
    private var otpSendReq: WithdrawOtpSendReqEntity? = null
    private var hunterKycValidator: KYCValidator? = null
    /**
     * Config of the checked chain, set only through refreshTipsContent. It stays null until a
     * chain list has been bound, and refreshAmounts does nothing while it is null.
     */
    var selectedWithdrawModel: WithdrawConfigModel? = null

    private var assetBalanceList: List<CompoAssetBalance>? = null

    /**
     * Chain radio group inside the withdrawal page. bindChain returns early if this has not been
     * assigned yet.
     */
    lateinit var radioGroup: RadioGroup
    private lateinit var tvTips: TextView
    lateinit var tvBalance: TextView

    /**
     * Filled by isExecuteDataValid only after every check passes, then handed to
     * WithdrawVerifyActivity.
     */
    private lateinit var withdrawRequestModel: WithdrawRequestModel
    private var withdrawId: String? = null
    /**
     * Runs the delayed post-withdrawal reset. onDestroy clears it so the pending reset cannot
     * touch the views of a destroyed activity.
     */
    private val withdrawHandler = Handler()

    private lateinit var withdrawalBinding: ViewWithdrawalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the activity is recreated, saved state takes precedence over the launch extras.
        init(savedInstanceState ?: intent.extras)
        initVM()
        initLayout()

        // Runs after initLayout because every KYC callback writes to historyBinding or
        // withdrawalBinding. Also, the spinner that onKycSuccess fills requests chain configs
        // through the hunterVM set up in initVM.
        hunterKycValidator?.checkKYC(this)

    }

    private fun init(savedInstanceState: Bundle?) {
        withdrawRequestModel = WithdrawRequestModel()
        withdrawHistory = mutableListOf()
         // The KYC result decides what the screen shows. Success fills the crypto spinner from
         // cached assets and refreshes the list. Pending and failed states both show the empty
         // history view and hide its loader.
         hunterKycValidator = KYCValidator(this, true,
            object : KYCValidator.KYCListener {
            override fun onKycSuccess() {
                dismissProgressDialog()
                initAssetList()
                refreshList()
            }

            override fun onKycPending() {
                dismissProgressDialog()
                historyBinding.llEmpty.visibility = View.VISIBLE
                historyBinding.llLoading.visibility = View.GONE
            }

            override fun onKycFail() {
                dismissProgressDialog()
                historyBinding.llEmpty.visibility = View.VISIBLE
                historyBinding.llLoading.visibility = View.GONE
            }
        })
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.withdrawal)
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutToolbar.ibRight.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                WithdrawalHistoryActivity.start(this@WithdrawalActivity)
            }
        })
        binding.layoutToolbar.ibRight.visibility = View.VISIBLE
        // Both pages are inflated and bound here so that their widgets exist for the listeners and
        // observers. The pager adapter is given the withdrawal view.
        val view = layoutInflater.inflate(R.layout.view_withdrawal, null)
        val view2 = layoutInflater.inflate(R.layout.view_withdrawal_history, null)
        withdrawalBinding= ViewWithdrawalBinding.bind(view)
        historyBinding= ViewWithdrawalHistoryBinding.bind(view2)

        pagerAdapter = ViewPagerAdapter(Arrays.asList<View>(view))
        binding.vpPager.offscreenPageLimit = 1
        binding.vpPager.adapter = pagerAdapter
        // The pager and tab listeners mirror each other: a page swipe selects the matching tab,
        // and a tab click moves the pager. A null tab keeps the current page.
        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val tabLayout = binding.tlTab
                tabLayout.getTabAt(position)?.select()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.vpPager.currentItem = tab?.position ?: binding.vpPager.currentItem
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            override fun onTabReselected(tab: TabLayout.Tab?) { }

        })

        // post defers wiring the page listeners until the pager's queued work runs, which is after
        // this method returns. The three lookups below run synchronously, so radioGroup, tvTips
        // and tvBalance are assigned before the posted block runs.
        binding.vpPager.post { buildPagerViews() }
        radioGroup = view.findViewById(R.id.rgChain)
        tvTips = view.findViewById(R.id.tvTips)
        tvBalance = view.findViewById(R.id.tvBalance)

    }

    private fun buildPagerViews() {
        initWithdrawalView()
        initHistoryView()
    }

    @SuppressLint("SetTextI18n")
    private fun initWithdrawalView() {
        // The button starts disabled. Only refreshAmounts or a successful trial enable it, and
        // only for a receive amount above zero.
        withdrawalBinding.btnWithdrawalConfirm.isEnabled = false
        withdrawalBinding.btnWithdrawalConfirm.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                checkPwdAndExecuteWithdraw()
            }
        })
        // Returning false leaves the IME action unconsumed, so the default Done handling still
        // runs after the recompute.
        withdrawalBinding.etWithdrawAmount.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                refreshAmounts()
            }
            return@setOnEditorActionListener false
        }
        withdrawalBinding.etWithdrawAmount.setOnKeyboardEventListener {
        }
        withdrawalBinding.etWithdrawAmount.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit clears the old amount error and recomputes the fee and receive amount, so
            // the confirm button follows the typed value.
            override fun afterTextChanged(s: Editable?) {
                withdrawalBinding.vAmountLayout.setError(null)
                refreshAmounts()
            }

        })
        withdrawalBinding.etUserPublicAddress.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Address edits recompute the amounts only once an asset has been chosen in the
                // spinner.
                if (selectFundAssetModel != null) {
                    refreshAmounts()
                }
            }
        })
        withdrawalBinding.ivQrcodeIcon.setOnClickListener { scanPublicAddress() }
    }

    private fun scanPublicAddress() {
        // The callback rechecks request code CAMERA. The scanner opens only when permission is
        // granted, and its result arrives in onActivityResult.
        checkPermission(RequestCode.CAMERA) { requestCode, granted ->
            if (requestCode == RequestCode.CAMERA && granted) {
                QrCodeActivity.startActivityForResult(this)
            } }
    }

    private fun initHistoryView() {
        // Pull-to-refresh turns the refresh indicator on itself. The history observer and
        // onListReady turn it off.
        historyBinding.srlRefreshHistory.setOnRefreshListener {
            historyBinding.srlRefreshHistory.isRefreshing = true
            refreshList()
        }
        historyBinding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = layoutManager.itemCount
                    // Paging fires only when the scroll settles with the last item fully visible,
                    // the last movement was downward, no page is in flight and more pages remain.
                    // For example, with 15 of 32 items loaded and item 14 fully visible, it
                    // requests page pageNumber with limmit 15.
                    if (lastVisiblePosition == itemCount - 1 && isSlidingToBottom && !isLoading && !noMore) {
                        isLoading = true
                        hunterVM.getWithdrawHistory(
                            walletId, pageNumber, limmit
                        )
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any positive dy marks the gesture as downward. An upward or zero scroll clears
                // the flag.
                isSlidingToBottom = dy > 0
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result is offered to the QR handler before the withdraw-result check
        // below.
        QrCodeActivity.handlePublicAddressQRCodeResult(this,requestCode,resultCode,data, object: QrCodeActivity.PublicAddressScanListener{
            override fun onAddressScanned(qrcode: String, assetId: String, address: String, amount: Double) {
                // If a scan carries an asset id and an asset is selected, the id must match the
                // asset code before the address is taken. Without an id or without a selected
                // asset, any non-empty address is taken as it is. Otherwise the raw QR text is
                // shown in the error.
                if (!StringUtil.isNullOrEmpty(assetId) && selectFundAssetModel != null) {

                    LogUtil.d("selectedCrypto name: ${selectFundAssetModel!!.code}, asset id = $assetId")
                    if (notSelectedAsset(assetId)) {
                        // For a mismatched asset, the field is cleared before the error is set, so
                        // an address for another asset is not left behind.
                        withdrawalBinding.etUserPublicAddress.setText("")
                        withdrawalBinding.etUserPublicAddress.error = getString(R.string.invalid_asset)
                    }else{
                        try {
                            withdrawalBinding.etUserPublicAddress.setText(address)
                        }catch (e: WrongNetworkException){
                            withdrawalBinding.etUserPublicAddress.setText("")
                            withdrawalBinding.etUserPublicAddress.error = getString(R.string.address_network_error)
                        }
                    }
                } else if (!StringUtil.isNullOrEmpty(address)) {
                    withdrawalBinding.etUserPublicAddress.setText(address)
                } else {
                    withdrawalBinding.etUserPublicAddress.error = getString(R.string.can_not_analyze_qrcode, qrcode)
                }
            }

            override fun onScanError(error: String, qrcode: String) {
                AlertDialog.Builder(this@WithdrawalActivity, R.style.NoTitleDialog)
                    .setMessage(getString(R.string.can_not_analyze_qrcode, qrcode))
                    .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        })


        // A result for request WITHDRAW_RESULT with RESULT_OK runs the same reset as a successful
        // ExecuteWithdrawEvent, but with no delay.
        if (requestCode == RequestCode.WITHDRAW_RESULT && resultCode == Activity.RESULT_OK) {
            dismissProgressDialog()
            WithdrawOtpResultActivity.getIntent(this).run { startActivity(this) }
            refreshList()
            resetTrialDataAndUI()
            selectedCrypto = null
            // Resetting the spinner to position 0 and clearing both fields returns the form to its
            // starting state. Clearing the amount also runs refreshAmounts through the text
            // watcher.
            withdrawalBinding.spCrypto.setSelection(0)
            withdrawalBinding.etUserPublicAddress.setText("")
            withdrawalBinding.etWithdrawAmount.setText("")
        }
    }

    /**
     * Compares the selected code and the scanned id in lower case with the default locale. For
     * example, "XYZ" and "xyz" match, so the result is false. A null selected asset gives true.
     */
    private fun notSelectedAsset(assetId: String): Boolean {
        return !(selectFundAssetModel?.code?.lowercase(Locale.getDefault()) == assetId.lowercase(Locale.getDefault())|| selectFundAssetModel?.code?.lowercase(Locale.getDefault()) == assetId.lowercase(Locale.getDefault()))
    }

    /**
     * Builds the OTP request from the trial result and the chosen asset. Both selectedCrypto and
     * withdrawTrialData must be non-null, or the !! calls throw. The public receive amount is the
     * amount minus the fee: an amount of 10 with a fee of 0.5 gives 9.5.
     */
    private fun getWithdrawOtpSendReqEntity(): WithdrawOtpSendReqEntity {
        val languageCode =
            LanguageManager.getFromPreferenceOrDefault(this).code
        val debugFlag = false
        return WithdrawOtpSendReqEntity().apply {
            setLanguageId(languageCode)
            setDebugFlag(debugFlag)
            setAssetId(selectedCrypto!!.asset.id)
            setAmt(withdrawTrialData!!.resEntity.amt)
            setFeeAmt(withdrawTrialData!!.resEntity.feeAmt)
            setPublicRecAmt(withdrawTrialData!!.resEntity.amt - withdrawTrialData!!.resEntity.feeAmt)
            setPublicUserAddr(withdrawalBinding.etUserPublicAddress.text.toString())
            setPrivateHkAddr(selectedCrypto!!.validAsset.withdrawRequestWalletAddr)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        // Drops the pending 15-second reset posted by onExecuteWithdrawEvent, so it cannot run
        // after the activity is gone.
        withdrawHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestWithdrawTrialEvent(
        event: FundRequestWithdrawTrialEvent
    ) {
        this.dismissProgressDialog()
        // A successful trial stores its result, shows its fee and receive amount, and enables the
        // button only for a receive amount above zero. A failed trial clears the stored result and
        // disables the button.
        if (event.isSuccess) {
            this.withdrawTrialData = event
            withdrawalBinding.tvFeeRawValueWithUnit.text = getRawValueText(event.resEntity.feeAmt)
            withdrawalBinding.tvReceiveAmountRawValueWithUnit.text = getRawValueText(event.receiveAmount)
            withdrawalBinding.btnWithdrawalConfirm.isEnabled = withdrawTrialData!!.receiveAmount > 0
        } else {
            this.withdrawTrialData = null
            withdrawalBinding.btnWithdrawalConfirm.isEnabled = false
            showFluxActionError(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFundCheckReceivingPrivAddrEvent(event: FundCheckReceivingPrivAddrEvent) {
        this.dismissProgressDialog()
        if (event.isSuccess) {
            // A receiving address reported as existing is rejected with an error on the address
            // field. Otherwise the normal validation and verify flow runs.
            if (event.resEntity.isExist) {
                withdrawalBinding.etUserPublicAddress.error = getString(R.string.public_chain_address_error)
            } else {
                checkPwdAndExecuteWithdraw()
            }
        } else {
            showFluxActionError(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllWithdrawInProgressEvent(
        event: AllWithdrawInProgressEvent
    ) {
        // Each in-progress record becomes its own one-item group, with null as the first argument.
        val arrayList: ArrayList<WithdrawListAdapter.WithdrawGroup> = ArrayList(10)
        if (!(event.getList() == null || event.getList().isEmpty())) {
            for (fundTradeRecord in event.getList()) {
                arrayList.add(
                    WithdrawListAdapter.WithdrawGroup(
                        null,
                        Arrays.asList<FundTradeRecord>(fundTradeRecord)
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllWithdrawHistoryEvent(event: AllWithdrawHistoryEvent) {
        // Uses the same one-record-per-group wrapping as the in-progress handler. A null or empty
        // list produces an adapter with no items, which onListReady can then show as the empty
        // view.
        val arrayList: ArrayList<WithdrawListAdapter.WithdrawGroup> = ArrayList(10)
        if (!(event.getList() == null || event.getList().isEmpty())) {
            for (fundTradeRecord in event.getList()) {
                arrayList.add(
                    WithdrawListAdapter.WithdrawGroup(
                        null,
                        Arrays.asList<FundTradeRecord>(
                            fundTradeRecord
                        )
                    )
                )
            }
        }
        historyBinding.rvHistory.setAdapter(WithdrawListAdapter(this, arrayList))
        requestingHistory = false
        onListReady()
    }

    private fun onListReady() {
        // Acts only once both request flags are false. With no adapter at all, the empty check
        // stays false, so the list is shown and the empty view is hidden.
        if (!requestingInProgress && !requestingHistory) {
            historyBinding.llLoading.visibility = View.GONE
            var show = false
            historyBinding.rvHistory.adapter?.run { show = itemCount == 0 }
            if (show) {
                historyBinding.llEmpty.visibility = View.VISIBLE
            } else {
                show = false
                historyBinding.rvHistory.adapter?.run { show = itemCount == 0 }
                historyBinding.rvHistory.visibility = if (show) View.GONE else View.VISIBLE
                historyBinding.llEmpty.visibility = View.GONE
            }
            historyBinding.srlRefreshHistory.isRefreshing = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExecuteWithdrawEvent(event: ExecuteWithdrawEvent) {
        if (event.isSuccess) {
            // On success, the reset waits 15000 ms before closing the progress dialog, opening the
            // result screen and clearing the form. A failure closes the dialog at once and shows
            // the error.
            withdrawHandler.postDelayed({
                dismissProgressDialog()
                WithdrawOtpResultActivity.getIntent(this@WithdrawalActivity).run { startActivity(this) }
                refreshList()
                resetTrialDataAndUI()
                selectedCrypto = null
                withdrawalBinding.spCrypto.setSelection(0)
                withdrawalBinding.etUserPublicAddress.setText("")
                withdrawalBinding.etWithdrawAmount.setText("")
            }, 15000)

        } else {
            dismissProgressDialog()
            showFluxActionError(event)
        }
    }

     private fun setUpSelectableCryptoSpinner(list: List<AssetModel>) {
        val arrayList: MutableList<AssetModel> = ArrayList()
        for (selectableAsset in list) {
            // Only assets whose withdraw field equals "allow" are offered. Spinner positions index
            // this filtered list, so arrayList[position] matches the row the user picked.
            if (selectableAsset.withdraw == "allow") {
                arrayList.add(selectableAsset)
            }
        }
            withdrawalBinding.spCrypto.setAdapter(
            FundCryptoSpinnerAdapter(
                this,
                    arrayList
            )
        )
        withdrawalBinding.spCrypto.setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Load the chain options for the chosen crypto
                    selectFundAssetModel = arrayList[position]
                    // The config arrives asynchronously through withdrawConfigLD, whose observer
                    // passes it to bindChain.
                    getChainsConfig(arrayList[position].code)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        )

        // Puts the spinner on the first allowed asset without animation.
        withdrawalBinding.spCrypto.setSelection(0, false)
    }

    /**
     * Returns null for any text that does not parse as a double, including empty text. Callers
     * treat null as 0.0.
     */
    private fun getAmount(): Double? {
        return try {
            withdrawalBinding.etWithdrawAmount.text.toString().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * True only when a crypto has been chosen and the amount field is not empty.
     */
    private fun shouldRequestExchangeTrial(): Boolean {
        return !(this.selectedCrypto == null || StringUtil.isNullOrEmpty(
            withdrawalBinding.etWithdrawAmount.text.toString()
        ))
    }

    /**
     * Clears the stored trial result and the fee and receive texts, and disables the confirm
     * button until the amounts are recomputed.
     */
    private fun resetTrialDataAndUI() {
        this.withdrawTrialData = null
        this.selectedCrypto?.asset?.id
        getAmountValue()
        withdrawalBinding.tvFeeRawValueWithUnit.text = ""
        withdrawalBinding.tvFeeFiatValue.text = ""
        withdrawalBinding.tvReceiveAmountRawValueWithUnit.text = ""
        withdrawalBinding.tvReceiveAmountFiatValue.text = ""
        withdrawalBinding.btnWithdrawalConfirm.isEnabled = false
    }

    /**
     * Returns the amount passed through roundEightNumber, or an empty string for empty or
     * unparsable input.
     */
    private fun getAmountValue(): String {
        var str = ""
        try {
            val inputText = withdrawalBinding.etWithdrawAmount.text.toString()
            str = if (StringUtil.isNullOrEmpty(inputText)) {
                ""
            } else {
                StringUtil.roundEightNumber(inputText.toDouble())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Only data that passes every check reaches the verify screen, carrying the request model that
     * isExecuteDataValid has just filled.
     */
    private fun checkPwdAndExecuteWithdraw() {
        if (isExecuteDataValid()) {
            WithdrawVerifyActivity.start(this@WithdrawalActivity, withdrawRequestModel)
        }
    }

    /**
     * Checks the address against the selected asset code. An invalid address and a
     * WrongNetworkException both set an error on the field and return false.
     */
    private fun validatePublicAddress():Boolean{
        val address = withdrawalBinding.etUserPublicAddress.text.toString()
        return try {
            if (!AddressUtils.isValidPubChainAddress(selectFundAssetModel!!.code, address)) {
                withdrawalBinding.etUserPublicAddress.error = getString(R.string.invalid_address)
                false
            } else {
                true
            }
        }catch (e:WrongNetworkException){
            withdrawalBinding.etUserPublicAddress.error = getString(R.string.address_network_error)
            false
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each showing its own error:
     * address, asset, empty address, empty amount, decimal format, limits, balance and receive
     * amount. Only when all of them pass are the five request fields filled.
     */
    private fun isExecuteDataValid(): Boolean {

        if(!validatePublicAddress()){
            return false
        }

        if (selectFundAssetModel == null) {
            showMessageDialog(getString(R.string.you_must_select_one_crypto_first))
            return false
        }

        if (StringUtil.isNullOrEmpty(withdrawalBinding.etUserPublicAddress.text.toString())) {
            withdrawalBinding.etUserPublicAddress.error = getString(R.string.user_public_address_must_not_be_empty)
            return false
        }
        if (StringUtil.isNullOrEmpty(withdrawalBinding.etWithdrawAmount.text.toString())) {
            withdrawalBinding.vAmountLayout.setError(getString(R.string.amount_must_not_be_empty))
            return false
        }
        // Rejects any amount text that StringUtil.checkDecimalsEight does not accept.
        if(!StringUtil.checkDecimalsEight(withdrawalBinding.etWithdrawAmount.text.toString()))
        {
            withdrawalBinding.vAmountLayout.setError(getString(R.string.invalid_amount))
            return false
        }

        if(!StringUtil.isNullOrEmpty(withdrawalBinding.etWithdrawAmount.text.toString())){
            try{
                val amount = BigDecimal(withdrawalBinding.etWithdrawAmount.text.toString())
                // A zero amount skips both limit checks and is stopped later by the receive-amount
                // check. The limits are compared as BigDecimal: with a minimum of 1 and a charge
                // of 0.5, an amount of 1.2 is below 1.5 and is rejected as too small.
                if(amount != BigDecimal(0)){
                    if(amount > selectedWithdrawModel!!.quantityLimitMaximum){
                        withdrawalBinding.vAmountLayout.setError(getString(R.string.start_amount_is_too_large))
                        return false
                    }
                    if(amount< selectedWithdrawModel!!.quantityLimitMinimum + selectedWithdrawModel!!.charge){
                        withdrawalBinding.vAmountLayout.setError(getString(R.string.start_amount_is_too_small))
                        return false
                    }
                }
            }catch (_: Exception){}
        }

        // The elvis operator binds tighter than <, so an unparsable amount compares as 0.0. With a
        // balance of 5 and an amount of 6, the dialog names the asset code.
        if (selectFundAssetModel!!.amount < getAmount() ?: 0.0) {
            showMessageDialog(getString(R.string.balance_not_enough, selectFundAssetModel!!.code))
            return false
        }
        // receiveAmount is the field last set by refreshAmounts and is not recomputed here. For
        // example, an amount of 0.4 with a charge of 0.5 was clamped to 0 and fails this check.
        if (receiveAmount<=0) {
            showMessageDialog(getString(R.string.withdraw_amount_must_larger_then_fee_amount))
            return false
        }
        withdrawRequestModel.address = withdrawalBinding.etUserPublicAddress.text.toString()
        withdrawRequestModel.quantity = withdrawalBinding.etWithdrawAmount.text.toString()
        withdrawRequestModel.chain = selectedWithdrawModel!!.chain
        // toPlainString stores the charge as plain decimal text, so a value such as 1E-8 is sent
        // as 0.00000001 rather than in exponent form.
        withdrawRequestModel.charge = selectedWithdrawModel!!.charge.toPlainString()
        withdrawRequestModel.crypto = selectFundAssetModel!!.code
        return true
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        hunterVM.withdrawHistoryLD.observe(this, Observer { result ->
            isLoading = false
            historyBinding.srlRefreshHistory.isRefreshing = false
            dismissProgressDialog()
            if (result.isSuccess) {
                if (pageNumber == 0) {
                    withdrawHistory.clear()
                }
                withdrawHistory.addAll(result.data)
                pageNumber += 1
                // Paging stops when the held count equals the total. With a total of 32 and pages
                // of 15, the size goes 15, 30, 32, and noMore turns true after the third page.
                noMore = (withdrawHistory.size == result.total)
                bindWithdrawAdapter()
                onListReady()
            } else {
                showMessageDialog(result.message)
            }
        })
        hunterVM.withdrawConfigLD.observe(this, Observer { result ->
            dismissProgressDialog()
            if (result.isSuccess) {
                // Each successful config result rebuilds the chain buttons, which also clears the
                // address and amount fields.
                bindChain(result.data)
            } else {
                showMessageDialog(result.message)
            }
        })
    }

    private fun initAssetList() {
        // Expects the asset cache to hold assets. The spinner is filled from its assetList.
        val assetList = AssetCache.getInstance().getCacheAsset()!!.assetList
        setUpSelectableCryptoSpinner(assetList)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun bindChain(dataList: List<WithdrawConfigModel>) {
        // Returns early if initLayout has not yet assigned the radio group.
        if (!::radioGroup.isInitialized) return
        if (radioGroup.childCount > 0) {
            radioGroup.removeAllViews()
        }
        // Switching asset clears both inputs and the chain config first, so no amount or address
        // typed for the previous asset carries over. With a null config, refreshAmounts has
        // nothing to compute.
        withdrawalBinding.etUserPublicAddress.setText("")
        withdrawalBinding.etWithdrawAmount.setText("")
        refreshTipsContent(null)
        for (index in dataList.indices) {
            val radioButton = layoutInflater.inflate(R.layout.view_radiobutton, null) as RadioButton
            radioButton.text = dataList[index].chain
            // Button ids are list indices, so the first chain has id 0.
            radioButton.id = index
            radioButton.isChecked = (index == 0)
            val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            if(index > 0){
                // Every button after the first gets a 30 dp left margin, converted to pixels by
                // SystemUtil.dp2px.
                params.leftMargin = SystemUtil.dp2px(this, 30)
            }
            radioGroup.addView(radioButton, params)
            val data =  dataList[index]
            // The first button is checked before this listener is attached, so the listener never
            // fires for it. That is why index 0 is applied explicitly below. An empty list leaves
            // the group empty and selectedWithdrawModel null.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked){
                    refreshTipsContent(data)
                }
            }
            if (index == 0) {
                refreshTipsContent(data)
            }
        }
    }

    fun getChainsConfig(asset: String) {
        hunterVM.getWithdrawConfig(asset)
    }

    /**
     * Sets selectedWithdrawModel, shows the chain description parsed as HTML (or clears it for
     * null), then recomputes the amounts for the new chain.
     */
    private fun refreshTipsContent(dataList: WithdrawConfigModel?) {
        selectedWithdrawModel = dataList
        if (dataList != null) {
            tvTips.text = Html.fromHtml(dataList.description)
        } else {
            tvTips.text = ""
        }
        refreshAmounts()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshAmounts() {
        // An amount of 10 with a charge of 0.5 gives a receiveAmount of 9.5 and enables confirm.
        // An amount of 0.3 gives -0.2, which is clamped to 0 and disables it. Empty or unparsable
        // input counts as 0.0, and the hint shows the charge plus the minimum, for example 0.5 + 1
        // = 1.5.
        if (selectedWithdrawModel != null) {
            withdrawalBinding.tvFeeRawValueWithUnit.text = getRawValueText(selectedWithdrawModel!!.charge.toDouble())
            receiveAmount = (getAmount() ?: 0.0) - selectedWithdrawModel!!.charge.toDouble()
            if(receiveAmount<0) receiveAmount = 0.0
            withdrawalBinding.tvReceiveAmountRawValueWithUnit.text = getRawValueText(receiveAmount)
            withdrawalBinding.btnWithdrawalConfirm.isEnabled =  (receiveAmount>0)
            val minWithdraw = selectedWithdrawModel!!.charge +selectedWithdrawModel!!.quantityLimitMinimum
            withdrawalBinding.etWithdrawAmount.hint = String.format(getString(R.string.min_withdraw_hint),minWithdraw)
        }

    }

    /**
     * Takes the quantity of the first balance whose asset id matches. With no match, the previous
     * selectAssetBalance stays and is shown again. A null list changes nothing.
     */
    private fun refreshAssetBalance(asset: String){
        if(assetBalanceList!=null){
            for (assetBalance in assetBalanceList!!){
                if(assetBalance.asset.assetId == asset){
                    selectAssetBalance = assetBalance.qty
                    break
                }
            }
            tvBalance.text = getRawValueText(selectAssetBalance)
        }
    }

    /**
     * Formats through StringUtil.roundEightNumber and the value_with_unit string, together with
     * the selected asset code, which is null when no asset is chosen.
     */
    fun getRawValueText(rawValue: Double): String = getString(R.string.value_with_unit, StringUtil.roundEightNumber(rawValue), selectFundAssetModel?.code)

    /**
     * Receive amount from the latest refreshAmounts call, never negative. isExecuteDataValid reads
     * this field instead of recomputing it.
     */
    private var receiveAmount = 0.0
    private var selectAssetBalance = 0.0

    /**
     * The adapter is created once around withdrawHistory. Later pages change that same list, so a
     * data-set notification is enough to update it.
     */
    private fun bindWithdrawAdapter() {
        if(withdrawAdapter!=null){
            withdrawAdapter!!.notifyDataSetChanged()
        }else{
            withdrawAdapter = NewWithdrawAdapter(
                R.layout.item_deposit,
                withdrawHistory
            )
            historyBinding.rvHistory.adapter = withdrawAdapter
        }
    }

    private fun refreshList() {
    }
}
