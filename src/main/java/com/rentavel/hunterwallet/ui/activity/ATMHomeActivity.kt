/*
 * Shows the newest ATM records for the current wallet and links to the ATM login, ATM list, ticket
 * binding and full record screens. onCreate reads the wallet id and the login status passed in by
 * start, registers on the ATM event bus, wires the click handlers, asks HunterVM for the first
 * page of records and builds the adapter. The LiveData observer refills the shared orderList that
 * the adapter shows, or swaps in the empty or error text. Login events update loginStatus until
 * onDestroy unregisters from the bus.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.config.ResponseCode
import com.rentavel.hunterwallet.databinding.ActivityAtmHomeBinding
import com.rentavel.hunterwallet.event.EventBusInstance
import com.rentavel.hunterwallet.event.atm.ATMLoginStatusEvent
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.ui.adapter.RecordAdapter
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ATMHomeActivity : BaseActivity() {
    private lateinit var binding: ActivityAtmHomeBinding
    lateinit var hunterVM: HunterVM
    private var loginStatus: Int = 0
    private lateinit var orderList: MutableList<ATMOrderModel>
    private lateinit var adapter: RecordAdapter
    private var pageNo = 0
    /**
     * pageNo stays 0 and pageSize is 3, so each load, retry or refresh fetches the same first
     * three records.
     */
    private var pageSize = 3
    private lateinit var walletId: String
    /**
     * Holds the layout's own empty-state text so it can be put back after an error message has
     * replaced it.
     */
    private var emptyText: CharSequence = ""

    companion object {
        @JvmStatic
        fun start(context: Context, status: Int) {
            context.startActivity(Intent(context, ATMHomeActivity::class.java).apply {
                putExtra("DATA", status)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAtmHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws a NullPointerException here if the mediator holds no wallet id.
        walletId = ActionMediator.get(this).walletId!!

        // Without a "DATA" extra the status falls back to 2, the same value the login button and
        // the bus handler use for "not logged in".
        loginStatus = intent.getIntExtra("DATA", 2)
        // Registered before any handler runs, so login events posted while this screen is alive
        // reach onATMLoginStatusChange.
        EventBusInstance.getATMBus().register(this)
        initLayout()
        initVM()
        initAdapter()
    }

    override fun onDestroy() {
        EventBusInstance.getATMBus().unregister(this)
        super.onDestroy()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.atm)
        emptyText = binding.tvTransactionEmpty.text
        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnATMLogin.setOnClickListener {
            // Status 4 means logged in; any other status is reset to 2
            if (loginStatus != ResponseCode.LOGIN_SUCCESS) {
                loginStatus = 2
            }
            ATMLoginActivity.start(this, loginStatus)
        }

        binding.flATMList.setOnClickListener {
        }

        binding.flBindTicker.setOnClickListener {
            TicketBindActivity.start(this)
        }

        binding.tvMore.setOnClickListener {
            ATMRecordActivity.start(this)
        }

        // Tapping the empty or error text reloads the first page; the error branch of the observer
        // enables this view.
        binding.tvTransactionEmpty.setOnClickListener {
            showProgressDialog()
            hunterVM.getRecordList(pageNo, pageSize, null)
        }

        binding.flATMList.setOnClickListener {
            ATMListActivity.start(this)
        }

        // Pull-to-refresh shows no progress dialog; the observer turns the spinner off when the
        // result arrives.
        binding.srlATMHome.setOnRefreshListener {
            hunterVM.getRecordList(pageNo, pageSize, null)
        }
    }

    private fun initVM() {
        hunterVM =
            ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        hunterVM.atmRecordListLd.observe(this, Observer { result ->
            dismissProgressDialog()
            binding.srlATMHome.isRefreshing = false
            if (result.isSuccess) {
                if (result.data.size > 0) {
                    // The list is refilled in place because the adapter holds this same list
                    // object, so notifyDataSetChanged is enough to show the new rows.
                    orderList.apply {
                        clear()
                        addAll(result.data)
                    }
                    adapter.notifyDataSetChanged()
                    binding.tvTransactionEmpty.visibility = View.GONE
                    binding.rvRecord.visibility = View.VISIBLE
                } else {
                    binding.tvTransactionEmpty.visibility = View.VISIBLE
                    binding.rvRecord.visibility = View.GONE
                    binding.tvTransactionEmpty.text = emptyText
                }
            } else {
                binding.tvTransactionEmpty.visibility = View.VISIBLE
                binding.rvRecord.visibility = View.GONE
                binding.tvTransactionEmpty.text = getString(R.string.error_load_data)
                binding.tvTransactionEmpty.isEnabled = true
            }

        })
        showProgressDialog()
        hunterVM.getRecordList(pageNo, pageSize, null)
    }

    private fun initAdapter() {
        orderList = arrayListOf()
        adapter = RecordAdapter(R.layout.item_atm_record, orderList)

        binding.rvRecord.adapter = adapter
        // The clicked item's order number is passed to the detail screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as ATMOrderModel
            ATMRecordDetailActivity.start(this, model.orderNo)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onATMLoginStatusChange(event: ATMLoginStatusEvent?) {
        // The !! throws if the event or its isLogin is null; otherwise a login maps to
        // LOGIN_SUCCESS and anything else to 2.
        loginStatus = if (event?.isLogin!!) ResponseCode.LOGIN_SUCCESS
        else 2
    }
}
