/*
 * Shows the current wallet's loan orders in a list and opens an order's detail screen when a row
 * is tapped. Once the view exists, the wallet id is read from ActionMediator, an adapter is built
 * over a mutable list, and the fragment then observes the view model's loan-order results and
 * requests the first page. Each successful result either replaces the list, when the offset is
 * zero, or is appended to it. The offset then advances to the new list size.
 */
package com.rentavel.hunterwallet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.model.LoanOrderModel
import com.rentavel.hunterwallet.ui.activity.LoanActivity
import com.rentavel.hunterwallet.ui.activity.LoanOrderDetailActivity
import com.rentavel.hunterwallet.ui.adapter.LoanOrderAdapter
import com.rentavel.hunterwallet.viewmodel.HunterVM
import com.rentavel.hunterwallet.viewmodel.HunterViewModelFactory

class LoanListFragment : BaseFragment() {


    companion object {

        fun newInstance(): LoanListFragment {
            val bundle = Bundle().apply {
            }
            return LoanListFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var walletId: String
    /**
     * Count of orders already loaded, used as the start index of the next request; zero means the
     * next result replaces the list.
     */
    private var offset = 0
    private var limit = 20

    private lateinit var loanOrderList: MutableList<LoanOrderModel>
    private lateinit var adapter: LoanOrderAdapter
    lateinit var hunterVM: HunterVM
    private var noMore = false
    private var isLoading = false
    private var isSlidingToBottom = false
    /**
     * Held by identity only, so an equal but newly delivered result is still applied.
     */
    private var staleModel: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_loan_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapter must run before initVM, because the observer and the first request use
        // loanOrderList and adapter, which are lateinit.
        init()
        initView()
        initAdapter()
        initVM()
    }

    private fun init() {
        // Throws if no wallet id is set on the mediator.
        walletId = ActionMediator.get(context).walletId!!
    }

    private fun initView() {

    }

    private fun initVM() {
        hunterVM = ViewModelProviders.of(this, HunterViewModelFactory()).get(HunterVM::class.java)
        // isLoading is cleared on every result, success or failure, so a failed request does not
        // block later loads.
        // A result held from an earlier view belongs to the old list and is not applied again.
        staleModel = hunterVM.loanOrderLD.value
        hunterVM.loanOrderLD.observe(viewLifecycleOwner, { model ->
            if (model === staleModel) return@observe
            staleModel = null
            isLoading = false
            if (model.isSuccess) {
                if (offset == 0) {
                    loanOrderList.clear()
                }
                loanOrderList.addAll(model.data)
                // With a limit of 20 and a total of 45, offsets go 20, 40, then 45, where noMore
                // becomes true.
                offset = loanOrderList.size
                noMore = offset == model.total
                adapter.notifyDataSetChanged()
            } else {
                (activity as LoanActivity).showMessageDialog(model.message)
            }
        })
        hunterVM.getLoanOrders(walletId, offset, limit)
    }

    private fun initAdapter() {
        loanOrderList = mutableListOf()
        offset = 0
        noMore = false
        isLoading = false
        adapter = LoanOrderAdapter(R.layout.item_loan, loanOrderList)
        // view is non-null here because this runs from onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.rv_record).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val orderNo = loanOrderList[position].orderNo
            LoanOrderDetailActivity.start(activity!!, orderNo)
        }
    }


}
