/*
 * Shows one asset's balance in a header and offers two ViewPager pages, sending (index 0) and
 * receiving (index 1), for that asset. onCreate reads the AssetModel from the intent extras or the
 * saved state and builds the header. It posts page building until after layout, then wires the
 * ViewModels. A send is either a regular transfer (address check through CoinDetailActivityVM,
 * then a password dialog, then HunterVM.p2pSend) or an ATM order started by scanning a "quoteId"
 * QR code (order lookup, then password, then HunterVM.atmSelling). The receive page opens only
 * after a KYC check passes and an address has been fetched or imported; it then draws a payment QR
 * code. Results come back through LiveData observers and EventBus subscribers, which are
 * registered between onStart and onStop. These handlers share assetModel, isATMTrade and
 * atmOrderNO.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.PaymentPasswordActivity
import com.rentavel.hunterwallet.app.ui.activity.TransactionHistoryActivity
import com.rentavel.hunterwallet.app.ui.dialog.PhoneVerifyDialog
import com.rentavel.hunterwallet.app.util.OnSingleClickListener
import com.rentavel.hunterwallet.app.viewmodels.AssetVM
import com.rentavel.hunterwallet.app.viewmodels.CoinDetailActivityVM
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.databinding.ActivityCoinDetailBinding
import com.rentavel.hunterwallet.databinding.ViewP2pSendBinding
import com.rentavel.hunterwallet.databinding.ViewReceiveBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.WalletInfo
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestBalanceEvent
import com.rentavel.hunterwallet.flux.event.fund.FundCheckReceivingPrivAddrEvent
import com.rentavel.hunterwallet.flux.event.kyc.KycGetWalletInfoEvent
import com.rentavel.hunterwallet.flux.event.transaction.TransactionRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletP2PSendATMEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletP2PSendEvent
import com.rentavel.hunterwallet.kyc.KYCValidator
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.network.BaseResultModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.adapter.AddressTransactionAdapter
import com.rentavel.hunterwallet.ui.adapter.ViewPagerAdapter
import com.rentavel.hunterwallet.ui.dialog.IdentityVerificationDialog
import com.rentavel.hunterwallet.ui.dialog.PasswordDialog
import com.rentavel.hunterwallet.ui.dialog.ProcessingIdVerificationDialog
import com.rentavel.hunterwallet.ui.dialog.SendSuccessfulDialog
import com.rentavel.hunterwallet.utils.AppUtil
import com.rentavel.hunterwallet.utils.AssetURI
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail
import com.uuzuche.lib_zxing.QRCodeUtil
import java.math.BigDecimal
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoinDetailActivity : BaseActivity() {

    companion object {
        /**
         * Looks up the cached AssetModel by id and stores it under "ASSET", the same key that init
         * and onSaveInstanceState use. The intent is returned for the caller to launch.
         */
        fun getIntent(context: Context, assetId: String): Intent {
            val intent = Intent(context, CoinDetailActivity::class.java)
            intent.putExtra("ASSET", AssetCache.instance.getAssetModel(assetId))
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, assetModel: AssetModel) {
            val intent = Intent(activity, CoinDetailActivity::class.java)
                .putExtra("ASSET", assetModel)
            activity.startActivityForResult(intent, 1219)
        }
    }

    /**
     * Order number for an ATM trade. It is the "address" part of a scanned quoteId code and is
     * passed to atmSelling. It stays empty until such a scan.
     */
    private var atmOrderNO: String = ""
    /**
     * Filled from the order info returned by atmRecordLD.
     */
    private var orderNo: String? = null
    internal lateinit var binding: ActivityCoinDetailBinding
    /**
     * Shared mutable asset: balance events and successful sends change its amount, and addressLD
     * sets its address. Many paths dereference it with !!.
     */
    internal var assetModel: AssetModel? = null
    private var transactionAdapter: AddressTransactionAdapter? = null
    /**
     * Holds the most recent KYC wallet-info event received.
     */
    private var kycEvent: KycGetWalletInfoEvent? = null
    /**
     * Set from a successful WalletP2PSendATMEvent.
     */
    private var atmTradeAmount = 0.0
    /**
     * Set by isATMCode on every accepted scan and cleared by resetInputValue. It decides whether
     * Next opens the password dialog directly and whether the entered password goes to atmSelling
     * or p2pSend.
     */
    private var isATMTrade = false

    //UI
    private lateinit var sendBinding: ViewP2pSendBinding
    private lateinit var receiveBinding: ViewReceiveBinding
    private var pagerAdapter: ViewPagerAdapter? = null
    private var identityVerificationDialog: IdentityVerificationDialog? = null
    private var phoneVerifyDialog: PhoneVerifyDialog? = null

    //model
    private lateinit var viewModel: CoinDetailActivityVM
    private lateinit var atmVM : HunterVM
    private lateinit var assetVM : AssetVM

    // data
    private var pageNo = 0
    /**
     * Prefill values applied at the end of buildP2PSendView. The amount is applied only when it is
     * greater than zero.
     */
    private var savedAmount: Double? = null
    private var savedReceiveAddr: String? = null
    /**
     * Starting list for bindRecordAdapter. It is replaced by a fresh ArrayList in init.
     */
    private lateinit var recordList: List<AddressTransactionAdapter.TransactionGroup>

    /**
     * Set in init before any other member uses preferences.
     */
    private lateinit var prefsUtil: PrefsUtil
    private lateinit var kycValidator: KYCValidator
    private lateinit var actionMediator: ActionMediator

    /**
     * init must run before initLayout because updateAssetUI reads assetModel. The page building
     * that initLayout posts runs after onCreate returns, so initViewModel has already created
     * assetVM by the time KYC callbacks reach checkAddress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoinDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state takes priority because onSaveInstanceState writes the possibly updated asset
        // back under "ASSET".
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
        initViewModel()
    }

    private fun init(bundle: Bundle?) {
        actionMediator = ActionMediator.get(this)
        // The non-null cast throws if the bundle is null or has no "ASSET" entry, so every launch
        // must supply the asset.
        assetModel = bundle?.getSerializable("ASSET") as AssetModel
        recordList = ArrayList()
        prefsUtil = PrefsUtil(this)
    }

    private fun initLayout() {
        binding.ibBack.setOnClickListener { onBackPressed() }

        binding.ibRight.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The asset is required here via !!; init guarantees it when a valid extra was
                // given.
                TransactionHistoryActivity.start(this@CoinDetailActivity, assetModel!!)
            }
        })

        // Fills the coin name, balance and fiat value in the header before the pages exist.
        updateAssetUI()

        // Send
        val vViewPager: View = layoutInflater.inflate(R.layout.view_p2p_send, null)

        // Receive
        val vReceive: View = layoutInflater.inflate(R.layout.view_receive, null)

        sendBinding = ViewP2pSendBinding.bind(vViewPager)
        receiveBinding = ViewReceiveBinding.bind(vReceive)

        // The page order is fixed: getItem(0) is send and getItem(1) is receive, and every KYC and
        // overlay helper relies on those indices.
        pagerAdapter = ViewPagerAdapter(listOf(vViewPager, vReceive))
        // Keeps both pages alive so their views, listeners and overlays persist while the user
        // switches tabs.
        binding.vpPager.offscreenPageLimit = 2
        binding.vpPager.adapter = pagerAdapter
        // The pager and the TabLayout are synced in both directions: a swipe selects the matching
        // tab, and a tab tap moves the pager.
        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.tlTab.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab leaves the current page unchanged.
                binding.vpPager.currentItem = tab?.position ?: binding.vpPager.currentItem
                // Selecting the receive tab (position 1) calls requestData.
                if (tab?.position == 1) {
                    requestData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // build pager views
        binding.vpPager.post { buildPagerViews() }
    }

    private fun getAddressViaQrcode() {
        // The permission result arrives through the BaseActivity callback. The scanner's result
        // returns through onActivityResult and then handleQRCodeResult.
        checkPermission(RequestCode.CAMERA) { requestCode, granted ->
            if (requestCode == RequestCode.CAMERA && granted) {
                QrCodeActivity.startActivityForResult(this)
            }
        }
    }

    private fun buildPagerViews() {
        // The send page is wired first. The receive page content waits for the KYC callbacks to
        // reach checkAddress.
        buildP2PSendView()
        // the receive view is built after the KYC check
        initKyc()
        // Both overlays are hidden right after the check starts. The KYC callbacks show the
        // receive overlay again when they need it.
        hideKycView(pagerAdapter?.getItem(0))
        hideKycView(pagerAdapter?.getItem(1))
    }

    private fun buildP2PSendView() {
        // Loads the coin icon into the header image, not into a page view.
        Glide.with(this).load(assetModel?.icon).into(binding.ivCoinIcon)
        sendBinding.ivQrcodeIcon.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // check camera permission
                getAddressViaQrcode()
            }
        })
        // Mirrors the typed amount into the totals. For example, "0.5" at a price of 20000 gives a
        // fiat text built from roundNumber(10000.0) plus the fiat unit, and a total of
        // roundEightNumber(0.5). Text that does not parse, such as ".", falls back to 0.0. Empty
        // text clears all four labels.
        sendBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (!StringUtil.isNullOrEmpty(editable.toString())) {
                    sendBinding.tvAmountFiatValue.text = try {
                        getFiatValueText(editable.toString().toDouble())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getFiatValueText(0.0)
                    }
                    // Setting tvTotal fires the tvTotal watcher, which computes tvTotalFiatValue
                    // once. The assignment after it then overwrites that value.
                    sendBinding.tvTotal.text = try {
                        StringUtil.roundEightNumber(editable.toString().toDouble())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        StringUtil.roundEightNumber(0.0)
                    }
                    sendBinding.tvTotalUnit.text = assetModel?.code
                    sendBinding.tvTotalFiatValue.text = try {
                        getFiatValueText(editable.toString().toDouble())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getFiatValueText(0.0)
                    }
                } else {
                    sendBinding.tvAmountFiatValue.text = ""
                    sendBinding.tvTotal.text = ""
                    sendBinding.tvTotalUnit.text = ""
                    sendBinding.tvTotalFiatValue.text = ""
                }
            }
        })
        // Recomputes the total's fiat value whenever tvTotal changes. When the amount watcher
        // empties tvTotal, this watcher writes the zero-fiat text first. The amount watcher's next
        // line then clears it to "".
        sendBinding.tvTotal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (!StringUtil.isNullOrEmpty(editable.toString())) {
                    sendBinding.tvTotalFiatValue.text = try {
                        getFiatValueText(editable.toString().toDouble())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getFiatValueText(0.0)
                    }
                } else {
                    sendBinding.tvTotalFiatValue.text = getFiatValueText(0.0)
                }
            }
        })
        sendBinding.btnP2PReset.setOnClickListener {
            // Resetting also leaves ATM mode and unlocks the fields.
            resetInputValue()
        }
        sendBinding.btnP2PNext.setOnClickListener {
            // Validation runs first. An ATM order already has its amount and order number, so it
            // goes straight to the password dialog. Other sends have the address checked by
            // checkPrivateAddress first.
            if (isP2pValueIsValid()) {
                if (isATMTrade) {
                    showPasswordDialog()
                } else {
                    checkPrivateAddress()
                }
            }
        }

        // copy address to clipboard
        sendBinding.etReceiveAddress.setEvetListener { _ ->
            showMessageDialog(getString(R.string.address_copied))
        }
        // Any edit hides the error label and clears the selected state that showAddressError set.
        sendBinding.etReceiveAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: android.text.Editable?) {
                sendBinding.tvReceiveAddressError.visibility = View.INVISIBLE
                sendBinding.etReceiveAddress.isSelected = false
            }
        })
        // Setting the amount fires the amount watcher, so the totals fill in as well.
        sendBinding.etReceiveAddress.setText(savedReceiveAddr)
        savedAmount?.apply {
            if (this > 0) {
                sendBinding.etAmount.setText(toString())
            }
        }
    }

    /**
     * Three cases for the receive page. With no address, the button fetches one through
     * getAssetAddress and the result arrives in addressLD. With an address that
     * checkAddressImportStatus rejects, the button imports it and the result arrives in
     * importStatusLD. Otherwise the page is built immediately. Only the KYC success path calls
     * this method.
     */
    private fun checkAddress() {
        if (StringUtil.isNullOrEmpty(assetModel?.address)) {
            receiveBinding.btnGetAddress.visibility = View.VISIBLE
            receiveBinding.btnGetAddress.setOnClickListener {
                // The progress dialog is dismissed in the matching LiveData observer.
                showProgressDialog()
                assetVM.getAssetAddress(assetModel?.code!!)
            }
        } else if (!assetVM.checkAddressImportStatus(assetModel?.address!!)) {
            receiveBinding.btnGetAddress.visibility = View.VISIBLE
            receiveBinding.btnGetAddress.setOnClickListener {
                showProgressDialog()
                assetVM.import_(assetModel?.address!!)
            }
        } else {
            buildReceiveView()
        }
    }

    /**
     * Hides the fetch button and shows the address. It wires copy-on-tap and the request-amount
     * watcher, then draws a QR code for amount 0.0.
     */
    private fun buildReceiveView() {
        receiveBinding.btnGetAddress.visibility = View.GONE

        receiveBinding.etMyAddress.setText(assetModel?.address)
        receiveBinding.ivMyAddressQrcodeIcon.setOnClickListener {
            // Copies the text currently in the field, which is the address set just above.
            SystemUtil.copyTextToClipboard(this, receiveBinding.etMyAddress.text.toString())
            showMessageDialog(getString(R.string.address_copied))
        }
        receiveBinding.etRequestAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Updates the QR code and the fiat label as the request amount changes. For example,
            // "1.5" encodes amount 1.5 and shows the fiat value of 1.5 × price. Empty or
            // unparseable text encodes 0.0. The fiat label is blank only when the text is empty.
            override fun afterTextChanged(editable: Editable?) {
                val temp = editable.toString()
                val amount = try {
                    if (temp.isNotEmpty()) {
                        temp.toDouble()
                    } else {
                        0.0
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0.0
                }
                drawQRCode(amount)
                if (temp.isEmpty()) {
                    receiveBinding.tvRequestAmountFiatValue.text = ""
                } else {
                    receiveBinding.tvRequestAmountFiatValue.text = getFiatValueText(amount)
                }
            }
        })
        drawQRCode(0.0)
    }

    /**
     * Multiplies the amount by assetModel.price, rounds the result with StringUtil.roundNumber,
     * and formats it with the current fiat unit. For example, 0.25 at a price of 40000 becomes
     * 10000.0 before rounding. A null asset throws here.
     */
    private fun getFiatValueText(cryptoAmount: Double): String {
        return getString(
            R.string.fiat_value_with_unit,
            StringUtil.roundNumber(cryptoAmount * assetModel!!.price),
            actionMediator.currentFiatUnit
        )
    }

    /**
     * Builds an asset URI from the code, address and amount and renders it at the image view's
     * current width. It must therefore run after layout, when the width is no longer 0.
     */
    private fun drawQRCode(amount: Double) {
        val uri = AssetURI.Builder()
            .asset(assetModel?.code)
            .address(assetModel?.address)
            .amount(amount)
            .build()
        val strCode = uri.toURI()
        // Logs the QR content at error level.
        Log.e("qrcode content", strCode.toString())
        receiveBinding.ivUriQRCode.setImageBitmap(
            QRCodeUtil.encodeAsBitmap(
                strCode,
                receiveBinding.ivUriQRCode.width
            )
        )
    }

    /**
     * Leaves ATM mode and unlocks the fields that an ATM order locked. Clearing the text fires the
     * watchers, which empty the totals.
     */
    private fun resetInputValue() {
        isATMTrade = false
        sendBinding.etReceiveAddress.setText("")
        sendBinding.etAmount.setText("")
        sendBinding.etReceiveAddress.isEnabled = true
        sendBinding.etAmount.isEnabled = true
    }

    /**
     * this method is corresponding with [verifyPwdAndSendP2P]
     */
    private fun checkReceiveAddressIsInPrivateChain() {
        // Pairs with onFundCheckReceivingPrivAddrEvent, which dismisses this progress dialog and
        // continues to verifyPwdAndSendP2P when the address exists.
        showProgressDialog()
        actionMediator.checkReceivingPrivateAddress(
            assetModel?.code,
            sendBinding.etReceiveAddress.text.toString()
        )
    }

    private fun verifyPwdAndSendP2P() {
        // Validation runs again because the address event can arrive after the fields have
        // changed. PasswordActivity is opened with request code PWD_AUTH_FOR_P2P.
        if (isP2pValueIsValid()) {
            val title = getString(R.string.send)
            startActivityForResult(
                PasswordActivity.getIntent(this, "", title),
                RequestCode.PWD_AUTH_FOR_P2P
            )
        }
    }

    /**
     * @see startP2pSend
     */
    private fun showPasswordDialog() {
        // onSetting opens the payment-password screen. onEnter shows progress and routes the
        // password by isATMTrade, either to atmSelling with the scanned order number or to
        // p2pSend. The result handler that answers dismisses the progress.
        PasswordDialog(this, getString(R.string.send),
            getString(R.string.please_enter_password_to_complete),
            getString(R.string.confirm), object : PasswordDialog.PasswordListener {
                override fun onSetting() {
                    PaymentPasswordActivity.start(this@CoinDetailActivity)
                }

                override fun onEnter(password: String) {
                    showProgressDialog()
                    if (isATMTrade) {
                        startP2pSendATM(password)
                    } else {
                        startP2pSend(password)
                    }
                }
            }).show()
    }

    /**
     * Checks run in order, and the first failure sets an error on its field and returns false. The
     * order is: empty address, address format, empty amount, more than eight decimals, an amount
     * that does not parse or is not positive, then an amount above the balance. For example, with
     * a balance of 1.0, "1.5" passes every check until the last one.
     */
    private fun isP2pValueIsValid(): Boolean {
        if (StringUtil.isNullOrEmpty(sendBinding.etReceiveAddress.text.toString())) {
            sendBinding.etReceiveAddress.error =
                getString(R.string.you_must_input_receive_address)
            return false
        } else if (!StringUtil.checkAddress(sendBinding.etReceiveAddress.text.toString())) {
            sendBinding.etReceiveAddress.error =
                getString(R.string.invalid_address)
            return false
        } else if (StringUtil.isNullOrEmpty(sendBinding.etAmount.text.toString())) {
            sendBinding.etAmount.error =
                getString(R.string.you_must_input_send_amount)
            return false
        } else if (!StringUtil.checkDecimalsEight(sendBinding.etAmount.text.toString())) {
            sendBinding.etAmount.error =
                getString(R.string.invalid_amount)
            return false
        } else if (getAmount() == null || getAmount()!! <= 0) {
            sendBinding.etAmount.error =
                getString(R.string.amount_must_larger_then_zero)
            return false
        } else if (assetBalanceNotEnough()) {
            sendBinding.etAmount.error =
                getString(R.string.your_balance_is_not_enough)
            return false
        }
        return true
    }

    /**
     * Returns null, not zero, for text that does not parse, so callers can tell a missing value
     * from 0.
     */
    private fun getAmount(): Double? {
        return try {
            sendBinding.etAmount.text.toString().toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A missing amount counts as 0.0 and a null asset counts as enough. The comparison is strict,
     * so sending exactly the whole balance is allowed.
     */
    private fun assetBalanceNotEnough(): Boolean {
        val amount = getAmount() ?: 0.0
        return (assetModel?.let { amount > it.amount } ?: false)
    }

    //end p2p send view

    private fun disableTabClickEvent() {
        // Assumes the TabLayout's first child is the strip that holds the tab views. Each tab gets
        // a touch listener that consumes every touch.
        val tabStrip = binding.tlTab.getChildAt(0) as LinearLayout
        val tabCount = tabStrip.childCount
        for (i in 0 until tabCount) {
            tabStrip.getChildAt(i).setOnTouchListener { v, event -> true }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // init() reads the asset back from the saved state
        outState.putSerializable("ASSET", assetModel)
        if (null != transactionAdapter) {
            transactionAdapter!!.onSaveInstanceState(outState)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (null != transactionAdapter) {
            transactionAdapter!!.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus subscribers receive events only between this call and unRegisterEventListener
        // in onStop.
        actionMediator.registerEventListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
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

    // operate data
    private fun requestData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, goes to the QR handler, and QrCodeActivity
        // checks the request and result codes.
        handleQRCodeResult(requestCode, resultCode, data)
    }

    /**
     * Handles three cases for a scan. An assetId of "quoteId" marks an ATM order: the address
     * becomes the order number, order info is requested through atmRecordLD, and the address field
     * is locked. An asset code other than this screen's shows an invalid-asset message. Any other
     * scan fills the address and the amount.
     */
    private fun handleQRCodeResult(requestCode: Int, resultCode: Int, data: Intent?) {
        QrCodeActivity.handleQRCodeResult(
            this,
            requestCode,
            resultCode,
            data,
            object : QrCodeActivity.ScanListener {
                override fun onAddressScanned(
                    assetId: String,
                    address: String,
                    amount: Double,
                    time: Long
                ) {
                    // isATMCode also sets isATMTrade, so every scan that reaches this check clears
                    // ATM mode unless the scan is an ATM code.
                    if (isATMCode(assetId)) {
                        atmOrderNO = address
                        atmVM.getOrderInfo(address)
                        sendBinding.etReceiveAddress.setText(address)
                        sendBinding.etReceiveAddress.isEnabled =false
                        return
                    } else if (isAssetValid(assetId)) {
                        showMessageDialog(getString(R.string.invalid_asset))
                        return
                    }
                    // The fill is posted through the pager, so it runs after the result callback
                    // returns.
                    binding.vpPager.post {
                        sendBinding.etReceiveAddress.setText(address)
                        sendBinding.etReceiveAddress.isEnabled=true
                        // An amount of zero or less clears the field instead of showing 0.0.
                        if (amount > 0) {
                            sendBinding.etAmount.setText(amount.toString())
                        } else {
                            sendBinding.etAmount.setText("")
                        }
                    }
                }

                override fun onScanError(error: String) {
                    showMessageDialog(getString(R.string.scan_qr_code_invalid_information))
                }
            })
    }

    /**
     * Returns true when the codes differ after lowercasing in the default locale. For example,
     * "BTC" against "btc" returns false. A null asset code always counts as different.
     */
    private fun isAssetValid(assetId: String): Boolean {
        return assetModel?.code?.lowercase(Locale.getDefault()) != assetId.lowercase(Locale.getDefault())
    }

    private fun isTimeValid(time: Long): Boolean {
        // Returns true once more than 60 × 60 × 1000 = 3,600,000 ms have passed since time.
        return System.currentTimeMillis() - time > 60 * 60 * 1000
    }

    /**
     * The amount goes through toString before BigDecimal, so 0.1 becomes exactly "0.1" instead of
     * the binary expansion of the double. The !! relies on validation having passed.
     */
    private fun startP2pSend(password: String) {
        atmVM.p2pSend(
            assetModel!!.code,
            sendBinding.etReceiveAddress.text.toString(),
            BigDecimal(getAmount()!!.toString()),
            password
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKycGetWalletInfoEvent(event: KycGetWalletInfoEvent) {
        kycEvent = event
        if (event.isSuccess) {
            dismissKycProgressBar()
            when {
                event.walletInfo != null && event.walletInfo.artificialVerificationStatus == WalletInfo.ArtificialVerifyStatus.PENDING -> {
                    showProcessingView()
                }
                event.walletInfo != null && event.walletInfo.otpVerificationStatus == WalletInfo.OtpVerifyStatus.yes && event.walletInfo.artificialVerificationStatus == WalletInfo.ArtificialVerifyStatus.APPROVE -> {
                    hideKycView()
                }
                else -> {
                    showKycView(event.walletInfo)
                }
            }
        } else {
            showFluxActionError(event)
        }
    }

    private fun dismissKycProgressBar() {
        dismissKycProgressBar(pagerAdapter?.getItem(0))
        dismissKycProgressBar(pagerAdapter?.getItem(1))
    }

    /**
     * Each page may contain its own pbKyc progress bar; a page without one is ignored.
     */
    private fun dismissKycProgressBar(pageRoot: View?) {
        pageRoot?.findViewById<View>(R.id.pbKyc)?.visibility = View.GONE
    }

    /**
     * Hides both overlays first. When OTP is already done the receive page stays clear. Otherwise,
     * including for a null walletInfo, the OTP overlay is shown on the receive page.
     */
    private fun showKycView(walletInfo: WalletInfo?) {
        hideKycView(pagerAdapter?.getItem(0))
        hideKycView(pagerAdapter?.getItem(1))
        if (walletInfo != null && walletInfo.otpVerificationStatus == WalletInfo.OtpVerifyStatus.yes) {
            hideKycView(pagerAdapter?.getItem(1))
        } else { // showOTPView
            showOTPView(walletInfo, pagerAdapter?.getItem(1)!!)
        }
    }

    /**
     * Shows the overlay and disables llRequestAmount, which is looked up on the whole activity and
     * not on the page. Tapping either OTP view opens OnlyOTP identity verification. With a null
     * walletInfo the taps do nothing.
     */
    private fun showOTPView(walletInfo: WalletInfo?, pageRoot: View) {
        pageRoot.findViewById<View>(R.id.flKycLayout).visibility = View.VISIBLE
        val ivOtpForQRCode = pageRoot.findViewById<ImageView>(R.id.ivOtpForQRCode)
        val vOtpForAddress = pageRoot.findViewById<View>(R.id.vOtpForAddress)
        findViewById<View>(R.id.llRequestAmount).isEnabled = false
        val listener = View.OnClickListener {
            val info = walletInfo ?: return@OnClickListener
            IdentityVerificationDialog.handleEvent(
                this,
                IdentityVerificationDialog.getEvent(
                    IdentityVerificationDialog.Action.OnlyOTP,
                    info
                )
            )
        }
        vOtpForAddress.setOnClickListener(listener)
        ivOtpForQRCode.setOnClickListener(listener)
    }

    private fun showProcessingView() {
        hideKycView(pagerAdapter?.getItem(0))
        hideKycView(pagerAdapter?.getItem(1))
        // The processing panel appears only on the send page. The receive page overlay stays
        // hidden.
        pagerAdapter?.getItem(0)?.let { showProcessingView(it) }
    }

    private fun hideKycView() {
        hideKycView(pagerAdapter?.getItem(0))
        hideKycView(pagerAdapter?.getItem(1))
    }

    private fun hideKycView(pageRoot: View?) {
        pageRoot?.findViewById<View>(R.id.flKycLayout)!!.visibility = View.GONE
    }

    /**
     * Switches the overlay from the ID-verification panel to the processing panel and hides its
     * close button, so the user cannot dismiss it.
     */
    private fun showProcessingView(pageRoot: View) {
        val flKycLayout = pageRoot.findViewById<View>(R.id.flKycLayout)
        val llIdVerification = pageRoot.findViewById<LinearLayout>(R.id.llIdVerification)
        val llProcessingIdVerification =
            pageRoot.findViewById<LinearLayout>(R.id.llProcessingIdVerification)
        llProcessingIdVerification.findViewById<TextView>(R.id.btnClose).visibility =
            View.GONE
        flKycLayout.visibility = View.VISIBLE
        llIdVerification.visibility = View.GONE
        llProcessingIdVerification.visibility = View.VISIBLE
    }

    // amount update
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetBalanceEvent(event: AssetRequestBalanceEvent) {
        LogUtil.i(
            "action",
            "onAssetBalanceEvent: event = " + event.type + ", balance= " + event.compoAssetBalance
        )
        // Only balances for this screen's asset code are applied. They overwrite the local amount
        // and refresh the header.
        if (event.compoAssetBalance != null) {
            val assetId = event.compoAssetBalance.asset.assetId
            if (assetId == assetModel?.code) {
                assetModel?.amount = event.compoAssetBalance.qty
                updateAssetUI()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onP2PResultEvent(event: WalletP2PSendEvent) {
        // A success shows a 15000 ms timed dialog before the clean-up callback runs. A failure
        // refreshes asset data, and error code 1 shows the address-only message under the field.
        if (event.isSuccess) {
            showDialogForGivenDuration(15000) { onP2PResultEventCallback(event) }
        } else {
            actionMediator.refreshAssetData()
            if (event.errorCode == 1) {
                showAddressError(getString(R.string.hunter_wallet_address_only))
            } else {
                showFluxActionError(event)
            }
            dismissProgressDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletP2PSendATMEvent(event: WalletP2PSendATMEvent) {
        // A success only records the amount. The UI clean-up for ATM sales happens in the
        // atmSellLD observer.
        if (event.isSuccess) {
            atmTradeAmount = event.amount
        } else {
            actionMediator.refreshAssetData()
            if (event.errorCode == 1) {
                showAddressError(getString(R.string.hunter_wallet_address_only))
            } else {
                showFluxActionError(event)
            }
            dismissProgressDialog()
        }
    }

    private fun showAddressError(error: String) {
        sendBinding.tvReceiveAddressError.text = error
        sendBinding.tvReceiveAddressError.visibility = View.VISIBLE
        sendBinding.etReceiveAddress.isSelected = true
    }

    /**
     * Show successful send transaction dialog
     */
    private fun onP2PResultEventCallback(event: WalletP2PSendEvent) {
        sendBinding.etReceiveAddress.setText("")
        sendBinding.etAmount.setText("")
        sendBinding.tvAmountFiatValue.setText("")
        sendBinding.tvTotal.setText("")
        sendBinding.tvTotalFiatValue.setText("")

        assetModel?.apply { amount -= event.amount }
        updateAssetUI()
        SendSuccessfulDialog(this, event.txid) { finish() }
            .show()
        setResult(RESULT_OK)
    }

    /////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(event: AssetRefreshDataEvent) {
        // Redraws the header from the current asset before asking for fresh data.
        updateAssetUI()
        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionRefreshDataEvent(event: TransactionRefreshDataEvent) {
        val updatedAddresses = event.updatedAddresses
        // Only this asset's address triggers an update. The !! requires the event's map to contain
        // that address.
        if (updatedAddresses.contains(assetModel?.address)) {
            updateTransactionView(event.getTransactionMap()[assetModel?.address]!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFundCheckReceivingPrivAddrEvent(event: FundCheckReceivingPrivAddrEvent) {
        // Answers checkReceiveAddressIsInPrivateChain. An existing address continues to the
        // password screen, and an unknown one gets the address-only error.
        dismissProgressDialog()
        if (event.isSuccess) {
            if (event.resEntity.isExist) {
                verifyPwdAndSendP2P()
            } else {
                showAddressError(getString(R.string.hunter_wallet_address_only))
            }
        } else {
            showFluxActionError(event)
        }
    }

    /////////////////////////////////////////
    private fun bindRecordAdapter() {
        // Builds an adapter from recordList.
        transactionAdapter = AddressTransactionAdapter(this, recordList)
    }

    private fun updateTransactionView(transactionMap: LinkedHashMap<String, TransactionDetail>) {
        val itemList: List<AddressTransactionAdapter.TransactionGroup> = getTransactionData(transactionMap)
        // Replaces the adapter with one built from the new transaction map.
        transactionAdapter = AddressTransactionAdapter(this, itemList)
    }

    /**
     * Creates one group per map key, and each group holds only that key's single detail. The
     * LinkedHashMap insertion order is kept. A null map gives an empty list.
     */
    private fun getTransactionData(addressTransactions: LinkedHashMap<String, TransactionDetail>?): List<AddressTransactionAdapter.TransactionGroup> {
        val itemList: MutableList<AddressTransactionAdapter.TransactionGroup> = ArrayList<AddressTransactionAdapter.TransactionGroup>()
        if (null != addressTransactions) {
            for (key in addressTransactions.keys) {
                itemList.add(
                    AddressTransactionAdapter.TransactionGroup(
                        key, listOf(
                            addressTransactions[key]
                        )
                    )
                )
            }
        }
        return itemList
    }

    /**
     * Shows the coin code and, when an asset is present, the amount to eight places followed by
     * the code. The fiat value is amount × price formatted by roundFiAt, for example 0.5 × 30000 =
     * 15000. A price of exactly 0.0 shows "-".
     */
    private fun updateAssetUI() {
        binding.tvCoinName.text = assetModel?.code
        if (assetModel != null) {
            binding.tvCoinValue.text =
                StringUtil.roundEightNumber(assetModel!!.amount) + ' ' + assetModel?.code
            binding.tvFiatValue.text = if (assetModel?.price != 0.0) {
                StringUtil.roundFiAt(assetModel!!.amount * assetModel!!.price) + ' ' + actionMediator.currentFiatUnit
            } else {
                "-"
            }
        }
    }

    private fun showProcessingDialog() {
        ProcessingIdVerificationDialog(this, null).show()
    }

    /**
     * Shows the processing dialog only for a successful verification whose action is not OnlyOTP.
     */
    private fun checkAndShowProccessingDialog(action: IdentityVerificationDialog.Action, verifySuccess: Boolean) {
        if (verifySuccess) {
            if (action != IdentityVerificationDialog.Action.OnlyOTP) {
                showProcessingDialog()
            }
        }
    }

    private fun initViewModel() {
        // The ViewModels are scoped to this activity, and every observer is tied to its lifecycle.
        atmVM = ViewModelProvider(this).get(HunterVM::class.java)
        // Handles ATM order info. A non-success response shows the server message. An order for a
        // different asset shows that asset in a message and clears the address. A WAITING order
        // fills the amount with baseAmount + chargeAmount (for example 0.01 + 0.0005, shown as
        // their Double sum) and locks the field. Any other status shows its message and then
        // resets the inputs.
        atmVM.atmRecordLD.observe(this, Observer {
            if (it.code != ResponseCode.SERVER_SUCCESS) {
                dismissProgressDialog()
                showMessageDialog(it.message)
                return@Observer
            }
            val orderModel : ATMOrderModel = it.data as ATMOrderModel
            orderNo = orderModel.orderNo
            if (orderModel.baseAsset != assetModel?.code) {
                dismissProgressDialog()
                showMessageDialog(String.format(getString(R.string.pay_order_asset),orderModel.baseAsset))
                sendBinding.etReceiveAddress.setText("")
                return@Observer
            }
            if (orderModel.status == "WAITING"){
                val amount  = orderModel.baseAmount + orderModel.chargeAmount
                sendBinding.etAmount.setText(amount.toString())
                sendBinding.etAmount.isEnabled = false
            }else{
                showMessageDialog(getOrderShowContent(orderModel.status)) {
                    resetInputValue()
                }
            }
        })

        // Handles an ATM sale. On success it waits for the 15000 ms dialog, subtracts the typed
        // amount locally, clears and unlocks the fields, and shows a success dialog with an empty
        // txid. getAmount()!! requires the amount field to still hold a number at that point.
        atmVM.atmSellLD.observe(this, Observer {
            dismissProgressDialog()
            if (it.code != ResponseCode.SERVER_SUCCESS){
                showMessageDialog(it.message)
                return@Observer
            }
            showDialogForGivenDuration(15000) {
                assetModel?.let { asset -> asset.amount = asset.amount - getAmount()!! }
                sendBinding.etReceiveAddress.setText("")
                sendBinding.etAmount.setText("")
                sendBinding.tvAmountFiatValue.setText("")
                sendBinding.tvTotal.setText("")
                sendBinding.tvTotalFiatValue.setText("")
                sendBinding.etReceiveAddress.isEnabled = true
                sendBinding.etAmount.isEnabled = true
                updateAssetUI()
                SendSuccessfulDialog(this, "") { finish() }.show()
                setResult(RESULT_OK)
            }
        })

        // Handles a transfer the same way as a sale, except that the fields are not re-enabled and
        // a failure shows only the message.
        atmVM.transferLD.observe(this, Observer {
            dismissProgressDialog()
            if (it.isSuccess){
                showDialogForGivenDuration(15000) {
                    assetModel?.let { asset -> asset.amount = asset.amount - getAmount()!! }
                    sendBinding.etReceiveAddress.setText("")
                    sendBinding.etAmount.setText("")
                    sendBinding.tvAmountFiatValue.setText("")
                    sendBinding.tvTotal.setText("")
                    sendBinding.tvTotalFiatValue.setText("")
                    updateAssetUI()
                    SendSuccessfulDialog(this, "") { finish() }.show()
                    setResult(RESULT_OK)
                }
            }else{
                showMessageDialog(it.message)
            }
        })

        viewModel = ViewModelProvider(this).get(CoinDetailActivityVM::class.java)
        assetVM = ViewModelProvider(this).get(AssetVM::class.java)
        // A null address means none could be obtained, and the user gets a toast. Otherwise the
        // address is stored on the asset and the receive page is built.
        assetVM.addressLD.observe(this) {
            dismissProgressDialog()
            if (null == it) {
                AppUtil.showToast(this, R.string.address_can_not_used)
            } else {
                assetModel!!.address = it
                buildReceiveView()
            }
        }

        // A failed import shows the button again, so the user can retry the same address.
        assetVM.importStatusLD.observe(this) { event: BaseResultModel ->
            dismissProgressDialog()
            if (event.isSuccess) {
                buildReceiveView()
            } else {
                receiveBinding.btnGetAddress.visibility = View.VISIBLE
                receiveBinding.btnGetAddress.setOnClickListener {
                    showProgressDialog()
                    assetVM.import_(assetModel?.address!!)
                }
            }
        }

        // Answers checkPrivateAddress: a valid address opens the password dialog, and an invalid
        // one marks the address field.
        viewModel.addressValidateLD.observe(this) {
            dismissProgressDialog()
            if (it.isvalid) {
                showPasswordDialog()
            } else {
                sendBinding.etReceiveAddress.error= getString(R.string.invalid_address)
            }
        }
    }

    private fun isATMCode(code:String) : Boolean {
        // Sets isATMTrade as a side effect, so this is more than a pure check.
        isATMTrade =   "quoteId" == code
        return  isATMTrade
    }

    private fun startP2pSendATM(password: String) {
        // Sends the entered password together with the order number taken from the scanned code.
        atmVM.atmSelling(password,atmOrderNO)
    }

    private fun getOrderShowContent(status : String?) : String {
        // Maps order statuses to messages. A null status or any status other than the two trading
        // results shows the in-processing text.
        return  when{
            status == "TRADING_SUCCESS" -> getString(R.string.order_success)
            status == "TRADING_FAILURE" -> getString(R.string.order_fail)
            else -> getString(R.string.in_order_processing)
        }
    }

    /**
     * Creates the validator and runs the check at once. Success hides the overlays and moves on to
     * checkAddress. Pending and failure both show the retry overlay on the receive page.
     */
    private fun initKyc() {
        kycValidator = KYCValidator(this, true, object : KYCValidator.KYCListener {
            override fun onKycSuccess() {
                dismissProgressDialog()
                hideKycView()
                checkAddress()
            }

            override fun onKycPending() {
                dismissProgressDialog()
                setKYCView()
            }

            override fun onKycFail() {
                dismissProgressDialog()
                setKYCView()
            }

        }).also { it.checkKYC(this)
        }
    }

    /**
     * Shows the receive page's KYC overlay and disables llRequestAmount. Tapping either OTP view
     * shows progress and runs the KYC check again, which ends in one of initKyc's callbacks.
     */
    private fun setKYCView(){
       val  flKycLayout = pagerAdapter?.getItem(1)?.findViewById<View>(R.id.flKycLayout)
        flKycLayout?.visibility = View.VISIBLE
        val ivOtpForQRCode = pagerAdapter?.getItem(1)?.findViewById<ImageView>(R.id.ivOtpForQRCode)
        val vOtpForAddress = pagerAdapter?.getItem(1)?.findViewById<View>(R.id.vOtpForAddress)
        findViewById<View>(R.id.llRequestAmount).isEnabled = false
        val listener = View.OnClickListener {
            showProgressDialog()
            kycValidator.checkKYC(this)
        }
        vOtpForAddress?.setOnClickListener(listener)
        ivOtpForQRCode?.setOnClickListener(listener)
    }

    private fun checkPrivateAddress() {
        showProgressDialog()
        // The progress dialog is dismissed by the addressValidateLD observer.
        viewModel.validateAddress(sendBinding.etReceiveAddress.text.toString())
    }

}
