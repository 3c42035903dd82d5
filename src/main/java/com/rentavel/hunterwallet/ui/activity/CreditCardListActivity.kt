/*
 * Shows the current wallet's credit cards in a swipe-refresh list, where a long press opens a
 * floating menu to make a card the default or delete it. onCreate reads the wallet id, wires the
 * views and three view-model LiveData, then starts the first list load. Each list result replaces
 * the adapter outright. The touch point recorded in dispatchTouchEvent places the menu, and
 * selectedCreditCardModel carries the pressed card into the menu and the delete dialog.
 */
package com.rentavel.hunterwallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.github.telvirix.floatmenu.FloatMenu
import com.github.telvirix.floatmenu.OnMenuItemClickListener
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityCreditCardListBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.CreditCardModel
import com.rentavel.hunterwallet.network.RequestUtil
import com.rentavel.hunterwallet.network.Response
import com.rentavel.hunterwallet.ui.adapter.CreditCardAdapter
import com.rentavel.hunterwallet.ui.dialog.DoubleCheckDialog
import com.rentavel.hunterwallet.utils.PrefsUtil
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

class CreditCardListActivity : BaseActivity(), OnItemLongClickListener {
    private lateinit var hunterVM: HunterVM
    private lateinit var binding: ActivityCreditCardListBinding
    /**
     * Set only by a long press, and read later by the menu click and the delete confirmation,
     * so it must hold the card the user pressed.
     */
    private lateinit var selectedCreditCardModel: CreditCardModel
    // The card the pending delete request was sent for, read by the delete result.
    private var deletingCreditCardModel: CreditCardModel? = null
    private lateinit var creditCardAdapter: CreditCardAdapter
    private lateinit var walletId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the mediator holds no wallet id, so this screen must open only after a
        // wallet is chosen.
        walletId = ActionMediator.get(this).walletId!!
        initLayout()
        initVM()
        // The spinner is started by hand for the first load. Each list observer branch clears it,
        // on success or failure.
        binding.swlCreditCard.isRefreshing = true
        getCreditCardList()
        // The storage ticket that adding a card uploads its photo with.
        Response.requestServerSave("/system/v1/config", RequestUtil.HTTP_GET, true, mutableListOf(), PrefsUtil.K_SYSTEM_CONFIG)
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)

        hunterVM.creditCardListLD.observe(this, { model ->
            binding.swlCreditCard.isRefreshing = false
            if (model.isSuccess) {
                bindAdapter(model.data)
            } else {
                showMessageDialog(model.message)
            }
        })

        hunterVM.deleteCreditCardLD.observe(this, { model ->
            val deletedCreditCardModel = deletingCreditCardModel
            deletingCreditCardModel = null
            if (model.isSuccess) {
                // Removes the card the delete request was sent for.
                deletedCreditCardModel?.let { creditCardAdapter.remove(it) }
            } else {
                showMessageDialog(model.message)
            }
        })

        hunterVM.setDefaultCreditCardLD.observe(this, { model ->
            if (model.isSuccess) {
                // Reloads the whole list rather than editing rows, so every card's state comes
                // from the server.
                getCreditCardList()
            } else {
                showMessageDialog(model.message)
            }
        })
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.credit_card_list)
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.btnAddCreditCard.setOnClickListener { CreditCardAddActivity.start(this) }

        mFloatMenu = FloatMenu(this)
        mFloatMenu.inflate(R.menu.menu_credit_card)
        mFloatMenu.setMOnMenuItemClickListener(object : OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem) {
                // Any item other than menuDefault falls through to the delete confirmation.
                if (item.itemId == R.id.menuDefault) {
                    hunterVM.setCreditCardDefault(selectedCreditCardModel.id, walletId)
                } else {
                    showDeleteDoubleCheck()
                }
            }
        })
    }

    private fun getCreditCardList() {
        hunterVM.getCreditCardList(walletId)
    }

    private fun bindAdapter(list: List<CreditCardModel>) {
        // Builds a new adapter on every successful load. The list is copied to a mutable list so
        // that remove can change it.
        creditCardAdapter = CreditCardAdapter(R.layout.item_credit_card, list.toMutableList())
        creditCardAdapter.setOnItemLongClickListener(this)
        binding.rcvCreditCard.adapter = creditCardAdapter
        // The empty label is set only here, so removing the last card through delete leaves it
        // hidden until the next load.
        binding.tvTransactionEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Uses position against creditCardAdapter, which is the adapter that raised this callback.
        selectedCreditCardModel = creditCardAdapter.getItem(position)
        // mPoint was set on the ACTION_DOWN that began this press, so the menu opens at that
        // screen spot.
        mFloatMenu.show(view, mPoint.x, mPoint.y)
        return false
    }

    private val mPoint = Point()

    // Remember the last touch-down position so the float menu opens where the user pressed
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            mPoint.x = ev.rawX.toInt()
            // rawX and rawY are screen coordinates truncated by toInt, for example 540.7 and
            // 1210.2 become 540 and 1210.
            mPoint.y = ev.rawY.toInt()
        }

        // The point is recorded before dispatching, so it is already set when the long-press
        // callback runs.
        return super.dispatchTouchEvent(ev)
    }

    lateinit var mFloatMenu: FloatMenu

    private fun showDeleteDoubleCheck() {
        DoubleCheckDialog(this, getString(R.string.dialog_delete_credit_card), R.drawable.ic_icon_card) {
            // Copies the card into deletingCreditCardModel so the result removes this card even if
            // another long press replaces selectedCreditCardModel first.
            deletingCreditCardModel = selectedCreditCardModel
            hunterVM.deleteCreditCard(selectedCreditCardModel.id, walletId)
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads the list. Cancelled or other results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            getCreditCardList()
        }
    }

    companion object {
        fun start(context: Context) {
            // No flags or extras are added, and walletId is read from ActionMediator in onCreate.
            Intent(context, CreditCardListActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
