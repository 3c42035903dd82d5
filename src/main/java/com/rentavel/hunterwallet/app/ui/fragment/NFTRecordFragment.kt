/*
 * Shows the NFT records of one type, read from the fragment's arguments, in a pull-to-refresh list
 * with an empty-state label. On view creation the view model is made and observed first, then the
 * load is requested, then the refresh listener is set, and each refresh repeats the request with
 * the same type. Each list the view model posts stops the refresh spinner and is either bound to a
 * new adapter or swapped into the existing one. Tapping a row's copy icon copies its transaction
 * hash and shows a confirmation.
 */
package com.rentavel.hunterwallet.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.NFTRecordAdapter
import com.rentavel.hunterwallet.app.viewmodels.NFTRecordFragmentVM
import com.rentavel.hunterwallet.databinding.FragmentNftRecordBinding
import com.rentavel.hunterwallet.model.NFTRecordModel
import com.rentavel.hunterwallet.ui.activity.BaseActivity
import com.rentavel.hunterwallet.utils.SystemUtil

class NFTRecordFragment : AppBaseFragment() {
    private lateinit var binding: FragmentNftRecordBinding
    private var adapter: NFTRecordAdapter? = null
    private lateinit var viewModel: NFTRecordFragmentVM
    /**
     * Assigned in getData from the arguments; bindAdapter passes it to the adapter constructor, so
     * it must be set before the first list is bound.
     */
    private lateinit var type: String;

    override fun <VB : ViewBinding?> getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB {
        binding = FragmentNftRecordBinding.inflate(inflater)
        return binding as VB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so that a recreated view builds a fresh adapter for its new RecyclerView instead
        // of updating one attached to the destroyed view.
        adapter = null
        // The observer is registered before getData so the result of the first request is
        // received.
        initViewModel()
        getData()
        initView()

    }

    private fun getData() {
        // The key is the one written by newInstance; a fragment created without that argument
        // throws here because of the non-null assertion.
        this.type = arguments?.getString("B_NFT_TYPE")!!
        viewModel.getNFTRecord(type)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(NFTRecordFragmentVM::class.java)
        viewModel.nftRecordLD.observe(viewLifecycleOwner, {
            // The spinner is only shown after a swipe, so it is cleared whenever any result
            // arrives, including an empty one.
            if (binding.srlNftRecord.isRefreshing) {
                binding.srlNftRecord.isRefreshing = false
            }
            bindAdapter(it)
        })
    }

    // The adapter's data setter is internal to the adapter library.
    @Suppress("INVISIBLE_SETTER", "UNCHECKED_CAST")
    private fun bindAdapter(list: List<NFTRecordModel>) {
        // An empty list only swaps visibility, so the adapter keeps its previous rows hidden
        // behind the empty label.
        if (list.size > 0) {
            binding.tvEmpty.visibility=View.GONE
            binding.rvRecord.visibility=View.VISIBLE
            // The adapter and its click listener are created once per view. Later lists replace its data
            // and redraw every row.
            if (adapter == null) {
                adapter = NFTRecordAdapter(R.layout.item_nft_record, list.toMutableList(), type);
                binding.rvRecord.adapter = adapter;
                adapter!!.addChildClickViewIds(R.id.ivCopy);
                adapter!!.setOnItemChildClickListener{baseQuickAdapter, _, position ->
                    SystemUtil.copyTextToClipboard(
                        context,
                        (baseQuickAdapter.getItem(position) as NFTRecordModel).chainTxnHash
                    );
                    (activity as BaseActivity).showMessageDialog(getString(R.string.copied));
                }
            } else {
                // The cast requires the posted list to be a MutableList at runtime; the adapter
                // then holds that same list rather than a copy.
                adapter!!.data = list as MutableList<NFTRecordModel>
                adapter!!.notifyDataSetChanged();
            }
        }else{
            binding.tvEmpty.visibility=View.VISIBLE
            binding.rvRecord.visibility=View.GONE
        }
    }

    private fun initView() {
        binding.srlNftRecord.setOnRefreshListener { getData() };
    }

    override fun lazyInit() {

    }

    companion object {
        const val TAG = "NFTFragment"
        /**
         * Use this factory so the type argument that getData requires is always present.
         */
        fun newInstance(type: String): NFTRecordFragment {
            val bundle = Bundle()
            bundle.putString("B_NFT_TYPE", type)
            val nftFragment = NFTRecordFragment()
            nftFragment.arguments = bundle
            return nftFragment
        }
    }
}
