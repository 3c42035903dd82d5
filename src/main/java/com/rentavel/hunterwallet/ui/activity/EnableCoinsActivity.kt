/*
 * Lets the user switch wallet assets on or off on two swipeable pages, one for crypto and one for
 * tokens, and then submit all the changes as one activation request. The baseline set of enabled
 * ids comes from saved state, the launch extras or the mediator. Every checkbox toggle from either
 * list adapter updates two delta lists measured against that baseline. Event-bus subscriptions are
 * registered in onStart and removed in onStop. onResume asks for the available assets, and
 * pull-to-refresh asks for a data refresh whose completion event triggers a fresh request. Saving
 * shows a confirmation dialog, and a successful activation event closes the screen with RESULT_OK.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.ui.dialog.DoubleCheckDialog
import com.rentavel.hunterwallet.databinding.ActivityEnableCoinsBinding
import com.rentavel.hunterwallet.databinding.ViewCryptoListBinding
import com.rentavel.hunterwallet.databinding.ViewTokenListBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.AvailableCoinsData
import com.rentavel.hunterwallet.flux.data.ChoosableAsset
import com.rentavel.hunterwallet.flux.event.asset.AssetRefreshDataEvent
import com.rentavel.hunterwallet.flux.event.asset.AssetRequestAvailableAssetEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletCoinActivationEvent
import com.rentavel.hunterwallet.ui.adapter.AvailableCoinListAdapter
import com.rentavel.hunterwallet.ui.adapter.ViewPagerAdapter
import com.rentavel.hunterwallet.utils.ListUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnableCoinsActivity : BaseActivity() {

    companion object {
        private const val TAG = "EnableCoinsActivity"
    }

    private lateinit var pagerAdapter: ViewPagerAdapter

    private lateinit var binding: ActivityEnableCoinsBinding

    private var cryptoBinding: ViewCryptoListBinding? = null
    private var tokenBinding: ViewTokenListBinding? = null

    private lateinit var cryptoAdapter: AvailableCoinListAdapter
    private lateinit var tokenAdapter: AvailableCoinListAdapter

    private lateinit var srlRefreshCrypto: SwipeRefreshLayout
    private lateinit var srlRefreshToken: SwipeRefreshLayout
    private lateinit var rvCryptoList: RecyclerView
    private lateinit var rvTokenList: RecyclerView
    private lateinit var pbCryptoLoading: ProgressBar
    private lateinit var pbTokenLoading: ProgressBar
    private lateinit var tvCryptoEmpty: TextView
    private lateinit var tvTokenEmpty: TextView

    private lateinit var actionMediator: ActionMediator

    /**
     * Baseline: ids that were enabled when editing began; each toggle is judged against this list.
     */
    private var originAssetIdList = arrayListOf<String>()
    /**
     * Ids the user checked that are not in the baseline.
     */
    private var newAssetIdList = arrayListOf<String>()
    /**
     * Ids from the baseline that the user has unchecked.
     */
    private var removedAssetIdList = arrayListOf<String>()

    private val eventListener = object: AvailableCoinListAdapter.EventListener{
        // Keeps the two deltas consistent with the baseline. For baseline asset A, unchecking adds
        // A to removed, and checking it again only takes A back out. For non-baseline asset B,
        // checking adds B to new, and unchecking only takes it back out, so removed never holds B.
        override fun onItemChecked(position: Int, isEnable: Boolean, asset: ChoosableAsset) {
            if (isEnable) {
                if (!originAssetIdList.contains(asset.id)) {
                    newAssetIdList.add(asset.id)
                }

                if (removedAssetIdList.contains(asset.id)) {
                    removedAssetIdList.remove(asset.id)
                }
            }
            else {
                if (originAssetIdList.contains(asset.id)) {
                    removedAssetIdList.add(asset.id)
                }

                if (newAssetIdList.contains(asset.id)) {
                    newAssetIdList.remove(asset.id)
                }
            }
            // Save is shown only while some delta is non-empty, so toggling every asset back to
            // its baseline state hides it again.
            binding.layoutToolbar.tvAction.visibility = if (isCoinUpdated()) View.VISIBLE else View.INVISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnableCoinsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A fresh launch reads the intent extras; after recreation the saved bundle holds the
        // three lists written in onSaveInstanceState, so pending edits survive.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()
    }

    private fun init(bundle: Bundle?) {
        actionMediator = ActionMediator.get(this)
        // If the bundle has no baseline, a copy of the mediator's enabled ids is used; if that
        // copy is empty, initOriginAssets rebuilds the baseline from the first data event.
        originAssetIdList = if (bundle?.getStringArrayList("ORIGIN_ASSET_ID_LIST") != null)
                bundle?.getStringArrayList("ORIGIN_ASSET_ID_LIST")!! else
                    ArrayList<String>(actionMediator.getWalletEnabledAssetIds())
        newAssetIdList = bundle?.getStringArrayList("NEW_ASSET_ID_LIST") ?: ArrayList()
        removedAssetIdList = bundle?.getStringArrayList("REMOVED_ASSET_ID_LIST") ?: ArrayList()

        // Both adapters share one listener, so toggles on either page feed the same delta lists.
        cryptoAdapter = AvailableCoinListAdapter(this)
        cryptoAdapter.setEventListener(eventListener)

        tokenAdapter = AvailableCoinListAdapter(this)
        tokenAdapter.setEventListener(eventListener)
    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.enable_coins)
        binding.layoutToolbar.tvAction.text = getString(R.string.save)
        binding.layoutToolbar.tvAction.setOnClickListener { showDialogToActiveCoins() }
        // Hidden at start, because no change exists yet.
        binding.layoutToolbar.tvAction.visibility = View.INVISIBLE

        // tab layout
        binding.tlAssetType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab index equals page index; a null tab falls back to the first page.
                binding.vpAssets.currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // view pager
        // crypto list
        val cryptoView = layoutInflater.inflate(R.layout.view_crypto_list, null)
        srlRefreshCrypto = cryptoView.findViewById(R.id.srlRefreshCrypto)
        rvCryptoList = cryptoView.findViewById(R.id.rvCryptoList)
        pbCryptoLoading = cryptoView.findViewById(R.id.pbCryptoLoading)
        tvCryptoEmpty = cryptoView.findViewById(R.id.tvCryptoEmpty)

        // token list
        val tokenView = layoutInflater.inflate(R.layout.view_token_list, null)
        srlRefreshToken = tokenView.findViewById(R.id.srlRefreshToken)
        rvTokenList = tokenView.findViewById(R.id.rvTokenList)
        pbTokenLoading = tokenView.findViewById(R.id.pbTokenLoading)
        tvTokenEmpty = tokenView.findViewById(R.id.tvTokenEmpty)

        // empty text
        tvCryptoEmpty.text = getString(R.string.no_available_crypto_found)
        tvTokenEmpty.text = getString(R.string.no_available_token_found)

        // List order fixes the pages: index 0 is crypto and index 1 is tokens, matching the tab
        // positions.
        pagerAdapter = ViewPagerAdapter(listOf(cryptoView, tokenView))
        binding.vpAssets.adapter = pagerAdapter
        binding.vpAssets.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Together with onTabSelected, this keeps the tabs and the pager in step whichever
                // one the user moves.
                binding.tlAssetType.getTabAt(position)?.select()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        initContentUI()
    }

    private fun initContentUI() {
        // list divider, shared by the crypto and token lists
        val cryptoDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        cryptoDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_crypto_list)!!)
        rvCryptoList.addItemDecoration(cryptoDecoration)
        rvCryptoList.adapter = cryptoAdapter

        // The same decoration instance is reused on the token list.
        rvTokenList.addItemDecoration(cryptoDecoration)
        rvTokenList.adapter = tokenAdapter

        // pull to refresh
        srlRefreshCrypto.setOnRefreshListener {
            // Starts a full asset refresh from the crypto page. onAssetRefreshDataEvent clears the
            // spinner and requests data again, and updateAssetUI then ends the loading state.
            srlRefreshCrypto.isRefreshing = true

            actionMediator.refreshAssetData()
            toggleLoadingView(true)
        }
        srlRefreshToken.setOnRefreshListener {
            // Same flow as the crypto page; either page refreshes the data for both lists.
            srlRefreshToken.isRefreshing = true

            actionMediator.refreshAssetData()
            toggleLoadingView(true)
        }
    }

    private fun requestData() {
        actionMediator.requestAvailableCoinsData()
    }

    // UI update
    private fun toggleLoadingView(isEnable: Boolean) {
        // crypto
        pbCryptoLoading.visibility = if (isEnable) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the list's layout space while the progress bar shows.
        rvCryptoList.visibility = if (isEnable) View.INVISIBLE else View.VISIBLE
        // token
        pbTokenLoading.visibility = if (isEnable) View.VISIBLE else View.GONE
        rvTokenList.visibility = if (isEnable) View.INVISIBLE else View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written under the same keys that init reads, so the baseline and pending edits come back
        // after recreation.
        outState.putStringArrayList("ORIGIN_ASSET_ID_LIST", originAssetIdList)
        outState.putStringArrayList("NEW_ASSET_ID_LIST", newAssetIdList)
        outState.putStringArrayList("REMOVED_ASSET_ID_LIST", removedAssetIdList)
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions live only between onStart and onStop, so events posted while the activity
        // is stopped are not delivered to this activity.
        actionMediator.registerEventListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the result comes back as AssetRequestAvailableAssetEvent.
        requestData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        actionMediator.unRegisterEventListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showDialogToActiveCoins() {
        // With no pending change the tap does nothing, even though the action is hidden in that
        // case anyway.
        if (isCoinUpdated()) {
            // The message shows the counts of added and removed ids. Confirming shows a progress
            // dialog and sends both lists; the reply comes back as WalletCoinActivationEvent.
            DoubleCheckDialog(this, getString(R.string.dialog_update_coins,
            newAssetIdList.size,
            removedAssetIdList.size), R.drawable.ic_wallet_icon) {
                showProgressDialog()
                actionMediator.coinsActivation(newAssetIdList, removedAssetIdList)
            }.show()
        }
    }

    private fun isCoinUpdated(): Boolean {
        // True when either list has an entry.
        return !ListUtil.isEmpty(newAssetIdList) || !ListUtil.isEmpty(removedAssetIdList)
    }

    // event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRefreshDataEvent(event: AssetRefreshDataEvent) {
        // Both spinners are cleared, since a refresh from either page ends with this one event.
        srlRefreshCrypto.isRefreshing = false
        srlRefreshToken.isRefreshing = false

        requestData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewCoinsAddedEvent(event: WalletCoinActivationEvent) {
        // On failure the screen stays open with its delta lists intact, so the user can try saving
        // again.
        dismissProgressDialog()
        if (event.isSuccess) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        else
            showFluxActionError(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetRequestAvailableAssetEvent(event: AssetRequestAvailableAssetEvent) {
        val availableAssets = event.availableAssets

        // The baseline is settled before the adapters receive the new list.
        initOriginAssets(event = availableAssets)
        updateAssetUI(event = availableAssets)
    }

    private fun initOriginAssets(event: AvailableCoinsData) {
        // Runs only while the baseline is empty. It builds the baseline from assets flagged
        // isEnable and clears the deltas. For example, A enabled and B disabled gives a baseline
        // of [A]. A non-empty baseline is left untouched, so a later refresh keeps pending edits.
        if (ListUtil.isEmpty(originAssetIdList)) {
            originAssetIdList = ArrayList<String>()
            event.assetList.forEach {
                if (it.isEnable)
                    originAssetIdList.add(it.id)
            }
            this.newAssetIdList = ArrayList()
            this.removedAssetIdList = ArrayList()
        }
    }

    private fun updateAssetUI(event: AvailableCoinsData) {
        // update crypto list
        cryptoAdapter.setAssetList(event.cryptoList)
        cryptoAdapter.notifyDataSetChanged()

        // update token list
        tokenAdapter.setAssetList(event.tokenList)
        tokenAdapter.notifyDataSetChanged()

        // An empty adapter hides its list and shows the empty-state text instead.
        rvCryptoList.visibility = if (cryptoAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE
        rvTokenList.visibility = if (tokenAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE

        tvCryptoEmpty.visibility = if (cryptoAdapter.itemCount == 0) View.VISIBLE else View.GONE
        tvTokenEmpty.visibility = if (tokenAdapter.itemCount == 0) View.VISIBLE else View.GONE

        // Hides both progress bars, ending any loading state started by a pull-to-refresh.
        toggleLoadingView(false)
    }
}
