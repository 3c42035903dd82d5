/*
 * Runs the wallet's main screen: a total fiat value, a two-page pager of coin and token balances,
 * a right-hand drawer menu, bottom action tabs, a wallet switcher and an ATM entry that shows only
 * while an ATM login is active. Asset data is requested through ActionMediator, and results come
 * back as bus events handled on the main thread, which update the lists, counts and totals. The
 * isFirstResume flag decides whether the next load is a full asset refresh or only a portfolio
 * request. ATM login state comes from a HunterVM LiveData that is re-polled on a timer while the
 * login holds. Bus registrations made in onCreate are undone in onDestroy.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.iid.FirebaseInstanceId
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.databinding.ActivityLandingBinding
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.appsetting.LanguageChangedEvent
import com.rentavel.hunterwallet.event.atm.ATMLoginStatusEvent
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.Merchant
import com.rentavel.hunterwallet.flux.data.PortfolioData
import com.rentavel.hunterwallet.flux.event.asset.AssetExecutePaymentEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetGetPortfolioEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.transaction.TransactionRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletNameChangeEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletSwitchEvent
import com.rentavel.hunterwallet.model.ATMLoginStatusModel
import com.rentavel.hunterwallet.network.ObjectResultModel
import com.rentavel.hunterwallet.ui.adapter.CryptoListAdapter
import com.rentavel.hunterwallet.ui.adapter.DrawerMenuAdapter
import com.rentavel.hunterwallet.ui.adapter.ViewPagerAdapter
import com.rentavel.hunterwallet.ui.dialog.ActionSuccessfulDialog
import com.rentavel.hunterwallet.ui.dialog.IdentityVerificationDialog
import com.rentavel.hunterwallet.ui.dialog.PaymentInfoDialog
import com.rentavel.hunterwallet.ui.dialog.WanringDialog
import com.rentavel.hunterwallet.ui.popup.SwitchWalletPopup
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every bus or mediator registration made in onCreate has a matching unregistration in onDestroy,
 * so each handler below lives exactly as long as this activity.
 */
class LandingActivity : BaseActivity() {
    // init layout
    private lateinit var binding: ActivityLandingBinding
    private lateinit var pagerAdapter: ViewPagerAdapter
    private lateinit var srlRefreshCrypto: SwipeRefreshLayout
    private lateinit var srlRefreshToken: SwipeRefreshLayout
    private lateinit var rvCryptoList: RecyclerView
    private lateinit var rvTokenList: RecyclerView
    private lateinit var tvCryptoEmpty: TextView
    private lateinit var tvTokenEmpty: TextView
    private lateinit var btnUpgrade: View
    private lateinit var pbCryptoLoading: ProgressBar
    private lateinit var pbTokenLoading: ProgressBar

    private lateinit var cryptoAdapter: CryptoListAdapter
    private lateinit var tokenAdapter: CryptoListAdapter
    /**
     * When true, the next requestData call runs a full refreshAssetData instead of
     * requestPortfolioData. requestData clears it, and refreshAssetsAndBalance sets it again to
     * force another full refresh.
     */
    private var isFirstResume = true
    /**
     * Set by an ATM logout event. While true, the HunterVM status observer drops its results, so a
     * poll reply that arrives late cannot switch the ATM state back on. A login event clears it.
     */
    private var userLogout = false

    // actionMediator
    private lateinit var actionMediator: ActionMediator

    // for switch wallet UI
    private var popupSwitchWallet: SwitchWalletPopup? = null
    /**
     * Lets the toolbar click act as a toggle. The popup's dismiss listener resets it, so a popup
     * closed any other way is also counted as hidden.
     */
    private var isSwitchPopupShowning = false
    private var identityVerificationDialog: IdentityVerificationDialog? = null
    /**
     * One progress dialog is reused for every switch. switchWallet shows it and
     * onAssetGetPortfolioEvent dismisses it.
     */
    private var switchWalletDialog: ProgressDialog? = null

    /**
     * Shared by the coin and token adapters. A row opens the detail screen for its asset id, and a
     * RESULT_OK from that screen forces a full refresh in onActivityResult.
     */
    private val coinClickListener = CryptoListAdapter.EventListener { _, balance ->
        startActivityForResult(
            CoinDetailActivity.getIntent(
                this, balance.asset.assetId
            ), REQUEST_ASSET_DETAIL
        )
    }

    private lateinit var prefsUtil: PrefsUtil
    /**
     * isATMLogin blocks wallet switching in the popup. atmLoginStatus is passed to the ATM screens
     * and decides whether llUsingAtm is visible.
     */
    private var isATMLogin = false //atm login status
    private lateinit var hunterVM: HunterVM
    private var atmLoginStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A restored state bundle is used instead of the launch extras, though init does not read
        // the bundle it receives.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        // init must run first, because initLayout reads actionMediator and attaches cryptoAdapter
        // and tokenAdapter, which are lateinit and would throw if not yet set.
        initLayout()
        // Registration happens after the layout is built, so any event delivered to the handlers
        // finds the views and adapters already initialised.
        actionMediator.registerEventListener(this)
        EventBusInstance.getAppSettingBus().register(this)
        EventBusInstance.getATMBus().register(this)
        // initVM must come before versionNewCheck, whose permission callback calls the lateinit
        // hunterVM.
        initVM() //atm
        versionNewCheck()
        initGMS()
    }

    private fun init(savedInstanceState: Bundle?) {
        // init basic
        val context = this
        // The mediator is the source of wallet, fiat and asset data for the whole screen, and also
        // the target of every refresh request.
        actionMediator = ActionMediator.get(context)
        // Both adapters take the fiat unit current at creation time. updateAssetUI passes the unit
        // again with each new list, so later unit changes still reach the rows.
        cryptoAdapter = CryptoListAdapter(context, actionMediator.currentFiatUnit).also {
            it.setEventListener(coinClickListener)
        }
        tokenAdapter = CryptoListAdapter(context, actionMediator.currentFiatUnit).also {
            it.setEventListener(coinClickListener)
        }
        prefsUtil = PrefsUtil(context) // init prefsUtil
    }

    private fun initLayout() {
        // init drawer menu
        val drawerMenuAdapter =
            DrawerMenuAdapter(this, R.menu.menu_landing) { _, menuItem ->
                when (menuItem.itemId) {
                    R.id.nav_settings -> {
                        // Settings is opened for a result, but onActivityResult has no branch for
                        // REQUEST_SETTING, so its result is not acted on.
                        startActivityForResult(
                            Intent(
                                this@LandingActivity, SettingActivity::class.java
                            ), REQUEST_SETTING
                        )
                    }
                    R.id.nav_fund -> {
                        startActivity(Intent(this@LandingActivity, FundMenuActivity::class.java))
                    }
                    R.id.nav_identity_authentication -> {
                        goIdentidyAuthenticationPage()
                    }
                    R.id.nav_backup_wallet -> {
                        startActivity(Intent(this@LandingActivity, BackupWalletActivity::class.java))
                    }
                    R.id.nav_faq -> {
                        startActivity(Intent(this@LandingActivity, FAQActivity::class.java))
                    }
                    R.id.nav_contact -> {
                        ContactUsActivity.start(this@LandingActivity)
                    }
                    R.id.nav_terms_and_conditions -> {
                        startActivity(
                            Intent(
                                this@LandingActivity, TermsOfConditionsActivity::class.java
                            )
                        )
                    }
                    R.id.nav_privacy_policy -> {
                        startActivity(Intent(this@LandingActivity, PrivacyPolicyActivity::class.java))
                    }
                    R.id.nav_about -> {
                        startActivity(Intent(this@LandingActivity, AboutActivity::class.java))
                    }
                    R.id.nav_add_wallet -> {
                        // The wallet screen is opened in add mode; a successful result carries the
                        // new wallet's seed hex, which onNewWalletAdded then switches to.
                        startActivityForResult(
                            CreateOrRestoreWalletActivity.getIntent(
                                this@LandingActivity, true
                            ), REQUEST_ADD_WALLET
                        )
                    }
                }
                // Runs after every item, including ids no branch matches, so any drawer selection
                // closes the drawer.
                binding.dlDrawer.closeDrawer(Gravity.RIGHT)
            }
        binding.rvDrawerMenu.adapter = drawerMenuAdapter
        // The label is the env prefix, a space and the app_version string filled with the version
        // text.
        binding.llDrawerMenu.findViewById<TextView>(R.id.tvDrawerAppVersion).text =
            env + " " + getString(R.string.app_version, "1.4.2")
        // The upgrade button lives in the drawer header and runs versionCheck on click.
        btnUpgrade = binding.llDrawerMenu.findViewById(R.id.btnUpdate)

        // init Toolbar UI
        binding.layoutMain.mainToolbar.tvToolbarTitle.text = actionMediator.walletName
        binding.layoutMain.mainToolbar.llSwitchWallet.setOnClickListener { showSwitchWalletPopup() }
        btnUpgrade.setOnClickListener { versionCheck() }
        binding.layoutMain.mainToolbar.ibToolbarMenu.setOnClickListener { showMenu() } // set menu click

        // auto-size the total fiat value text
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.layoutMain.tvTotalAssetsFiatValue,
            6,
            20,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )

        // show total fiat value
        binding.layoutMain.tvTotalAssetsFiatValue.text = getString(
            R.string.fiat_value_with_unit,
            StringUtil.roundFiAt(actionMediator.totalFiatValue),
            actionMediator.currentFiatUnit
        )

        // tab layout : coin asset list , token asset list button
        binding.layoutMain.tlAssetType.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0, the coin list.
                binding.layoutMain.vpAssets.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // view pager : coin asset list , token asset list content
        val cryptoListLayout = layoutInflater.inflate(R.layout.view_crypto_list, null)
        val tokenListLayout = layoutInflater.inflate(R.layout.view_token_list, null)
        // These views are looked up inside the inflated page layouts rather than the binding, so
        // they are held in separate lateinit fields.
        srlRefreshCrypto = cryptoListLayout.findViewById(R.id.srlRefreshCrypto)
        rvCryptoList = cryptoListLayout.findViewById(R.id.rvCryptoList)
        pbCryptoLoading = cryptoListLayout.findViewById(R.id.pbCryptoLoading)
        tvCryptoEmpty = cryptoListLayout.findViewById(R.id.tvCryptoEmpty)
        srlRefreshToken = tokenListLayout.findViewById(R.id.srlRefreshToken)
        rvTokenList = tokenListLayout.findViewById(R.id.rvTokenList)
        pbTokenLoading = tokenListLayout.findViewById(R.id.pbTokenLoading)
        tvTokenEmpty = tokenListLayout.findViewById(R.id.tvTokenEmpty)

        pagerAdapter = ViewPagerAdapter(
            listOf(
                cryptoListLayout, tokenListLayout
            )
        )
        binding.layoutMain.vpAssets.setAdapter(pagerAdapter)

        binding.layoutMain.vpAssets.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tabs in step with swipes. Selecting the tab calls onTabSelected, which
                // sets currentItem to the page already shown.
                binding.layoutMain.tlAssetType.getTabAt(position)?.select()
            }
        })

        setupBottomTabClick()
        setPagesUI()

        // The ATM screen receives the current status code. setATMViews keeps this row visible only
        // while the status equals LOGIN_SUCCESS.
        binding.layoutMain.llUsingAtm.setOnClickListener {
            ATMLoginActivity.start(this, atmLoginStatus)
        }
    }

    // empty on the production environment
    private val env: String
        get() {
            val env = if ("env_prd" == "env_prd") {
                ""
            } else {
                "env_prd"
            }
            return env
        }

    private fun setupBottomTabClick() {
        // Each tab view's tag is its index. For example, tapping the third tab gives tag 2 and
        // opens the merchants screen, while indexes above 3 do nothing.
        val listener = View.OnClickListener { v ->
            when (v.tag as Int) {
                0 -> {
                    goPaymentPage()
                }
                1 -> {
                    goExchangePage(null)
                }
                2 -> {
                    goMerchantPage()
                }
                3 -> {
                    goATMPage()
                }
            }
        }
        // The TabLayout's first child is the LinearLayout holding its tab views. Each tab view is
        // tagged with its position before the shared listener is attached, because the listener
        // reads the tag as an Int.
        val viewGroup = binding.layoutMain.tlBottom.getChildAt(0) as LinearLayout
        var i = 0
        val size = viewGroup.childCount
        while (i < size) {
            viewGroup.getChildAt(i).setTag(i)
            viewGroup.getChildAt(i).setOnClickListener(listener)
            i++
        }
    }

    private fun goPaymentPage() {
        val intent = Intent(this, PaymentActivity::class.java)
        // A RESULT_OK result carrying PAYMENT_INFO is turned into a PaymentInfoDialog by
        // onPaymentResult.
        startActivityForResult(intent, REQUEST_PAYMENT)
    }

    private fun goExchangePage(merchant: Merchant?) {
        // A null merchant is passed from the bottom tab. A successful exchange shows a success
        // dialog in onExchangeResult.
        startActivityForResult(
            ExchangeActivity.getIntent(this, merchant),
            REQUEST_EXCHANGE
        )
    }

    private fun goMerchantPage() {
        startActivity(Intent(this, MerchantsActivity::class.java))
    }

    private fun goATMPage() {
        ATMHomeActivity.start(this, atmLoginStatus)
    }

    private fun setPagesUI() {
        // set refresh action
        srlRefreshCrypto.setOnRefreshListener {
            // Both pull-to-refresh handlers do a full asset refresh. The spinner stays on until
            // onAssetGetPortfolioEvent clears isRefreshing.
            srlRefreshCrypto.isRefreshing = true
            toggleLoadingView(true)
            actionMediator.refreshAssetData()
        }
        srlRefreshToken.setOnRefreshListener {
            srlRefreshToken.isRefreshing = true
            toggleLoadingView(true)
            actionMediator.refreshAssetData()
        }

        // init coin list and token list
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.divider_crypto_list)
        decoration.setDrawable(drawable!!)

        rvCryptoList.addItemDecoration(decoration)
        rvCryptoList.adapter = cryptoAdapter

        rvTokenList.addItemDecoration(decoration)
        rvTokenList.adapter = tokenAdapter

        // The enabled-coins screen is opened for a result; RESULT_OK forces a full refresh so
        // newly shown or hidden coins appear.
        binding.layoutMain.fabAddCoint.setOnClickListener { addCoins() }
    }

    private fun toggleLoadingView(show: Boolean) {
        // Lists are set INVISIBLE rather than GONE, so the pages keep their layout size while the
        // progress bars show.
        pbCryptoLoading.visibility = if (show) View.VISIBLE else View.GONE
        pbTokenLoading.visibility = if (show) View.VISIBLE else View.GONE
        rvCryptoList.visibility = if (show) View.INVISIBLE else View.VISIBLE
        rvTokenList.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    private fun addCoins() {
        startActivityForResult(Intent(this, EnableCoinsActivity::class.java), REQUEST_SHOW_HIDDEN_COINS)
    }

    private fun showSwitchWalletPopup() {
        // A second tap on the toolbar closes the open popup instead of creating another one.
        if (isSwitchPopupShowning) {
            popupSwitchWallet!!.dismiss()
            isSwitchPopupShowning = false
        } else {
            binding.layoutMain.mainToolbar.ivSwitchWallet.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    R.anim.rotate_clockwise_half
                )
            )

            val wallet = actionMediator.wallet
            // The map values are copied into a fresh list for the popup.
            val wallets = ArrayList(actionMediator.wallets.values)
            val switchWalletListener =
                SwitchWalletPopup.OnItemSelectListener { hdWallet ->
                    if (!isATMLogin) {
                        switchWallet(hdWallet.seedHex)
                    } else {
                        showCanNotSwitchDialog()
                    }
                }
            popupSwitchWallet = SwitchWalletPopup(this, wallet, wallets, switchWalletListener)
            // Covers every way the popup closes: the flag is cleared and the arrow rotates back,
            // undoing the clockwise half-turn started on open.
            popupSwitchWallet!!.setOnDismissListener {
                isSwitchPopupShowning = false
                binding.layoutMain.mainToolbar.ivSwitchWallet.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.rotate_counterclockwise_half
                    )
                )
            }
            // Makes the popup take input focus while it is open.
            popupSwitchWallet!!.isFocusable = true
            popupSwitchWallet!!.showDropDown(binding.layoutMain.mainToolbar.llSwitchWallet)
            isSwitchPopupShowning = true
        }
    }

    private fun switchWallet(hdWalletSeedHex: String) {
        // The dialog is created once. Any instance already showing is dismissed and then shown
        // again for the new switch.
        if (switchWalletDialog != null) {
            switchWalletDialog!!.dismiss()
        }
        if (switchWalletDialog == null) {
            switchWalletDialog = ProgressDialog(this)
            switchWalletDialog!!.setMessage(getString(R.string.switching_wallet))
            switchWalletDialog!!.setCanceledOnTouchOutside(false)
            switchWalletDialog!!.setCancelable(false)
        }
        switchWalletDialog!!.show()
        // The switch result is handled in onWalletSwitchEvent, which triggers a full refresh. The
        // progress dialog closes when the resulting portfolio event arrives.
        actionMediator.switchWallet(hdWalletSeedHex)
    }

    private fun showMenu() {
        binding.dlDrawer.openDrawer(Gravity.RIGHT)
    }

    // request data
    private fun requestData() {
        toggleLoadingView(true)
        // Example trace: on the first onResume the flag is true, so a full refresh runs and the
        // flag becomes false. Every later resume then only requests portfolio data.
        if (isFirstResume) { // first time resume, always force refresh
            isFirstResume = false
            actionMediator.refreshAssetData()
        } else {
            actionMediator.requestPortfolioData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        if (binding.dlDrawer.isDrawerOpen(Gravity.RIGHT)) {
            binding.dlDrawer.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads asset data and shows the loading views until a
        // portfolio event arrives.
        requestData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the mediator and both buses from delivering
        // events to this destroyed instance.
        actionMediator.unRegisterEventListener(this)
        EventBusInstance.getAppSettingBus().unregister(this)
        EventBusInstance.getATMBus().unregister(this)
        super.onDestroy()
    }

    // Flux Event Listeners
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetGetPortfolioEvent(event: AssetGetPortfolioEvent) {
        // The switch dialog and both refresh spinners are cleared whether or not the request
        // succeeded.
        if (null != switchWalletDialog) {
            switchWalletDialog!!.dismiss()
        }
        srlRefreshCrypto.isRefreshing = false
        srlRefreshToken.isRefreshing = false

        // On failure the adapters keep their previous lists, and only the loading views are
        // hidden.
        if (event.isSuccess) {
            updateAssetUI(event.data)
        }
        // update loading

        toggleLoadingView(false)
    }

    // Flux Event Listeners
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(event: AssetRefreshDataEvent) {
        // After a refresh completes, requestData runs again. Since the flag is by then false, this
        // becomes a portfolio request, whose event feeds updateAssetUI.
        requestData()
    }

    // Flux Event Listeners
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(event: TransactionRefreshDataEvent) {
        // A failed transaction refresh still triggers a reload after the error is shown.
        if (!event.isSuccess) {
            showFluxActionError(event)
        }
        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletSwitchEvent(event: WalletSwitchEvent) {
        // A new wallet's assets are loaded with a full refresh. The toolbar title is updated from
        // walletName in updateAssetUI.
        actionMediator.refreshAssetData()
    }

    // handle wallet name change
    @Subscribe(threadMode = ThreadMode.MAIN)
    private fun onWalletNameChangeEvent(event: WalletNameChangeEvent) {
        if (event.isSuccess) {
            // A failed rename leaves the old title in place.
            binding.layoutMain.mainToolbar.tvToolbarTitle.text = event.newWalletName
        }
    }

    private fun updateAssetUI(event: PortfolioData) {
        binding.layoutMain.mainToolbar.tvToolbarTitle.text = actionMediator.walletName

        binding.layoutMain.tvTotalAssetsFiatValue.text = getString(
            R.string.fiat_value_with_unit,
            StringUtil.roundFiAt(event.totalFiatValue),
            actionMediator.currentFiatUnit
        )
        // These counts come from the event's list sizes but are overwritten below by the
        // mediator's allCryptoCount and allTokenCount.
        binding.layoutMain.tvCryptoCount.text = event.cryptoBalanceList.size.toString()
        binding.layoutMain.tvTokenCount.text = event.tokenBalanceList.size.toString()

        // prepare adapter data
        cryptoAdapter.setAssetList(event.cryptoBalanceList, actionMediator.currentFiatUnit)
        cryptoAdapter.notifyDataSetChanged()
        tokenAdapter.setAssetList(event.tokenBalanceList, actionMediator.currentFiatUnit)
        tokenAdapter.notifyDataSetChanged()

        // update totalfiat value
        val totalFiatValue = actionMediator.totalFiatValue
        // The total shown in the end is the mediator's totalFiatValue, which replaces the event
        // total written above.
        binding.layoutMain.tvTotalAssetsFiatValue.text =
            getString(
                R.string.fiat_value_with_unit,
                StringUtil.roundFiAt(totalFiatValue),
                actionMediator.currentFiatUnit
            )
        binding.layoutMain.tvCryptoCount.text = actionMediator.allCryptoCount.toString()
        binding.layoutMain.tvTokenCount.text = actionMediator.allTokenCount.toString()

        // update empty views
        rvCryptoList.visibility = if (cryptoAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE
        rvTokenList.visibility = if (tokenAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE
        tvCryptoEmpty.visibility = if (cryptoAdapter.itemCount == 0) View.VISIBLE else View.GONE
        tvTokenEmpty.visibility = if (tokenAdapter.itemCount == 0) View.VISIBLE else View.GONE

        // update loading
        toggleLoadingView(false)
    }

    // ------------------------util methods------------------------ //

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // handle identity authentication dialog
        if (identityVerificationDialog != null) {
            // Every result is passed to the identity dialog first, if one exists, before the
            // request-code dispatch below.
            identityVerificationDialog!!.handleKycResult(requestCode, resultCode, data)
        }
        // Request codes not listed here, such as REQUEST_SETTING, fall through with no action.
        when (requestCode) {
            REQUEST_ADD_WALLET -> onNewWalletAdded(resultCode, data)
            REQUEST_PAYMENT -> onPaymentResult(resultCode, data)
            REQUEST_EXCHANGE -> onExchangeResult(resultCode, data)
            REQUEST_SHOW_HIDDEN_COINS -> {
                if (resultCode == RESULT_OK) {
                    refreshAssetsAndBalance()
                }
            }
            REQUEST_ASSET_DETAIL -> {
                if (resultCode == RESULT_OK) {
                    refreshAssetsAndBalance()
                }
            }
        }
    }

    private fun refreshAssetsAndBalance() {
        // Setting the flag makes the following requestData call a full refreshAssetData rather
        // than a portfolio request.
        isFirstResume = true
        requestData()
    }

    private fun onNewWalletAdded(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            val seedHex = data?.getStringExtra("WALLET_SEED_HEX")
            if (seedHex != null) {
                // The switch is posted 500 ms later on the main thread. A missing seed hex or a
                // non-OK result does nothing.
                Handler().postDelayed({
                    switchWallet(seedHex)
                }, 500)
            }
        }
    }

    private fun onPaymentResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // Null data or a missing PAYMENT_INFO extra returns without showing a dialog.
            val paymentInfo =
                data?.getSerializableExtra("PAYMENT_INFO") as AssetExecutePaymentEvent.PaymentInfo?
                    ?: return
            PaymentInfoDialog(this, paymentInfo).show()
        }
    }

    private fun onExchangeResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // Only the result code matters here; the returned intent is not read.
            ActionSuccessfulDialog(
                this, getString(R.string.exchange_successful), null, null
            ).show()
        }
    }

    // region bus calls
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangedEvent?) {
        updateUiText()
    }

    private fun updateUiText() {
        // Re-reads each visible string after a language change, because texts set earlier keep the
        // old language.
        binding.layoutMain.tvCryptoUnit.text = getString(R.string.coins_unit)
        binding.layoutMain.tvTokenUnit.text = getString(R.string.token_unit)
        tvCryptoEmpty.text = getString(R.string.no_crypto_in_your_wallet)
        tvTokenEmpty.text = getString(R.string.no_token_in_your_wallet)
        binding.layoutMain.tlAssetType.getTabAt(0)?.text = getString(R.string.coins)
        binding.layoutMain.tlAssetType.getTabAt(1)?.text = getString(R.string.tokens)
        binding.layoutMain.tlBottom.getTabAt(0)?.text = getString(R.string.payment)
        binding.layoutMain.tlBottom.getTabAt(1)?.text = getString(R.string.exchange)
        binding.layoutMain.tlBottom.getTabAt(2)?.text = getString(R.string.merchants)
        binding.tvLoginATM.text = getString(R.string.login_atm)
        binding.tvATMdes.text = getString(R.string.atm_des)
        binding.layoutDrawerHeader.btnUpdate.text = getString(R.string.upgrade)
        (binding.rvDrawerMenu.adapter as DrawerMenuAdapter?)!!.inflateMenu(R.menu.menu_landing)
    }

    private fun goIdentidyAuthenticationPage() {
        startActivity(Intent(this, IdentityAuthenticationActivity::class.java))
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onATMLoginStatusChange(event: ATMLoginStatusEvent?) {
        // Expects a non-null event with a non-null isLogin; the !! operators throw otherwise.
        isATMLogin = event!!.isLogin!!
        if (isATMLogin) {
            atmLoginStatus = ResponseCode.LOGIN_SUCCESS
            // On login, a status check is scheduled for 3 seconds later, which starts the polling
            // loop in the observer.
            checkLoginStatus(3)
            userLogout = false
        } else {
            // Setting userLogout makes the observer ignore any status results that arrive after
            // this logout.
            atmLoginStatus = 2
            userLogout = true
        }
        setATMViews()
    }
    private fun setATMViews() {
        if (atmLoginStatus == ResponseCode.LOGIN_SUCCESS) { //登录后可以看到
            binding.layoutMain.llUsingAtm.visibility = View.VISIBLE
        } else {
            binding.layoutMain.llUsingAtm.visibility = View.GONE
        }
    }

    private fun initVM() {
        // The view model comes from the factory and is tied to this activity, so it is reused
        // across configuration changes.
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(
            HunterVM::class.java
        )

        // Runs on the main thread while the activity is at least started. Null data, or a user
        // logout, leaves the ATM state unchanged.
        hunterVM.atmLoginStatusLD.observe(this) { data: ObjectResultModel<*>? ->
            val atmLoginStatusModel: ATMLoginStatusModel? =
                data?.data as ATMLoginStatusModel?

            if (atmLoginStatusModel != null && !userLogout) {
                // A model with a null status throws here.
                atmLoginStatus = atmLoginStatusModel.status!!
                setATMViews()

                isATMLogin = atmLoginStatus == ResponseCode.LOGIN_SUCCESS
                if (atmLoginStatus == ResponseCode.LOGIN_SUCCESS) {
                    // Each successful check schedules the next one 3 seconds later, so the status
                    // is polled about every 3 seconds, plus request time, while it stays
                    // LOGIN_SUCCESS.
                    checkLoginStatus(3)
                }
            }
        }

        // The first check runs only when a stored ATM token is present.
        if (PrefsUtil(this).atmAuthToken != "") {
            checkLoginStatus(0) //应用初始化时检查登录状态
        }

    }

    private fun checkLoginStatus(time: Long) {
        // The list view's postDelayed is used as a main-thread timer. For example, a time of 3
        // becomes 3000 ms, while 0 posts the check to run right away. The token is read when the
        // delay fires, not when it is scheduled.
        rvCryptoList.postDelayed({
            val token = PrefsUtil(this).atmAuthToken
            if (token != "") {
                hunterVM.checkLoginCodeStatus(token)
            }
        }, time * 1000)
    }

    private fun versionNewCheck() {
        // The latest-version check runs only if the callback reports this request code and a
        // granted permission; otherwise nothing happens.
        checkPermission(STORAGE_REQUEST_CODE) { requestCode, permissionGranted ->
            if (requestCode == STORAGE_REQUEST_CODE && permissionGranted) {
                hunterVM.checkLatest(142)
            }
        }
    }

    private fun initGMS() {
        // Fetches the Firebase instance ID asynchronously. Only its token is logged, and a failed
        // task logs the exception message and stops.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    LogUtil.i(TAG, "getInstanceId failed " + task.exception?.message)
                    return@addOnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token
                LogUtil.i(TAG, "token: $token")
            }
    }
    private fun showCanNotSwitchDialog() {
        // Tells the user that wallet switching is unavailable while the ATM login is active.
        WanringDialog(
            this,
            R.drawable.ic_warning_solid,
            getString(R.string.using_atm_server),
            getString(R.string.can_not_switch_wallet),
            null
        ).show()
    }

    companion object {
        /**
         * Log tag used for the Firebase token messages.
         */
        private const val TAG = "LandingActivity"

        /**
         * Each screen opened for a result uses its own code, and onActivityResult dispatches on
         * these values.
         */
        private const val REQUEST_ADD_WALLET = 1004
        private const val REQUEST_SETTING = 1204
        private const val REQUEST_PAYMENT = 1205
        private const val REQUEST_EXCHANGE = 1215
        private const val REQUEST_SHOW_HIDDEN_COINS = 1218
        private const val REQUEST_ASSET_DETAIL = 1219
        /**
         * Passed to checkPermission and compared again inside its callback before the version
         * check runs.
         */
        private const val STORAGE_REQUEST_CODE = 660
    }
}
