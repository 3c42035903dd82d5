/*
 * Shows the wallet's assets and links the home tab to other screens. getViewBinding stores the
 * inflated binding. onViewCreated then registers with ActionMediator, wires the toolbar, drawer
 * and list clicks, attaches the LiveData observers and fills the list from the asset cache.
 * Pull-to-refresh, a wallet switch and result code 1219 each call refreshAssetData, whose results
 * come back through the AssetVM observers into showAssetList and the total. Adding a wallet
 * returns through onActivityResult, which starts a switch, and the WalletSwitchEvent that follows
 * updates the title and refreshes. The event listener is removed in onDestroyView.
 */
package com.rentavel.hunterwallet.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.HomeAssetAdapter
import com.rentavel.hunterwallet.app.cache.AssetCache
import com.rentavel.hunterwallet.app.ui.activity.AnnounceListActivity
import com.rentavel.hunterwallet.app.ui.activity.ChangeWalletActivity
import com.rentavel.hunterwallet.app.viewmodels.AssetVM
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.databinding.FragmentHomeBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletNameChangeEvent
import com.rentavel.hunterwallet.flux.event.wallet.WalletSwitchEvent
import com.rentavel.hunterwallet.model.AssetModel
import com.rentavel.hunterwallet.resources.RequestCode
import com.rentavel.hunterwallet.ui.activity.ATMLoginActivity
import com.rentavel.hunterwallet.ui.activity.AboutActivity
import com.rentavel.hunterwallet.ui.activity.BackupWalletActivity
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.activity.CoinDetailActivity
import com.rentavel.hunterwallet.ui.activity.ContactUsActivity
import com.rentavel.hunterwallet.ui.activity.CreateOrRestoreWalletActivity
import com.rentavel.hunterwallet.ui.activity.CreditCardListActivity
import com.rentavel.hunterwallet.ui.activity.ExportTransactionActivity
import com.rentavel.hunterwallet.ui.activity.FAQActivity
import com.rentavel.hunterwallet.ui.activity.FundMenuActivity
import com.rentavel.hunterwallet.ui.activity.IdentityAuthenticationActivity
import com.rentavel.hunterwallet.ui.activity.LandingActivity
import com.rentavel.hunterwallet.ui.activity.LoanActivity
import com.rentavel.hunterwallet.ui.activity.PrivacyPolicyActivity
import com.rentavel.hunterwallet.ui.activity.RemoveWalletActivity
import com.rentavel.hunterwallet.ui.activity.SettingActivity
import com.rentavel.hunterwallet.ui.activity.TermsOfConditionsActivity
import com.rentavel.hunterwallet.ui.activity.WalletNameActivity
import com.rentavel.hunterwallet.ui.adapter.DrawerMenuAdapter
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home tab: the fiat total and the asset list from AssetVM, the latest announcement, and the
 * entries to the announcements, wallet switch, ATM login and coin detail screens.
 */
class HomeFragment : AppBaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var assetVM: AssetVM
    private lateinit var hunterVM: HunterVM
    private lateinit var actionMediator: ActionMediator
    private val assetCache = AssetCache.instance
    /**
     * The adapter is created empty with the fragment, so it outlives a destroyed view;
     * showAssetList replaces its rows wholesale each time.
     */
    private val adapter = HomeAssetAdapter(R.layout.item_crypto_home, ArrayList())

    override fun <VB : ViewBinding?> getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB {
        // Inflated without a parent and stored so the other methods can reach the views, then
        // returned through an unchecked cast to whatever VB the caller asks for.
        binding = FragmentHomeBinding.inflate(inflater)
        return binding as VB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered for the WalletSwitchEvent that follows adding a wallet. Unregistered in
        // onDestroyView.
        actionMediator = ActionMediator.get(activity)
        actionMediator.registerEventListener(this)
        // initView must come after the mediator assignment above, because it reads
        // actionMediator.walletName; initViewModel's observers write to binding, which is set by
        // this point.
        initView()
        initViewModel()
        // The cached assets show until the first refresh arrives.
        assetCache.getCacheAsset()?.let {
            // The cached list goes through showAssetList, the same path that live updates take, so
            // it uses the fiat currently held in assetCache.
            showAssetList(it.assetList)
            binding.tvTotalAmount.text = it.totalFiatAmount
        }
    }

    private fun initView() {
        binding.apply {
            tvToolbarTitle.text = actionMediator.walletName
            rvAsset.layoutManager = LinearLayoutManager(context)
            rvAsset.adapter = adapter
            // Pull-to-refresh only starts the requests; refreshAssetData itself turns the spinner
            // off.
            srlHome.setOnRefreshListener { refreshAssetData() }
            rlAnnounce.setOnClickListener { AnnounceListActivity.start(mActivity) }
            llSwitchWallet.setOnClickListener { startActivity(Intent(activity, ChangeWalletActivity::class.java)) }
            llAtmLogin.setOnClickListener { ATMLoginActivity.start(mActivity, ResponseCode.NOT_LOGIN) }
            ibToolbarMenu.setOnClickListener { dlDrawer.openDrawer(Gravity.RIGHT) }
            layoutDrawerHeader.tvDrawerAppVersion.text = getString(R.string.app_version, "1.4.2")
            // mActivity is cast to BaseActivity here and in several places below, so the host must
            // be one or these taps throw ClassCastException.
            layoutDrawerHeader.btnUpdate.setOnClickListener { (mActivity as BaseActivity).versionCheck() }
            // Rows come from the menu_home resource, and each tap passes its MenuItem id to
            // onDrawerItem.
            rvDrawerMenu.adapter = DrawerMenuAdapter(mActivity, R.menu.menu_home) { _, menuItem ->
                onDrawerItem(menuItem.itemId)
                // The drawer closes after any tap, as the old home's does.
                dlDrawer.closeDrawer(Gravity.RIGHT)
            }
        }
        // Started on the host activity with request code 1219, which MainActivity hands back here.
        adapter.setOnItemClickListener { _, _, position ->
            CoinDetailActivity.start(mActivity, adapter.getItem(position))
        }
    }

    /** The old home's drawer items (LandingActivity.initLayout), then the screens that only this drawer opens. */
    private fun onDrawerItem(itemId: Int) {
        // The old home's drawer is reached only with a wallet; here these items lead to creating one first.
        val needsWallet = itemId in intArrayOf(R.id.nav_old_home, R.id.nav_credit_card, R.id.nav_loan,
                R.id.nav_export_transaction, R.id.nav_wallet_name, R.id.nav_remove_wallet)
        // leadToWalletCreationIfNone returns true when it has sent the user to wallet creation.
        // The chosen screen is then skipped, but the drawer still closes afterwards.
        if (needsWallet && (mActivity as BaseActivity).leadToWalletCreationIfNone()) return
        when (itemId) {
            // Started from the fragment, so its result is delivered to this fragment's
            // onActivityResult.
            R.id.nav_settings -> startActivityForResult(Intent(activity, SettingActivity::class.java), RequestCode.SETTING)
            R.id.nav_fund -> startActivity(Intent(activity, FundMenuActivity::class.java))
            R.id.nav_identity_authentication -> startActivity(Intent(activity, IdentityAuthenticationActivity::class.java))
            R.id.nav_backup_wallet -> startActivity(Intent(activity, BackupWalletActivity::class.java))
            R.id.nav_faq -> startActivity(Intent(activity, FAQActivity::class.java))
            R.id.nav_contact -> ContactUsActivity.start(mActivity)
            R.id.nav_terms_and_conditions -> startActivity(Intent(activity, TermsOfConditionsActivity::class.java))
            R.id.nav_privacy_policy -> startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            R.id.nav_about -> startActivity(Intent(activity, AboutActivity::class.java))
            // Started on the host activity, which hands result ADD_OR_RESTORE_WALLET back here.
            R.id.nav_add_wallet -> mActivity.startActivityForResult(CreateOrRestoreWalletActivity.getIntent(mActivity, true), RequestCode.ADD_OR_RESTORE_WALLET)
            // This item and the five below are the ones that needsWallet checks before the when.
            R.id.nav_old_home -> startActivity(Intent(activity, LandingActivity::class.java))
            R.id.nav_credit_card -> CreditCardListActivity.start(mActivity)
            R.id.nav_loan -> LoanActivity.start(mActivity)
            R.id.nav_export_transaction -> startActivity(Intent(activity, ExportTransactionActivity::class.java))
            R.id.nav_wallet_name -> startActivity(WalletNameActivity.getIntentForChangeName(mActivity))
            R.id.nav_remove_wallet -> startActivity(Intent(activity, RemoveWalletActivity::class.java))
        }
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the same AssetVM and its LiveData survive when the view is
        // recreated.
        assetVM = ViewModelProvider(this).get(AssetVM::class.java)
        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // and are added again on the next onViewCreated.
        assetVM.assetListLD.observe(viewLifecycleOwner) { showAssetList(it) }
        assetVM.totalAmountLD.observe(viewLifecycleOwner) { binding.tvTotalAmount.text = it }

        // Only the newest announcement is fetched; its title runs in the marquee.
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        // A failed call or an empty page leaves the previous marquee text in place; the isNotEmpty
        // check keeps data[0] in range.
        hunterVM.announceLD.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess() && result.data.isNotEmpty()) {
                binding.tvAnnounce.text = result.data[0].title
            }
        }
    }

    private fun showAssetList(list: List<AssetModel>) {
        // curFiat is read on each call, so a fiat changed elsewhere shows with the next list that
        // arrives.
        val curFiat = assetCache.curFiat
        // The list is copied before it goes to the adapter, and notifyDataSetChanged rebinds every
        // row because no finer change is computed.
        adapter.setData(list.toMutableList(), curFiat)
        adapter.notifyDataSetChanged()
        binding.tvFiatUnit.text = curFiat
    }

    /**
     * Rates first, because the asset prices are converted with them. Both calls block until their
     * response is handled; the list and total then arrive through the observers.
     */
    fun refreshAssetData() {
        assetVM.getFiatPrice()
        assetVM.getAssetList()
        // Stops the swipe spinner once both calls have returned.
        binding.srlHome.isRefreshing = false
    }

    override fun lazyInit() {
        // This reads hunterVM, so it must run after initViewModel; before that, the lateinit
        // access throws.
        hunterVM.getAnnounceList(0, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A new wallet is switched to; the refresh follows its WalletSwitchEvent.
            RequestCode.ADD_OR_RESTORE_WALLET -> data?.getStringExtra("WALLET_SEED_HEX")?.let {
                (mActivity as BaseActivity).showProgressDialog(getString(R.string.switching_wallet))
                // The seed hex from the result selects the wallet, and the progress dialog opened
                // above is dismissed in onWalletSwitchEvent. A result without that extra does
                // nothing.
                actionMediator.switchWallet(it)
            }
            // Request code of the coin detail screen; an OK result from it reloads the assets.
            1219 -> refreshAssetData()
        }
    }

    /**
     * Delivered on the main thread, so views can be touched. Events reach this method only while
     * it is registered through actionMediator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletSwitchEvent(event: WalletSwitchEvent) {
        (mActivity as BaseActivity).dismissProgressDialog()
        // The title is read again from the mediator after the switch.
        binding.tvToolbarTitle.text = actionMediator.walletName
        refreshAssetData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletNameChangeEvent(event: WalletNameChangeEvent) {
        // A failed rename leaves the current title.
        if (event.isSuccess) binding.tvToolbarTitle.text = event.newWalletName
    }

    override fun onDestroyView() {
        // onDestroyView can run without onViewCreated having assigned actionMediator; this check
        // avoids an UninitializedPropertyAccessException in that case.
        if (::actionMediator.isInitialized) {
            actionMediator.unRegisterEventListener(this)
        }
        super.onDestroyView()
    }

    companion object {
        const val TAG = "HomeFragment"

        /**
         * An empty Bundle is set, so arguments is non-null right after creation.
         */
        fun newInstance() = HomeFragment().apply { arguments = Bundle() }
    }
}
