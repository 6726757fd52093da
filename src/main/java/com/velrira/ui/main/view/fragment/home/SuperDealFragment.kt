/*
 * Shows a paged list of deals in a RecyclerView, loads the next page when the user scrolls near
 * the bottom, and lets a bottom-sheet filter switch the data source to a filter URL. Unfiltered
 * pages are requested through DashBoardViewModel, but nothing in this class observes that result.
 * The public afterResponse, refreshList and loaderError receive that data and loading state, while
 * filtered pages are observed in getFilter and passed to afterResponseFilter. pageNo, loading,
 * list and url are shared by both paths: a non-empty url selects filter mode, and refresh, apply
 * and clear each reset pageNo to 1. Pinned deals are merged only into unfiltered results.
 */
package com.velrira.ui.main.view.fragment.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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

class SuperDealFragment : Fragment(),
    View.OnClickListener, OnRetry, FilterCallBacks {

    /**
     * One-based page number sent with each request. Scrolling increments it, refresh, apply and
     * clear reset it to 1, and page 1 makes the response handlers replace the list rather than
     * append to it.
     */
    private var pageNo = 1
    private var isGridLayout = true
    private var productAdapter: ProductItemAdapter? = null
    /**
     * Set true by the loading state of loaderError and false by its success or error state. While
     * it is true, scrollGetData requests no further page.
     */
    private var loading = false
    private lateinit var dashBoardVM: DashBoardViewModel
    private lateinit var dbActivity: DBActivity
    /**
     * Items from every page loaded so far, handed to the adapter whole on each update. It stays
     * null until the first data arrives or a filter change resets it.
     */
    private var list: ArrayList<DD>? = null
    private var listFilter: ArrayList<DD>? = null
    private lateinit var binding: FragmentDailyDealBinding
    private var filterFragment: FilterFragment? = null
    private lateinit var vmDetail: DetailViewModel
    /**
     * Selected categories and stores as returned by FilterFragment. Only their values go into the
     * filter URL, and the maps are handed back to the sheet so it opens with the current choice.
     */
    private var catMap = HashMap<Int, Int>()
    private var storeMap = HashMap<Int, Int>()
    private var min: Int = 0
    private var max: Int = 100
    /**
     * Filter URL ending in "page=", to which pageNo is appended on each request. A non-empty value
     * means filter mode and null means the unfiltered list.
     */
    private var url: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDailyDealBinding.inflate(inflater, container, false)
        // dbActivity is lateinit and almost every method below uses it, so the fragment requires a
        // DBActivity host.
        if (activity is DBActivity) dbActivity = activity as DBActivity
        // View models are created first because setUpUI ends with a request through dashBoardVM.
        setUpViewModel()
        setUpUI()
        return binding.root
    }

    /**
     * Setup view model instance
     */
    private fun setUpViewModel() {
        dashBoardVM =
            ViewModelProvider(this, ViewModelFactory(apiHelper = ApiHelper(RetrofitBuilder.apiServiceP)))[DashBoardViewModel::class.java]
        vmDetail = ViewModelProvider(this,
            ViewModelFactory(apiHelper = ApiHelper(RetrofitBuilder.apiServiceP)))[DetailViewModel::class.java]
    }

    /**
     * Manage UI Widgets
     */
    private fun setUpUI() {
        binding.btnInternet.setOnClickListener(this)
        binding.rlScroll.setOnClickListener(this)
        binding.fabGoToTop.setOnClickListener(this)
        // The recycler, its scroll listeners and pull-to-refresh are set up before the first
        // request, so the first page and its loading state land on a ready view.
        initRecycler()
        scrollGetData(binding.rvData)
        initSwipeToRefresh()
        getSuperDealApi()
    }

    /**
     * Initialize recycler list
     */
    private fun initRecycler() {
        isGridLayout = IFSDataSource.isLayoutGrid
        val manager = Utils.dynamicLayoutManager(2, isGridLayout, dbActivity)
        productAdapter = ProductItemAdapter(ArrayList(), dbActivity, true, isGridLayout)
        binding.rvData.layoutManager = manager
        binding.rvData.adapter = productAdapter
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only at the top of the list, so the go-to-top
                // button hides there. Elsewhere it appears on downward scrolls and keeps its
                // current state on upward ones.
                val canScrollUp = recyclerView.canScrollVertically(-1)
                when {
                    !canScrollUp -> binding.fabGoToTop.hide()
                    dy > 0 -> binding.fabGoToTop.show()
                }

            }
        })
    }

    /**
     * initialize swipe refresh layout
     */
    private fun initSwipeToRefresh() {
        // Pull-to-refresh stays disabled until afterResponse or afterResponseFilter receives a
        // non-empty first page.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.setOnRefreshListener {
            // Refresh drops every filter and the applied-filter icon, then reloads unfiltered page
            // 1. max keeps its value, and onFilterApply overwrites it before each use.
            catMap = HashMap()
            storeMap = HashMap()
            min = 0
            url = null
            binding.ivFilter.setImageResource(R.drawable.ic_filter)
            pageNo = 1
            // Setting isRefreshing here makes loaderError show the refresh spinner instead of the
            // bottom progress bar for this load.
            binding.swipeRefresh.isRefreshing = true
            getSuperDealApi()
        }
    }

    /**
     * Get Super Deal api calling
     */
    private fun getSuperDealApi() {
        // Requests pages of 20 items, using the current pageNo, or the applied filter's page.
        if (!url.isNullOrEmpty()) getFilter(url + pageNo)
        else dashBoardVM.getSuperDeal(20.toString(), pageNo.toString(), dbActivity)
    }

    /**
     * Refresh list with new data
     */
    fun refreshList(list: ArrayList<DD>?) {
        // A null list is ignored. An empty list still reaches afterResponse and may show the
        // no-deal text.
        if (list != null) {
            afterResponse(list)
        }
    }

    /**
     * handle after success response
     */
    fun afterResponse(data: ArrayList<DD>?) {
        // Non-empty data replaces list on page 1 and is appended on later pages. Empty or null
        // data shows the no-deal text only when nothing is loaded yet, so an empty later page
        // leaves the shown items in place.
        if (!data.isNullOrEmpty()) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled = true
                list = arrayListOf()
            }
            list?.addAll(data)
            if (!list.isNullOrEmpty())
                // getList inserts pinned deals into list itself, not into a copy, so the pins stay
                // in list when later pages are appended after them.
                productAdapter?.refreshList(getList(list!!))
        } else if (list.isNullOrEmpty()) {
            binding.rvData.visibility = View.GONE
            binding.tvNoDeal.visibility = View.VISIBLE
        }
    }

    /**
     * Manage pinned deal addition
     */
    private fun getList(mainList: ArrayList<DD>): ArrayList<DD> {
        // Pinned deals, stored as JSON in IFSDataSource.dealPin, are inserted with pin k at index
        // 5k+1 (1, 6, … 36), up to eight pins. Each check uses the size left by earlier inserts.
        // For example, 20 items and 3 pins put pin 0 at index 1 (size 21), pin 1 at 6 (size 22)
        // and pin 2 at 11 (size 23). A pin is skipped when the item already at its index has the
        // same id, so a repeated call does not add it twice at that spot.
        try {
            if (IFSDataSource.isPinDeal) {
                val listPin =
                    Gson().fromJson<ArrayList<DD>>(IFSDataSource.dealPin,
                        object : TypeToken<ArrayList<DD>>() {}.type)
                if (!listPin.isNullOrEmpty()) {
                    if (mainList.size >= 2 && listPin.isNotEmpty()) {
                        if (mainList[1].id!! != listPin[0].id)
                            mainList.add(1, listPin[0])
                    }
                    if (mainList.size >= 7 && listPin.size >= 2) {
                        if (mainList[6].id!! != listPin[1].id)
                            mainList.add(6, listPin[1])
                    }
                    if (mainList.size >= 12 && listPin.size >= 3) {
                        if (mainList[11].id!! != listPin[2].id)
                            mainList.add(11, listPin[2])
                    }
                    if (mainList.size >= 17 && listPin.size >= 4) {
                        if (mainList[16].id!! != listPin[3].id)
                            mainList.add(16, listPin[3])
                    }
                    if (mainList.size >= 22 && listPin.size >= 5) {
                        if (mainList[21].id!! != listPin[4].id)
                            mainList.add(21, listPin[4])
                    }
                    if (mainList.size >= 27 && listPin.size >= 6) {
                        if (mainList[26].id!! != listPin[5].id)
                            mainList.add(26, listPin[5])
                    }
                    if (mainList.size >= 32 && listPin.size >= 7) {
                        if (mainList[31].id!! != listPin[6].id)
                            mainList.add(31, listPin[6])
                    }
                    if (mainList.size >= 37 && listPin.size >= 8) {
                        if (mainList[36].id!! != listPin[7].id)
                            mainList.add(36, listPin[7])
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as malformed pin JSON or a null id at a checked index, is
            // printed, and the list is returned with whatever inserts were made before it.
            e.printStackTrace()
        }
        return mainList

    }

    /**
     * Handle loading and error state
     */
    fun loaderError(isShimmer: Boolean, error: String?) {
        // In the loading state, when items are already shown, the bottom progress bar appears
        // unless pull-to-refresh shows its own spinner. When there are none, the list and filter
        // bar hide and the shimmer matching the current layout plays.
        if (isShimmer) {
            loading = true
            if (!list.isNullOrEmpty()) {
                if (!binding.swipeRefresh.isRefreshing)
                    binding.pbLoaderNext.visibility = View.VISIBLE
            } else {
                binding.fabGoToTop.hide()
                binding.rlScroll.visibility = View.GONE
                binding.rvData.visibility = View.GONE
                binding.llNoInternet.visibility = View.GONE
                if (isGridLayout) {
                    binding.shimmerRoot.shimmerLayoutGrid.visibility = View.VISIBLE
                    binding.shimmerRoot.shimmerLayoutGrid.startShimmerAnimation()
                } else {
                    binding.shimmerRoot.shimmerLayoutLinear.visibility = View.VISIBLE
                    binding.shimmerRoot.shimmerLayoutLinear.startShimmerAnimation()
                }
            }
            binding.tvNoDeal.visibility = View.GONE
        } else {
            // This branch clears every loading indicator, then picks a view from the message that
            // Utils.showErrorBefRes derives from error. An empty message restores the list and the
            // filter bar.
            loading = false
            binding.shimmerRoot.shimmerLayoutLinear.visibility = View.GONE
            binding.shimmerRoot.shimmerLayoutGrid.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            binding.pbLoaderNext.visibility = View.GONE
            binding.shimmerRoot.shimmerLayoutLinear.startShimmerAnimation()
            binding.shimmerRoot.shimmerLayoutGrid.startShimmerAnimation()
            val message = Utils.showErrorBefRes(dbActivity, error)
            if (!TextUtils.isEmpty(message)) {
                // With items already shown, the error appears as a dialog whose retry calls
                // onRetry with type 0. With no items, the inline no-internet panel shows the
                // message.
                if (!list.isNullOrEmpty())
                    Utils.showErrorAftRes(dbActivity,
                        "Connection Issues",
                        "Please reconnect to the internet to use this application",
                        null,
                        null,
                        null,
                        null,
                        this,
                        0)
                else {
                    binding.rlScroll.visibility = View.VISIBLE
                    binding.rvData.visibility = View.GONE
                    binding.llNoInternet.visibility = View.VISIBLE
                    binding.tvError.text = message
                }

            } else {
                binding.rlScroll.visibility = View.VISIBLE
                binding.rvData.visibility = View.VISIBLE
                binding.llNoInternet.visibility = View.GONE
            }
        }
    }

    /**
     * Handle Event
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.btnInternet -> {
                    // isSingleClick guards against repeated taps. The retry button reloads the
                    // current page in whichever mode url selects.
                    if (Utils.isSingleClick())
                        getSuperDealApi()
                }
                R.id.rl_scroll -> {
                    if (Utils.isSingleClick())
                        filterView()
                }
                R.id.fabGoToTop -> {
                    if (Utils.isSingleClick())
                        binding.rvData.smoothScrollToPosition(0)
                }
            }
        }
    }

    /**
     * Retry Event
     */
    override fun onRetry(type: Int) {
        when (type) {
            // Type 0 is the code loaderError passes to showErrorAftRes. Other types are ignored.
            0 -> getSuperDealApi()
        }
    }

    /**
     * scroll to get next data
     */
    private fun scrollGetData(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // This check runs only when the scroll state changes, not on every scrolled
                    // pixel. At the end of the list, the last visible child's bottom is compared
                    // with the recycler height plus scrollY plus the dp80 dimension.
                    val isAtBottom = !recyclerView.canScrollVertically(1)
                    if (isAtBottom) {
                        recyclerView.getChildAt(recyclerView.childCount - 1)?.let {
                            val diff =
                                (it.bottom - (recyclerView.height + recyclerView.scrollY + dbActivity.resources.getDimension(
                                    R.dimen.dp80))).toFloat()
                            // diff is negative when the last child ends above that line. For
                            // example, with height 1000 and scrollY 0, a child bottom of 990 is
                            // below zero for any positive dimension. pageNo is raised before the
                            // request, and url decides whether that request is filtered.
                            if (!loading && diff < 0) {
                                pageNo += 1
                                getSuperDealApi()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Filter view with bottomsheet
     */
    private fun filterView() {
        try {
            // Returning here stops a second sheet from opening while one is already visible.
            if (filterFragment?.isVisible == true) return
            val bundle = Bundle()
            // Only categories, stores and min are handed to the sheet, so it opens with those
            // choices. max is not passed.
            bundle.putSerializable("cat", catMap)
            bundle.putSerializable("store", storeMap)
            bundle.putInt("min", min)
            // The sheet receives this fragment as its FilterCallBacks, so its result comes back
            // through onFilterApply or onFilterClear.
            filterFragment = Utils.showBottomSheet(dbActivity,
                FilterFragment(this@SuperDealFragment),
                bundle,
                "Filter Fragment") as FilterFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handle on filter apply
     */
    override fun onFilterApply(cat: HashMap<Int, Int>,
                               store: HashMap<Int, Int>,
                               min: Int,
                               max: Int) {
        // The values are stored even when nothing is selected. With no categories, no stores and
        // min 0, nothing reloads and url keeps its previous value.
        catMap = cat
        storeMap = store
        this.min = min
        this.max = max
        if (catMap.isNotEmpty() || storeMap.isNotEmpty() || min != 0) {
            // Clearing list and resetting the page makes the first filtered page replace the items
            // on screen.
            listFilter = arrayListOf()
            list = arrayListOf()
            pageNo = 1
            binding.ivFilter.setImageResource(R.drawable.ic_applied_filter)
            // Map values are joined with commas, so category values 3 and 7 become "3,7", in
            // HashMap iteration order. min and max fill the amount range, both price bounds get 0,
            // and the page is appended per request, so page 2 requests url + "2".
            url = String.format(
                "https://www.deals.example/apis/filters?i=API_KEY_PLACEHOLDER&categories=%s&stores=%s&minamount=%s&maxamount=%s&minprice=%s&maxprice=%s&page=",
                TextUtils.join(",", arrayListOf(*catMap.values.toTypedArray())),
                TextUtils.join(",", arrayListOf(*storeMap.values.toTypedArray())),
                min, max, 0, 0
            )
            if (!TextUtils.isEmpty(url))
                getFilter(url + pageNo)
        }
    }

    /**
     * Handle on filter clear
     */
    override fun onFilterClear() {
        // Clearing resets the same filter state as refresh, without the refresh spinner, and then
        // requests unfiltered page 1.
        catMap = HashMap()
        storeMap = HashMap()
        min = 0
        pageNo = 1
        url = null
        listFilter = arrayListOf()
        list = arrayListOf()
        binding.ivFilter.setImageResource(R.drawable.ic_filter)
        getSuperDealApi()
    }

    /**
     * Get Filter Data
     */
    private fun getFilter(url: String) {
        // The LiveData returned for this url is observed with the fragment as lifecycle owner. Its
        // loading, success and error states go through loaderError, so the loading flag and the
        // shimmer behave as on the unfiltered path.
        vmDetail.fetchDealDetail(url).observe(this, {
            it?.let { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        // Loading UI and the loading flag are cleared before parsing, so a parse
                        // failure still re-enables paging.
                        loaderError(false, null)
                        if (res.data != null) {
                            try {
                                // res.data is parsed by Gson into a list of DD. If parsing throws,
                                // the generic error message is shown and list stays unchanged.
                                afterResponseFilter(Gson().fromJson(res.data,
                                    object : TypeToken<ArrayList<DD>>() {}.type))
                            } catch (e: Exception) {
                                Utils.showExceptionMessage(dbActivity,
                                    dbActivity.resources.getString(R.string.something_went_wrong),
                                    e.message)
                            }

                        }
                    }

                    Status.ERROR -> {
                        loaderError(false, res.message)
                    }

                    Status.LOADING -> {
                        loaderError(true, null)
                    }
                }
            }
        })
    }

    /**
     * handle after success response
     */
    private fun afterResponseFilter(data: ArrayList<DD>?) {
        // This follows the same page-1 and empty-data rules as afterResponse, but passes list to
        // the adapter without merging pinned deals.
        if (!data.isNullOrEmpty()) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled = true
                list = arrayListOf()
            }
            list?.addAll(data)
            if (!list.isNullOrEmpty())
                productAdapter?.refreshList(list!!)
        } else if (list.isNullOrEmpty()) {
            binding.rvData.visibility = View.GONE
            binding.tvNoDeal.visibility = View.VISIBLE
        }
    }
}
