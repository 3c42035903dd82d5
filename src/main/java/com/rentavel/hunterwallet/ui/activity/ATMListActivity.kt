/*
 * Shows a paged, pull-to-refresh list of ATMs for the current wallet, filtered by one selected
 * label. On creation it wires the adapter and scroll and refresh listeners, then asks HunterVM for
 * labels; when labels arrive the first one is selected, which resets pageNo and requests page 0.
 * Each atmListLD result clears the list when pageNo is 0, appends the page, advances pageNo and
 * sets noMore once the list size equals the reported total, which also decides whether the
 * end-of-list footer is shown. Scrolling down to the last item, a refresh or picking another label
 * requests data through getATMList, which sends nothing until a label is selected.
 */
package com.rentavel.hunterwallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityAtmListBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.ATMInfoModel
import com.rentavel.hunterwallet.model.LabelModel
import com.rentavel.hunterwallet.ui.adapter.ATMListAdapter
import com.rentavel.hunterwallet.ui.dialog.ATMLabelDialog
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

class ATMListActivity : BaseActivity() {

    private lateinit var binding: ActivityAtmListBinding

    private lateinit var walletId: String
    private lateinit var labelList: MutableList<LabelModel>
    private lateinit var atmList: MutableList<ATMInfoModel>

    /**
     * Stops scroll-triggered loads from overlapping; it is cleared on every atmListLD result,
     * whether it succeeded or failed.
     */
    private var isLoading : Boolean = false
    /**
     * Becomes true once the loaded item count equals the server's total; it blocks further scroll
     * loads and makes the end-of-list footer appear.
     */
    private var noMore: Boolean = false

    /**
     * Zero-based index of the next page to request; 0 means the result replaces the list instead
     * of extending it.
     */
    private var pageNo: Int = 0
    private var pageSize: Int = 6


    /**
     * Lets only a downward scroll that reaches the bottom load more; reaching the last item while
     * scrolling up does not.
     */
    private var isSlidingToBottom: Boolean = false


    private lateinit var selectLabel: LabelModel
    private lateinit var atmAdapter: ATMListAdapter

    lateinit var hunterVM: HunterVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAtmListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertion throws if ActionMediator has no wallet id yet.
        walletId = ActionMediator.get(this).walletId!!

        labelList = mutableListOf()
        atmList = mutableListOf()

        initATMAdapter()

        initLayout()
        initVM()
    }

    private fun initLayout() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.atm)

        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }

        binding.rlLabel.setOnClickListener {
            showLabelDialog()
        }

        binding.srlATMList.setOnRefreshListener {
            // With no labels loaded yet, a refresh fetches labels again, and their observer then
            // loads page 0; otherwise it reloads page 0 of the current label.
            if (labelList.isEmpty()) {
                hunterVM.getATMLabel()
            } else {
                pageNo = 0
                this.getATMList()
            }
        }

        // Load the next page once the list has been scrolled down to its last item
        binding.rvATM.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1 && isSlidingToBottom) {
                        if(!isLoading && !noMore){
                            isLoading = true
                            getATMList()
                        }
                    }
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingToBottom = dy > 0
            }
        })

    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)


        // Labels are appended; selecting the first one starts the list load. If the list is still
        // empty, no list result will follow to clear the spinner, so it is cleared here.
        hunterVM.atmLabelLD.observe(this@ATMListActivity) {
            if (it.isSuccess) {
                labelList.addAll(it.data)
                if (labelList.size > 0) {
                    bindLabelView(0)
                }
            }
            if (labelList.isEmpty()) {
                binding.srlATMList.isRefreshing = false
                dismissProgressDialog()
            }
        }
        // The progress dialog is dismissed by the atmListLD observer, whether that result
        // succeeds or fails, or here when no label is available.
        showProgressDialog()
        hunterVM.getATMLabel()
        hunterVM.atmListLD.observe(this@ATMListActivity) {
            isLoading = false
            binding.srlATMList.isRefreshing = false
            dismissProgressDialog()
            if (it.isSuccess) {
                // pageNo 0 means a refresh or a label change, so the earlier items are discarded.
                if (pageNo == 0) {
                    atmList.clear()
                }
                atmList.addAll(it.data)
                // pageNo advances only on success, so a failed page is asked for again on the next
                // load. Example: with total 14 and pageSize 6, pages 0, 1 and 2 bring the list to
                // 6, 12 and 14 items, and noMore turns true at 14.
                pageNo++
                noMore = atmList.size == it.total

                refreshAdapter()
            }

        }

    }

    private fun bindLabelView(position: Int) {
        selectLabel = labelList[position]
        binding.tvLabel.text = selectLabel.name

        pageNo = 0

        getATMList()
    }

    private fun getATMList() {
        // A refresh or scroll that happens before any label has been selected sends no request.
        if (::selectLabel.isInitialized) {
            hunterVM.getATMList(walletId, selectLabel.id, pageNo, pageSize)
        }
    }


    private fun initATMAdapter() {
        // The adapter holds the same atmList instance, so the in-place changes made by the
        // observer appear after notifyDataSetChanged.
        atmAdapter = ATMListAdapter(R.layout.item_atm, atmList)
        binding.rvATM.adapter = atmAdapter
        atmAdapter.setOnItemClickListener { adapter, view, position ->
            var model = adapter.getItem(position) as ATMInfoModel
            ATMDetailActivity.start(this, model)
        }
    }

    private fun refreshAdapter() {
        setBottomViewVisible()
        atmAdapter.notifyDataSetChanged()
    }

    private fun showLabelDialog() {
        if (labelList.isNotEmpty()) {
            // The dialog opens only after labels exist, which means selectLabel has been set.
            // Picking the label that is already selected does nothing; any other label restarts at
            // page 0.
            ATMLabelDialog(this, labelList) { position ->
                if (selectLabel.id != labelList[position].id) {
                    bindLabelView(position)
                }
            }.show()
        }
    }

    private fun setBottomViewVisible() {
        if (noMore) {
            // The old footer is removed first so that repeated results never stack several
            // footers.
            atmAdapter.removeAllFooterView()
            var view = LayoutInflater.from(this).inflate(R.layout.view_listview_buttom, null)
            atmAdapter.addFooterView(view)
        } else {
            atmAdapter.removeAllFooterView()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ATMListActivity::class.java))
        }
    }
}
