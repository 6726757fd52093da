/*
 * Shows a paged list of featured deals in a RecyclerView and lets the user narrow it through a
 * filter bottom sheet. Every request goes through getFeaturedApi. It asks the dashboard view model
 * for the next page, or, once a filter URL is set, fetches that URL plus the page number through
 * the detail view model and observes the result here. Pages accumulate in the list field, and page
 * 1 replaces it. The plain feed also gets pinned deals spliced in by getList before reaching the
 * adapter. loaderError(true) sets the loading flag that stops the scroll listener from asking for
 * another page, and loaderError(false) clears it and picks the empty, error or list view.
 */
package com.velrira.ui.main.view.fragment.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.databinding.FragmentDailyDealBinding
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.adapter.ProductItemAdapter
import com.velrira.ui.main.view.fragment.filter.FilterFragment
import com.velrira.ui.main.viewmodel.DashBoardViewModel
import com.velrira.ui.main.viewmodel.DetailViewModel
import com.velrira.utils.IFSDataSource
import com.velrira.utils.isLayoutGrid
import com.velrira.utils.Status
import com.velrira.utils.Utils
import com.velrira.utils.callBack.FilterCallBacks
import com.velrira.utils.callBack.OnRetry

/**
 * Acts as the click listener for its own views, as the OnRetry target of the error dialog and as
 * the FilterCallBacks target handed to FilterFragment.
 */
class FeatureFragment : Fragment(), View.OnClickListener, OnRetry, FilterCallBacks {

    /**
     * Assigned only when the host is a DBActivity. The layout manager, adapter, requests, dialogs
     * and resource lookups all use it, so the fragment must be hosted by one.
     */
    private lateinit var dbActivity: DBActivity
    private lateinit var binding: FragmentDailyDealBinding
    /**
     * Null until the first non-empty page, then grows with each page. getList inserts pins into
     * this same object.
     */
    private var list: ArrayList<DD>? = null
    /**
     * True between loaderError(true) and loaderError(false), and the scroll listener requests no
     * page while it is set.
     */
    private var loading = false
    /**
     * Filter base URL ending in "page=". When it is non-empty, getFeaturedApi pages through it
     * instead of the plain feed.
     */
    private var url: String? = null
    private lateinit var dashBoardVM: DashBoardViewModel
    private var productAdapter: ProductItemAdapter? = null
    private var filterFragment: FilterFragment? = null
    private lateinit var vmDetail: DetailViewModel
    /**
     * Page numbers start at 1. The scroll listener increments this before each request, and
     * refresh, filter apply and filter clear all reset it to 1.
     */
    private var pageNo = 1
    private var isGridLayout = true
    private var listFilter: ArrayList<DD>? = null
    /**
     * Only the values are joined into the filter URL. The whole map goes back to the sheet so it
     * can show the current selection.
     */
    private var catMap: HashMap<Int, Int> = HashMap()
    private var storeMap: HashMap<Int, Int> = HashMap()
    /**
     * min is 0 and both maps are empty when no filter is set. max is only written by onFilterApply
     * and is never reset or passed to the sheet.
     */
    private var min: Int = 0
    private var max: Int = 100

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDailyDealBinding.inflate(inflater, container, false)
        if (activity is DBActivity) {
            dbActivity = activity as DBActivity
        }
        // Must run before setUpUI, because setUpUI ends with getFeaturedApi, which uses
        // dashBoardVM.
        setUpViewModel()
        setUpUI()
        return binding.root
    }

    private fun setUpViewModel() {
        // Both view models use this fragment as their ViewModelProvider owner, so they are scoped
        // to it rather than to the activity.
        dashBoardVM = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))
        ).get(DashBoardViewModel::class.java)
        vmDetail = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))
        ).get(DetailViewModel::class.java)
    }

    private fun setUpUI() {
        binding.btnInternet.setOnClickListener(this)
        binding.rlScroll.setOnClickListener(this)
        binding.fabGoToTop.setOnClickListener(this)
        initRecycler()
        scrollGetData(binding.rvData)
        initSwipeToRefresh()
        getFeaturedApi()
    }

    private fun initRecycler() {
        // The grid or list choice is read once here. loaderError later uses the same value to pick
        // the matching shimmer layout.
        isGridLayout = IFSDataSource.isLayoutGrid
        val layoutManager: LinearLayoutManager =
            Utils.dynamicLayoutManager(2, isGridLayout, dbActivity)
        productAdapter = ProductItemAdapter(ArrayList(), dbActivity, true, isGridLayout)
        binding.rvData.apply {
            this.layoutManager = layoutManager
            adapter = productAdapter
        }
        // The button hides whenever the list is back at the top and shows only while scrolling
        // down. Scrolling up elsewhere leaves its state unchanged.
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val canScrollUp = recyclerView.canScrollVertically(-1)
                if (!canScrollUp) {
                    binding.fabGoToTop.hide()
                } else if (dy > 0) {
                    binding.fabGoToTop.show()
                }
            }
        })
    }

    private fun initSwipeToRefresh() {
        // Pull-to-refresh stays off until afterResponse or afterResponseFilter receives a
        // non-empty first page.
        binding.swipeRefresh.isEnabled = false
        // A refresh drops any filter except max and returns to the plain feed. The list is not
        // cleared here; it is replaced when the page 1 response arrives.
        binding.swipeRefresh.setOnRefreshListener {
            catMap = HashMap()
            storeMap = HashMap()
            min = 0
            url = null
            binding.ivFilter.setImageResource(R.drawable.ic_filter)
            pageNo = 1
            binding.swipeRefresh.isRefreshing = true
            getFeaturedApi()
        }
    }

    /**
     * With a filter set on page 2, the request URL is the base URL ending in "page=" followed by
     * "2".
     */
    private fun getFeaturedApi() {
        // The page size is fixed at 20 and sent as a string, like the page number. An applied
        // filter is paged through its own URL.
        if (!url.isNullOrEmpty()) getFilter(url + pageNo)
        else dashBoardVM.getFeatured("20", pageNo.toString(), dbActivity)
    }

    /**
     * A null list is ignored, so nothing on screen changes.
     */
    fun refreshList(list: ArrayList<DD>?) {
        list?.let { afterResponse(it) }
    }

    fun afterResponse(data: ArrayList<DD>?) {
        // Page 1 replaces the list and later pages append to it. An empty page leaves the items
        // already shown, and the no-deal text appears only if nothing was ever loaded.
        if (data != null && data.isNotEmpty()) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled = true
                list = ArrayList()
            }
            list?.addAll(data)
            if (list != null && list!!.isNotEmpty()) {
                // getList mutates the list field itself, so the adapter always receives the full
                // accumulated list with its pins.
                productAdapter?.refreshList(getList(list!!))
            }
        } else if (list == null || list!!.isEmpty()) {
            binding.apply {
                rvData.visibility = View.GONE
                tvNoDeal.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Pins go at every fifth slot, and each size check sees the list after the previous insertion.
     * With 20 items and 3 pins, pin 0 goes to index 1 (size 21), pin 1 to index 6 (size 22) and
     * pin 2 to index 11 (size 23). At most 8 pins are used.
     */
    private fun getList(mainList: ArrayList<DD>): ArrayList<DD> {
        try {
            // The pins come from IFSDataSource.dealPin, a JSON array parsed into DD objects. They
            // are used only when isPinDeal is set.
            if (IFSDataSource.isPinDeal) {
                val type = object : TypeToken<ArrayList<DD>>() {
                }.type
                val pinList = Gson().fromJson<ArrayList<DD>>(IFSDataSource.dealPin, type)
                if (!pinList.isNullOrEmpty()) {
                    // mainList is the same object as the list field, so pins stay in it across
                    // pages. The id check at each slot stops a pin being inserted again when later
                    // pages re-run this on the grown list.
                    if (mainList.size >= 2 && !pinList.isNullOrEmpty()) {
                        //add first
                        if (!mainList[1].id?.equals(pinList[0].id)!!) {
                            mainList.add(1, pinList[0])
                        }
                    }
                    if (mainList.size >= 7 && pinList.size >= 2) {
                        //add second
                        if (!mainList[6].id?.equals(pinList[1].id)!!) {
                            mainList.add(6, pinList[1])
                        }
                    }
                    if (mainList.size >= 12 && pinList.size >= 3) {
                        //add third
                        if (!mainList[11].id?.equals(pinList[2].id)!!) {
                            mainList.add(11, pinList[2])
                        }
                    }
                    if (mainList.size >= 17 && pinList.size >= 4) {
                        //add fourth
                        if (!mainList[16].id?.equals(pinList[3].id)!!) {
                            mainList.add(16, pinList[3])
                        }
                    }
                    if (mainList.size >= 22 && pinList.size >= 5) {
                        //add fifth
                        if (!mainList[21].id?.equals(pinList[4].id)!!) {
                            mainList.add(21, pinList[4])
                        }
                    }
                    if (mainList.size >= 27 && pinList.size >= 6) {
                        //add sixth
                        if (!mainList[26].id?.equals(pinList[5].id)!!) {
                            mainList.add(26, pinList[5])
                        }
                    }
                    if (mainList.size >= 32 && pinList.size >= 7) {
                        //add seventh
                        if (!mainList[31].id?.equals(pinList[6].id)!!) {
                            mainList.add(31, pinList[6])
                        }
                    }
                    if (mainList.size >= 37 && pinList.size >= 8) {
                        //add eighth
                        if (!mainList[36].id?.equals(pinList[7].id)!!) {
                            mainList.add(36, pinList[7])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including a null id at a checked slot hitting the !!, stops
            // insertion. The list is returned with the pins added so far.
            e.printStackTrace()

        }
        return mainList
    }

    /**
     * A true isShimmer marks a request starting. A false one marks it finished, with error
     * carrying the failure text or null on success.
     */
    fun loaderError(isShimmer: Boolean, error: String?) {
        if (isShimmer) {
            loading = true
            // With nothing loaded yet, the whole area shows the shimmer placeholder. Otherwise
            // only the bottom next-page loader appears.
            if (list == null || list!!.isEmpty()) {
                binding.apply {
                    fabGoToTop.hide()
                    rlScroll.visibility = View.GONE
                    rvData.visibility = View.GONE
                    llNoInternet.visibility = View.GONE
                    if (isGridLayout) {
                        this.shimmerRoot.shimmerLayoutGrid.visibility = View.VISIBLE
                        this.shimmerRoot.shimmerLayoutGrid.startShimmerAnimation()
                    } else {
                        this.shimmerRoot.shimmerLayoutLinear.visibility = View.VISIBLE
                        this.shimmerRoot.shimmerLayoutLinear.startShimmerAnimation()
                    }
                }
            } else {
                // During a pull-to-refresh its own spinner already shows progress, so the bottom
                // loader stays hidden.
                if (!binding.swipeRefresh.isRefreshing) {
                    binding.pbLoaderNext.visibility = View.VISIBLE
                }
            }
            binding.tvNoDeal.visibility = View.GONE
        } else {
            loading = false
            binding.apply {
                shimmerRoot.shimmerLayoutLinear.visibility = View.GONE
                shimmerRoot.shimmerLayoutGrid.visibility = View.GONE
                swipeRefresh.isRefreshing = false
                pbLoaderNext.visibility = View.GONE
                shimmerRoot.shimmerLayoutLinear.startShimmerAnimation()
                shimmerRoot.shimmerLayoutGrid.startShimmerAnimation()
            }
            // A non-empty result means an error to show. An empty one means the request succeeded.
            val err = Utils.showErrorBefRes(dbActivity, error)
            if (!TextUtils.isEmpty(err)) {
                // When items are already shown they are kept, and a dialog offers a retry. Its
                // type 0 is routed back through onRetry.
                if (list != null && list!!.isNotEmpty()) {
                    // Items already loaded stay on screen, and only the dialog reports the
                    // failure.
                    Utils.showErrorAftRes(
                        dbActivity,
                        "Connection Issues",
                        "Please reconnect to the internet to use this application",
                        null,
                        null,
                        null,
                        null,
                        this,
                        0
                    )
                } else {
                    // With nothing loaded, the list is swapped for the no-internet panel, whose
                    // btnInternet retries the same page.
                    binding.apply {
                        rlScroll.visibility = View.VISIBLE
                        rvData.visibility = View.GONE
                        llNoInternet.visibility = View.VISIBLE
                        tvError.text = err
                    }

                }
            } else {
                binding.apply {
                    rlScroll.visibility = View.VISIBLE
                    rvData.visibility = View.VISIBLE
                    llNoInternet.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each action runs only when Utils.isSingleClick returns true.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnInternet -> {
                if (Utils.isSingleClick())
                    // pageNo is not changed here, so the page that failed is requested again.
                    getFeaturedApi()
            }
            R.id.fabGoToTop -> {
                if (Utils.isSingleClick())
                    binding.rvData.smoothScrollToPosition(0)
            }
            R.id.rl_scroll -> {
                if (Utils.isSingleClick())
                    filterView()
            }
        }
    }

    /**
     * Only type 0, the code passed to the connection dialog in loaderError, triggers a request.
     * Other types are ignored.
     */
    override fun onRetry(type: Int) {
        if (type == 0) {
            getFeaturedApi()
        }
    }

    private fun scrollGetData(recycler: RecyclerView) {
        recycler.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    try {
                        // Paging is checked only when the scroll state changes and the list cannot
                        // scroll further down. For example, a last child bottom of 1900, a height
                        // of 1900, a scrollY of 0 and a dp80 dimension of 220 px give diffV =
                        // -220, so the next page is requested.
                        val canScrollDown = recyclerView.canScrollVertically(1)
                        if (!canScrollDown) {
                            val lastChild: View? =
                                recyclerView.getChildAt(recyclerView.childCount - 1)
                            lastChild?.let {
                                val diffV =
                                    (it.bottom.toFloat() - (recyclerView.height + recyclerView.scrollY)) - dbActivity.resources.getDimension(
                                        R.dimen.dp80
                                    )
                                // The loading flag stops a second request while one is in flight.
                                // That flag is set only when loaderError(true) runs.
                                if (!loading && diffV < 0) {
                                    pageNo++
                                    getFeaturedApi()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    private fun filterView() {
        try {
            // If the sheet is already visible, a second click does not open another one.
            if (filterFragment != null) {
                if (filterFragment!!.isVisible) {
                    return
                }
            }
            // The sheet receives the current categories, stores and min so it can show the active
            // selection. It does not receive max.
            val bundle = Bundle()
            bundle.putSerializable("cat", catMap)
            bundle.putSerializable("store", storeMap)
            bundle.putInt("min", min)
            filterFragment = Utils.showBottomSheet(
                dbActivity,
                FilterFragment(this),
                bundle,
                "Filter Fragment"
            ) as FilterFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFilterApply(
        cat: HashMap<Int, Int>,
        store: HashMap<Int, Int>,
        min: Int,
        max: Int
    ) {
        catMap = cat
        storeMap = store
        this.min = min
        this.max = max
        // If all maps are empty and min is 0, nothing is requested and url stays as it was, though
        // the maps, min and max are still stored.
        if (cat.isNotEmpty() || store.isNotEmpty() || min != 0) {
            listFilter = ArrayList()
            list = ArrayList()
            pageNo = 1
            binding.ivFilter.setImageResource(R.drawable.ic_applied_filter)
            // Category values 12 and 40 become "categories=12,40", in HashMap iteration order. The
            // two price parameters are always sent as 0, and the string ends in "page=" so that
            // the page number can be appended.
            url = String.format(
                "https://www.deals.example/apis/filters?i=YOUR_API_KEY&categories=%s&stores=%s&minamount=%s&maxamount=%s&minprice=%s&maxprice=%s&page=",
                TextUtils.join(",", cat.values.toList()),
                TextUtils.join(",", store.values.toList()),
                min,
                max,
                0,
                0
            )
            if (!TextUtils.isEmpty(url)) {
                getFilter(url + pageNo)
            }
        }
    }

    override fun onFilterClear() {
        catMap = HashMap()
        storeMap = HashMap()
        min = 0
        pageNo = 1
        url = null
        listFilter = ArrayList()
        list = ArrayList()
        binding.ivFilter.setImageResource(com.velrira.R.drawable.ic_filter)
        getFeaturedApi()
    }

    private fun getFilter(url: String) {
        // Each call observes the LiveData returned by fetchDealDetail, with this fragment as
        // lifecycle owner. Its LOADING, SUCCESS and ERROR states drive loaderError in the same way
        // as the plain feed.
        vmDetail.fetchDealDetail(url).observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        loaderError(false, null)
                        resource.data?.let { data ->
                            try {
                                // On success the payload is a JSON string holding an array of
                                // deals.
                                val type = object : TypeToken<ArrayList<DD?>?>() {}.type
                                val dealList = Gson().fromJson<ArrayList<DD>>(data, type)
                                afterResponseFilter(dealList)
                            } catch (e: Exception) {
                                // If parsing fails, a message is shown and the list stays
                                // unchanged. The loading flag is already cleared by the
                                // loaderError(false) call above.
                                Utils.showExceptionMessage(
                                    dbActivity,
                                    dbActivity.resources.getString(R.string.something_went_wrong),
                                    e.message
                                )
                            }
                        }
                    }
                    Status.ERROR -> {
                        loaderError(false, resource.message)
                    }
                    Status.LOADING -> {
                        loaderError(true, null)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Follows the same page rules as afterResponse, but filtered results go to the adapter without
     * pins from getList.
     */
    private fun afterResponseFilter(data: ArrayList<DD>?) {
        if (data != null && data.isNotEmpty()) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled = true
                list = ArrayList()
            }
            list?.addAll(data)
            if (list != null && list!!.isNotEmpty()) {
                productAdapter?.refreshList(list!!)
            }
        } else if (list == null || list!!.isEmpty()) {
            binding.apply {
                rvData.visibility = View.GONE
                tvNoDeal.visibility = View.VISIBLE
            }
        }
    }
}
