/*
 * Runs a two-step payment screen: the first step gets a merchant address and token from a scanned
 * QR code or a merchant search, and the second step turns a typed amount into payment options.
 * Trial requests go out through ActionMediator, and the result arrives as an
 * AssetPaymentTrialEvent that fills PaymentExchangeTrialAdapter. After each successful trial a
 * Handler timer repeats the request. Confirming pays in this order: KYC check, then the pay-step
 * checks, then a reservation check, then a password check, then executePayment;
 * AssetExecutePaymentEvent ends the flow. The step, merchant, amount and chosen option are stored
 * in the instance-state bundle and read back in init.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bumptech.glide.Glide
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.model.CountryModel
import com.rentavel.hunterwallet.databinding.ActivityPaymentBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.Merchant
import com.rentavel.hunterwallet.flux.data.OrderType
import com.rentavel.hunterwallet.flux.data.PaymentResultItem
import com.rentavel.hunterwallet.flux.data.Reservation
import com.rentavel.hunterwallet.flux.event.asset.AssetExecutePaymentEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetPaymentTrialEvent
import com.rentavel.hunterwallet.flux.event.kyc.KycGetWalletInfoEvent
import com.rentavel.hunterwallet.flux.event.merchant.MerchantSearchEvent
import com.rentavel.hunterwallet.kyc.HunterKycValidator
import com.rentavel.hunterwallet.resources.Parameters
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.adapter.PaymentExchangeTrialAdapter
import com.rentavel.hunterwallet.ui.dialog.ActionSuccessfulDialog
import com.rentavel.hunterwallet.ui.dialog.ReservationAlertDialog
import com.rentavel.hunterwallet.ui.dialog.ReservationLargeDialog
import com.rentavel.hunterwallet.ui.dialog.UseLiveExchangeRateDialog
import com.rentavel.hunterwallet.utils.IconUtil
import com.rentavel.hunterwallet.utils.ListUtil
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.wallet.ws.Asset
import com.rentavel.hunterwallet.webservice.HunterError
import com.rentavel.hunterwallet.webservice.api.CommonApi
import com.rentavel.hunterwallet.webservice.entity.ReservationSendReqEntity
import com.rentavel.hunterwallet.webservice.entity.ReservationSendResEntity
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaymentActivity : BaseActivity() {

    companion object {
        val TAG = "PaymentActivity"
    }

    private lateinit var binding: ActivityPaymentBinding
    private lateinit var prefsUtil: PrefsUtil
    private lateinit var commonApi: CommonApi
    private lateinit var actionMediator: ActionMediator
    private var reservationAlertDialog: ReservationAlertDialog? = null
    internal var reservationLargeDialog: ReservationLargeDialog? = null
    private var hunterKycValidator: HunterKycValidator? = null

    private var merchant: Merchant? = null
    private var payValue = 0.0

    /**
     * TOTAL_STEP equals STEP_PAY, so nextStep treats reaching the pay step as the last step and
     * starts payment instead of moving forward.
     */
    private val STEP_GET_ADDRESS = 1
    private val STEP_PAY = 2
    private val TOTAL_STEP = 2

    /**
     * Restored from the launch extras or saved state in init. backStep and nextStep move it by
     * one.
     */
    private var currentStep = STEP_GET_ADDRESS
    /**
     * Set only from the bundle in init. It is pushed into the adapter in initPayLayout, and
     * executePayment uses it ahead of the adapter's current selection.
     */
    private var savedSelection: PaymentResultItem? = null

    /**
     * Holds the latest trial result. getSelection returns null until one has arrived, and
     * isSelectionBaseAndNotEnough and checkReservationAfterCalculation read specificAssetResult
     * from it.
     */
    internal var trialEvent: AssetPaymentTrialEvent? = null

    /**
     * Posted by scheduleRefreshTask after each successful trial. It first saves the current
     * selection in selectionBeforeRefreshRate so the next trial event can restore it.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            LogUtil.i(TAG, "refreshTask(${this}) run: should execute ${shouldRequestPaymentTrial()}")
            if (shouldRequestPaymentTrial()) {
                // scheduleRefreshTask never posts when a stored preference says not to use the
                // live rate. So a stored preference here means the user accepted, and the request
                // runs quietly; with no preference, the user is asked through the dialog.
                if (prefsUtil.useLiveExchangeRateExist() || (refreshDialog != null && refreshDialog!!.isShowing)) {
                    selectionBeforeRefreshRate = (binding.viewPay.rvCryptoCurrencyList.adapter as PaymentExchangeTrialAdapter).selection
                    requestPaymentTrialInBackground()
                } else {
                    showRefreshDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launch extras and the saved state use the same keys ("MERCHANT", "AMOUNT", "STEP",
        // "SELECTION") as onSaveInstanceState, so either bundle can be read the same way.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
    }

    private fun init(extras: Bundle?) {
        prefsUtil = PrefsUtil(this)
        commonApi = CommonApi()
        // The @Subscribe handlers below depend on this registration. It is undone in onDestroy.
        actionMediator = ActionMediator.get(this).also { it.registerEventListener(this) }
        // checkKycAndExecutePayment shows a progress dialog, and all three callbacks dismiss it.
        // Only a passed KYC check goes on to re-check the pay step and then the reservation flow.
        hunterKycValidator = HunterKycValidator(this, actionMediator, object : HunterKycValidator.EventListener {
            override fun onKycAutenticated(event: KycGetWalletInfoEvent) {
                dismissProgressDialog()

                if (validateData(currentStep)) {
                    checkReservationAndPay()
                }
            }

            override fun onKycNotDone(event: KycGetWalletInfoEvent) {
                dismissProgressDialog()
            }

            override fun onKycActionFail(event: KycGetWalletInfoEvent) {
                dismissProgressDialog()
                showFluxActionError(event)
            }
        })

        merchant = extras?.getParcelable("MERCHANT")
        // The elvis default covers only a null bundle. A bundle without the key already gives 0.0
        // from getDouble.
        payValue = extras?.getDouble("AMOUNT") ?: 0.0

        currentStep = extras?.getInt("STEP") ?: STEP_GET_ADDRESS
        // The safe cast leaves savedSelection null when the key is missing.
        savedSelection = extras?.getSerializable("SELECTION") as? PaymentResultItem
    }

    private fun initLayout() {
        binding.layoutToolbar.run {
            tvTitle.text = getString(R.string.send_token)
            ibBack.setOnClickListener { backStep() }
        }

        initGetAddressLayout()
        initPayLayout()

        // Jumps straight to the pay view only when a merchant was restored. Otherwise no view
        // switch happens here.
        if (merchant != null && currentStep == STEP_PAY) {
            binding.viewAddress.etReceiveAddress.setText(merchant?.address)
            showStepView(currentStep)
        }
    }

    private fun initGetAddressLayout() {
        binding.viewAddress.ivCamera.setOnClickListener { scanForAddress() }
        binding.viewAddress.etReceiveAddress.setEvetListener { showMessageDialog(getString(R.string.address_copied)) }
    }

    private fun initPayLayout() {
        binding.viewPay.btnConfirm.setOnClickListener { nextStep() }

        // Pressing Done re-runs the trial calculation. Returning false leaves the editor action
        // unconsumed.
        binding.viewPay.etPayAmount.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) onCalculateTrialData()
            false
        }

        binding.viewPay.etPayAmount.setOnKeyboardEventListener { onCalculateTrialData() }

        // Only switches visibility as the text changes. Trial requests are sent only from the Done
        // action, the keyboard event or showStepView.
        binding.viewPay.etPayAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (StringUtil.isNullOrEmpty(p0.toString())) {
                    binding.viewPay.llPaymentAssets.visibility = View.INVISIBLE
                    binding.viewPay.tvCoinAndTokenIsEmpty.visibility = View.GONE
                } else {
                    binding.viewPay.llPaymentAssets.visibility = View.VISIBLE
                    binding.viewPay.tvCoinAndTokenIsEmpty.visibility = View.GONE
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // The adapter starts empty. Any change of selection re-evaluates the confirm button, and a
        // restored selection is applied before any trial data arrives.
        PaymentExchangeTrialAdapter(this, ArrayList()).apply {
            this.setEventListener { _, _ -> setPayNextButtonStatus() }
        }.also { binding.viewPay.rvCryptoCurrencyList.adapter = it }.also {
            savedSelection?.let { selection -> it.selection = selection }
        }
    }

    /**
     * Parses the amount field into payValue. For example, "1.5" becomes 1.5 and sends a request,
     * while "" or "abc" becomes 0.0 and clears the list instead.
     */
    private fun onCalculateTrialData() {
        payValue = try {
            val payText = binding.viewPay.etPayAmount.text.toString()
            if (!StringUtil.isNullOrEmpty(payText)) payText.toDouble() else 0.0
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }

        if (payValue > 0) {
            requestPaymentTrial()
        } else {
            resetPaymentTrialList()
        }
    }

    /**
     * This is the foreground version: it clears the list and shows the spinner before the request.
     * The result comes back in onAssetRequestPaymentTrialEvent.
     */
    private fun requestPaymentTrial() {
        setLoadingView()
        // Needs a merchant. It is called only from pay-step paths, which are reached only after a
        // merchant is set.
        actionMediator.requestPaymentTrial(merchant!!.token, OrderType.buy, payValue)
    }

    /**
     * Used by the timer refresh. It leaves the current list and selection on screen until the new
     * event replaces them.
     */
    private fun requestPaymentTrialInBackground() {
        actionMediator.requestPaymentTrial(merchant!!.token, OrderType.buy, payValue)
    }

    private fun shouldRequestPaymentTrial(): Boolean {
        return payValue > 0.0
    }

    /**
     * On the first step it calls super.onBackPressed directly, because this class's own override
     * would route straight back into backStep.
     */
    fun backStep() {
        if (currentStep > STEP_GET_ADDRESS) {
            showStepView(--currentStep)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The last step is not validated here. KYC runs first, and onKycAutenticated calls
     * validateData on the pay step.
     */
    private fun nextStep() {
        if (currentStep == TOTAL_STEP) {
            checkKycAndExecutePayment()
        } else if (validateData(currentStep)) {
            showStepView(++currentStep)
        }
    }

    /**
     * The address step needs non-empty address text and a known merchant. The pay step needs the
     * merchant asset enabled, a selection, and enough balance. Any other step value passes.
     */
    private fun validateData(step: Int): Boolean {
        when (step) {
            STEP_GET_ADDRESS -> if (StringUtil.isNullOrEmpty(binding.viewAddress.etReceiveAddress.text.toString())) {
                showMessageDialog(getString(R.string.please_scan_merchant_qr_code_to_get_address))
                return false
            } else {
                if (merchant == null) {
                    showMessageDialog(getString(R.string.unknown_merchant))
                    return false
                }

                return true
            }
            STEP_PAY -> {
                if (!actionMediator.isAssetEnabled(merchant!!.tokenAssetId)) {
                    showMessageDialog(
                        getString(
                            R.string.you_havent_enbale_coins_or_token_yet,
                            merchant!!.token.id,
                            getString(merchant!!.token.type.textRes)
                        )
                    )
                    return false
                }

                val selection = getSelection()
                return if (selection == null) {
                    showMessageDialog(getString(R.string.you_must_select_one_crypto_or_token))
                    false
                } else if (isSelectionBaseAndNotEnough(selection)) {
                    showMessageDialog(getString(R.string.balance_not_enough, "${merchant!!.token.id} ${getString(merchant!!.token.type.textRes)}"))
                    false
                } else {
                    true
                }
            }
        }

        return true
    }

    /**
     * True only when the selected item is the same asset as the trial's specificAssetResult and
     * its balance is below the typed amount. For example, typing 5 with a balance qty of 3 gives
     * true. An amount that cannot be parsed gives null, so the result is false.
     */
    private fun isSelectionBaseAndNotEnough(selection: PaymentResultItem): Boolean {
        getPayAmount()?.let {
            if (trialEvent?.specificAssetResult != null
                && selection.compoAssetBalance.asset.assetId == trialEvent?.specificAssetResult!!.compoAssetBalance.asset.assetId
                && trialEvent?.specificAssetResult!!.compoAssetBalance.qty < it) {
                return true
            }
        }

        return false
    }

    /**
     * Returns null for empty or non-numeric text, unlike onCalculateTrialData, which maps those
     * cases to 0.0.
     */
    private fun getPayAmount(): Double? {
        return try {
            binding.viewPay.etPayAmount.text.toString().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Entering the pay step writes payValue (for example, an amount from the QR code) into the
     * field. onCalculateTrialData then parses it back and, when it is above 0, sends a trial
     * request.
     */
    private fun showStepView(step: Int) {
        if (step == STEP_GET_ADDRESS) {
            binding.viewAddress.vPaymentGetAddress.visibility = View.VISIBLE
            binding.viewPay.vPaymentPay.visibility = View.INVISIBLE
        } else if (step == STEP_PAY) {
            merchant!!.let {
                binding.viewPay.tvMerchantTokenName.text = it.token.name
                Glide.with(this)
                    .load(it.token.icon)
                    .error(IconUtil.getCryptoDefaultIcon(it.token.type))
                    .into(binding.viewPay.ivMerchantTokenIcon)
            }

            binding.viewPay.etPayAmount.setText(if (payValue > 0) StringUtil.roundEightNumberForValue(payValue) else "")
            onCalculateTrialData()
            // Set after setText, so it replaces whatever visibility the TextWatcher chose for the
            // new text.
            binding.viewPay.llPaymentAssets.visibility = if (payValue > 0.0) View.VISIBLE else View.INVISIBLE

            binding.viewAddress.vPaymentGetAddress.visibility = View.INVISIBLE
            binding.viewPay.vPaymentPay.visibility = View.VISIBLE
        }
    }

    private fun scanForAddress() {
        // CAMERA is the request code this callback checks for.
        checkPermission(RequestCode.CAMERA) { requestCode, allow ->
            if (requestCode == RequestCode.CAMERA && allow)
                QrCodeActivity.startActivityForResult(this)
        }
    }

    /**
     * Runs for every activity result. The scan listener below is the only place where a scanned
     * merchant is built.
     */
    private fun handleQRCodeResult(requestCode: Int, resultCode: Int, data: Intent?) {
        QrCodeActivity.handleMerchantQRCodeResult(this, requestCode, resultCode, data, object : QrCodeActivity.MerchantScanListener {
            override fun onMerchantScanned(merchantId: String, assetId: String, address: String, amount: Double, time: Long) {
                if (isMerchantInvalid(merchantId)) {
                    showMessageDialog(getString(R.string.unknown_merchant))
                } else if (isAssetInvalid(assetId)) {
                    showMessageDialog(getString(R.string.invalid_asset))
                } else {
                    // The asset id is upper-cased both for the lookup and for the stored
                    // tokenAssetId, so "eth" and "ETH" end up as the same merchant asset.
                    merchant = Merchant()
                    merchant!!.address = address
                    merchant!!.token = actionMediator.getAsset(assetId.toUpperCase())
                    merchant!!.tokenAssetId = assetId.toUpperCase()
                    payValue = amount
                    (binding.viewPay.rvCryptoCurrencyList.adapter as PaymentExchangeTrialAdapter).setMerchantAsset(merchant!!.token)
                    binding.viewAddress.etReceiveAddress.setText(address)

                    // The address text and merchant were just set, so the address-step check
                    // passes and the pay view opens.
                    nextStep()
                }
            }

            override fun onScanError(error: String) {
                showMessageDialog(getString(R.string.scan_qr_code_invalid_information))
            }
        })
    }

    private fun isMerchantInvalid(merchantId: String): Boolean {
        return StringUtil.isNullOrEmpty(merchantId)
    }

    private fun isTimeInValid(time: Long): Boolean {
        return System.currentTimeMillis() - time > 60 * 60 * 1000L
    }

    /**
     * Invalid when the id is null or ActionMediator has no asset for its upper-cased form.
     */
    private fun isAssetInvalid(assetId: String?): Boolean {
        return !(assetId != null && actionMediator.getAsset(assetId.toUpperCase()) != null)
    }

    /**
     * Skips the password page when the last password entry was within one minute. Otherwise it
     * resets the timestamp to 0 so that onActivityResult records the new entry time.
     */
    internal fun verifyPasswordForPayment() {
        if (lastOSLErrorIsInOneMinute()) {
            executePayment()
        } else {
            prefsUtil.lastInputPwdTimestamp = 0L
            startActivityForResult(PasswordActivity.getIntent(this, "", getString(R.string.send)), RequestCode.PWD_AUTH_FOR_PAYMENT)
        }
    }

    /**
     * Example: a stored timestamp 45,000 ms ago gives 45000 ≤ 60000, so it returns true. At 61,000
     * ms ago, or with a stored 0, it returns false.
     */
    private fun lastOSLErrorIsInOneMinute(): Boolean {
        return if (prefsUtil.lastInputPwdTimestamp > 0L) {
            val current = System.currentTimeMillis()
            val duration = current - prefsUtil.lastInputPwdTimestamp
            duration <= 60 * 1000L
        } else {
            false
        }
    }

    /**
     * Uses only the first merchant in the result, then moves forward through nextStep, which runs
     * the address-step check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMerchantSearchEvent(event: MerchantSearchEvent) {
        dismissProgressDialog()

        if (event.isSuccess) {
            if (ListUtil.isEmpty(event.resEntity.merchants)) {
                showMessageDialog(getString(R.string.unknown_merchant))
            } else {
                merchant = event.resEntity.merchants[0]
                binding.viewAddress.etReceiveAddress.setText(merchant!!.address)

                nextStep()
            }
        } else {
            showFluxActionError(event)
        }
    }

    /**
     * Cancelling first means one refresh timer at most is pending. Only a successful event posts
     * the next one, so a failed trial stops the periodic refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestPaymentTrialEvent(event: AssetPaymentTrialEvent) {
        cancelRefreshTask()

        this.trialEvent = event

        binding.viewPay.pbLoading.visibility = View.GONE

        //set pay button
        setPayNextButtonStatus()

        if (event.isSuccess) {
            if (event.specificAssetResult != null || (event.assetExchanges?.isNotEmpty() == true)) {
                binding.viewPay.llPaymentAssets.visibility = View.VISIBLE
                binding.viewPay.tvCoinAndTokenIsEmpty.visibility = View.GONE

                // The merchant's own asset result goes at index 0, so it is shown first and is the
                // first item checked by the affordability loop below.
                if (event.specificAssetResult != null) { event.assetExchanges!!.add(0, event.specificAssetResult!!) }

                val adapter = binding.viewPay.rvCryptoCurrencyList.adapter as PaymentExchangeTrialAdapter
                adapter.setData(event.assetExchanges)

                // select item if it is affordable
                for (paymentResultItem in event.assetExchanges!!) {
                    // Affordable means the balance covers the total. For example, qty 2.0 against
                    // total 1.8 selects that item. Only the first such item is marked.
                    if (paymentResultItem.compoAssetBalance.qty >= paymentResultItem.total) {
                        paymentResultItem.isSelected = true
                        binding.viewPay.btnConfirm.isEnabled = true
                        break
                    }
                }

                // A selection saved by refreshTask before the refresh takes priority over the
                // automatic pick, and it is used only once.
                if (selectionBeforeRefreshRate != null) {
                    adapter.selection = selectionBeforeRefreshRate
                    binding.viewPay.btnConfirm.isEnabled = true
                    selectionBeforeRefreshRate = null
                } else {
                    adapter.notifyDataSetChanged()
                }

                binding.viewPay.btnConfirm.run {
                    // This has the final say on the button, overriding the enables above. A
                    // too-large or too-small reservation on the merchant's own asset keeps it
                    // disabled.
                    isEnabled = checkReservationAfterCalculation() && adapter.selection != null
                }
            } else {
                binding.viewPay.llPaymentAssets.visibility = View.GONE
                binding.viewPay.tvCoinAndTokenIsEmpty.visibility = View.VISIBLE
            }

            // resetPaymentTrialList hides the empty message, so it is shown again right after the
            // clear when nothing came back.
            if (event.specificAssetResult == null && (event.assetExchanges == null || event.assetExchanges!!.isEmpty())) {
                resetPaymentTrialList()
                binding.viewPay.tvCoinAndTokenIsEmpty.visibility = View.VISIBLE
            } else {
                binding.viewPay.tvCoinAndTokenIsEmpty.visibility = View.GONE
            }
            scheduleRefreshTask()
        } else {
            showFluxActionError(event)
            resetPaymentTrialList()
        }
    }

    /**
     * Created by showRefreshDialog. refreshTask reads isShowing to decide whether to refresh
     * silently.
     */
    private var refreshDialog: UseLiveExchangeRateDialog? = null
    /**
     * Written by refreshTask and cleared by the next successful trial event after it has been
     * applied.
     */
    private var selectionBeforeRefreshRate: PaymentResultItem? = null


    private fun setLoadingView() {
        resetPaymentTrialList()
        binding.viewPay.pbLoading.visibility = View.VISIBLE
    }

    /**
     * The safe cast skips clearing when no trial adapter is attached. The list container stays
     * VISIBLE, so the spinner or new rows can appear in it.
     */
    private fun resetPaymentTrialList() {
        (binding.viewPay.rvCryptoCurrencyList.adapter as? PaymentExchangeTrialAdapter)?.clear()
        binding.viewPay.llPaymentAssets.visibility = View.VISIBLE
        binding.viewPay.tvCoinAndTokenIsEmpty.visibility = View.GONE
        binding.viewPay.pbLoading.visibility = View.GONE
    }

    /**
     * The system back button goes through backStep, so on the pay step it returns to the address
     * step instead of closing.
     */
    override fun onBackPressed() {
        backStep()
    }

    private fun setPayNextButtonStatus() {
        binding.viewPay.btnConfirm.isEnabled = getSelection() != null
    }

    /**
     * Returns null before any trial event, even if a restored selection is already in the adapter,
     * so the confirm button stays disabled until the first result.
     */
    private fun getSelection(): PaymentResultItem? {
        if (trialEvent == null) return null

        return if (binding.viewPay.rvCryptoCurrencyList.adapter != null && (binding.viewPay.rvCryptoCurrencyList.adapter as? PaymentExchangeTrialAdapter)?.selection != null)
            (binding.viewPay.rvCryptoCurrencyList.adapter as PaymentExchangeTrialAdapter).selection
        else null
    }

    /**
     * On success the activity waits for the given delay in a dialog, refreshes asset data, returns
     * PAYMENT_INFO with RESULT_OK and finishes. The delay is shorter when the API was executed
     * separately. The progress dialog is dismissed only on the failure path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetExecutePaymentEvent(event: AssetExecutePaymentEvent) {
        if (event.isSuccess) {
            val delay = if (event.isExecuteAPISeparately) Parameters.TX_SWAPPING_SHORT_DELAY else Parameters.TX_SWAPPING_DELAY
            LogUtil.i("execute payment success! refresh delay : $delay")

            showDialogForGivenDuration(delay) {
                actionMediator.refreshAssetData()
                val intent = Intent()
                intent.putExtra("PAYMENT_INFO", event.paymentInfo)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            if (event.getServiceError() != null && (event.getServiceError() == HunterError.PAIR_SETTING_DATA_NOT_FOUND
                        || event.getServiceError() == HunterError.PICOEX_DATA_NOT_FOUND
                        || event.getServiceError() == HunterError.PICOEX_GET_PRICE_ERROR)) {
                showMessageDialog(getString(R.string.currently_can_not_execute_this_transaction, event.getServiceError()!!.getDisplayErrorCode()))
            } else if (event.getServiceError() != null && event.getServiceError() == HunterError.PICOEX_ORDER_FAILED) {
                showMessageDialog(getString(R.string.transaction_failed_please_try_again_later, event.getServiceError()!!.getDisplayErrorCode()))
            } else if (event.getServiceError() != null && (event.getServiceError() == HunterError.PICOEX_ORDER_RESPONSE_ERROR
                    || event.getServiceError() == HunterError.PICOEX_ORDER_UNKOWN_ERROR)) {
                showMessageDialog(getString(R.string.transaction_error_please_try_again_later, event.getServiceError()!!.getDisplayErrorCode()))
            } else if (event.getServiceError() != null && event.getServiceError() == HunterError.EXCHANGE_PAIR_UPDATED_ERROR) {
                showMessageDialog(getString(R.string.transaction_error_coinsuper_ticker_not_updating, event.getServiceError()!!.getDisplayErrorCode()))
            } else if (isOSLError(event)) {
                when (event.getServiceError()) {
                    HunterError.OSL_QUOTE_NULL_ERROR -> showMessageDialog(getString(R.string.osl_error_quote_service_error, event.getServiceError()!!.getDisplayErrorCode()))
                    HunterError.OSL_ORDER_NULL_ERROR -> showMessageDialog(getString(R.string.osl_error_transaction_service_error, event.getServiceError()!!.getDisplayErrorCode()))
                    HunterError.OSL_BUY_AMT_TOO_SMALL_ERROR -> showMessageDialog(getString(R.string.osl_error_buy_amt_too_small, event.getServiceError()!!.getDisplayErrorCode()))
                    HunterError.OSL_SELL_AMT_TOO_BIG_ERROR -> showMessageDialog(getString(R.string.osl_error_sell_amt_too_large, event.getServiceError()!!.getDisplayErrorCode()))
                    HunterError.OSL_QUTOE_RESULT_ERROR -> showMessageDialog(getString(R.string.osl_error_quote_service_error, event.getServiceError()!!.oslErrorCode))
                    HunterError.OSL_ORDER_RESULT_ERROR -> showMessageDialog(getString(R.string.osl_error_with_error_code, event.getServiceError()!!.oslErrorCode))
                    else -> showFluxActionError(event)
                }
            } else {
                showFluxActionError(event)
            }
            dismissProgressDialog()
        }
    }

    private fun isOSLError(event: AssetExecutePaymentEvent): Boolean {
        return event.getServiceError() != null && event.getServiceError()!!.isOSLError()
    }

    /**
     * Every result is passed to all four handlers, whatever the request code. The dialog handlers
     * are called only while their dialog references are non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleQRCodeResult(requestCode, resultCode, data)
        reservationLargeDialog?.handleCountryResult(requestCode, resultCode, data)
        reservationAlertDialog?.handleCountryResult(requestCode, resultCode, data)
        hunterKycValidator?.handleKycResult(requestCode, resultCode, data)

        // result of the password page started in verifyPasswordForPayment
        if (requestCode == RequestCode.PWD_AUTH_FOR_PAYMENT && resultCode == Activity.RESULT_OK) {
            // The timestamp is 0 here only after verifyPasswordForPayment has reset it. The
            // one-minute window therefore counts from this successful entry.
            if (prefsUtil.lastInputPwdTimestamp == 0L) {
                prefsUtil.lastInputPwdTimestamp = System.currentTimeMillis()
                LogUtil.i(TAG, "lastInputPwdTimestamp : ${prefsUtil.lastInputPwdTimestamp}")
            }
            executePayment()
        }
    }

    /**
     * A selection restored from saved state is preferred over the adapter's live selection. When
     * neither exists, it logs a warning and no payment is sent.
     */
    private fun executePayment() {
        if (savedSelection != null) {
            pay(savedSelection!!)
        } else {
            getSelection()?.let { pay(it) } ?: LogUtil.w(TAG, "no selection found..")
        }
    }

    /**
     * The !! relies on validateData(STEP_PAY) having just returned true, which requires a
     * selection. Any reservation outcome other than the three handled cases ends here without
     * paying.
     */
    private fun checkReservationAndPay() {
        val paymentResultItem = getSelection()!!
        if (paymentResultItem.reservation != null) {
            val payResult = Reservation.parse(paymentResultItem.reservation)
            when (payResult) {
                Reservation.LargerThenMax -> {
                    binding.viewPay.etPayAmount.setErrorWithAction(getString(R.string.amount_is_too_large), getString(R.string.contact_us_lowercase), {
                        // The first lambda opens the country-code page. Its result comes back
                        // through onActivityResult to handleCountryResult on this dialog.
                        reservationLargeDialog = ReservationLargeDialog(this, { ReservationAlertDialog.startCountryCodePage(this) }, { email, countryModel, phone ->
                            reservationLargeDialog?.dismiss()
                            sendUserInfo(paymentResultItem, email, countryModel, phone, null) { isSuccess ->
                                if (isSuccess) showReservationSuccessDialog()
                            }
                        })
                        // Clearing the reference on dismiss stops onActivityResult from sending
                        // country results to a closed dialog.
                        reservationLargeDialog!!.setOnDismissListener { reservationLargeDialog = null }
                        reservationLargeDialog!!.show()
                    })
                }
                Reservation.LowerThenMin -> binding.viewPay.etPayAmount.setError(getString(R.string.amount_is_too_small))
                Reservation.ReachAlert -> {
                    // Unlike the large-amount dialog, this one also collects a using date, which
                    // sendUserInfo turns into prepareTimeTS.
                    reservationAlertDialog = ReservationAlertDialog(this, { ReservationAlertDialog.startCountryCodePage(this) }, { email, countryModel, phoneNumber, usingDate ->
                        reservationAlertDialog?.dismiss()
                        sendUserInfo(paymentResultItem, email, countryModel, phoneNumber, usingDate) { isSuccess ->
                            if (isSuccess) showReservationSuccessDialog()
                        }
                    }).also {
                        it.setOnDismissListener { reservationAlertDialog = null }
                    }
                    reservationAlertDialog!!.show()
                }
                else -> {

                }
            }
        } else {
            verifyPasswordForPayment()
        }
    }

    /**
     * Only the merchant's own asset result is checked. Too large or too small returns false and
     * marks the amount field; ReachAlert and every other outcome return true and are handled at
     * pay time in checkReservationAndPay.
     */
    private fun checkReservationAfterCalculation(): Boolean {
        val reservation: Reservation? = trialEvent?.specificAssetResult?.let {
           if (it.reservation != null) {
               Reservation.parse(it.reservation)
           } else null
        }

        when (reservation) {
            Reservation.LargerThenMax -> {
                binding.viewPay.etPayAmount.setErrorWithAction(getString(R.string.amount_is_too_large), getString(R.string.contact_us_lowercase), {
                    reservationLargeDialog = ReservationLargeDialog(this, { ReservationAlertDialog.startCountryCodePage(this) }, { email, countryModel, phone ->
                        reservationLargeDialog?.dismiss()
                        trialEvent?.specificAssetResult?.let { result ->
                            sendUserInfo(result, email, countryModel, phone, null) { isSuccess ->
                                if (isSuccess) showReservationSuccessDialog()
                            }
                        }
                    })
                    reservationLargeDialog!!.setOnDismissListener { reservationLargeDialog = null }
                    reservationLargeDialog!!.show()
                })
                return false
            }
            Reservation.LowerThenMin -> {
                binding.viewPay.etPayAmount.setError(getString(R.string.amount_is_too_small))
                return false
            }
            else -> {}
        }

        return true
    }

    /**
     * Closing the success dialog finishes the activity, so a sent reservation ends the payment
     * screen without paying.
     */
    internal fun showReservationSuccessDialog() {
        ActionSuccessfulDialog(this, getString(R.string.send_info_successful), getString(R.string.reservation_send_success), { finish() }).show()
    }

    /**
     * The payment amount comes from the field, or 0.0 if it cannot be parsed.
     * selectionResult.total is passed in two argument positions.
     */
    private fun pay(selectionResult: PaymentResultItem) {
        showProgressDialog()

        val merchant = this.merchant!!
        actionMediator.executePayment(merchant.token,
                        Asset(selectionResult.compoAssetBalance.asset),
                        OrderType.buy,
                        getPayAmount() ?: 0.0,
                        selectionResult.total,
                        selectionResult.baseHunterAddress,
                        selectionResult.majorHunterAddress,
                        merchant.address,
                        selectionResult.total,
                        selectionResult.oldexchangeRate,
                        selectionResult.oldexchangeFee,
                        selectionResult.majorHunterKingEarhAmount,
                        selectionResult)
    }

    /**
     * Sends the reservation contact details with the merchant token, the amount and the selected
     * asset's receive address. endAction reports only whether the call succeeded.
     */
    internal fun sendUserInfo(payment: PaymentResultItem, email: String, countryCode: CountryModel?, phone: String, usingDate: Long?, endAction: (isSuccess: Boolean) -> Unit) {
        val reservation = ReservationSendReqEntity.Reservation()
        reservation.walletId = actionMediator.walletId
        reservation.email = email
        reservation.phoneCountryId = countryCode?.code
        reservation.phone = phone
        reservation.baseAssetId = merchant!!.token.id
        // Uses Kotlin's Double.toString, so 0.5 becomes "0.5" and 0.0001 becomes "1.0E-4".
        reservation.baseAssetAmt = payValue.toString()
        reservation.majorAssetId = payment.compoAssetBalance.asset.assetId
        reservation.transType = OrderType.buy
        reservation.userWalletAddr =  actionMediator.getReceiveAddress(payment.compoAssetBalance.asset.assetId)
        // Keeps the first 10 digits of the Long, so a 13-digit millisecond value becomes whole
        // seconds. A string shorter than 10 characters makes substring throw.
        reservation.prepareTimeTS = usingDate?.toString()?.substring(0, 10)

        val payload = ReservationSendReqEntity()
        payload.reservation = reservation
        commonApi.reservationSend(payload, object : HunterWsSubscribe<ReservationSendResEntity>() {
            override fun onSuccess(result: ReservationSendResEntity?) {
                endAction(true)
            }

            override fun onFailure(errorMsg: String?, error: HunterError?) {
                endAction(false)
            }
        })
    }

    /**
     * These keys must match the ones init reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable("MERCHANT", merchant)
        outState.putDouble("AMOUNT", payValue)
        outState.putInt("STEP", currentStep)

        val adapter = binding.viewPay.rvCryptoCurrencyList.adapter as? PaymentExchangeTrialAdapter
        outState.putSerializable("SELECTION", adapter?.selection)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Cancelling the timer stops refreshTask from posting a request after the activity is gone.
     */
    override fun onDestroy() {
        actionMediator.unRegisterEventListener(this)
        hunterKycValidator?.onUIDestroyed()
        cancelRefreshTask()
        super.onDestroy()
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * refreshTask runs on that thread.
     */
    private val handler = Handler()

    /**
     * Posts nothing when the user has stored a choice not to use the live rate. This is why
     * refreshTask only shows the dialog when no choice is stored.
     */
    private fun scheduleRefreshTask() {
        if (prefsUtil.useLiveExchangeRateExist() && !prefsUtil.isUseLiveExchangeRate()) return

        LogUtil.i(TAG, "scheduleRefreshTask")
        // EXCHANGE_RATE_REFRESH_DURATION is 30,000 ms between refreshes.
        handler.postDelayed(refreshTask, Parameters.EXCHANGE_RATE_REFRESH_DURATION)
    }

    private fun cancelRefreshTask() {
        LogUtil.i(TAG, "cancelRefreshTask")
        handler.removeCallbacks(refreshTask)
    }

    /**
     * Accepting runs a foreground trial request, and every dismissal reschedules the timer.
     */
    private fun showRefreshDialog() {
        refreshDialog = UseLiveExchangeRateDialog(this) { requestPaymentTrial() }
        refreshDialog!!.setOnDismissListener { scheduleRefreshTask() }
        refreshDialog!!.show()
    }

    /**
     * Payment continues only from the KYC validator's authenticated callback in init.
     */
    private fun checkKycAndExecutePayment() {
        showProgressDialog()

        hunterKycValidator?.validate()
    }
}
