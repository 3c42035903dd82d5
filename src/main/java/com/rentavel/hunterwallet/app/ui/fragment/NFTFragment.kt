/*
 * Shows the current wallet's NFTs in two switchable views: a pull-to-refresh list of collections
 * and a 3D cover-flow gallery with a detail panel for the centred item. Data is requested through
 * NFTFragmentVM.getNFTCollection from lazyInit, pull-to-refresh and wallet-switch events, and the
 * LiveData observer feeds each result to both views. The observer first copies each collection's
 * description onto its NFTs, then binds the list adapter and the gallery adapter. selectNFTModel
 * is shared between the gallery's selection handling and the send button. getData needs
 * initViewModel to have run first, because viewModel is lateinit.
 */
package com.rentavel.hunterwallet.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.draggable.library.extension.ImageViewerHelper
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.app.adapter.NFTCollectionAdapter
import com.rentavel.hunterwallet.app.adapter.NFTListAdapter
import com.rentavel.hunterwallet.app.adapter.NFTPropertyAdapter
import com.rentavel.hunterwallet.app.ui.activity.NFTSendActivity
import com.rentavel.hunterwallet.app.ui.activity.NftRecordActivity
import com.rentavel.hunterwallet.app.viewmodels.NFTFragmentVM
import com.rentavel.hunterwallet.databinding.FragmentNftBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.event.wallet.WalletSwitchEvent
import com.rentavel.hunterwallet.model.NFTCollectionModel
import com.rentavel.hunterwallet.model.NFTModel
import com.rentavel.hunterwallet.model.NFTPropertyModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NFTFragment : AppBaseFragment() {

    companion object {
        const val TAG = "NFTFragment"

        fun newInstance(): NFTFragment {
            val args = Bundle()
            val fragment = NFTFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: NFTFragmentVM
    private lateinit var binding: FragmentNftBinding
    private var adapter: NFTCollectionAdapter? = null
    private lateinit var actionMediator: ActionMediator
    private var selectNFTModel: NFTModel? = null
    /**
     * True shows the collection list and false shows the gallery; only the ibSwitchLayout button
     * flips it.
     */
    private var listLayout = true

    override fun <VB : ViewBinding?> getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB {
        // The binding is kept in a field so later methods can reach the views; the cast to VB is
        // unchecked.
        binding = FragmentNftBinding.inflate(inflater)
        return binding as VB
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionMediator = ActionMediator.get(activity)
        // Registering lets onWalletSwitchEvent receive wallet switches; onDestroyView removes the
        // registration.
        actionMediator.registerEventListener(this)
        initViewModel()
        initView()
    }

    fun getData() {
        viewModel.getNFTCollection()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(NFTFragmentVM::class.java)
        viewModel.nftCollectionLD.observe(viewLifecycleOwner, {
            // The spinner is stopped for every result, including null or empty ones.
            if (binding.wrlNFTCollection.isRefreshing) binding.wrlNFTCollection.isRefreshing = false
            if (it != null && it.isNotEmpty()) {
                val list = addDesc2NftModel(it)
                bindAdapter(list)
                bindGalleryAdapter(list)
            } else {
                // Clearing the selection makes the send button return early until a new list
                // arrives.
                selectNFTModel = null
                binding.tvEmpty.visibility = View.VISIBLE
                binding.rvCollection.visibility = View.GONE
            }
        })
    }

    // the adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_SETTER")
    private fun bindAdapter(list: List<NFTCollectionModel>) {
        val newList: MutableList<NFTCollectionModel> = ArrayList()
        for (model in list) {
            // Collections with a null or empty nftList are dropped, so collections holding 2, 0
            // and 1 NFTs give two rows.
            if (model.nftList != null && model.nftList.isNotEmpty()) {
                newList.add(model)
            }
        }
        if (newList.size > 0) {
            binding.tvEmpty.visibility = View.GONE
            binding.rvCollection.visibility = View.VISIBLE
            // The existing adapter is reused only while both the field and the RecyclerView still
            // hold one; otherwise a fresh adapter is built.
            if (adapter == null || binding.rvCollection.adapter == null) {
                adapter = NFTCollectionAdapter(R.layout.item_nft_home, newList)
                binding?.rvCollection?.adapter = adapter
            } else {
                adapter?.data = newList
                adapter?.notifyDataSetChanged()
            }
        } else {
            binding?.tvEmpty?.visibility = View.VISIBLE
            binding?.rvCollection?.visibility = View.GONE
        }
    }

    private fun initView() {
        binding?.wrlNFTCollection?.setOnRefreshListener { this.getData() }
        binding?.ibHistory?.setOnClickListener { v: View? ->
            context?.let { NftRecordActivity.start(it) }
        }
        binding?.btnSend?.setOnClickListener { v: View? ->
            if (selectNFTModel == null) return@setOnClickListener
            NFTSendActivity.start(context!!, selectNFTModel!!)
        }
        binding?.ibSwitchLayout?.setOnClickListener {
            listLayout = !listLayout
            switchLayout()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletSwitchEvent(event: WalletSwitchEvent) {
        this.getData()
    }

    override fun onDestroyView() {
        if (::actionMediator.isInitialized) {
            actionMediator.unRegisterEventListener(this)
        }
        super.onDestroyView()
    }

    override fun lazyInit() {
        getData()
    }

    private fun bindGalleryAdapter(list: List<NFTCollectionModel>) {
        // Flattens every collection's NFTs in order, so collections of 2 and 3 NFTs give five
        // gallery items.
        val newList: MutableList<NFTModel> = ArrayList()
        for (model in list) {
            if (model.nftList != null) {
                newList.addAll(model.nftList)
            }
        }
        if (newList.size > 0) {
            val adapter = NFTListAdapter(R.layout.item_nft_flow_list, newList)
            binding?.coverView?.adapter = adapter
            binding?.coverView?.set3DItem(true)
            binding?.coverView?.setAlphaItem(true)
            // With three or more items the gallery starts on position 1 and no detail is bound
            // here; with one or two, the first item is selected and shown at once.
            if (newList.size > 2) binding?.coverView?.scrollToPosition(1) else {
                selectNFTModel = newList[0]
                bindNFTInfoView(newList[0])
            }
            binding?.coverView?.setOnItemSelectedListener { position ->
                selectNFTModel = newList[position]
                bindNFTInfoView(newList[position])
            }
            // Tapping an item opens its image in a viewer, animated from the tapped view.
            adapter.setOnItemClickListener { ad, view, position ->
                val model = ad.getItem(position) as NFTModel
                ImageViewerHelper.showSimpleImage(
                    context!!,
                    model.image,
                    "",
                    view,
                    true
                )
            }
            binding?.ibSwitchLayout?.visibility = View.VISIBLE
        } else {
            binding?.tvEmpty?.visibility = View.VISIBLE
            binding?.ibSwitchLayout?.visibility = View.GONE
        }
    }

    private fun bindNFTInfoView(nftModel: NFTModel) {
        binding?.nftNumber?.text = nftModel.code
        // The attribute string becomes key/value rows shown in a two-column grid.
        val list: List<NFTPropertyModel> = getPropertyList(nftModel.attrs)
        val adapter = NFTPropertyAdapter(R.layout.item_nft_property, list.toMutableList())
        binding?.rvProperty?.adapter = adapter
        val manager = GridLayoutManager(context, 2)
        binding?.rvProperty?.layoutManager = manager
        // The description appears after one second. Posts with equal delays run in the order they
        // were made, so the most recently selected item's text is shown last.
        binding?.tvDesc?.postDelayed({
            binding?.tvDesc?.text = nftModel.description
        }, 1000)
    }

    /**
     * With "&", each piece is split on "=": "color=red&size=3" gives (color, red) and (size, 3),
     * and pieces without "=" are skipped. A single "a=b=c" gives (a, b). A string without "="
     * gives an empty list.
     */
    private fun getPropertyList(property: String): List<NFTPropertyModel> {
        val list: MutableList<NFTPropertyModel> = ArrayList()
        if (property.contains("&")) {
            val attr = property.split("&").toTypedArray()
            for (s in attr) {
                val data = s.split("=").toTypedArray()
                if (data.size < 2) continue
                list.add(NFTPropertyModel(data[0], data[1]))
            }
        } else if (property.contains("=")) {
            val data = property.split("=").toTypedArray()
            list.add(NFTPropertyModel(data[0], data[1]))
        }
        return list
    }

    private fun addDesc2NftModel(list: List<NFTCollectionModel>): List<NFTCollectionModel> {
        // The NFT models are changed in place, and the same list is returned.
        for (model in list) {
            if (model.nftList != null) {
                for (nft in model.nftList) {
                    nft.description = model.description
                }
            }
        }
        return list
    }

    private fun switchLayout() {
        // List mode shows the refreshable collection list and hides the gallery parts. The button
        // icon shows the mode the next tap will switch to.
        if (listLayout) {
            binding?.lvLight?.visibility = View.GONE
            binding?.rlGridLayout?.visibility = View.GONE
            binding?.wrlNFTCollection?.visibility = View.VISIBLE
            binding?.ibSwitchLayout?.setBackgroundResource(R.drawable.ic_nft_grid)
        } else {
            binding?.lvLight?.visibility = View.VISIBLE
            binding?.rlGridLayout?.visibility = View.VISIBLE
            binding?.wrlNFTCollection?.visibility = View.GONE
            binding?.ibSwitchLayout?.setBackgroundResource(R.drawable.ic_nft_list)
        }
    }
}
