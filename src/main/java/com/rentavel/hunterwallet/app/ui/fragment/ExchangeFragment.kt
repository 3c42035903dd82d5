/*
 * Runs a buy/sell crypto exchange screen. Picking a pair from the spinner, or flipping direction,
 * loads that pair's send/receive assets, price, minimum, decimals and balance into fields. Typing
 * an amount, or tapping a percentage of the balance, starts a 2-second debounced quote request.
 * The answer arrives through exchangeModelLD; it recomputes the receive amount and fee and starts
 * a 30-second countdown, and only that countdown enables Send. When the countdown ends, a new
 * quote is fetched. Send checks the balance, asks for the payment password and submits; a
 * successful result clears the form and opens the history screen.
 */
package com.rentavel.hunterwallet.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.ExchangeCryptoSpinnerAdapter
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.ExchangeHistoryActivity
import com.rentavel.hunterwallet.app.ui.activity.MainActivity
import com.rentavel.hunterwallet.app.ui.activity.PaymentPasswordActivity
import com.rentavel.hunterwallet.app.ui.dialog.PhoneVerifyDialog
import com.rentavel.hunterwallet.app.viewmodels.ExchangeFragmentVM
import com.rentavel.hunterwallet.app.viewmodels.PhoneVerifyVM
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.databinding.FragmentExchangeBinding
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.ExchangeSymbolModel
import com.rentavel.hunterwallet.ui.activity.TermsOfConditionsActivity
import com.rentavel.hunterwallet.ui.dialog.PasswordDialog
import com.rentavel.hunterwallet.app.ui.view.filter.AmountInputFilter as AmountInputfillter
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil

class ExchangeFragment : AppBaseFragment() {
    private lateinit var binding: FragmentExchangeBinding
    private lateinit var viewModel: ExchangeFragmentVM
    private var assetList: List<AssetModel>? = null

    private var receiveCrypto = ""
    private var sendCrypto = ""
    /**
     * Decimal places for the send and receive assets; 4 until a pair is chosen. sendCryptoDecimal
     * sets the input filter and the rounding of percentage fills.
     */
    private var sendCryptoDecimal = 4
    private var receiveCryptoDecimal = 4
    private var price = "0"
    private var minimum = "0"
    /**
     * true means the user sends the pair's quote crypto and receives its base crypto; false
     * reverses both.
     */
    private var isBuy = true
    private var selectExchangePair: ExchangeSymbolModel? = null
    /**
     * Raw text of the amount field, written by the text watcher; "0" or "" mean nothing to quote.
     */
    private var sendAmount = "0"
    private var amountFilter: AmountInputfillter? = null
    private var prefsUtil: PrefsUtil? = null
    /**
     * The countdown currently running, if any; startCountDown cancels and replaces it each time.
     */
    private var timer: Timer? = null
    private lateinit var phoneVerifyDialog: PhoneVerifyDialog
    private lateinit var phoneVerifyVM: PhoneVerifyVM
    private var hasInputPsw = false
    /**
     * Selected share of the balance: 0.0 for none, otherwise 0.25, 0.5, 0.75 or 1.0.
     */
    private var selectPercent = 0.0
    /**
     * Balance of the current send asset, or 0.0 when the view model has no asset model for it;
     * checkData compares the amount against it.
     */
    private var sendAssetAmount = 0.0

    override fun <VB : ViewBinding?> getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): VB {

        // Kept in a field because every other method reaches the views through it; resetAllView
        // checks isInitialized before touching it.
        binding = FragmentExchangeBinding.inflate(inflater)
        return binding as VB
    }

    override fun lazyInit() {
        // getData uses the lateinit viewModel, so it must not run before initViewModel has
        // assigned it.
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModel has to run before the listeners and the asset-update observer, because
        // their callbacks call viewModel methods.
        initData()
        initViewModel()
        initListener()
        addUpdateAssetListListener()
    }

    fun getData() {
        viewModel.getExchangeAllConfig()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[ExchangeFragmentVM::class.java]
        viewModel.exchangeLD.observe(viewLifecycleOwner, Observer { result ->
            (activity as MainActivity).dismissProgressDialog()
            // Reset on every result; only a 401 response sets it back to true.
            hasInputPsw = false
            if (result.isSuccess) {
                // On success the amount field is cleared, which also disables Send, and the
                // percent selection and countdown are dropped before the history screen opens.
                resetAllView(true)
                clearAllPercent()
                stopTimer()
                ExchangeHistoryActivity.start(context!!)

            } else if (result.code == ResponseCode.SERVER_401) {
                // On a 401 the form is left as it was, so the user can try again with the same
                // amount.
                hasInputPsw = true
            }
        })
        viewModel.exchangeCryptoListLD.observe(viewLifecycleOwner, Observer { result ->
            bindSpinnerAdapter(result)
        })

        viewModel.exchangeModelLD.observe(viewLifecycleOwner, Observer { result ->
            selectExchangePair = result
            // The new quote's price replaces the one read when the pair was chosen.
            refreshViewAfterChoose()
            // Recomputes the receive amount and fee from the new price. Unless the amount is
            // empty, "0" or below the minimum, it also restarts the 30-second countdown and
            // enables Send.
            refreshViewAfterEnter()
        })

        phoneVerifyVM = ViewModelProvider(this)[PhoneVerifyVM::class.java]
        phoneVerifyVM.smsCodeLD.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                // The dialog's countdown starts only when the SMS request succeeded.
                phoneVerifyDialog.startTimeCount()
            }

            if ("env_prd" != "env_prd") {
                phoneVerifyDialog.autoInputForTest(result.message)
            }
        }
    }

    private fun initData() {
        AssetCache.getInstance().getCacheAsset()?.let {
            assetList = it.assetList
        }
        // assetList comes from the shared asset cache and stays null when the cache has nothing.
        prefsUtil = PrefsUtil(context)
    }

    private fun initListener() {

        binding.llExchangeType.setOnClickListener {
            // Flipping direction swaps the send and receive sides. The fields are reloaded for the
            // new side, then the amount, percent selection and countdown are cleared.
            isBuy = !isBuy
            switchExchangeType()
            refreshViewAfterChoose()
            resetAllView(true)
            clearAllPercent()
            stopTimer()
        }


        binding.ibHistory.setOnClickListener {
            ExchangeHistoryActivity.start(context!!)
        }

        // The bar and the label of each percent level share the same handler; onClick tells the
        // levels apart by comparing the clicked view.
        binding.percent1.setOnClickListener(OnPercentClickListener())
        binding.percent2.setOnClickListener(OnPercentClickListener())
        binding.percent3.setOnClickListener(OnPercentClickListener())
        binding.percent4.setOnClickListener(OnPercentClickListener())
        binding.tvPercent1.setOnClickListener(OnPercentClickListener())
        binding.tvPercent2.setOnClickListener(OnPercentClickListener())
        binding.tvPercent3.setOnClickListener(OnPercentClickListener())
        binding.tvPercent4.setOnClickListener(OnPercentClickListener())


        binding.etSendAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(edittext: Editable?) {
                // Removing the pending request first means a new fetch is scheduled only after 2
                // seconds with no further edits. Typing "1", "12", "12.5" in quick succession
                // sends one quote request.
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun)
                }
                sendAmount = edittext.toString()
                if (TextUtils.isEmpty(sendAmount)) {
                    resetAllView(false)
                    clearAllPercent()
                    stopTimer()
                    return
                }

                // An amount like "12." is treated as unfinished: no quote is requested and the
                // form is reset without clearing the text.
                if (sendAmount.endsWith(".")) {
                    resetAllView(false)
                    clearAllPercent()
                    stopTimer()
                    return
                }

                // Only the exact text "0" hits this branch; "0.0" goes on to the minimum check.
                if (sendAmount == "0") {
                    resetAllView(false)
                    clearAllPercent()
                    stopTimer()
                    return
                }

                // Below the minimum the form is reset, but the percent highlight is kept, unlike
                // the branches above.
                if (sendAmount.toDouble() < minimum.toDouble()) {
                    resetAllView(false)
                    stopTimer()
                    return
                }

                // While the quote is pending, the loading indicator replaces the countdown and
                // Send stays disabled.
                handler.postDelayed(delayRun, 2000)

                binding.pbLoading.visibility = View.VISIBLE;
                binding.cpPrice.visibility = View.GONE;
                binding.btnSend.isEnabled = false
            }

        })



        binding.btnSend.setOnClickListener {
            // Send opens the password dialog only if the amount does not exceed the balance.
            if (checkData()) {
                showPasswordDialog()
            }
        }


        binding.tvTerm.setOnClickListener {
            startActivity(Intent(context, TermsOfConditionsActivity::class.java))
        }


    }

    private fun checkData(): Boolean {

        // An amount equal to the balance passes. For example, an amount of 5 against a balance of
        // 4.2 shows the not-enough-balance toast naming sendCrypto and blocks the exchange.
        if (sendAmount.toDouble() > sendAssetAmount) {

            Toast.makeText(context, String.format(getString(R.string.balance_not_enough), sendCrypto), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }


    private fun clearAllPercent() {

        binding.percent1.setBackgroundResource(R.drawable.bg_shape_6_20)
        binding.percent2.setBackgroundResource(R.drawable.bg_shape_6_20)
        binding.percent3.setBackgroundResource(R.drawable.bg_shape_6_20)
        binding.percent4.setBackgroundResource(R.drawable.bg_shape_6_20)


        // Clearing the highlight also clears the selected share, so the next tap on any level
        // selects it.
        selectPercent=0.0
    }

    private fun switchExchangeType() {

        // The tab for the active direction gets black text and its background; the other tab is
        // greyed and loses its background.
        if (isBuy) {

            context?.resources?.getColor(android.R.color.black)?.let { binding.tvBuy.setTextColor(it) }
            context?.resources?.getColor(R.color.color_dc)?.let { binding.tvSell.setTextColor(it) }
            binding.tvBuy.setBackgroundResource(R.drawable.ic_exchange_buy)
            binding.tvSell.background = null

        } else {

            context?.resources?.getColor(android.R.color.black)?.let { binding.tvSell.setTextColor(it) }
            context?.resources?.getColor(R.color.color_dc)?.let { binding.tvBuy.setTextColor(it) }

            binding.tvSell.setBackgroundResource(R.drawable.ic_exchange_sell)
            binding.tvBuy.background = null

        }
        // The two tabs' layout params are swapped on every call, so the buy and sell tabs trade
        // places each time the direction flips.
        val params = binding.tvBuy.layoutParams
        binding.tvBuy.setLayoutParams(binding.tvSell.layoutParams)
        binding.tvSell.setLayoutParams(params)


    }

    private fun bindSpinnerAdapter(exchangeAssetList: List<ExchangeSymbolModel>) {
        // A new adapter is built for each list delivered, and the selection listener is
        // re-attached to it.
        val cryptoAdapter = ExchangeCryptoSpinnerAdapter(context, exchangeAssetList)
        binding.spCrypto.adapter = cryptoAdapter
        binding.spCrypto.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A new pair reloads its fields and clears the amount, percent selection and
                // countdown.
                selectExchangePair = cryptoAdapter.getItem(position)
                refreshViewAfterChoose()
                resetAllView(true)
                clearAllPercent()
                stopTimer()
            }

        }
        // Makes the first pair the current selection.
        binding.spCrypto.setSelection(0, true)
    }

    /**
     * Does nothing until a pair is selected. In buy mode it uses the quote side and sellingPrice;
     * in sell mode it uses the base side and buyingPrice. The rate text always reads "1 base ≈
     * price quote" in both modes.
     */
    private fun refreshViewAfterChoose() {
        selectExchangePair?.let {
            sendCrypto = it.quoteCrypto
            receiveCrypto = it.baseCrypto
            price = it.sellingPrice
            minimum = it.quoteCryptoMinimum
            sendCryptoDecimal = it.quoteCryptoDecimal
            receiveCryptoDecimal = it.baseCryptoDecimal
            if (!isBuy) {
                sendCrypto = it.baseCrypto
                receiveCrypto = it.quoteCrypto
                price = it.buyingPrice
                minimum = it.baseCryptoMinimum
                receiveCryptoDecimal = it.quoteCryptoDecimal
                sendCryptoDecimal = it.baseCryptoDecimal
            }
            val rate = "1 ${it.baseCrypto}" + " ≈ ${StringUtil.roundNumber(price.toDouble())} ${it.quoteCrypto}"
            binding.tvRate.text = getString(R.string.exchange_rate) + ": " + rate
            binding.tvName.text = sendCrypto
            binding.tvAmountTitle.text = String.format(getString(R.string.exchange_amount_estimate), receiveCrypto)
            // chargeRatio is shown multiplied by 100 as a percentage; a ratio of 0.002 appears as
            // about 0.2%.
            binding.tvFee.text = getString(R.string.exchange_fee) + ": " + (it.chargeRatio.toDouble() * 100) + "%"
            binding.tvLimit.text = getString(R.string.minimum) + minimum + " " + sendCrypto

            // bind amount
            val assetModel = viewModel.getSendAssetModel(sendCrypto)
            // The balance shown is for the send asset of the current direction, so it changes when
            // the direction flips.
            sendAssetAmount = assetModel?.amount ?: 0.0
            binding.tvAmount.text = getString(R.string.can_exchange_amount) + StringUtil.roundEightNumber(sendAssetAmount)

            // Applied again because the allowed decimal places depend on the send asset.
            setInputFilter()
        }


    }

    /**
     * Does nothing for an empty or "0" amount, and resets the form when the amount is below the
     * minimum. In buy mode it divides by the price: sending 100 quote at price 25 gives 4 base. In
     * sell mode it multiplies: sending 2 base at 25 gives 50 quote.
     */
    private fun refreshViewAfterEnter() {
        if (sendAmount == "0" || sendAmount == "") {
            return
        }
        if (sendAmount.toDouble() < minimum.toDouble()) {
            resetAllView(false)
            stopTimer()
            return
        }
        var receive = sendAmount.toDouble() * price.toDouble()
        if (isBuy) {
            receive = sendAmount.toDouble() / price.toDouble()
        }
        binding.tvReceiveAmount.text = StringUtil.roundEightNumber(receive)

        // The fee is a share of the receive amount and is shown in the receive asset: receiving 4
        // at a ratio of 0.002 shows a fee of 0.008.
        val fee = receive * selectExchangePair!!.chargeRatio.toDouble()
        binding.tvFee.text = getString(R.string.exchange_fee) + ": " + StringUtil.roundEightNumberIfNeeded(fee) + " " + receiveCrypto
        val rate = "1 ${selectExchangePair!!.baseCrypto}" + " ≈ ${StringUtil.roundNumber(price.toDouble())} ${selectExchangePair!!.quoteCrypto}"
        binding.tvRate.text = getString(R.string.exchange_rate) + ": " + rate

        // The countdown starts only after the figures above are shown, and it is the step that
        // enables Send.
        startCountDown()

    }

    private fun showPasswordDialog() {
        PasswordDialog(requireContext(), getString(R.string.exchange), getString(R.string.please_enter_password_to_complete),
                getString(R.string.confirm), object : PasswordDialog.PasswordListener {
            override fun onSetting() {
                // onSetting opens payment-password setup; onEnter submits the exchange with the
                // password that was entered.
                PaymentPasswordActivity.start(activity!!)
            }

            override fun onEnter(password: String) {
                exchange(password)
            }
        }).show()
    }

    /**
     * Created with no argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    var handler = Handler()

    //x降低报价api请求频率
    private val delayRun = Runnable {

        // Asks for a fresh quote for the selected pair; the answer comes back through
        // exchangeModelLD.
        selectExchangePair?.let { viewModel.getExchangeConfig(it.symbol) }

    }

    private fun resetAllView(clearEditText: Boolean) {

        // Returns early before the binding exists or before any pair is selected, so it is safe to
        // call from lifecycle callbacks.
        if (!this::binding.isInitialized || selectExchangePair == null) {
            return
        }

        if (clearEditText) {
            // Clearing the text fires the text watcher's empty branch, which also clears the
            // percent selection and stops the countdown.
            binding.etSendAmount.setText("")
        }
        binding.tvReceiveAmount.text = "0.0"
        binding.tvFee.text = getString(R.string.exchange_fee) + ": " + (selectExchangePair!!.chargeRatio.toDouble() * 100) + "%"


        binding.pbLoading.visibility = View.GONE;
        binding.cpPrice.visibility = View.GONE;
        // Every reset disables Send; only startCountDown turns it back on.
        binding.btnSend.isEnabled = false
    }


    companion object {
        const val TAG = "ExchangeFragment"
        fun newInstance(): ExchangeFragment {
            val args = Bundle()
            val fragment = ExchangeFragment()
            // The fragment is created with an empty arguments bundle.
            fragment.arguments = args
            return fragment
        }
    }

    private fun addUpdateAssetListListener() {
        // Each asset-cache update event reloads the pair fields and balance. The observer is tied
        // to the view lifecycle, so it stops when the view is destroyed.
        LiveEventBus.get<String>("K_UPDATE_ASSET_CACHE").observe(viewLifecycleOwner) { any ->
            refreshViewAfterChoose()
        }
    }

    private fun startCountDown() {
        timer?.cancel()
        if (selectExchangePair != null) {
            // The progress maximum matches the 30,000 ms timer, and the timer ticks every 100 ms.
            binding.cpPrice.max = 30 * 1000
            timer = Timer(30 * 1000, 100)
            timer?.start()

            binding.pbLoading.visibility = View.GONE;
            binding.cpPrice.visibility = View.VISIBLE;
            binding.btnSend.isEnabled = true
        }
    }

    private fun stopTimer() {
        // Cancelling a CountDownTimer stops its onFinish from running, so no new quote is fetched
        // after a stop.
        timer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears the amount and the countdown, so it comes back with Send
        // disabled.
        resetAllView(true)
        stopTimer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment clears it the same way onPause does; showing it again changes
        // nothing.
        if (hidden) {
            resetAllView(true)
            stopTimer()
        }
    }

    private fun setInputFilter() {
        // One filter instance is reused, with only its decimal length updated. Assigning the array
        // replaces every filter on the field with this one.
        if (amountFilter == null) {
            amountFilter = AmountInputfillter()
        }
        amountFilter!!.setDecimalLength(sendCryptoDecimal)
        binding.etSendAmount.filters = arrayOf<InputFilter>(amountFilter!!)
    }

    private fun exchange(psw: String) {

        (activity as MainActivity).showProgressDialog()

        // Only one of the two price arguments is filled, with the price of the shown quote; the
        // other is passed as an empty string.
        if (isBuy) {
            viewModel.exchange(selectExchangePair!!.symbol, "buy", sendAmount, selectExchangePair!!.chargeRatio, price, "", psw)
        } else {
            viewModel.exchange(selectExchangePair!!.symbol, "sell", sendAmount, selectExchangePair!!.chargeRatio, "", price, psw)
        }
    }

    /**
     * The progress bar drains from 30,000 to 0. onFinish shows loading, disables Send and requests
     * a fresh quote; that quote restarts the countdown through refreshViewAfterEnter, so the cycle
     * repeats while the amount stays valid.
     */
    inner class Timer(private val millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            selectExchangePair?.let {

                binding.pbLoading.visibility = View.VISIBLE;
                binding.cpPrice.visibility = View.GONE;
                binding.btnSend.isEnabled = false
                viewModel.getExchangeConfig(selectExchangePair!!.symbol)
            }
        }

        override fun onTick(p0: Long) {
            // The argument is the time left in ms; with 12,300 ms left, the progress is 12300 out
            // of 30000.
            binding.cpPrice.progress = p0.toInt()
        }

    }

    /**
     * Each level highlights every bar up to and including itself. Tapping the already-selected
     * level clears the selection back to 0.0.
     */
    private inner class OnPercentClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v) {
                binding.percent1, binding.tvPercent1 -> {
                    if (selectPercent == 0.25) {
                        clearAllPercent()
                        selectPercent = 0.0
                    } else {
                        selectPercent = 0.25
                        binding.percent1.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent2.setBackgroundResource(R.drawable.bg_shape_6_20)
                        binding.percent3.setBackgroundResource(R.drawable.bg_shape_6_20)
                        binding.percent4.setBackgroundResource(R.drawable.bg_shape_6_20)
                    }
                }
                binding.percent2, binding.tvPercent2 -> {
                    if (selectPercent == 0.5) {
                        clearAllPercent()
                        selectPercent = 0.0
                    } else {
                        selectPercent = 0.5
                        binding.percent1.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent2.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent3.setBackgroundResource(R.drawable.bg_shape_6_20)
                        binding.percent4.setBackgroundResource(R.drawable.bg_shape_6_20)
                    }
                }
                binding.percent3, binding.tvPercent3 -> {
                    if (selectPercent == 0.75) {
                        clearAllPercent()
                        selectPercent = 0.0
                    } else {
                        selectPercent = 0.75
                        binding.percent1.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent2.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent3.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent4.setBackgroundResource(R.drawable.bg_shape_6_20)
                    }
                }
                binding.percent4, binding.tvPercent4 -> {
                    if (selectPercent == 1.0) {
                        clearAllPercent()
                        selectPercent = 0.0
                    } else {
                        selectPercent = 1.0
                        binding.percent1.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent2.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent3.setBackgroundResource(R.drawable.bg_shape_8_eb)
                        binding.percent4.setBackgroundResource(R.drawable.bg_shape_8_eb)
                    }
                }

            }
            // With no pair selected, it stops after updating the highlight. Otherwise the send
            // asset is chosen the same way as in refreshViewAfterChoose.
            var crypto = selectExchangePair?.quoteCrypto ?: return
            if (!isBuy) {
                crypto = selectExchangePair!!.baseCrypto
            }
            viewModel.getSendAssetModel(crypto)?.let {
                // Fills in the balance times the chosen share, rounded to the send asset's
                // decimals: a balance of 10 at 0.25 with 4 decimals gives 2.5. The text change
                // then runs through the watcher and its debounced quote request.
                val send = StringUtil.roundNumberDecimalFormat(it.amount * selectPercent, sendCryptoDecimal)
                // When there is no asset model, the field is emptied instead, and the watcher's
                // empty branch then removes the highlight that was just set.
                binding.etSendAmount.setText(send.toString())
            } ?: binding.etSendAmount.setText("")


        }
    }
}
