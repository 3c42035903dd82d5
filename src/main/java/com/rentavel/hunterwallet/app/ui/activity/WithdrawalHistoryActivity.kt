/*
 * Shows a paged list of withdrawal history records, with pull-to-refresh and load-more on scroll.
 * The view model's LiveData observer adds each returned page to a list that the adapter also
 * holds, then moves the page counter forward. Refresh sets the counter back to zero so the next
 * result replaces the list, and scrolling down to the last item asks for the next page.
 * initAdapter must run before initVM, because the observer uses historyList and adapter.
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
import com.rentavel.hunterwallet.app.adapter.WithdrawalHistoryAdapter
import com.rentavel.hunterwallet.app.viewmodels.WithdrawalHistoryActivityVM
import com.rentavel.hunterwallet.databinding.ActivityWithdrawalHistoryBinding
import com.rentavel.hunterwallet.model.WithdrawHistoryModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity

class WithdrawalHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawalHistoryBinding
    private lateinit var viewModel: WithdrawalHistoryActivityVM
    private lateinit var adapter: WithdrawalHistoryAdapter
    private lateinit var historyList: MutableList<WithdrawHistoryModel>
    /**
     * The next page to request, starting at 0; it goes up only after a successful result leaves
     * the list non-empty.
     */
    private var pageNo = 0
    private var pageSize = 30
    /**
     * True only if the last scroll moved downward, so scrolling up to rest at the end loads
     * nothing.
     */
    private var isSlidingToBottom = false
    private var noMore = false
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initAdapter()
        initVM()
    }

    private fun initView() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.history)
        binding.layoutToolbar.ibBack.setOnClickListener { this.finish() }

        binding.viewHistory.swlList.setOnRefreshListener {
            // With the counter at 0, the observer clears the old rows before adding the fresh
            // first page.
            pageNo = 0
            viewModel.getWithdrawHistory(pageNo, pageSize)
        }

        binding.viewHistory.rvExchangeHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val lastVisibleItemPosition: Int = layoutManager!!.findLastCompletelyVisibleItemPosition()
                    val totalItemCount: Int = layoutManager.itemCount
                    if (lastVisibleItemPosition == totalItemCount - 1 && isSlidingToBottom) {
                        if (!isLoading && !noMore) { //不是正在请求更多才让请求更多
                            isLoading = true
                            viewModel.getWithdrawHistory(pageNo, pageSize)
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
        viewModel = ViewModelProvider(this)[WithdrawalHistoryActivityVM::class.java]
        viewModel.withdrawHistoryLD.observe(this) {
            // Cleared on every result, failures included, so a failed load can be retried by
            // scrolling again.
            isLoading = false
            binding.viewHistory.swlList.isRefreshing = false
            if (it.isSuccess()) {
                // Later pages are appended to the rows already loaded.
                if (pageNo == 0) historyList.clear()
                historyList.addAll(it.data)
                if (historyList.size > 0) {
                    pageNo++
                    noMore = historyList.size == it.total
                    adapter.notifyDataSetChanged()
                    binding.viewHistory.rvExchangeHistory.visibility = View.VISIBLE
                    binding.viewHistory.tvTransactionEmpty.visibility = View.GONE
                } else {
                    binding.viewHistory.tvTransactionEmpty.visibility = View.VISIBLE
                    binding.viewHistory.rvExchangeHistory.visibility = View.GONE
                }
            }
        }
        viewModel.getWithdrawHistory(pageNo, pageSize)

        // Shows the spinner for the first load; the observer hides it.
        binding.viewHistory.swlList.isRefreshing = true
    }

    private fun initAdapter() {
        historyList = mutableListOf()

        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_gray_with_padding)!!)
        binding.viewHistory.rvExchangeHistory.addItemDecoration(decoration)

        // The adapter keeps this same list instance, so historyList must be changed in place and
        // never reassigned.
        adapter = WithdrawalHistoryAdapter(this, historyList)
        binding.viewHistory.rvExchangeHistory.setAdapter(adapter)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) =
                context.startActivity(Intent(context, WithdrawalHistoryActivity::class.java))
    }
}
