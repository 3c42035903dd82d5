package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.github.telvirix.floatmenu.FloatMenu
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.LoanInterestModel
import com.rentavel.hunterwallet.model.LoanSettingAssetModel
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

class LoanCreateActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoanCreateActivity::class.java))
        }
    }

    private var loanSettingList: MutableList<LoanSettingAssetModel>? = null
    private lateinit var hunterVM: HunterVM
    private var loanInterestModel: LoanInterestModel? = null
    private lateinit var assetPairMap: HashMap<String, List<String>>
    lateinit var legalCurrencyMenu: FloatMenu
    lateinit var coinMenu: FloatMenu

    private lateinit var walletId: String
    private val mPoint = Point()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_create)
        // Throws if no wallet is selected. The id is read once and reused for every request.
        walletId = ActionMediator.get(this).walletId!!
        initLayout()
        // Must run before getLoanSetting, because hunterVM is lateinit and would otherwise be
        // unset.
        initVM()
        hunterVM.getLoanSetting(walletId, 1)
        addListener()
    }


    private fun initVM() {
        val factory = HunterViewModelFactory()
        hunterVM = ViewModelProviders.of(this, factory).get(HunterVM::class.java)

        hunterVM.loanSettingLD.observe(this, Observer {
            if (it.isSuccess) {
                loanSettingList = it.data?.toMutableList()
                // Menus are built only after settings load successfully. On failure they stay
                // uninitialised.
                initMenus()
            }
        })

        hunterVM.loanInterestLD.observe(this, Observer {
            dismissProgressDialog()
            if (it.isSuccess) {
                loanInterestModel = it.data
                refreshLoadData(it.data)

            }

        })

    }

    /**
     * Stores the screen position of each touch-down, truncated to whole pixels: rawX 120.7 becomes
     * 120. Moves and ups leave it unchanged, and the event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            mPoint.x = ev.rawX.toInt()
            mPoint.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initMenus() {


    }

    private fun refreshCoinMenu(legalCurrency: String) {
        // Cleared first, so items from a previously chosen currency do not pile up.
        coinMenu.menu.clear()
        // Throws if the currency is not a key in assetPairMap, or if the map has not been assigned
        // yet.
        val list = assetPairMap[legalCurrency]!!
        list.forEach {

            coinMenu.menu.add(it)
        }
    }

    private fun refreshLoadData(interestModel: LoanInterestModel) {

    }

    private fun createRadioBtn(text: String): RadioButton {

        val button = RadioButton(this)
        button.gravity = Gravity.CENTER
        // Removing the radio circle leaves only the background and text to show the checked state.
        button.setButtonDrawable(null)
        button.setTextColor(resources.getColor(R.color.selector_loan_ltv))
        button.setBackgroundResource(R.drawable.bg_radio_button)
        button.text = text
        return button
    }

    private fun initLayout() {


    }

    private fun addListener() {


    }

    var handler = Handler()


    private fun getLoanRate() {

    }


}
