/*
 * Shows a filterable, searchable and sortable merchant list that loads page by page as the user
 * scrolls. Requests go out through ActionMediator, and results come back as EventBus events
 * handled on the main thread by the two @Subscribe methods. Each list request gets a fresh UUID
 * kept in requestId, and a successful search response is applied only when its id matches the
 * newest one. Changing a filter, the search text or the sort starts again from page 1 and clears
 * the lazy-load flags. Scrolling near the end raises the page number and requests the next page,
 * and loadingNextPage tells the response handler whether to append to or replace the list.
 */
package com.rentavel.hunterwallet.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentavel.hunterwallet.R
import com.rentavel.hunterwallet.databinding.ActivityMerchantsBinding
import com.rentavel.hunterwallet.flux.ActionMediator
import com.rentavel.hunterwallet.flux.data.Merchant
import com.rentavel.hunterwallet.flux.data.MerchantLocation
import com.rentavel.hunterwallet.flux.data.MerchantType
import com.rentavel.hunterwallet.flux.event.merchant.MerchantCategoryEvent
import com.rentavel.hunterwallet.flux.event.merchant.MerchantSearchEvent
import com.rentavel.hunterwallet.ui.adapter.MerchantCategoryAdapter
import com.rentavel.hunterwallet.ui.adapter.MerchantListAdapter
import com.rentavel.hunterwallet.ui.dialog.MerchantCategoryDialog
import com.rentavel.hunterwallet.ui.recyclerview.HorizontalSpaceItemDecoration
import com.rentavel.hunterwallet.utils.ListUtil
import com.rentavel.hunterwallet.utils.LogUtil
import com.rentavel.hunterwallet.utils.StringUtil
import com.rentavel.hunterwallet.utils.SystemUtil
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity
import java.util.ArrayList
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MerchantsActivity : BaseActivity() {

    private lateinit var binding: ActivityMerchantsBinding
    private var typeDivider: HorizontalSpaceItemDecoration? = null
    private var locationDivider: HorizontalSpaceItemDecoration? = null
    private var merchant: Merchant? = null
    private lateinit var actionMediator: ActionMediator
    private lateinit var merchantTypeAdapter: MerchantCategoryAdapter<MerchantType>
    private lateinit var merchantLocationAdapter: MerchantCategoryAdapter<MerchantLocation>
    private lateinit var merchantListAdapter: MerchantListAdapter

    /**
     * Number of rows from the end of the list that starts the next-page load. With 40 items, a
     * last visible position of 35 or more starts it.
     */
    private val PRELOAD_BUFFER = 5
    /**
     * Also decides when paging ends: a response with fewer rows than the requested page size marks
     * every page as loaded.
     */
    private val PAGE_SIZE = 20

    /**
     * Page numbers start at 1. The number is raised before a next-page request and lowered again
     * if that request fails.
     */
    private var currentPageNum: Int = 1
    private var sortBy: MerchantSearchReqEntity.SortBy = MerchantSearchReqEntity.SortBy.MerchantName

    /**
     * Id of the newest list request. A successful search event with any other id is dropped, so
     * late replies to older requests never overwrite the list.
     */
    private var requestId: String = ""

    /**
     * The activity also sets and reads this listener's two flags, when a reset happens and when a
     * response arrives.
     */
    private val lazyLoadListener = object : RecyclerView.OnScrollListener() {
        // True from the moment a next-page load starts until its response or failure arrives.
        // While it is true, a search response is appended rather than used as a replacement.
        var loadingNextPage = false
        var isAllPageLoaded = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only downward scrolls (positive dy) can start a load; upward scrolls and layout
            // passes with dy 0 are ignored.
            if (dy > 0) {
                if (!isAllPageLoaded) {
                    val layoutManager = binding.rvMerchants.layoutManager as LinearLayoutManager
                    val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItem >= merchantListAdapter.itemCount - PRELOAD_BUFFER) {
                        // Checks and sets the flag together, so repeated scroll callbacks while a
                        // page is in flight send no second request.
                        synchronized(loadingNextPage) {
                            if (loadingNextPage) return //to prevent duplicated request

                            loadingNextPage = true
                        }
                        loadNextPage()
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Raises the page number before building the request, because getCurrentReq reads
     * currentPageNum. Filters, search text and sort are read fresh on each call.
     */
    private fun loadNextPage() {
        currentPageNum++
        LogUtil.d(TAG, "loadNextPage: pageNum: ${currentPageNum}, pageSize: ${PAGE_SIZE}")
        actionMediator.requestMerchantList(getNewRequestId(), getCurrentReq())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMerchantsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses the intent extras on first launch and the saved state after re-creation.
        init(if (savedInstanceState == null) intent.extras else savedInstanceState)
        initLayout()

        // Runs last, because the requests read the adapters built in init and the views wired in
        // initLayout.
        requestData()
    }

    /**
     * Registers for events before any request is sent, so no response can arrive unheard. All
     * three adapters start empty; the category adapters are filled by onMerchantCategoryEvent and
     * the list adapter by onMerchantSearchEvent.
     */
    private fun init(bundle: Bundle?) {
        val ctx = this
        actionMediator = ActionMediator.get(ctx)
        actionMediator.registerEventListener(this)

        merchantLocationAdapter = MerchantCategoryAdapter(
            ctx,
            ArrayList(),
            getCategoryViewWidth(binding.tvLocationCategoryTitle)
        )
        merchantLocationAdapter.setEventListener(object :
            MerchantCategoryAdapter.EventListener<MerchantLocation> {
            override fun onCategorySelect(
                position: Int,
                isSelect: Boolean,
                category: MerchantLocation
            ) {
                // Any change to the location selection reloads the list from page 1 with the new
                // selection.
                resetMerchantData()
            }

            override fun onMoreClick(
                position: Int,
                categories: MutableList<MerchantLocation>,
                selections: MutableList<String>
            ) {
                showLocationDialog()
            }

        })

        merchantTypeAdapter = MerchantCategoryAdapter(
            ctx, ArrayList(), getCategoryViewWidth(binding.tvTypeCategoryTitle)
        )
        merchantTypeAdapter.setEventListener(object :
            MerchantCategoryAdapter.EventListener<MerchantType> {
            override fun onCategorySelect(
                position: Int,
                isSelect: Boolean,
                category: MerchantType
            ) {
                resetMerchantData()
            }

            override fun onMoreClick(
                position: Int,
                categories: MutableList<MerchantType>,
                selections: MutableList<String>
            ) {
                showTypeDialog()
            }
        })

        merchantListAdapter = MerchantListAdapter(
            ctx, ArrayList()
        )
        merchantListAdapter.setEventListener(object : MerchantListAdapter.EventListener {
            override fun onMerchantClick(position: Int, merchant: Merchant) {
                goToMerchantDetail(merchant)
            }

            override fun onMerchantExchangeClick(position: Int, merchant: Merchant) {
                goToExchange(merchant)
            }
        })
    }

    /**
     * Measures the title with unspecified specs to get its natural width. It returns the screen
     * width minus 14dp padding on both sides minus that width. For example, a 1080px screen at
     * density 3 with a 200px title gives 1080 - 84 - 200 = 796.
     */
    private fun getCategoryViewWidth(view: TextView): Int {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        val width = view.getMeasuredWidth()
        return resources.displayMetrics.widthPixels - resources.getDimensionPixelOffset(R.dimen.padding_14dp) * 2 - width
    }

    private fun initLayout() {
        binding.layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
        binding.layoutToolbar.tvTitle.text = getString(R.string.merchants)

        // Header taps change only the sort column; the filters and search text stay as they are.
        binding.llNameTitle.setOnClickListener { resetMerchantSortBy(MerchantSearchReqEntity.SortBy.MerchantName) }
        binding.llLocationTitle.setOnClickListener { resetMerchantSortBy(MerchantSearchReqEntity.SortBy.LocationName) }

        binding.rvMerchantLocation.adapter = merchantLocationAdapter

        binding.rvMerchantType.adapter = merchantTypeAdapter

        binding.rvMerchants.adapter = merchantListAdapter
        binding.rvMerchants.addOnScrollListener(lazyLoadListener)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.divider_gray_with_padding
            )!!
        )
        binding.rvMerchants.addItemDecoration(divider)

        // The IME search action hides the keyboard and reloads. Returning true consumes the
        // action, and any other action falls through.
        binding.etMerchantSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtil.toggleKeyboard(this@MerchantsActivity, false)
                resetMerchantData()
                true
            } else false
        }

        binding.etMerchantSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Clearing the box reloads the unfiltered list at once. Typing non-empty text sends
            // nothing until the search action is pressed.
            override fun afterTextChanged(editable: Editable?) {
                if (StringUtil.isNullOrEmpty(editable.toString())) {
                    resetMerchantData()
                }
            }
        })
    }

    private fun requestData() {
        requestCategoryData()
        resetMerchantData()
    }

    private fun requestCategoryData() {
        // Hidden again in onMerchantCategoryEvent, and only when that event succeeds.
        binding.llCategoryLoading.visibility = View.VISIBLE
        actionMediator.requestMerchantCategory()
    }

    /**
     * Builds the request from the current UI state. The sort order is always ascending, and blank
     * search text is sent as null so that no search term is applied.
     */
    private fun getCurrentReq(): MerchantSearchReqEntity {
        val req = MerchantSearchReqEntity()
        req.setLocationIds(merchantLocationAdapter.getSelections())
        req.setTypeIds(merchantTypeAdapter.getSelections())
        req.setSortBy(sortBy)
        req.setSortOrder("ASC")
        req.setSearchColumn(
            if (StringUtil.isNullOrEmpty(binding.etMerchantSearch.text.toString())) {
                null
            } else {
                binding.etMerchantSearch.text.toString()
            }
        )
        req.setPageNum(currentPageNum)
        req.setPageSize(PAGE_SIZE)
        return req
    }

    /**
     * Same reset as resetMerchantData, except that it keeps the chosen sort instead of going back
     * to MerchantName.
     */
    private fun resetMerchantSortBy(value: MerchantSearchReqEntity.SortBy) {
        sortBy = value
        currentPageNum = 1
        lazyLoadListener.loadingNextPage = false
        lazyLoadListener.isAllPageLoaded = false
        binding.llLoading.visibility = View.VISIBLE
        actionMediator.requestMerchantList(
            getNewRequestId(),
            getCurrentReq()
        )
    }

    private fun resetMerchantData() {
        // Every filter or search change sends the sort back to merchant name.
        sortBy = MerchantSearchReqEntity.SortBy.MerchantName
        currentPageNum = 1
        // Clearing both flags makes the coming response count as a first load and lets lazy
        // loading start again.
        lazyLoadListener.loadingNextPage = false
        lazyLoadListener.isAllPageLoaded = false
        binding.llLoading.visibility = View.VISIBLE
        actionMediator.requestMerchantList(
            getNewRequestId(),
            getCurrentReq()
        )
    }

    /**
     * Overwrites requestId, so from here on only the response to this request is applied.
     */
    private fun getNewRequestId(): String {
        requestId = UUID.randomUUID().toString()
        return requestId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in init, so events stop reaching this destroyed activity.
        actionMediator.unRegisterEventListener(this)
    }

    private fun goToExchange(merchant: Merchant) {
        // A merchant with a null token gets a message and returns early; ExchangeActivity is
        // started only when a token is present.
        merchant.token ?: let {
            showMessageDialog(getString(R.string.this_merchant_does_not_specify_token_asset))
            return
        }
        startActivity(ExchangeActivity.getIntent(this, merchant))
    }

    private fun goToMerchantDetail(merchant: Merchant) {
        startActivity(MerchantDetailActivity.getIntent(this, merchant))
    }

    /**
     * Passes the dialog a new list of newly built entries. When the dialog confirms, its result
     * replaces the adapter's categories and the list reloads from page 1.
     */
    private fun showTypeDialog() {
        val currentTypes = merchantTypeAdapter.categories
        val copiedTypes = fullCopyOfTypes(currentTypes)
        val dialog = MerchantCategoryDialog(
            this, getString(R.string.type_filter), copiedTypes
        ) { updatedCategories: List<MerchantType> ->
            merchantTypeAdapter.updateCategories(updatedCategories)
            merchantTypeAdapter.notifyDataSetChanged()
            resetMerchantData()
        }
        dialog.show()
    }

    private fun fullCopyOfTypes(categories: MutableList<MerchantType>?): List<MerchantType> {
        // The non-null assertion throws if the adapter's category list is null. The same holds in
        // fullCopyOfLocations.
        val res = ArrayList<MerchantType>(categories!!.size)
        for (category in categories) {
            res.add(MerchantType(category))
        }
        return res
    }

    private fun showLocationDialog() {
        val currentLocations = merchantLocationAdapter.categories
        val copiedLocations = fullCopyOfLocations(currentLocations)
        val dialog = MerchantCategoryDialog(
            this, getString(R.string.location_filter), copiedLocations
        ) { updatedCategories: List<MerchantLocation> ->
            merchantLocationAdapter.updateCategories(updatedCategories)
            merchantLocationAdapter.notifyDataSetChanged()
            resetMerchantData()
        }

        dialog.show()
    }

    private fun fullCopyOfLocations(categories: MutableList<MerchantLocation>?): List<MerchantLocation> {
        val res = ArrayList<MerchantLocation>(categories!!.size)
        for (category in categories) {
            res.add(MerchantLocation(category))
        }
        return res
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMerchantCategoryEvent(event: MerchantCategoryEvent) {
        if (event.isSuccess) {
            // When both lists are empty, the whole category area is hidden. Otherwise each side
            // shows either its list or its empty label.
            if (ListUtil.isEmpty(event.locations) && ListUtil.isEmpty(event.types)) {
                binding.flCategories.visibility = View.GONE
            } else {
                merchantLocationAdapter.updateCategories(event.locations)
                merchantLocationAdapter.notifyDataSetChanged()
                merchantTypeAdapter.updateCategories(event.types)
                merchantTypeAdapter.notifyDataSetChanged()

                binding.flCategories.visibility = View.VISIBLE

                if (ListUtil.isEmpty(event.locations)) {
                    binding.rvMerchantLocation.visibility = View.GONE
                    binding.tvLocationEmpty.visibility = View.VISIBLE
                } else {
                    binding.rvMerchantLocation.visibility = View.VISIBLE
                    binding.tvLocationEmpty.visibility = View.GONE
                }

                if (ListUtil.isEmpty(event.types)) {
                    binding.rvMerchantType.visibility = View.GONE
                    binding.tvTypeEmpty.visibility = View.VISIBLE
                } else {
                    binding.rvMerchantType.visibility = View.VISIBLE
                    binding.tvTypeEmpty.visibility = View.GONE
                }
            }
            // On failure this stays visible and only the error is shown.
            binding.llCategoryLoading.visibility = View.GONE
        } else {
            showFluxActionError(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMerchantSearchEvent(event: MerchantSearchEvent) {
        if (event.isSuccess) {
            // Responses to requests that a newer reset or page load has replaced are ignored.
            if (requestId == event.requestId) {
                if (lazyLoadListener.loadingNextPage) { //Load next page
                    LogUtil.d(
                        TAG,
                        "next page loaded: req pageNum: ${currentPageNum}, req pageSize: ${PAGE_SIZE}, res size: ${if (event.resEntity.merchants == null) "null" else event.resEntity.merchants.size}"
                    )
                    // With a page size of 20, a reply of 13 rows marks the end. A reply of exactly
                    // 20 leaves paging open, and an empty next page then closes it.
                    lazyLoadListener.isAllPageLoaded =
                        ListUtil.isEmpty(event.resEntity.merchants) || event.resEntity.merchants.size < event.reqEntity.pageSize
                    merchantListAdapter.setIsAllDataLoaded(lazyLoadListener.isAllPageLoaded)
                    merchantListAdapter.notifyDataSetChanged()
                    if (!(event.resEntity.merchants == null || event.resEntity.merchants.isEmpty())) {
                        // Taken before addNextPage, so the insertion notice refers to the list's
                        // old end.
                        val lastItemBeforeAdd = merchantListAdapter.itemCount - 1
                        merchantListAdapter.addNextPage(event.resEntity.merchants)
                        merchantListAdapter.notifyItemRangeInserted(
                            lastItemBeforeAdd,
                            event.resEntity.merchants.size
                        )
                    }
                    // Cleared only after the rows are added, so the next scroll past the buffer
                    // can ask for the following page.
                    lazyLoadListener.loadingNextPage = false
                } else { //First Load
                    LogUtil.d(TAG, "First page loaded")
                    // A null merchant list becomes an empty list, so the adapter never receives
                    // null.
                    merchantListAdapter.setMerchantList(
                        if (event.resEntity.merchants == null) ArrayList() else event.resEntity.merchants
                    )
                    lazyLoadListener.isAllPageLoaded =
                        ListUtil.isEmpty(event.resEntity.merchants) || event.resEntity.merchants.size < event.reqEntity.pageSize
                    merchantListAdapter.setIsAllDataLoaded(lazyLoadListener.isAllPageLoaded)
                    merchantListAdapter.notifyDataSetChanged()
                    // INVISIBLE hides an empty list but keeps its layout space.
                    binding.rvMerchants.visibility =
                        if (merchantListAdapter.itemCount == 0) View.INVISIBLE else View.VISIBLE
                    binding.llLoading.visibility = View.GONE
                }
            }
        } else {
            // A failed next-page load lowers the page number again and clears the flag, so the
            // next scroll asks for the same page. Failures are not checked against requestId.
            if (lazyLoadListener.loadingNextPage) {
                lazyLoadListener.loadingNextPage = false
                currentPageNum--
            }
            showFluxActionError(event)
        }
    }

    companion object {
        val TAG: String = "MerchantsActivity"
    }
}
