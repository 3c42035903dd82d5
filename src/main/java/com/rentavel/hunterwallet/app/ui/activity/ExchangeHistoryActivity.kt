/*
 * Shows the user's exchange history as a list loaded in pages of 30, with pull-to-refresh and
 * loading more on scroll. The view model's historyLD is the one path back for every load, whether
 * it is the first load, a refresh or a scroll. A request is sent with the current pageNo, and the
 * observer then adds the rows to historyList, which the adapter also holds. On success with a
 * non-empty list, the observer advances pageNo. onCreate builds the adapter before the observer is
 * registered, because the observer writes to both historyList and the adapter.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.ExchangeHistoryAdapter
import com.rentavel.hunterwallet.app.viewmodels.ExchangeHistoryActivityVM
import com.rentavel.hunterwallet.databinding.ActivityExchangeHistoryBinding
import com.rentavel.hunterwallet.model.ExchangeHistoryModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity

class ExchangeHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityExchangeHistoryBinding
    private lateinit var adapter: ExchangeHistoryAdapter
    private lateinit var viewModel: ExchangeHistoryActivityVM
    /**
     * The adapter holds this same list object, so it is only cleared or appended in place and
     * never reassigned, or the adapter would keep showing stale rows.
     */
    private lateinit var historyList: MutableList<ExchangeHistoryModel>
    /**
     * Holds the page to request next, and 0 also tells the observer to drop the old rows before
     * adding.
     */
    private var pageNo: Int = 0
    private var pageSize: Int = 30
    /**
     * Set on every scroll event, so it reflects only the direction of the latest movement.
     */
    private var isSlidingToBottom = false
    /**
     * Blocks a second scroll-triggered request while one is in flight, and the observer clears it
     * when any result arrives.
     */
    private var isLoading = false
    private var noMore = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeHistoryActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initAdapter()
        initVM()
    }

    private fun initView() {
        binding.layoutToolbar.tvTitle.text = this.getString(R.string.history)
        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }
        binding.swlList.setOnRefreshListener {
            // Starting again from page 0 makes the observer clear the list, so refreshed rows
            // replace the old ones.
            pageNo = 0
            viewModel.getHistory(pageNo, pageSize)
        }

        // Load the next page when the list has been scrolled down to its last item
        binding.rvExchangeHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    val itemCount = recyclerView.layoutManager!!.itemCount
                    // Fires only once the final row is fully visible, and on an empty list both
                    // sides equal -1.
                    if (lastItemPosition == itemCount - 1) {
                        // The downward check skips the load when the list merely settles at the
                        // bottom after an upward fling.
                        if (isSlidingToBottom && !isLoading && !noMore) {
                            isLoading = true
                            viewModel.getHistory(pageNo, pageSize)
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
        viewModel = ViewModelProvider(this).get(ExchangeHistoryActivityVM::class.java)

        viewModel.historyLD.observe(this) { result ->
            isLoading = false
            binding.swlList.isRefreshing = false

            // A failed result only stops the spinners and leaves the list, the page and the noMore
            // flag as they were.
            if (result.isSuccess) {
                if (pageNo == 0) {
                    historyList.clear()
                }
                historyList.addAll(result.data)
                if (historyList.size > 0) {
                    // For example, with a total of 45: the first page gives 30 rows, pageNo
                    // becomes 1 and noMore stays false. The next page adds 15 rows, making 45
                    // rows, which equals the total, so noMore becomes true.
                    pageNo++
                    noMore = historyList.size == result.total
                    adapter.notifyDataSetChanged()

                    binding.rvExchangeHistory.visibility = View.VISIBLE
                    binding.tvTransactionEmpty.visibility = View.GONE
                } else {
                    binding.tvTransactionEmpty.visibility = View.VISIBLE
                    binding.rvExchangeHistory.visibility = View.GONE
                }
            }
        }
        // This first request uses pageNo 0, and the spinner is turned on by hand because no swipe
        // gesture has started it.
        viewModel.getHistory(pageNo, pageSize)
        binding.swlList.isRefreshing = true
    }

    private fun initAdapter() {
        // This list must exist before the adapter is built from it.
        historyList = ArrayList()

        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable: Drawable = ContextCompat.getDrawable(this, R.drawable.divider_gray_with_padding)!!
        itemDecoration.setDrawable(drawable)
        binding.rvExchangeHistory.addItemDecoration(itemDecoration)
        adapter = ExchangeHistoryAdapter(this, historyList)
        binding.rvExchangeHistory.adapter = adapter
    }
}
