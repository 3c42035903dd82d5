/*
 * Shows the deposit history for one asset as a paged list with pull-to-refresh and load-more on
 * scroll. Requests go through DepositHistoryActivityVM with the current pageNo and pageSize. A
 * single LiveData observer merges each response into historyList, advances pageNo and sets noMore.
 * Refresh resets pageNo to 0 so that the next success replaces the list, while the scroll listener
 * asks for the next page only at the bottom of a downward scroll. onCreate must build the adapter
 * before initVM, since the first response is written into that list and adapter.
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
import com.rentavel.hunterwallet.app.adapter.DepositHistoryAdapter
import com.rentavel.hunterwallet.app.viewmodels.DepositHistoryActivityVM
import com.rentavel.hunterwallet.databinding.ActivityWithdrawalHistoryBinding
import com.rentavel.hunterwallet.model.DepositModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity

class DepositHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawalHistoryBinding

    private lateinit var viewModel: DepositHistoryActivityVM

    private lateinit var crypto: String
    private lateinit var historyList: MutableList<DepositModel>
    private lateinit var adapter: DepositHistoryAdapter

    /**
     * Index of the next page to request; while it is 0, the next success replaces the list instead
     * of appending to it.
     */
    private var pageNo = 0
    private var pageSize = 30
    /**
     * isLoading blocks repeat load-more requests until the observer sees a response; noMore turns
     * true once the list holds the server's total.
     */
    private var isLoading = false
    private var isSlidingToBottom = false
    private var noMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The asset is supplied by start(); launching without KEY_ASSET throws here because of the
        // non-null assertion.
        crypto = intent.getStringExtra("KEY_ASSET")!!

        initView()
        initAdapter()
        initVM()
    }

    private val onScrollStateChanged =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val enabledCompleteTail = layoutManager.findLastCompletelyVisibleItemPosition()
                    val childCount = layoutManager.itemCount
                    // Example: with 30 items loaded, position 29 fully visible equals 30 - 1, so
                    // if the last scroll went down and no request is pending, the page at pageNo
                    // is requested.
                    if (enabledCompleteTail == childCount - 1 // reached end of list
                        && isSlidingToBottom // scrolling downwards
                        && !isLoading // no loading now , it's a must condition
                        && !noMore // more data on server
                    ) {
                        isLoading = true
                        viewModel.getDepositHistory(pageNo, pageSize)
                    }
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the last scroll step is kept, so a small upward move just before the list
                // settles stops loading even at the end.
                isSlidingToBottom = dy > 0
            }
        }

    private fun initView() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.history)
        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }
        binding.viewHistory.swlList.setOnRefreshListener {
            pageNo = 0
            viewModel.getDepositHistory(pageNo, pageSize)
        }
        binding.viewHistory.rvExchangeHistory.addOnScrollListener(onScrollStateChanged)
    }

    private fun initVM() {
        viewModel = ViewModelProvider(this)[DepositHistoryActivityVM::class.java]
        viewModel.depositHistoryLD.observe(this) { depositHistory ->
            isLoading = false
            binding.viewHistory.swlList.isRefreshing = false
            // A failed response only clears the loading and refresh flags; the list and pageNo are
            // left as they were, so the next request asks for the same page.
            if (depositHistory.isSuccess) {
                if (pageNo == 0) historyList.clear()
                historyList.addAll(depositHistory.data)
                if (historyList.isNotEmpty()) {
                    pageNo++
                    noMore = historyList.size == depositHistory.total
                    adapter.notifyDataSetChanged()
                    binding.viewHistory.rvExchangeHistory.visibility = View.VISIBLE
                    binding.viewHistory.tvTransactionEmpty.visibility = View.GONE
                } else {
                    binding.viewHistory.tvTransactionEmpty.visibility = View.VISIBLE
                    binding.viewHistory.rvExchangeHistory.visibility = View.GONE
                }
            }
        }
        viewModel.getDepositHistory(pageNo, pageSize)
        // Shows the spinner for the first load; the observer hides it when the response arrives.
        binding.viewHistory.swlList.isRefreshing = true
    }

    private fun initAdapter() {
        historyList = ArrayList()
        binding.viewHistory.rvExchangeHistory.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(
                this@DepositHistoryActivity,
                R.drawable.divider_gray_with_padding
            )!!)
        })
        // The adapter is given the same list that the observer clears and fills, which is why the
        // observer calls notifyDataSetChanged after changing it.
        adapter = DepositHistoryAdapter(this, historyList)
        binding.viewHistory.rvExchangeHistory.adapter = adapter
    }

    companion object {

        @JvmStatic
        fun start(context: Context, crypto: String) {
            val starter = Intent(context, DepositHistoryActivity::class.java)
            starter.putExtra("KEY_ASSET", crypto)
            context.startActivity(starter)
        }
    }
}
