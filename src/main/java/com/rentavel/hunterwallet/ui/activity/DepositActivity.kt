/*
 * Lets a verified user pick a crypto asset that allows deposits, choose one of its chains and see
 * the deposit address as text and as a QR code, with a paged deposit history list wired to the
 * same screen. onCreate registers with ActionMediator, attaches HunterVM observers, builds the
 * pager and starts a KYC check. KYC success fills the asset spinner from AssetCache, and the
 * spinner's selection asks the view model for chain config. The config response becomes radio
 * buttons, and the checked chain sets depositLimitModel and hkPublicAddress, which
 * refreshTipsContent renders. Those three fields are the shared state that each later step reads.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.DepositHistoryActivity
import com.rentavel.hunterwallet.databinding.ActivityDepositBinding
import com.rentavel.hunterwallet.databinding.ViewDepositBinding
import com.rentavel.hunterwallet.databinding.ViewDepositHistoryBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.fund.FundDepositSelectableCryptoEvent
import com.rentavel.hunterwallet.flux.event.fund.FundRequestDepositTrialEvent
import com.rentavel.hunterwallet.kyc.KYCValidator
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.model.DepositAddressModel
import com.rentavel.hunterwallet.model.DepositLimitModel
import com.rentavel.hunterwallet.model.DepositModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.adapter.FundCryptoSpinnerAdapter
import com.rentavel.hunterwallet.ui.adapter.NewDepositAdapter
import com.rentavel.hunterwallet.ui.adapter.ViewPagerAdapter
import com.rentavel.hunterwallet.utils.AssetURI
import com.rentavel.hunterwallet.utils.IconUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import com.rentavel.hunterwallet.wallet.ws.Asset
import com.uuzuche.lib_zxing.QRCodeUtil

class DepositActivity : BaseActivity() {
    private var depositTrialData: FundRequestDepositTrialEvent? = null
    private var selectedCrypto: FundDepositSelectableCryptoEvent.SelectableAsset? = null
    /**
     * Set only by the spinner's selection callback; as a lateinit it is guarded with isInitialized
     * wherever a click may come before any asset is chosen.
     */
    internal lateinit var selectFundAssetModel: AssetModel
    /**
     * Deposit address of the currently checked chain; null switches refreshTipsContent to the "get
     * address" state and keeps the deposit button disabled.
     */
    private var hkPublicAddress: String? = null

    private lateinit var hunterVM: HunterVM

    private lateinit var actionMediator: ActionMediator
    private lateinit var binding: ActivityDepositBinding
    internal lateinit var depositBinding: ViewDepositBinding
    private lateinit var historyBinding: ViewDepositHistoryBinding

    private lateinit var pagerAdapter: ViewPagerAdapter

    /**
     * True when the most recent scroll moved downward (dy > 0), so reaching the list end while
     * scrolling up does not count as a load trigger.
     */
    private var isSlidingToBottom = false
    private var requestingHistory = false
    private var requestingInProgress = false
    private var isLoading = false
    /**
     * Count of history pages received; 0 means the next response replaces depositList instead of
     * appending to it.
     */
    private var pageNumber = 0
    /**
     * Set once the number of loaded records equals the total reported by the server.
     */
    private var noMore = false
    private lateinit var depositLimitModel: DepositLimitModel
    /**
     * Holds one radio button per chain, rebuilt by bindChain whenever a new asset's config
     * arrives.
     */
    internal lateinit var radioGroup: RadioGroup
    private lateinit var depositList: MutableList<DepositModel>
    private var depositAdapter: NewDepositAdapter? = null
    private var limmit = 15

    companion object {
        val TAG = "DepositActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state takes priority over the launching intent's extras when the activity is
        // recreated.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        // initVM and initLayout must run before initKYC, because the KYC callbacks touch
        // historyBinding and lead to spinner selection, which calls hunterVM.
        initVM()
        initLayout()
        initKYC()
    }

    private fun init(bundle: Bundle?) {
        actionMediator = ActionMediator.get(this)
        actionMediator.registerEventListener(this)
        depositList = arrayListOf()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.deposit)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        // Opening history needs an asset code, so the button does nothing until an asset has been
        // selected.
        binding.layoutToolbar.ibRight.setOnClickListener { if (this::selectFundAssetModel.isInitialized) DepositHistoryActivity.start(this, selectFundAssetModel.code) }
        binding.layoutToolbar.ibRight.visibility = View.VISIBLE

        val depositView = layoutInflater.inflate(R.layout.view_deposit, null)
        val historyView = layoutInflater.inflate(R.layout.view_deposit_history, null)
        depositBinding = ViewDepositBinding.bind(depositView)
        historyBinding = ViewDepositHistoryBinding.bind(historyView)

        pagerAdapter = ViewPagerAdapter(listOf(depositView))

        binding.vpPager.offscreenPageLimit = 1
        binding.vpPager.adapter = pagerAdapter
        // This listener and the tab listener below mirror each other, keeping the selected tab and
        // the visible page in sync in both directions.
        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                binding.tlTab.getTabAt(position)?.select()
            }
        })
        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab leaves the current page unchanged.
                binding.vpPager.currentItem = tab?.position ?: binding.vpPager.currentItem
            }
        })
        // Posting defers the page setup until the pager has been attached and laid out.
        binding.vpPager.post { buildPagerViews() }
        radioGroup = depositView.findViewById(R.id.rgChain)
        depositBinding.btnGetAddress.setOnClickListener {
            showProgressDialog()
            // Expects a chain to have been bound first, since bindChain is the only place
            // depositLimitModel is assigned; the reply is handled by the depositAddressLD
            // observer.
            hunterVM.getDepositAddress(depositLimitModel.chain, selectFundAssetModel.code)
        }
    }

    private fun buildPagerViews() {
        initDepositView()
        initHistoryView()
    }

    private fun initDepositView() {
        depositBinding.llAddressText.setOnClickListener { copyAddress() }
        depositBinding.vQRCodeLayout.setOnClickListener {
            if (!this::selectFundAssetModel.isInitialized) showMessageDialog(getString(R.string.you_must_select_one_crypto_first))
        }
    }

    private fun checkDepositStatus() {
        // The button is enabled only when the amount field has text and a deposit address is
        // known.
        depositBinding.btnDeposit.isEnabled = (selectFundAssetModel!=null && depositBinding.etDepositAmount.text!!.isNotEmpty() && hkPublicAddress!=null)
    }

    private fun copyAddress() {
        if (hkPublicAddress != null) {
            // Copies the shown text, which refreshTipsContent sets to hkPublicAddress.
            SystemUtil.copyTextToClipboard(
                this,
                depositBinding.tvHunterPublicAddress.text.toString()
            )
            showMessageDialog(getString(R.string.address_copied))
        }
    }

    private fun initHistoryView() {
        historyBinding.srlRefreshHistory.setOnRefreshListener {
            historyBinding.srlRefreshHistory.isRefreshing = true
            refreshList()
        }

        historyBinding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingToBottom = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only checks when scrolling stops. Example: with 15 items, the end is reached
                // when the last completely visible position is 14; combined with a downward
                // scroll, no load in progress and more pages left, isLoading is raised.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val currentVisiblePosition = layoutManager!!.findLastCompletelyVisibleItemPosition()

                    val isDoneScroll = (currentVisiblePosition == layoutManager.itemCount - 1)
                    if (isDoneScroll && isSlidingToBottom && !isLoading && !noMore) {
                        isLoading = true
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequestCode.DEPOSIT_RESULT) {
            // Returning from a deposit request moves the pager to its second page.
            binding.vpPager.currentItem = 1
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        actionMediator.unRegisterEventListener(this)
    }

    private fun onListReady() {
        // While either request flag is set, the loading indicator stays and the list is left as
        // is.
        if (requestingInProgress || requestingHistory) return

        historyBinding.llLoading.visibility = View.GONE

        // With no adapter, itemCount is null, which is not 0, so the else branch runs and the list
        // is made visible.
        if (historyBinding.rvHistory.adapter?.itemCount == 0) {
            historyBinding.llEmpty.visibility = View.VISIBLE
        } else {
            historyBinding.rvHistory.visibility = if (historyBinding.rvHistory.adapter?.itemCount != 0) View.VISIBLE else View.GONE
            historyBinding.llEmpty.visibility = View.GONE
        }
        historyBinding.srlRefreshHistory.isRefreshing = false
    }

    private fun setUpSelectableCryptoSpinner(fundAssetList: List<AssetModel>) {
        // only assets that allow deposits can be selected
        val selectableCryptoList = mutableListOf<AssetModel>()
        // Example: assets with deposit values "allow", "deny", "allow" give a two-entry list, so
        // spinner position 1 maps to the third asset.
        fundAssetList.forEach {
            if(it.deposit == "allow")
                selectableCryptoList.add(it)
        }
        val fundCryptoSpinnerAdapter = FundCryptoSpinnerAdapter(this, selectableCryptoList)
        depositBinding.spCrypto.adapter = fundCryptoSpinnerAdapter
        depositBinding.spCrypto.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Guards against positions outside the filtered list.
                if (position in 0 until selectableCryptoList.size) {
                    selectFundAssetModel = selectableCryptoList[position]

                    Glide.with(this@DepositActivity)
                        .load(selectFundAssetModel.icon)
                        .error(IconUtil.getCryptoDefaultIcon(Asset.Type.CRYPTO))
                        .into(depositBinding.ivDepositAmountIcon)

                    // Old chains belong to the previous asset, so they are cleared and the deposit
                    // button disabled until the new config arrives; the progress dialog is
                    // dismissed by the depositConfigLD observer.
                    depositBinding.btnDeposit.isEnabled = false
                    if (radioGroup.childCount > 0)
                        radioGroup.removeAllViews()
                    showProgressDialog()
                    getChainsConfig(selectFundAssetModel.code)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        // Selecting position 0 with animation makes the listener fire for the first asset, so its
        // chain config loads without user input.
        depositBinding.spCrypto.setSelection(0, true)
    }

    private fun resetDataAndUI() {
        depositTrialData = null
        // Shows a zero fiat value in the mediator's current fiat unit.
        depositBinding.tvAmountFiatValue.text = getString(R.string.value_with_unit, "0", actionMediator.currentFiatUnit)
        depositBinding.btnDeposit.isEnabled = false
    }

    private fun getAmount() : Double? {
        // Returns null for text that is not a number, such as "" or "1.2", leaving the caller to
        // treat it as missing.
        val amount = try {
            depositBinding.etDepositAmount.text.toString().toDouble()
        } catch (e : Exception) {
            e.printStackTrace()
            null
        }

        return amount
    }

    /**
     * Checks run in a fixed order and stop at the first failure: selected crypto, non-empty
     * amount, trial data present (fails without a message), then whether the asset is enabled.
     */
    private fun isExecuteDataValid(): Boolean {
        val selectedCrypto = selectedCrypto
        if (selectedCrypto == null) {
            showMessageDialog(getString(R.string.you_must_select_one_crypto_first))
            return false
        } else if (StringUtil.isNullOrEmpty(depositBinding.etDepositAmount.text.toString())) {
            showMessageDialog(getString(R.string.amount_must_not_be_empty))
            return false
        } else if (depositTrialData == null) {
            return false
        } else if (actionMediator.isAssetEnabled(selectedCrypto.asset.id).not()) {
            // Both values fill the placeholders of the "not enabled" message: the asset id and its
            // type label.
            val os = arrayOf(
                selectedCrypto.asset.id,
                getString(selectedCrypto.asset.type.textRes)
            )
            showMessageDialog(getString(R.string.you_havent_enbale_coins_or_token_yet, *os))
            return false
        }

        return true
    }

    private fun shouldRequestExchangeTrial(): Boolean {
        // True only when an asset, a non-empty amount and a deposit address are all present.
        return (selectedCrypto != null
                && !StringUtil.isNullOrEmpty(depositBinding.etDepositAmount.text.toString())
                && hkPublicAddress != null)
    }

    private fun refreshTipsContent() {
        // The chain description is rendered as HTML in the tips area.
        depositBinding.tvTipsUSDT.text = Html.fromHtml(depositLimitModel.description)

        hkPublicAddress?.let {
            // The QR code encodes the URI built from the address, while the text view shows the
            // raw address.
            AssetURI.Builder()
                .address(it)
                .build().let { uri ->
                    depositBinding.tvHunterPublicAddress.text = it
                    depositBinding.ivCopyAddress.visibility = View.VISIBLE
                    depositBinding.ivLogo.visibility = View.VISIBLE
                    depositBinding.llAddressText.visibility = View.VISIBLE
                    depositBinding.btnGetAddress.visibility = View.GONE
                    // The QR bitmap is sized from the padding_104dp dimension.
                    depositBinding.ivQrcodeIcon.setImageBitmap(QRCodeUtil.encodeAsBitmap(uri.toURI(),
                        resources.getDimensionPixelOffset(R.dimen.padding_104dp)))
                    depositBinding.llLoadingAddress.visibility = View.GONE
                    // An address just became available, so the deposit button's enabled state is
                    // re-evaluated.
                    checkDepositStatus()
                }
        }?: kotlin.run {
            // Without an address, the user is offered the button that requests one, and a
            // placeholder QR image is shown.
            depositBinding.llAddressText.visibility = View.GONE
            depositBinding.btnGetAddress.visibility = View.VISIBLE
            depositBinding.llLoadingAddress.visibility = View.GONE
            depositBinding.ivQrcodeIcon.setImageResource(R.drawable.ic_qrcode_no)
        }
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(
            this,
            HunterViewModelFactory()
        ).get(HunterVM::class.java)
        hunterVM.depositLD.observe(this, Observer {
            // Any response, success or failure, ends the loading and refreshing state.
            isLoading = false
            historyBinding.srlRefreshHistory.isRefreshing = false
            if (it.isSuccess) {
                if (pageNumber == 0) {
                    depositList.clear()
                }

                depositList.addAll(it.data)
                pageNumber++

                noMore = depositList.size == it.total
                bindDepositAdapter()
                onListReady()
            } else {
                showMessageDialog(it.message)
            }
        })

        // Replies to getChainsConfig; the progress dialog it closes was opened on asset selection.
        hunterVM.depositConfigLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                bindChain(it.data)
            } else {
                showMessageDialog(it.message)
            }
        }

        hunterVM.depositAddressLD.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                // Only a successful reply updates the address; on failure the dialog is simply
                // dismissed with no message.
                val data = it.data as DepositAddressModel
                hkPublicAddress = data.address
                refreshTipsContent()
            }
        }
    }

    private fun initAssetList() {
        // Without cached assets the spinner is never filled, so no asset or chain can be chosen.
        var cacheAsset = AssetCache.instance.getCacheAsset()
        if (cacheAsset != null) {
            setUpSelectableCryptoSpinner(cacheAsset.assetList)
        }
    }

    private fun bindDepositAdapter() {
        // The adapter holds the same depositList instance that the observer mutates, so later
        // pages only need a refresh instead of a new adapter.
        depositAdapter?.let {
            it.notifyDataSetChanged()
        }?: kotlin.run {
            depositAdapter = NewDepositAdapter(R.layout.item_deposit, depositList)

            historyBinding.rvHistory.adapter = depositAdapter
        }
    }

    private fun bindChain(list: List<DepositLimitModel>){
        // Config can arrive before the layout has bound the radio group; in that case it is
        // ignored.
        if (!this::radioGroup.isInitialized) return
        val iterator: Iterator<DepositLimitModel> = list.iterator()
        var index = 0
        radioGroup.let {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
            while(iterator.hasNext()) {
                val model = iterator.next()
                val radioButton = layoutInflater.inflate(R.layout.view_radiobutton, null) as RadioButton
                radioButton.text = model.chain
                // View ids equal the chain's index, 0 to n-1, within this group.
                radioButton.id = index
                // The first chain is checked before its listener is attached, so the listener does
                // not fire for it; the index == 0 branch below applies it explicitly instead.
                radioButton.isChecked = index == 0
                val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                if(index>0){
                    // Every button after the first gets a 30dp left margin.
                    layoutParams.leftMargin = SystemUtil.dp2px(this, 30)
                }
                it.addView(radioButton, layoutParams)
                radioButton.setOnCheckedChangeListener{
                        button: CompoundButton, b: Boolean ->
                    if (b) {
                        // Checking another chain switches the limit model and address and redraws
                        // the tips and QR code.
                        depositLimitModel = model
                        hkPublicAddress = model.address
                        refreshTipsContent()
                    }
                }
                // the first chain is selected by default
                if (index == 0) {
                    depositLimitModel = model
                    hkPublicAddress = model.address
                    refreshTipsContent()
                }
                index++
            }
        }
    }

    private fun refreshList() {
    }

    internal  fun getChainsConfig(asset : String) {
        // The result arrives asynchronously through depositConfigLD, which calls bindChain.
        hunterVM.getDepositConfig(asset)
    }

    private var hunterKycValidator: KYCValidator? = null

    private fun initKYC() {
        hunterKycValidator = KYCValidator(
            this,
            true,
            object : KYCValidator.KYCListener {
                // Only a passed KYC check loads the asset spinner and the history.
                override fun onKycSuccess() {
                    dismissProgressDialog()
                    initAssetList()
                    refreshList()
                }

                // Pending and failed checks both show the empty history state instead of the
                // loading indicator.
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
            }).apply {
            checkKYC(this@DepositActivity)
        }
    }
}
