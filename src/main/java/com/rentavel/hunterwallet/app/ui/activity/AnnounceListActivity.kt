/*
 * Shows a paged list of announcements with pull-to-refresh and load-more on scroll, opening the
 * detail screen on tap. The scroll listener, the refresh listener and the LiveData observer share
 * pageNo, isLoading, noMore and announceList. The two listeners only send requests. The observer
 * alone appends results, advances the page and decides whether more remain. initAdapter must run
 * before initVM, because the observer writes into announceList.
 */
package com.rentavel.hunterwallet.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityAnnounceListBinding
import com.rentavel.hunterwallet.model.AnnounceModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.ui.adapter.AnnounceAdapter
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory
import java.util.ArrayList

class AnnounceListActivity : BaseActivity() {
    private lateinit var binding: ActivityAnnounceListBinding
    private lateinit var hunterVM: HunterVM
    private lateinit var adapter: AnnounceAdapter
    /**
     * Set from the latest scroll delta, so a load is only triggered after a downward scroll.
     */
    private var isSlidingToBottom = false
    /**
     * Blocks a second load-more request while one is pending. It is cleared by any result,
     * successful or not.
     */
    private var isLoading = false
    private var noMore = false
    /**
     * Index of the next page to request. When a result arrives while it is 0, the list is replaced
     * rather than appended to.
     */
    private var pageNo = 0
    private var pageSize = 10
    private lateinit var announceList: MutableList<AnnounceModel>

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AnnounceListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnounceListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initAdapter()
        initVM()
    }

    private fun initView() {
        binding.layoutToolbar.tvTitle.text = getString(R.string.announce)
        binding.layoutToolbar.ibBack.setOnClickListener {
            finish()
        }

        binding.swlList.setOnRefreshListener {
            // Restarting at page 0 makes the observer clear the old items before adding the fresh
            // first page.
            pageNo = 0
            hunterVM.getAnnounceList(pageNo, pageSize)
        }

        // Loads the next page once the user has scrolled down to the last item
        binding.rvAnnounce.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingToBottom = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                super.onScrollStateChanged(recyclerView, state)
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Only fires when the final item is fully shown, e.g. position 9 of 10 items.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                        if (isSlidingToBottom && !isLoading && !noMore) {
                            isLoading = true
                            hunterVM.getAnnounceList(pageNo, pageSize)
                        }
                    }
                }
            }
        })
    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(
            HunterVM::class.java
        )
        hunterVM.announceLD.observe(this, { result ->
            isLoading = false
            // The spinner is stopped for any result, including failures.
            binding.swlList.isRefreshing = false
            if (result.isSuccess) {
                if (pageNo == 0) {
                    announceList.clear()
                }
                announceList.addAll(result.data)
                // E.g. the first load requests page 0 and receives 10 items, so pageNo becomes 1
                // and the next scroll load requests page 1.
                pageNo++
                noMore = announceList.size == result.total
                adapter.notifyDataSetChanged()
            }
        })
        hunterVM.getAnnounceList(pageNo, pageSize)
        // Shown manually, because starting a load in code does not display the refresh indicator.
        binding.swlList.isRefreshing = true
    }

    private fun initAdapter() {
        // The observer fills this list and then notifies the adapter, so it must exist before any
        // result arrives.
        announceList = ArrayList()
        adapter =
            AnnounceAdapter(R.layout.item_announce, announceList as MutableList<AnnounceModel>)
        binding.rvAnnounce.adapter = adapter
        adapter.setOnItemClickListener { baseQuickAdapter, _, pos ->
            val model = baseQuickAdapter.getItem(pos) as AnnounceModel
            // Opens the detail screen for the tapped item's id.
            AnnounceDetailActivity.start(this, model.id)
        }
    }
}
