/*
 * Lets the user choose a legal currency to borrow and a coin to pledge, type a pledge quantity and
 * get an offer before pledging. onCreate requests the loan settings; when they arrive, initMenus
 * builds a map from currency to coins, fills two FloatMenus and selects a first currency. Changing
 * the currency or the coin, or pausing 500 ms after typing a quantity, calls getLoanRate, which
 * posts to LOAN_INTEREST and delivers the answer into loanInterestLD. That observer keeps the
 * offer and shows its loan amount and rate. Confirm passes the offer's pledge quantity, the coin
 * and the order number to LoanCoinPledgeActivity. dispatchTouchEvent records each touch-down so
 * the menus open where the finger was.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Gravity
import android.view.MotionEvent
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.telvirix.floatmenu.FloatMenu
import com.github.telvirix.floatmenu.OnMenuItemClickListener
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.config.Urls
import com.rentavel.hunterwallet.databinding.ActivityLoanCreateBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.LoanInterestModel
import com.rentavel.hunterwallet.model.LoanSettingAssetModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.network.Response
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

class LoanCreateActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoanCreateActivity::class.java))
        }
    }

    /**
     * Null until the settings arrive; getLoanRate returns early while it is null.
     */
    private var loanSettingList: MutableList<LoanSettingAssetModel>? = null
    private lateinit var hunterVM: HunterVM
    /**
     * Cleared at the start of each request, so confirm does nothing until a fresh offer has
     * arrived.
     */
    private var loanInterestModel: LoanInterestModel? = null
    private lateinit var assetPairMap: HashMap<String, List<String>>
    lateinit var legalCurrencyMenu: FloatMenu
    lateinit var coinMenu: FloatMenu

    private lateinit var walletId: String
    /**
     * Screen coordinates of the latest touch-down, used to position the menus.
     */
    private val mPoint = Point()
    private val binding by lazy { ActivityLoanCreateBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_create)
        walletId = ActionMediator.get(this).walletId!!
        initLayout()
        initVM()
        // hunterVM must already be set by initVM when this runs.
        hunterVM.getLoanSetting(walletId, 1)
        addListener()
    }


    private fun initVM() {
        val factory = HunterViewModelFactory()
        hunterVM = ViewModelProviders.of(this, factory).get(HunterVM::class.java)

        hunterVM.loanSettingLD.observe(this, Observer {
            if (it.isSuccess) {
                // On failure the list stays null and no menus are built, so both menu taps do
                // nothing.
                loanSettingList = it.data?.toMutableList()
                initMenus()
            }
        })

        hunterVM.loanInterestLD.observe(this, Observer {
            // Closes the dialog opened by getLoanRate, whether or not the request succeeded.
            dismissProgressDialog()
            if (it.isSuccess) {
                loanInterestModel = it.data
                refreshLoadData(it.data)

            }

        })

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            mPoint.x = ev.rawX.toInt()
            mPoint.y = ev.rawY.toInt()
        }
        // Recording the point does not consume the event.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Settings (USD, BTC), (USD, ETH) and (EUR, BTC) give the map {USD=[BTC, ETH], EUR=[BTC]}; an
     * empty settings list makes keys.first() below throw NoSuchElementException.
     */
    private fun initMenus() {
        // Legal currency to lend in -> the coins that can be pledged for it.
        assetPairMap = HashMap(loanSettingList!!.groupBy { it.loanAsset }.mapValues { e -> e.value.map { it.pledgeAsset } })
        legalCurrencyMenu = FloatMenu(this)
        assetPairMap.keys.forEach { legalCurrencyMenu.menu.add(it) }
        legalCurrencyMenu.setMOnMenuItemClickListener(object : OnMenuItemClickListener {
            // Menu titles are the map keys, so the title can be looked up directly.
            override fun onMenuItemClick(item: MenuItem) = selectLegalCurrency(item.title.toString())
        })
        coinMenu = FloatMenu(this)
        coinMenu.setMOnMenuItemClickListener(object : OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) {
                binding.tvCoin.text = item.title
                // Picking a coin asks for a new offer at once, without the typing delay.
                getLoanRate()
            }
        })
        // HashMap iteration order decides which currency comes first, not the order of the
        // settings.
        selectLegalCurrency(assetPairMap.keys.first())
    }

    private fun selectLegalCurrency(legalCurrency: String) {
        binding.tvLegalCurrency.text = legalCurrency
        // The coin menu is rebuilt before the default coin is set, and that coin is the currency's
        // first pledge asset, so the pair matches a setting.
        refreshCoinMenu(legalCurrency)
        binding.tvCoin.text = assetPairMap[legalCurrency]!!.first()
        getLoanRate()
    }

    private fun refreshCoinMenu(legalCurrency: String) {
        // Cleared so coins of the previous currency do not remain.
        coinMenu.menu.clear()
        val list = assetPairMap[legalCurrency]!!
        list.forEach {

            coinMenu.menu.add(it)
        }
    }

    private fun refreshLoadData(interestModel: LoanInterestModel) {
        // This fills etAmount, not the watched etCoinAmount, so showing the offer triggers no new
        // request.
        binding.etAmount.setText(interestModel.loanAmount)
        binding.tvRate.text = interestModel.interestRate
    }

    /**
     * Builds a radio button styled only by its background and text colour; the default check
     * indicator is removed.
     */
    private fun createRadioBtn(text: String): RadioButton {

        val button = RadioButton(this)
        button.gravity = Gravity.CENTER
        button.setButtonDrawable(null)
        button.setTextColor(resources.getColor(R.color.selector_loan_ltv))
        button.setBackgroundResource(R.drawable.bg_radio_button)
        button.text = text
        return button
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.loan)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
    }

    private fun addListener() {
        // The menus exist only after the settings have arrived, hence the isInitialized checks.
        binding.tvLegalCurrency.setOnClickListener { if (::legalCurrencyMenu.isInitialized) legalCurrencyMenu.show(it, mPoint.x, mPoint.y) }
        binding.tvCoin.setOnClickListener { if (::coinMenu.isInitialized) coinMenu.show(it, mPoint.x, mPoint.y) }
        binding.etCoinAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A new offer is asked for once typing pauses.
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke cancels the pending request and schedules a new one, so typing
                // "1", "12" and "120" within 500 ms sends one request, for "120".
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ getLoanRate() }, 500)
            }
        })
        binding.btnConfirm.setOnClickListener {
            // The coin text passed here is the pledgeAsset that the offer was requested for.
            loanInterestModel?.let { LoanCoinPledgeActivity.start(this, it.pledgeQuantity, binding.tvCoin.text.toString(), it.orderNo) }
        }
    }

    /**
     * Created with the looper of the thread that constructs the activity, the main thread, so
     * delayed getLoanRate calls run there.
     */
    var handler = Handler()

    override fun onDestroy() {
        // Drops a pending delayed request so it does not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * Asks for an offer on the pledge typed in: the loan it gives and its interest. The offer is an
     * order of the signed-in user, which the pledge then goes to.
     */
    private fun getLoanRate() {
        // Cleared first, so a stale offer cannot be confirmed while a new one is pending or after
        // the inputs stop matching a setting.
        loanInterestModel = null
        val setting = loanSettingList?.find {
            it.loanAsset == binding.tvLegalCurrency.text.toString() && it.pledgeAsset == binding.tvCoin.text.toString()
        }
        val quantity = binding.etCoinAmount.text.toString()
        // With an empty quantity or no matching setting no request is sent, and the offer stays
        // null.
        if (setting == null || quantity.isEmpty()) return
        showProgressDialog()
        // The answer is delivered into loanInterestLD, where the observer in initVM closes the
        // progress dialog.
        Response.requestServer(Urls.LOAN_INTEREST, RequestUtil.HTTP_POST, true,
            mutableListOf("walletId" to walletId, "symbol" to setting.symbol, "pledgeQuantity" to quantity), hunterVM.loanInterestLD)
    }


}
