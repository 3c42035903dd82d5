/*
 * Shows a wallet's repurchase history as a paged, pull-to-refresh list. onCreate resolves the
 * wallet id, then wires the toolbar, refresh and scroll listeners, builds the adapter over one
 * shared mutable list, and finally subscribes to the view model and requests page 0. Every
 * response flows through the single LiveData observer, which clears the list for page 0, appends
 * rows, advances pageNo and swaps between list and empty view. The flags isLoading, noMore and
 * isSlidingToBottom gate the scroll-triggered page loads.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.RepurchaseHistoryAdapter
import com.rentavel.hunterwallet.app.viewmodels.RepurchaseVM
import com.rentavel.hunterwallet.databinding.ActivityExchangeHistoryBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.RepurchaseHistoryModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity

class RepurchaseHistoryActivity : BaseActivity() {

    private lateinit var viewModel: RepurchaseVM
    private lateinit var historyList: MutableList<RepurchaseHistoryModel>
    private lateinit var adapter: RepurchaseHistoryAdapter
    /**
     * Set when a scroll-triggered load starts and cleared by every response, so repeated idle
     * events at the bottom do not re-request.
     */
    private var isLoading = false
    private var isSlidingToBottom = false
    /**
     * Zero-based index of the next page to request; only the observer advances it, after a
     * non-empty result.
     */
    private var pageNo = 0
    private var pageSize = 30
    private var noMore = false
    private lateinit var walletId: String
    private lateinit var binding: ActivityExchangeHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeHistoryBinding.inflate(layoutInflater)
        // Returning here skips setContentView and leaves walletId, viewModel and the adapter
        // uninitialized.
        if (leadToWalletCreationIfNone()) return
        walletId = ActionMediator.get(this).walletId!!

        setContentView(binding.root)

        // initAdapter must run before initVM, because the first request's observer writes into
        // historyList and notifies the adapter.
        initView()
        initAdapter()
        initVM()
    }

    private fun initView() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.history)
        binding.layoutToolbar.ibBack.setOnClickListener { finish() }

        binding.swlList.setOnRefreshListener {
            // Page 0 makes the observer clear the list before adding the fresh first page.
            pageNo = 0
            viewModel.getHistory(walletId, pageNo, pageSize)
        }

        binding.rvExchangeHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1) {
                        if (isSlidingToBottom && !isLoading && !noMore) {
                            isLoading = true
                            viewModel.getHistory(walletId, pageNo, pageSize)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a downward drag (positive dy) as the latest scroll lets the idle handler
                // load more.
                isSlidingToBottom = dy > 0
            }
        })
    }

    private fun initVM() {
        viewModel = ViewModelProvider(this)[RepurchaseVM::class.java]
        viewModel.repurchaseHistoryLD.observe(this) {
            // Reset on success and failure alike; a failure leaves the list and pageNo unchanged,
            // so the next attempt asks for the same page.
            isLoading = false
            binding.swlList.setRefreshing(false)
            if (it.isSuccess) {
                if (pageNo == 0) {
                    historyList.clear()
                }
                historyList.addAll(it.data)
                if (historyList.isNotEmpty()) {
                    pageNo++
                    noMore = historyList.size == it.total
                    adapter.notifyDataSetChanged()
                    binding.rvExchangeHistory.visibility = View.VISIBLE
                    binding.tvTransactionEmpty.visibility = View.GONE
                } else {
                    // Reached only when the list is still empty, so pageNo stays 0.
                    binding.tvTransactionEmpty.visibility = View.VISIBLE
                    binding.rvExchangeHistory.visibility = View.GONE
                }
            }
        }

        viewModel.getHistory(walletId, pageNo, pageSize)
        // Shows the refresh spinner for the initial load; the observer hides it.
        binding.swlList.setRefreshing(true)
    }

    private fun initAdapter() {
        historyList = mutableListOf()
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_gray_with_padding)!!)
        binding.rvExchangeHistory.addItemDecoration(dividerItemDecoration)

        // The adapter keeps this same list instance, so the observer's in-place clear and addAll
        // followed by notify update the view.
        adapter = RepurchaseHistoryAdapter(this, historyList)
        binding.rvExchangeHistory.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RepurchaseHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
