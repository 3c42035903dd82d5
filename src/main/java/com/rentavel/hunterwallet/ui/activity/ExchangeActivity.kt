/*
 * Runs the crypto exchange screen: one ViewPager page holds a buy/sell form for a base/major asset
 * pair, and the other lists past exchanges. Requests go out through ActionMediator, and the
 * results come back as EventBus events to the @Subscribe handlers, which update the shared fields
 * finalBase, finalMajor, exchangeTrialData and exchangeBuyMaxData. The amount field drives a trial
 * quote, which enables the exchange button. While a quote is valid, a Handler task may refresh it.
 * Executing an exchange follows a fixed order: KYC validation, then reservation checks, then
 * either a recent-password shortcut or the password page, and then the execute event or activity
 * result ends in the success or fail handling.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.databinding.ActivityExchangeBinding
import com.rentavel.hunterwallet.databinding.ViewExchangeBinding
import com.rentavel.hunterwallet.databinding.ViewExchangeHistoryBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.AssetPairItem
import com.rentavel.hunterwallet.flux.data.Merchant
import com.rentavel.hunterwallet.flux.data.OrderType
import com.rentavel.hunterwallet.flux.data.Reservation
import com.rentavel.hunterwallet.flux.event.asset.AssetExecuteExchangeEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestExchangeHistoryEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestExchangeMaxEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestExchangeTrialEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestOnlyCryptoPairEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestPairByBaseEvent
import com.rentavel.hunterwallet.flux.event.kyc.KycGetWalletInfoEvent
import com.rentavel.hunterwallet.kyc.HunterKycValidator
import com.rentavel.hunterwallet.resources.Parameters
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance
import com.rentavel.hunterwallet.ui.adapter.CryptoSpinnerAdapter
import com.rentavel.hunterwallet.ui.adapter.ExchangeHistoryAdapter
import com.rentavel.hunterwallet.ui.adapter.ViewPagerAdapter
import com.rentavel.hunterwallet.ui.dialog.ActionSuccessfulDialog
import com.rentavel.hunterwallet.ui.dialog.ReservationAlertDialog
import com.rentavel.hunterwallet.ui.dialog.ReservationLargeDialog
import com.rentavel.hunterwallet.ui.dialog.UseLiveExchangeRateDialog
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.wallet.ws.Asset
import com.rentavel.hunterwallet.wallet.ws.AssetProvider
import com.rentavel.hunterwallet.webservice.HunterError
import com.rentavel.hunterwallet.webservice.api.CommonApi
import com.rentavel.hunterwallet.webservice.entity.ReservationSendReqEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

class ExchangeActivity : BaseActivity() {

    companion object {
        val TAG = "ExchangeActivity"

        /**
         * Puts the nullable merchant under the "MERCHANT" key, which init reads back from the
         * intent extras or from the saved state. A non-null merchant fixes the base asset to that
         * merchant's token.
         */
        fun getIntent(context: Context, merchant: Merchant?): Intent {
            return Intent(context, ExchangeActivity::class.java).also {
                it.putExtra("MERCHANT", merchant)
            }
        }
    }

    private lateinit var binding: ActivityExchangeBinding
    lateinit var exchangeBinding: ViewExchangeBinding
    private lateinit var historyBinding: ViewExchangeHistoryBinding
    private lateinit var prefsUtil: PrefsUtil
    private lateinit var commonApi: CommonApi
    private lateinit var actionMediator: ActionMediator

    private lateinit var pagerAdapter: ViewPagerAdapter
    private var baseCurrencyAdapter: CryptoSpinnerAdapter? = null
    var majorCurrencyAdapter: CryptoSpinnerAdapter? = null

    /**
     * Holds the latest successful trial quote, or null once it has been reset. executeExchange,
     * the password page and startExchange all read it, so it must be set before the exchange
     * button can be used.
     */
    var exchangeTrialData: AssetRequestExchangeTrialEvent? = null
    /**
     * The selected pair. Both must be non-null before a max amount, a trial or an execution is
     * requested, and cleanExchangeUIData clears them after a successful exchange or reservation.
     */
    var finalBase: CompoAssetBalance? = null
    var finalMajor: AssetPairItem? = null

    /**
     * Set only by startExchange, so that onAssetExecuteExchangeEvent handles just the executions
     * started from this screen; the handler clears it after each event it processes.
     */
    private var executeOnThisPage = false
    /**
     * The last successful max-amount response, or null after a failure; getMaxAmount turns null
     * into the -1.0 sentinel.
     */
    var exchangeBuyMaxData: AssetRequestExchangeMaxEvent? = null

    /**
     * Handler() binds to the looper of the thread that creates the activity, so refreshTask runs
     * on the main thread.
     */
    private val handler = Handler()
    /**
     * Set only through showRefreshDialog and never cleared, so isShowing is checked to tell a
     * dismissed dialog from a visible one.
     */
    private var refreshDialog: UseLiveExchangeRateDialog? = null

    /**
     * Both reservation dialogs set themselves back to null on dismiss, so onActivityResult
     * forwards country-page results only to a dialog that is still open.
     */
    private var reservationAlertDialog: ReservationAlertDialog? = null
    var reservationLargeDialog: ReservationLargeDialog? = null

    private var merchant: Merchant? = null

    /**
     * Delayed quote refresh posted by scheduleRefreshTask. With no stored live-rate choice, it
     * opens the dialog instead of refreshing, and the dialog's dismiss listener schedules the task
     * again. With a stored choice, it refreshes without dimming the current quote.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            LogUtil.i(TAG, "refreshTask($this) run: should execute " + canRequestExchangeTrial())
            if (canRequestExchangeTrial()) {
                // Without a stored live-rate preference, ask the user first unless the dialog is already showing.
                if (!prefsUtil.useLiveExchangeRateExist()) {
                    if (refreshDialog == null) {
                        showRefreshDialog()
                        return
                    } else if (refreshDialog?.isShowing == false) {
                        showRefreshDialog()
                        return
                    }
                }
                checkAndRefreshExchangeTrail()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state takes precedence over the launch extras. Both bundles use the "MERCHANT"
        // key, so a recreated screen keeps its merchant together with the saved pair and trial.
        init(savedInstanceState ?: intent.extras)
        initLayout()
        requestData()
    }

    private fun init(bundle: Bundle?) {
        prefsUtil = PrefsUtil(this)
        commonApi = CommonApi()
        merchant = bundle?.getParcelable("MERCHANT")
        finalBase = bundle?.getSerializable("FINAL_BASE") as? CompoAssetBalance
        finalMajor = bundle?.getSerializable("FINAL_MAJOR") as? AssetPairItem
        exchangeTrialData =
            bundle?.getSerializable("EXCHANGE_TRIAL_RESULT") as? AssetRequestExchangeTrialEvent

        // The registration has to happen before requestData, so that the pair events sent in reply
        // reach this activity.
        actionMediator = ActionMediator.get(this).also {
            it.registerEventListener(this)
        }
        // Exchange execution is gated on KYC: validate() ends in exactly one of these callbacks.
        // Only an authenticated wallet continues to executeExchange, and the other two outcomes
        // just drop the progress dialog that checkKycAndExecuteExchange showed.
        hunterKycValidator = HunterKycValidator(this, actionMediator,
            object : HunterKycValidator.EventListener {
                override fun onKycAutenticated(event: KycGetWalletInfoEvent) {
                    executeExchange()
                }

                override fun onKycNotDone(event: KycGetWalletInfoEvent) {
                    dismissProgressDialog()
                }

                override fun onKycActionFail(event: KycGetWalletInfoEvent) {
                    dismissProgressDialog()
                    showFluxActionError(event)
                }
            })
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.exchange)
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        // The two pages are inflated without a parent and handed to ViewPagerAdapter directly,
        // which is why the bindings are created with bind() rather than inflate().
        val exchangeLayout = layoutInflater.inflate(R.layout.view_exchange, null)
        val historyLayout = layoutInflater.inflate(R.layout.view_exchange_history, null)
        exchangeBinding = ViewExchangeBinding.bind(exchangeLayout)
        historyBinding = ViewExchangeHistoryBinding.bind(historyLayout)

        pagerAdapter = ViewPagerAdapter(listOf(exchangeLayout, historyLayout))
        // With two pages and a limit of 1, both pages stay alive, so the history list and the form
        // keep their state while the user switches tabs.
        binding.vpPager.offscreenPageLimit = 1
        binding.vpPager.adapter = pagerAdapter
        // The pager and the tab layout each update the other: swiping selects the matching tab,
        // and tapping a tab moves the pager. A null tab keeps the current page.
        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                val tvSelectedTab = binding.tlTab.getTabAt(position)
                tvSelectedTab?.select()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float,
                                        positionOffsetPixels: Int) {

            }

        })
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.vpPager.currentItem = tab?.position ?: binding.vpPager.currentItem
            }

        })
        // Posted, so the pages are filled on a later main-loop pass, after onCreate has issued
        // requestData.
        binding.vpPager.post { buildPagerViews() }
    }

    private fun buildPagerViews() {
        initExchangeLayout()
        initHistoryView()
    }

    /**
     * The form starts in buy mode. Switching direction asks for a new max amount, because the max
     * depends on which balance pays, and it requests a new quote for the same amount.
     */
    private fun initExchangeLayout() {
        exchangeBinding.tvBuy.isSelected = true
        exchangeBinding.btnExchange.text = getString(R.string.buy)
        exchangeBinding.tvBuy.setOnClickListener {
            exchangeBinding.tvBuy.isSelected = true
            exchangeBinding.tvSell.isSelected = false

            requestAmountMax()
            checkAndReCalculateExchangeTrail()

            setUpByView()
        }

        exchangeBinding.tvSell.setOnClickListener {
            exchangeBinding.tvBuy.isSelected = false
            exchangeBinding.tvSell.isSelected = true

            requestAmountMax()
            checkAndReCalculateExchangeTrail()
            setUpSellView()
        }

        // With a merchant, the base spinner shows only the merchant's token until the pair-by-base
        // event replaces its adapter. Without one, it stays empty until the crypto-pair event
        // arrives.
        if (merchant != null) {
            baseCurrencyAdapter = CryptoSpinnerAdapter(this, listOf(merchant!!.token))
            exchangeBinding.spBaseCryptoCurrency.adapter = baseCurrencyAdapter
            exchangeBinding.spBaseCryptoCurrency.setSelection(0)
        } else {
            baseCurrencyAdapter = CryptoSpinnerAdapter(this, mutableListOf())
            exchangeBinding.spBaseCryptoCurrency.adapter = baseCurrencyAdapter
        }

        majorCurrencyAdapter = CryptoSpinnerAdapter(this, mutableListOf())
        exchangeBinding.spMajorCryptoCurrency.adapter = majorCurrencyAdapter

        // Returning false lets the IME still handle DONE as usual; the quote is recalculated as a
        // side effect.
        exchangeBinding.etExchangeAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkAndReCalculateExchangeTrail()
            }
            false
        }
        exchangeBinding.etExchangeAmount.setOnKeyboardEventListener {
            checkAndReCalculateExchangeTrail()
        }
        exchangeBinding.btnExchange.setOnClickListener {
            checkKycAndExecuteExchange()
        }
        exchangeBinding.tvBaseAvailableRawValue.text = ""
        exchangeBinding.tvBaseAvailableFiatValue.text = ""
        exchangeBinding.tvMajorAvailableRawValue.text = ""
        exchangeBinding.tvMajorAvailableFiatValue.text = ""

        // The Maximum button stays disabled until setAmountMaxValueUI receives a usable max. A tap
        // fills the field with the max, rounded for input, and requests a new quote.
        exchangeBinding.btnMaximum.isEnabled = false
        exchangeBinding.btnMaximum.setOnClickListener {
            val maxAmount = getMaxAmount()
            if (maxAmount != -1.0) {
                exchangeBinding.etExchangeAmount.setText(
                    StringUtil.roundEightNumberIfNeeded(maxAmount))
                checkAndReCalculateExchangeTrail()
            }
        }

        // The whole legal-terms text is underlined, from index 0 to its length, so that it reads
        // as a link; tapping it opens the terms screen.
        val clickText = getString(R.string.legal_term)
        val spannableString = SpannableString(clickText)
        spannableString.setSpan(UnderlineSpan(), 0, clickText.length, 0)
        exchangeBinding.tvLegalTerms.text = spannableString
        exchangeBinding.tvLegalTerms.setOnClickListener {
            startActivity(Intent(this, TermsOfConditionsActivity::class.java))
        }
    }

    private fun initHistoryView() {
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_gray_with_padding)!!
        divider.setDrawable(dividerDrawable)

        historyBinding.rvHistory.adapter = ExchangeHistoryAdapter(this, mutableListOf())
        historyBinding.rvHistory.addItemDecoration(divider)
        // Pull-to-refresh reloads the history. onAssetRequestExchangeHistoryEvent stops the
        // spinner on both success and failure.
        historyBinding.srlRefreshHistory.setOnRefreshListener {
            historyBinding.srlRefreshHistory.isRefreshing = true
            refreshList()
        }

        refreshList()
    }

    /**
     * Shows the loading view; it stays visible until the history event hides it.
     */
    private fun refreshList() {
        historyBinding.llLoading.visibility = View.VISIBLE
        actionMediator.requestExchangeHistory()
    }

    private fun setUpByView() {
        exchangeBinding.tvPayDirection.text = getString(R.string.pay_in)
        exchangeBinding.btnExchange.text = getString(R.string.buy)
    }

    private fun setUpSellView() {
        exchangeBinding.tvPayDirection.text = getString(R.string.exchange_to)
        exchangeBinding.btnExchange.text = getString(R.string.sell)
    }

    /**
     * Picks which pair source to load: pairs for the merchant's fixed token, or every crypto pair.
     * The two requests are answered by different event handlers that set up the spinners in
     * different ways.
     */
    private fun requestData() {
        if (merchant != null) {
            actionMediator.requestAssetPairByBase(merchant!!.token.id)
        } else {
            actionMediator.requestOnlyCryptoPair()
        }
    }

    /**
     * Writes the same keys that init reads, so the pair, the quote and the merchant survive
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("FINAL_BASE", finalBase)
        outState.putSerializable("FINAL_MAJOR", finalMajor)
        outState.putSerializable("EXCHANGE_TRIAL_RESULT", exchangeTrialData)
        outState.putParcelable("MERCHANT", merchant)
    }

    override fun onResume() {
        super.onResume()
        // Posted so that it runs after the pager's own posted setup. Any pending refresh is
        // cancelled first, so that only the new quote request can schedule the next one.
        binding.vpPager.post {
            cancelRefreshTask()
            checkAndReCalculateExchangeTrail()
        }
    }

    /**
     * No quote refresh runs while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        cancelRefreshTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        actionMediator.unRegisterEventListener(this)
        hunterKycValidator?.onUIDestroyed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every open dialog and the KYC validator get each result, so each of them can check
        // whether the request code is its own.
        reservationLargeDialog?.handleCountryResult(requestCode, resultCode, data)
        reservationAlertDialog?.handleCountryResult(requestCode, resultCode, data)
        hunterKycValidator?.handleKycResult(requestCode, resultCode, data)

        // Result of the exchange password page
        if (requestCode == RequestCode.PWD_AUTH_FOR_EXCHANGE) {
            // Any result other than RESULT_OK, cancel included, takes the fail path, which still
            // refreshes the balances and the history.
            if (resultCode == Activity.RESULT_OK) {
                onExchangeExecuteSuccess()
            } else {
                onExchangeExecuteFail()
            }
        }
    }

    /**
     * Hides the loading spinner in every case. A failed response clears the stored max, so the
     * label goes blank and the Maximum button is disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestExchangeMaxEvent(event: AssetRequestExchangeMaxEvent) {
        exchangeBinding.pbMaxLoading.visibility = View.GONE

        exchangeBuyMaxData = if (event.isSuccess) {
            event
        } else {
            null
        }
        setAmountMaxValueUI()
    }

    /**
     * Success sets up a fixed base token with selectable majors; failure only shows the error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestPairByBaseEvent(event: AssetRequestPairByBaseEvent) {
        if (event.isSuccess) setUpMajorListForFixedBaseUiFlow(event) else showFluxActionError(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestOnlyCryptoPairEvent(event: AssetRequestOnlyCryptoPairEvent) {
        if (event.isSuccess) setUpCryptoPairUiFlow(event) else showFluxActionError(event)
    }

    /**
     * Every quote response cancels the pending refresh first, so at most one refresh task is
     * pending, and it is scheduled again only after a successful quote. The calculating overlay is
     * cleared at the end on both paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestExchangeTrialEvent(event: AssetRequestExchangeTrialEvent) {
        cancelRefreshTask()
        if (event.isSuccess) {
            setUpExchangeRateSuccessUi(event)

            // setUpExchangeRateSuccessUi has just stored this event in exchangeTrialData, so this
            // reads the new quote. A reservation value that cannot be parsed counts as Normal.
            val reservation =
                Reservation.parse(exchangeTrialData?.result?.reservation) ?: Reservation.Normal
            // The button needs a stored quote, both assets and a non-empty amount. It also needs a
            // Normal or ReachAlert reservation, because LowerThenMin and LargerThenMax are handled
            // as field errors instead.
            exchangeBinding.btnExchange.isEnabled =
                (exchangeTrialData != null && finalBase != null && finalMajor != null &&
                        !StringUtil.isNullOrEmpty(exchangeBinding.etExchangeAmount.text.toString()))
                        && (reservation == Reservation.Normal
                        || reservation == Reservation.ReachAlert)

            checkReservationAfterCalculation()
            scheduleRefreshTask()
        } else {
            // On failure, the old quote is cleared first, so the button cannot act on stale
            // numbers while the error is shown.
            resetTrialDataAndUI()

            val err = event.serviceError
            if (err != null && (err == HunterError.PAIR_SETTING_DATA_NOT_FOUND
                        || err == HunterError.PICOEX_DATA_NOT_FOUND
                        || err == HunterError.PICOEX_DATA_FEE_NOT_FOUND)) {
                showMessageDialog(
                    getString(R.string.currently_can_not_calculate_values_for_this_transaction,
                        err.displayErrorCode))
            } else if (err != null && err == HunterError.DECIMAL_POINT) {
                var responseMsg = err.responseMsg
                // Deletes every character that is not a digit, so a message such as "max 6
                // decimals" becomes "6", which fills the decimal-point string.
                responseMsg = Pattern.compile("[^0-9]").matcher(responseMsg).replaceAll("")
                showMessageDialog(getString(R.string.decimal_point, responseMsg))
            } else {
                showFluxActionError(event)
            }

            exchangeBinding.btnExchange.isEnabled = false
        }

        toggleCalculatingUI(false)
    }

    /**
     * Hides the loading view and the progress dialog in every case. A successful response replaces
     * the adapter with a new list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestExchangeHistoryEvent(event: AssetRequestExchangeHistoryEvent) {
        historyBinding.llLoading.visibility = View.GONE
        dismissProgressDialog()

        if (event.isSuccess) {
            val data = mutableListOf<ExchangeHistoryAdapter.ExchangeGroup>()
            val list =  event.resEntity?.result
            if (list?.isNotEmpty() == true) {
                // Each history record becomes its own group with a null header, so the list has
                // one group per exchange.
                list.forEach {
                    data.add(ExchangeHistoryAdapter.ExchangeGroup(null, listOf(it)))
                }
            } else {
                historyBinding.llEmpty.visibility =
                    if (historyBinding.rvHistory.adapter?.itemCount == 0) View.VISIBLE else View.GONE
            }
            historyBinding.rvHistory.adapter = ExchangeHistoryAdapter(this, data)

            historyBinding.srlRefreshHistory.isRefreshing = false
        } else {
            historyBinding.srlRefreshHistory.isRefreshing = false
            showFluxActionError(event)
        }
    }

    /**
     * A successful asset refresh, such as the one after an exchange, reloads the pair data so that
     * the spinners and balances show the new amounts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(event: AssetRefreshDataEvent) {
        if (event.isSuccess) {
            requestData()
        }
    }

    /**
     * Stores the event as the current quote and fills the rate and fee rows. The result must be
     * non-null here, because it is dereferenced without a check.
     */
    private fun setUpExchangeRateSuccessUi(event: AssetRequestExchangeTrialEvent) {
        exchangeTrialData = event

        val trialResult = event.result!!
        val assetId = trialResult.currencyId
        val fiatExchangeRate = trialResult.fiatExchangeRate

        LogUtil.i(TAG, "fiatExchangeRate for executing exchange: $fiatExchangeRate")

        exchangeBinding.tvExchangeRateTitle.text =
            getString(R.string.exchange_rate_title_with_ids, finalMajor!!.assetId, assetId)
        exchangeBinding.tvExchangeRateValue.text =
            StringUtil.getRoundEightNumberIfNeeded(this, trialResult.majorBaseExchangeRate,
                assetId)
        exchangeBinding.tvExchangeAmountValue.text =
            StringUtil.getRoundEightNumberIfNeeded(this, trialResult.exchangeFee,
                finalMajor!!.assetBalance.asset.assetId)


        // calculateDisplayFiatManually returns false, so the fiat exchange amount is exchangeFee ×
        // fiatExchangeRate: a fee of 0.5 at a rate of 30 shows 15.
        val exchangeAmountFiat = if (calculateDisplayFiatManually(event)) {
            trialResult.exchangeAmount
        } else {
            trialResult.exchangeFee * fiatExchangeRate
        }

        exchangeBinding.tvExchangeAmountFiatValue.text =
            StringUtil.getFiatValueWithDecimalIfNeeded(this, exchangeAmountFiat,
                actionMediator.currentFiatUnit)

        exchangeBinding.tvTransactionValueWithUnit.text =
            StringUtil.getRoundEightNumberIfNeeded(this, trialResult.transactionFee,
                finalMajor!!.assetBalance.asset.assetId,)

        // For example, a transaction fee of 0.01 at a rate of 30 is 0.3 in fiat, and with the 15
        // above the fiat total shown below becomes 15.3.
        val transactionFeeFiat = trialResult.transactionFee * fiatExchangeRate
        exchangeBinding.tvTransactionFeeFiatValue.text =
            StringUtil.getFiatValueWithDecimalIfNeeded(this, transactionFeeFiat,
                actionMediator.currentFiatUnit)

        exchangeBinding.tvTotalValueWithUnit.text =
            StringUtil.getRoundEightNumberIfNeeded(this, trialResult.total,
                finalMajor!!.assetBalance.asset.assetId)

        // The fiat total is the sum of the two fiat values computed here, not trialResult.total
        // converted to fiat.
        exchangeBinding.tvTotalFiaValueWithUnit.text =
            StringUtil.getFiatValueWithDecimalIfNeeded(this,
                exchangeAmountFiat + transactionFeeFiat, actionMediator.currentFiatUnit)
    }

    private fun calculateDisplayFiatManually(event: AssetRequestExchangeTrialEvent) = false

    /**
     * Merchant flow: the base asset is fixed to event.base, and only the major list can be chosen.
     */
    private fun setUpMajorListForFixedBaseUiFlow(event: AssetRequestPairByBaseEvent) {
        LogUtil.d(TAG, "setUpMajorListForFixedBaseUiFlow base= ${event.base}, major list= ${event.majorList}")

        finalBase = event.base
        // Read before the adapter is replaced, so that the user's major choice can be kept across
        // reloads.
        val majorItemPos = exchangeBinding.spMajorCryptoCurrency.selectedItemPosition

        setBaseAvailableValue()

        val baseList = listOf(event.base)
        val majorList = event.majorList

        baseCurrencyAdapter = CryptoSpinnerAdapter(this, baseList)
        exchangeBinding.spBaseCryptoCurrency.adapter = baseCurrencyAdapter
        exchangeBinding.spBaseCryptoCurrency.setSelection(1)
        // Locks the base spinner, so only the major can change in this flow.
        exchangeBinding.spBaseCryptoCurrency.isEnabled = false

        majorCurrencyAdapter = CryptoSpinnerAdapter(this, majorList)
        exchangeBinding.spMajorCryptoCurrency.adapter = majorCurrencyAdapter
        // The listener is cleared before setSelection and attached again only in a later posted
        // runnable, so the selection made here does not reach the old listener.
        exchangeBinding.spMajorCryptoCurrency.onItemSelectedListener = null
        // Keeps the earlier position only when it is above 0 and fits the new list. For example,
        // position 3 with a two-item list falls back to 0.
        exchangeBinding.spMajorCryptoCurrency.setSelection(
            if (majorItemPos > 0 && majorItemPos < majorCurrencyAdapter!!.count) majorItemPos else 0)
        exchangeBinding.spMajorCryptoCurrency.post {
            exchangeBinding.spMajorCryptoCurrency.onItemSelectedListener =
                FixedBaseMajorSelectedListener(majorList, this)
        }
    }

    /**
     * Free-pair flow: the base spinner's listener is given the event and the previous major
     * position, so the major list can be rebuilt for whichever base is selected.
     */
    private fun setUpCryptoPairUiFlow(event: AssetRequestOnlyCryptoPairEvent) {
        LogUtil.d(TAG, "event.pairResultMap= ${event.pairResultMap}")

        val baseList = event.baseList
        val majorList: ArrayList<AssetPairItem>? = null
        val baseItemPos = exchangeBinding.spBaseCryptoCurrency.selectedItemPosition
        val majorItemPos = exchangeBinding.spMajorCryptoCurrency.selectedItemPosition

        // Installed before the new adapter and selection, so the selection made below reaches this
        // listener.
        exchangeBinding.spBaseCryptoCurrency.onItemSelectedListener =
            CryptoPairSelectedListener(baseList, this, majorList, event,
                majorItemPos)

        baseCurrencyAdapter = CryptoSpinnerAdapter(this, baseList)
        exchangeBinding.spBaseCryptoCurrency.adapter = baseCurrencyAdapter
        // The same keep-or-reset rule as for the major spinner, applied to the old base position.
        exchangeBinding.spBaseCryptoCurrency.setSelection(
            if (baseItemPos > 0 && baseItemPos < baseCurrencyAdapter!!.count) baseItemPos else 0)
    }

    /**
     * Clears the shown max and disables the Maximum button before asking again, so a stale max
     * cannot be used while the request is pending. Nothing is requested without a full pair.
     */
    private fun requestAmountMax() {
        exchangeBinding.tvAmountMaxRawValue.text = ""
        exchangeBinding.btnMaximum.isEnabled = false

        if (finalBase == null || finalMajor == null) {
            return
        }

        exchangeBinding.pbMaxLoading.visibility = View.VISIBLE
        val baseId = finalBase!!.assetId
        val majorId = finalMajor!!.assetId
        val isBuy = exchangeBinding.tvBuy.isSelected
        val exchangeType = if (isBuy) OrderType.buy else OrderType.sell
        // Buy is checked against the major asset's quantity, and sell against the base quantity.
        val assetBalance = if (isBuy) finalMajor!!.assetBalance else finalBase

        actionMediator.requestExchangeMaxAmount(baseId, majorId, exchangeType, assetBalance!!.qty)
    }

    /**
     * Shows the base quantity and its fiat value. Because the balance behind the max has changed,
     * it requests a new max and updates the maximum-trade label.
     */
    fun setBaseAvailableValue() {
        finalBase?.let { base ->
            val formatValue =
                StringUtil.roundEightNumberForDisplayIfNeeded(base.qty)
            exchangeBinding.tvBaseAvailableRawValue.text =
                getString(R.string.available_with_value, "$formatValue ${base.assetId}")
            val fiatValue = base.fiatValue
            exchangeBinding.tvBaseAvailableFiatValue.text =
                StringUtil.getFiatValueString(this, fiatValue, actionMediator.currentFiatUnit)
        }

        // Runs even when finalBase is null; requestAmountMax then only clears the max row.
        requestAmountMax()
        setMaxTradeValue()
    }

    /**
     * The same as setBaseAvailableValue, but for the major side, whose balance is held in
     * assetBalance.
     */
    fun setMajorAvailableValue() {
        finalMajor?.let { major ->
            val formatValue =
                StringUtil.roundEightNumberForDisplayIfNeeded(major.assetBalance.qty)
            exchangeBinding.tvMajorAvailableRawValue.text =
                getString(R.string.available_with_value, "$formatValue ${major.assetId}")

            val fiatValue = major.assetBalance.fiatValue
            exchangeBinding.tvMajorAvailableFiatValue.text =
                StringUtil.getFiatValueString(this, fiatValue, actionMediator.currentFiatUnit)
        }

        requestAmountMax()
        setMaxTradeValue()
    }

    private fun setMaxTradeValue() {
        // A limitMaxAmt of 0 or below, or an incomplete pair, shows "no limit"; otherwise the
        // limit is shown in base-asset units, for example "2.5 BTC" when the base asset id is BTC.
        val maxTradeValue =
            if (finalBase != null && finalMajor != null && finalMajor!!.limitMaxAmt > 0) {
                getString(R.string.maximum_trade_with_colon,
                    "${StringUtil.roundEightNumber(finalMajor!!.limitMaxAmt)} ${finalBase!!.assetId}")
            } else {
                getString(R.string.maximum_trade_with_colon, getString(R.string.no_limit))
            }
        exchangeBinding.tvMaximumTradeRawValue.text = maxTradeValue
    }

    /**
     * -1.0 is the "no max known" sentinel from getMaxAmount: it blanks the label and disables the
     * button.
     */
    private fun setAmountMaxValueUI() {
        val maxAmount = getMaxAmount()
        val value = if (maxAmount == -1.0)
            ""
        else
            getString(R.string.maximum_with_colon, "${StringUtil.roundEightNumberForDisplayIfNeeded(maxAmount)} ${finalBase!!.assetId}")

        exchangeBinding.tvAmountMaxRawValue.text = value
        exchangeBinding.btnMaximum.isEnabled = maxAmount != -1.0
    }

    /**
     * With a major selected, zeroes its balance rows and the trade limit. The Maximum button is
     * only turned off when no major is selected.
     */
    private fun cleanMajorAvailableValue() {
        if (finalMajor == null) {
            exchangeBinding.btnMaximum.isEnabled = false
        } else {
            exchangeBinding.tvMajorAvailableRawValue.text =
                getString(R.string.available_with_value, "${StringUtil.roundEightNumber(0.0)}")
            exchangeBinding.tvMajorAvailableFiatValue.text =
                StringUtil.getFiatValueString(this, 0.0, actionMediator.currentFiatUnit)

            exchangeBinding.tvMaximumTradeRawValue.text =
                getString(R.string.maximum_trade_with_colon, "${StringUtil.roundEightNumber(0.0)}")

            exchangeBinding.tvAmountMaxRawValue.text = ""
            exchangeBinding.btnMaximum.isEnabled = true

        }
    }

    /**
     * Returns -1.0 when there is no stored response or no response entity; otherwise it returns
     * exchangeAvaAmount, which must be non-null.
     */
    private fun getMaxAmount(): Double {
        return if (exchangeBuyMaxData == null || exchangeBuyMaxData!!.resEntity == null) {
            -1.0
        } else exchangeBuyMaxData!!.resEntity!!.exchangeAvaAmount!!
    }

    /**
     * A quote needs both assets and an amount that parses to a non-zero number. Text that fails to
     * parse, such as ".", leaves amount at 0.0, so it counts the same as "0".
     */
    private fun canRequestExchangeTrial(): Boolean {
        if (finalBase == null) {
            return false
        } else if (finalMajor == null) {
            return false
        } else if (StringUtil.isNullOrEmpty(exchangeBinding.etExchangeAmount.text.toString())) {
            return false
        }

        var amount = 0.0
        try {
            amount = exchangeBinding.etExchangeAmount.text.toString().toDouble()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return amount != 0.0
    }

    /**
     * Used by the timed refresh. Unlike checkAndReCalculateExchangeTrail, it does not dim or clear
     * the current quote first, so the old values stay visible until the new event arrives.
     */
    private fun checkAndRefreshExchangeTrail() {
        if (canRequestExchangeTrial()) {
            try {
                val assetBase = Asset(finalBase!!.asset)
                val assetTerm = Asset(finalMajor!!.assetBalance.asset)
                val buy = exchangeBinding.tvBuy.isSelected
                val tradeType = if (buy) OrderType.buy else OrderType.sell
                actionMediator.requestExchangeTrial(assetBase, assetTerm, tradeType,
                    exchangeBinding.etExchangeAmount.text.toString().toDouble())
            } catch (e: Exception) {
                e.printStackTrace()
                resetTrialDataAndUI()
            }
        } else {
            resetTrialDataAndUI()
        }

    }

    /**
     * Used when the user changes something. toggleCalculatingUI(true) clears the old quote and
     * shows the progress bar until onAssetRequestExchangeTrialEvent turns it off. If the request
     * cannot be built, the quote is reset instead.
     */
    fun checkAndReCalculateExchangeTrail() {
        if (canRequestExchangeTrial()) {
            try {
                toggleCalculatingUI(true)
                val assetBase = Asset(finalBase!!.asset)
                val assetTerm = Asset(finalMajor!!.assetBalance.asset)
                val buy = exchangeBinding.tvBuy.isSelected
                val tradeType = if (buy) OrderType.buy else OrderType.sell
                actionMediator.requestExchangeTrial(assetBase, assetTerm, tradeType,
                    exchangeBinding.etExchangeAmount.text.toString().toDouble())
            } catch (e: Exception) {
                e.printStackTrace()
                resetTrialDataAndUI()
            }
        } else {
            resetTrialDataAndUI()
        }
    }

    /**
     * Called after a successful KYC check. The reservation state of the stored quote decides the
     * path: only Normal goes on to the password step, and the other cases end the progress dialog
     * here and show an error or a dialog instead.
     */
    private fun executeExchange() {
        if (exchangeRequiredDataValid()) {
            when (Reservation.parse(exchangeTrialData!!.result.reservation)) {

                Reservation.Normal -> {
                    verifyPasswordForExchange()
                }

                Reservation.LowerThenMin -> {
                    dismissProgressDialog()
                    exchangeBinding.etExchangeAmount.setError(
                        getString(R.string.amount_is_too_small))
                }

                // ReachAlert collects contact details in a dialog and sends them as a reservation.
                // The dialog's first callback opens the country-code page, whose result is
                // forwarded to this dialog from onActivityResult.
                Reservation.ReachAlert -> {
                    dismissProgressDialog()
                    reservationAlertDialog = ReservationAlertDialog(this,
                        { ReservationAlertDialog.startCountryCodePage(this) },
                        { email, countryCode, phone, usingDate ->
                            reservationAlertDialog?.dismiss()
                            sendUserInfo(email, countryCode, phone, usingDate,
                                ReservationSuccessCallback(this))
                        }
                    ).also {
                        it.setOnDismissListener { reservationAlertDialog = null }
                        it.show()
                    }
                }

                // LargerThenMax puts an error on the amount field with a contact action; that
                // action opens the large-reservation dialog.
                Reservation.LargerThenMax -> {
                    dismissProgressDialog()
                    exchangeBinding.etExchangeAmount.setErrorWithAction(
                        getString(R.string.amount_is_too_large),
                        getString(R.string.contact_us_lowercase)) {
                        reservationLargeDialog = ReservationLargeDialog(this,
                            ExecuteShowCountryCodePageAction(this),
                            ExecuteReservationConfirmAction(this)).also {
                            it.setOnDismissListener { reservationLargeDialog = null }
                            it.show()
                        }
                    }
                }

                else -> {
                }
            }
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * Runs after each successful quote, so amounts that are too small or too large are flagged on
     * the field before the user presses exchange.
     */
    private fun checkReservationAfterCalculation() {
        exchangeTrialData?.result?.let {
            when (Reservation.parse(it.reservation)) {
                Reservation.LowerThenMin -> {
                    exchangeBinding.etExchangeAmount.setError(
                        getString(R.string.amount_is_too_small))
                }

                Reservation.LargerThenMax -> {
                    exchangeBinding.etExchangeAmount.setErrorWithAction(
                        getString(R.string.amount_is_too_large),
                        getString(R.string.contact_us_lowercase)) {
                        reservationLargeDialog = ReservationLargeDialog(this,
                            ShowCountryCodePageAction(this),
                            ReservationConfirmAction(this)).also {
                            it.setOnDismissListener { reservationLargeDialog = null }
                            it.show()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Clears the form before showing the success dialog, so the reservation's amount and pair are
     * not left for a new exchange.
     */
    fun showReservationSuccessDialog() {
        cleanExchangeUIData()
        ActionSuccessfulDialog(this,
            getString(R.string.send_info_successful),
            getString(R.string.reservation_send_success),
            null).show()
    }

    /**
     * After success, reloads the balances and the history, clears the form, and shows the history
     * page at index 1.
     */
    private fun onExchangeExecuteSuccess() {
        actionMediator.refreshAssetData()
        refreshList()
        cleanExchangeUIData()
        binding.vpPager.currentItem = 1
    }

    private fun onExchangeExecuteFail() {
        actionMediator.refreshAssetData()
        refreshList()
    }

    /**
     * Builds the reservation request from the current pair, direction and typed amount. Both
     * finalBase and finalMajor must be set. The request result is passed to endAction through
     * SendUserInfoSubscriber.
     */
    fun sendUserInfo(
        email: String, countryCode: CountryModel?, phone: String, usingDate: Long?,
        endAction: (reservationSuccess: Boolean) -> Unit) {
        val sendEntity = ReservationSendReqEntity.Reservation()
        sendEntity.walletId = actionMediator.walletId
        sendEntity.email = email
        sendEntity.phoneCountryId = countryCode?.code
        sendEntity.phone = phone
        sendEntity.baseAssetId = finalBase!!.assetId
        sendEntity.baseAssetAmt = exchangeBinding.etExchangeAmount.text.toString()
        sendEntity.majorAssetId = finalMajor!!.assetId
        sendEntity.transType = if (exchangeBinding.tvBuy.isSelected) OrderType.buy else OrderType.sell
        // Keeps the first ten characters of the millisecond value's decimal string; for a 13-digit
        // millisecond time, that is the whole seconds.
        sendEntity.prepareTimeTS = usingDate?.toString()?.substring(0, 10)

        // Buy takes the address for finalMajor's asset id, and sell takes the one for finalBase.
        // Either selection is cast to AssetProvider to read its assetId.
        val provider = (if (exchangeBinding.tvBuy.isSelected) finalMajor else finalBase)!! as AssetProvider
        sendEntity.userWalletAddr = actionMediator.getReceiveAddress(provider.assetId)

        val entity = ReservationSendReqEntity()
        entity.reservation = sendEntity
        commonApi.reservationSend(entity,
            SendUserInfoSubscriber(endAction, this))
    }

    //Buy: total must not exceed the major balance
    //Sell: sell amount must not exceed the base balance
    private fun exchangeRequiredDataValid(): Boolean {
        // Shows a dialog only when the pair is missing; a missing quote is just logged and returns
        // false.
        if (finalBase == null || finalMajor == null) {
            showMessageDialog(getString(R.string.please_select_crypto_currency_first))
            return false
        }

        if (exchangeTrialData == null) {
            LogUtil.w(TAG, "Haven't request exchange trail!!")
            return false
        }

        if (exchangeBinding.tvBuy.isSelected) {
            // For example, a buy quote with a total of 1.2 against a major balance of 1.0 fails
            // with a balance error. Buy also requires the base asset to be enabled in the wallet,
            // and sell requires the major asset.
            if (exchangeTrialData!!.result!!.total > exchangeTrialData!!.majorBalance!!.qty) {
                exchangeBinding.etExchangeAmount.setError(
                    getString(R.string.balance_not_enough, finalMajor!!.assetId))
                return false
            } else if (!actionMediator.isAssetEnabled(finalBase!!.assetId)) {
                showMessageDialog(getString(R.string.you_havent_enbale_coins_or_token_yet,
                    finalBase!!.assetId, getString(finalBase!!.assetType.textRes)))
                return false
            }
        } else {
            // Sell compares the typed amount itself, not the quote total, with the base balance
            // from the quote event.
            if (exchangeBinding.etExchangeAmount.text.toString()
                    .toDouble() > exchangeTrialData!!.baseBalance!!.qty) {
                exchangeBinding.etExchangeAmount.setError(
                    getString(R.string.balance_not_enough, finalBase!!.assetId))
                return false
            } else if (!actionMediator.isAssetEnabled(finalMajor!!.assetId)) {
                showMessageDialog(getString(R.string.you_havent_enbale_coins_or_token_yet,
                    finalMajor!!.assetId,
                    getString(finalMajor!!.assetType.textRes)))
                return false
            }
        }

        return true
    }

    /**
     * Resets the form to an empty buy state. The base spinner keeps its list, but the major
     * spinner is emptied, so a pair must be picked again.
     */
    private fun cleanExchangeUIData() {
        finalBase = null
        finalMajor = null
        exchangeTrialData = null

        //clean ui element
        exchangeBinding.tvBuy.isSelected = true
        exchangeBinding.tvSell.isSelected = false

        exchangeBinding.spBaseCryptoCurrency.setSelection(0)
        (exchangeBinding.spBaseCryptoCurrency.adapter as CryptoSpinnerAdapter).notifyDataSetChanged()
        (exchangeBinding.spMajorCryptoCurrency.adapter as CryptoSpinnerAdapter).setData(
            mutableListOf())
        (exchangeBinding.spMajorCryptoCurrency.adapter as CryptoSpinnerAdapter).notifyDataSetChanged()

        exchangeBinding.tvBaseAvailableRawValue.text = ""
        exchangeBinding.tvBaseAvailableFiatValue.text = ""
        exchangeBinding.tvMajorAvailableRawValue.text = ""
        exchangeBinding.tvMajorAvailableFiatValue.text = ""

        exchangeBinding.tvMaximumTradeRawValue.text = ""
        exchangeBinding.tvAmountMaxRawValue.text = ""
        exchangeBinding.etExchangeAmount.setText("")

        exchangeBinding.tvExchangeRateTitle.text = getString(R.string.exchange_rate)
        exchangeBinding.tvExchangeRateValue.text = ""
        exchangeBinding.tvExchangeAmountValue.text = ""
        exchangeBinding.tvExchangeAmountFiatValue.text = ""
        exchangeBinding.tvTransactionValueWithUnit.text = ""
        exchangeBinding.tvTransactionFeeFiatValue.text = ""
        exchangeBinding.tvTotalValueWithUnit.text = ""
        exchangeBinding.tvTotalFiaValueWithUnit.text = ""
    }

    /**
     * Turning calculation on also clears the old quote, which disables the button; turning it off
     * restores full opacity and hides the progress bar.
     */
    private fun toggleCalculatingUI(isCalculating: Boolean) {
        if (isCalculating) resetTrialDataAndUI() else Unit
        exchangeBinding.llCalculateResultLayout.alpha = if (isCalculating) 0.3f else 1.0f
        exchangeBinding.pbCalculating.visibility = if (isCalculating) View.VISIBLE else View.GONE
    }

    /**
     * Clears the quote and every result row and disables the button. Anything that leaves the
     * amount or pair invalid ends here.
     */
    fun resetTrialDataAndUI() {
        exchangeTrialData = null
        exchangeBinding.tvExchangeRateTitle.text = getString(R.string.exchange_rate)
        exchangeBinding.tvExchangeRateValue.text = ""
        exchangeBinding.tvExchangeAmountValue.text = ""
        exchangeBinding.tvExchangeAmountFiatValue.text = ""
        exchangeBinding.tvTransactionValueWithUnit.text = ""
        exchangeBinding.tvTransactionFeeFiatValue.text = ""
        exchangeBinding.tvTotalValueWithUnit.text = ""
        exchangeBinding.tvTotalFiaValueWithUnit.text = ""
        exchangeBinding.btnExchange.isEnabled = false
    }

    private fun scheduleRefreshTask() {
        // A stored choice of "no live rate" stops refreshing. With no stored choice the task is
        // still scheduled, so that it can ask the user.
        if (prefsUtil.useLiveExchangeRateExist() && !prefsUtil.isUseLiveExchangeRate) {
            return
        }
        LogUtil.i(TAG, "scheduleRefreshTask")
        handler.postDelayed(refreshTask, Parameters.EXCHANGE_RATE_REFRESH_DURATION)
    }

    /**
     * Removes only pending runs of refreshTask; a run that has already started is not affected.
     */
    private fun cancelRefreshTask() {
        LogUtil.i(TAG, "cancelRefreshTask")
        handler.removeCallbacks(refreshTask)
    }

    /**
     * The confirm callback requests a new quote. Dismissing the dialog always schedules the task
     * again, and scheduleRefreshTask then applies whatever preference is stored.
     */
    private fun showRefreshDialog() {
        refreshDialog = UseLiveExchangeRateDialog(this) { checkAndReCalculateExchangeTrail() }.also {
            it.setOnDismissListener { scheduleRefreshTask() }
            it.show()
        }
    }


    // ** -----------------------------------------------------------------------------------
    // ** ------------------- Execute Exchange Flow Methods -------------------
    // ** -----------------------------------------------------------------------------------
    fun verifyPasswordForExchange() {
        LogUtil.i(TAG, "lastOSLErrorIsInOneMinute : " + lastOSLErrorIsInOneMinute())
        // If the stored timestamp is within the last minute, the exchange runs directly without
        // the password page. Otherwise the timestamp is cleared and the password page opens; its
        // result comes back in onActivityResult under the same request code PWD_AUTH_FOR_EXCHANGE.
        if (lastOSLErrorIsInOneMinute()) startExchange() else {
            dismissProgressDialog()
            prefsUtil.lastInputPwdTimestamp = 0L
            // The password page receives the stored quote and answers with RESULT_OK or another
            // code, handled in onActivityResult.
            startActivityForResult(ExchangePasswordActivity.getIntent(this, exchangeTrialData!!),
                RequestCode.PWD_AUTH_FOR_EXCHANGE)
        }
    }

    /**
     * True only when a timestamp above 0 is stored and no more than 60 000 ms have passed. For
     * example, 45 000 ms ago is true, and 0, the value that verifyPasswordForExchange resets it
     * to, is false.
     */
    private fun lastOSLErrorIsInOneMinute(): Boolean {
        val lastInputPwdTimestamp = prefsUtil.lastInputPwdTimestamp
        if (lastInputPwdTimestamp > 0) {
            val interval = System.currentTimeMillis() - lastInputPwdTimestamp
            return interval <= 1 * 60 * 1000
        }
        return false
    }

    /**
     * Created in init; callers use ?. so the property can be read safely before init has run.
     */
    private var hunterKycValidator: HunterKycValidator? = null

    /**
     * The progress dialog shown here is closed by the KYC callbacks or later along the execute
     * path.
     */
    private fun checkKycAndExecuteExchange() {
        showProgressDialog()
        hunterKycValidator?.validate()
    }

    /**
     * Marks the execution as started here before the request goes out, so the result event that
     * follows is handled by this screen.
     */
    private fun startExchange() {
        executeOnThisPage = true
        ActionMediator.get(this)
            .executeExchange(exchangeTrialData!!.result!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetExecuteExchangeEvent(event: AssetExecuteExchangeEvent) {
        dismissProgressDialog()

        // Events for executions not started on this screen are ignored after the progress dialog
        // is closed.
        if (!executeOnThisPage) {
            return
        }

        // Known service errors get their own messages; each error dialog runs
        // onExchangeExecuteFail when closed, so the balances and the history are reloaded on every
        // failure.
        val err = event.serviceError
        if (event.isSuccess) {
            onExchangeExecuteSuccess()
        } else if (err != null && (err == HunterError.PICOEX_CREATE_TRADE_ERROR
                    || err == HunterError.PICOEX_GET_PRICE_ERROR)) {
            showMessageDialog(getString(R.string.currently_can_not_execute_this_transaction,
                err.displayErrorCode)) { onExchangeExecuteFail() }
        } else if (err != null && err == HunterError.PICOEX_ORDER_FAILED) {
            showMessageDialog(getString(R.string.transaction_failed_please_try_again_later,
                err.displayErrorCode)) { onExchangeExecuteFail() }
        } else if (err != null && (err == HunterError.PICOEX_ORDER_RESPONSE_ERROR
                    || err == HunterError.PICOEX_ORDER_UNKOWN_ERROR)) {
            showMessageDialog(getString(R.string.transaction_error_please_try_again_later,
                err.displayErrorCode)) { onExchangeExecuteFail() }
        } else if (err != null && err == HunterError.EXCHANGE_PAIR_UPDATED_ERROR) {
            showMessageDialog(getString(R.string.transaction_error_coinsuper_ticker_not_updating,
                err.displayErrorCode)) { onExchangeExecuteFail() }
        } else if (isOSLError(event)) {
            when (err) {
                HunterError.OSL_QUOTE_NULL_ERROR -> {
                    showMessageDialog(getString(R.string.osl_error_quote_service_error,
                        err.displayErrorCode)) { onExchangeExecuteFail() }
                }

                HunterError.OSL_ORDER_NULL_ERROR -> {
                    showMessageDialog(getString(R.string.osl_error_transaction_service_error,
                        err.displayErrorCode)) { onExchangeExecuteFail() }
                }

                HunterError.OSL_BUY_AMT_TOO_SMALL_ERROR -> {
                    showMessageDialog(getString(R.string.osl_error_buy_amt_too_small,
                        err.displayErrorCode)) { onExchangeExecuteFail() }
                }

                HunterError.OSL_SELL_AMT_TOO_BIG_ERROR -> {
                    showMessageDialog(getString(R.string.osl_error_sell_amt_too_large,
                        err.displayErrorCode)) { onExchangeExecuteFail() }
                }

                // These two OSL cases fill the message with oslErrorCode rather than
                // displayErrorCode.
                HunterError.OSL_QUTOE_RESULT_ERROR -> {
                    showMessageDialog(getString(R.string.osl_error_quote_service_error,
                        err.oslErrorCode)) { onExchangeExecuteFail() }
                }

                HunterError.OSL_ORDER_RESULT_ERROR -> {
                    showMessageDialog(getString(R.string.osl_error_with_error_code,
                        err.oslErrorCode)) { onExchangeExecuteFail() }
                }

                else -> {
                    showFluxActionError(event) { onExchangeExecuteFail() }
                }
            }
        } else {
            showFluxActionError(event) { onExchangeExecuteFail() }
        }
        // Cleared after every handled event, so a later event is ignored unless startExchange runs
        // again.
        executeOnThisPage = false
    }

    /**
     * No service error means the event is not an OSL error; otherwise the error itself decides.
     */
    private fun isOSLError(event: AssetExecuteExchangeEvent): Boolean {
        val err = event.serviceError
        return if (err == null) {
            false
        } else err.isOSLError()
    }
}
