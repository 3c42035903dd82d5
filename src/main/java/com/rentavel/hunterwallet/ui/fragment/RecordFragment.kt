/*
 * Shows a paged list of ATM order records of one type, with pull-to-refresh and loading of the
 * next page at the end of the list. The type comes from the fragment arguments. Requests go
 * through HunterVM, and a single observer applies every result to the shared orderList and its
 * adapter. pageNo is the only cursor: it is reset to zero to replace the list and incremented
 * after each successful page. The view binding lives from onCreateView to onDestroy.
 */
package com.rentavel.hunterwallet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ViewRecordBinding
import com.rentavel.hunterwallet.model.ATMOrderModel
import com.rentavel.hunterwallet.ui.activity.ATMRecordActivity
import com.rentavel.hunterwallet.ui.activity.ATMRecordDetailActivity
import com.rentavel.hunterwallet.ui.adapter.RecordAdapter
import com.rentavel.hunterwallet.viewmodel.HunterVM

class RecordFragment : BaseFragment() {


    companion object {

        /**
         * The type is stored under the key that init reads back, so the fragment should be created
         * through this method.
         */
        fun newInstance(type: String): RecordFragment {
            val bundle = Bundle().apply {
                putString("BUNDLE_RECORD_TYPE", type)
            }
            return RecordFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Default value, replaced in init by the argument.
     */
    private var orderType = "BUY"
    /**
     * Index of the next page to request; when it is zero the observer clears the list before
     * adding the result.
     */
    private var pageNo = 0
    private var pageSize = 10

    private lateinit var orderList: MutableList<ATMOrderModel>
    private lateinit var adapter: RecordAdapter
    lateinit var hunterVM: HunterVM

    private var noMore = false
    private var isLoading = false
    private var isSlidingToBottom = false
    private var staleModel: Any? = null

    private var _binding: ViewRecordBinding? = null
    /**
     * Throws once _binding has been cleared in onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ViewRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
        initView()
        initAdapter()
        initVM()
    }

    private fun init() {
        // Throws if the fragment has no arguments or no type in them.
        orderType = arguments?.getString("BUNDLE_RECORD_TYPE")!!
    }

    private fun initView() {
        binding.swlList.setOnRefreshListener {
            // Starting again from page zero makes the observer replace the list rather than append
            // to it.
            pageNo = 0
            hunterVM.getRecordList(pageNo, pageSize, orderType)
        }
        // Load the next page once the list is scrolled down to its last item
        binding.rvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findLastCompletelyVisibleItemPosition()
                    // All four conditions must hold: the last item is fully visible, the last
                    // scroll moved downward, no request is pending and more records remain. For
                    // example, with 10 items the last visible position must be 9.
                    if (position == layoutManager.itemCount - 1 && isSlidingToBottom && !isLoading && !noMore) {
                        isLoading = true
                        hunterVM.getRecordList(pageNo, pageSize, orderType)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the most recent scroll delta counts, so an upward drag that ends at the
                // bottom does not trigger a load.
                isSlidingToBottom = dy > 0
            }
        })
    }

    private fun initVM() {
        hunterVM = ViewModelProvider(this).get(HunterVM::class.java)
        // A result held from an earlier view belongs to the old list and is not applied again.
        staleModel = hunterVM.atmRecordListLd.value
        hunterVM.atmRecordListLd.observe(viewLifecycleOwner, { model ->
            if (model === staleModel) return@observe
            staleModel = null
            isLoading = false
            // Stops the refresh indicator on every result, whether it came from a refresh or not.
            binding.swlList.isRefreshing = false
            if (model.isSuccess) {
                if (pageNo == 0) {
                    orderList.clear()
                }
                orderList.addAll(model.data)
                pageNo++
                noMore = orderList.size == model.total
                adapter.notifyDataSetChanged()
            } else {
                (activity as ATMRecordActivity).showMessageDialog(model.message)
            }
        })
        // The first request uses page zero, set by initAdapter.
        hunterVM.getRecordList(pageNo, pageSize, orderType)
    }

    private fun initAdapter() {
        orderList = mutableListOf()
        pageNo = 0
        noMore = false
        isLoading = false
        adapter = RecordAdapter(
            R.layout.item_atm_record,
            orderList
        )
        binding.rvRecord.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as ATMOrderModel
            context?.let { ATMRecordDetailActivity.start(it, model.orderNo) }
        }
    }

    override fun onDestroy() {
        // The getter throws if it is used after this point.
        _binding = null
        super.onDestroy()
    }
}
