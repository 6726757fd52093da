/*
 * Shows a paged list of deals (DD) for the screen type given in the Intent, with a filter bottom
 * sheet that can switch loading to a filter URL. Normal pages are requested through
 * itemAllViewModel.callAPI. Filtered pages go through getFilter, which observes
 * vmDetail.fetchDealDetail, reports each status to loaderError and hands parsed results to
 * afterResponseFilter. pageNo, loading, list and url are shared by the scroll listener, retry
 * paths, refresh and filter callbacks. A non-empty url means filter mode, so every retry or
 * next-page request appends pageNo to it instead of calling callAPI.
 */
package com.velrira.ui.main.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.databinding.ActivityAllItemBinding
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.adapter.ProductItemAdapter
import com.velrira.ui.main.view.fragment.filter.FilterFragment
import com.velrira.ui.main.viewmodel.CategoryViewModel
import com.velrira.ui.main.viewmodel.DashBoardViewModel
import com.velrira.ui.main.viewmodel.DetailViewModel
import com.velrira.ui.main.viewmodel.FilterViewModel
import com.velrira.ui.main.viewmodel.view.ItemAllViewModel
import com.velrira.utils.IFSDataSource
import com.velrira.utils.isLayoutGrid
import com.velrira.utils.Status
import com.velrira.utils.Utils
import com.velrira.utils.callBack.FilterCallBacks
import com.velrira.utils.callBack.OnRetry

/**
 * Handles its own back, retry and filter-button clicks. It is passed as the OnRetry of the error
 * dialog in loaderError and as the FilterCallBacks target of FilterFragment.
 */
class AIActivity : BaseActivity(), View.OnClickListener, OnRetry, FilterCallBacks {
    private var screenType: String? = null
    var mode: String? = null
    var catId: String? = null
    lateinit var vmFilter: FilterViewModel
    lateinit var dashBoardVM: DashBoardViewModel
    lateinit var vmCategory: CategoryViewModel
    private lateinit var vmDetail: DetailViewModel
    private lateinit var binding: ActivityAllItemBinding
    private var itemAdapter: ProductItemAdapter? = null
    /**
     * Starts at 1 and is raised by the scroll listener. Refresh, filter apply and filter clear set
     * it back to 1. A page-1 response replaces list instead of appending to it.
     */
    var pageNo = 1
    /**
     * True from a LOADING status until the request ends; while set, the scroll listener asks for
     * no further page.
     */
    private var loading = false
    /**
     * Holds every page shown so far. It stays null until the first non-empty page arrives or a
     * filter call resets it.
     */
    private var list: ArrayList<DD>? = null
    private var listFilter: ArrayList<DD>? = null
    private val itemAllViewModel: ItemAllViewModel by viewModels()
    /**
     * Filled from the "map" Intent extra, parsed as a JSON object of string pairs. It stays empty
     * when the extra is missing or cannot be parsed.
     */
    var mapPayload = HashMap<String, String>()
    /**
     * Category and store selections from FilterFragment. Their values are comma-joined into the
     * filter URL and passed back to the sheet to prefill it.
     */
    private var storeMap = HashMap<Int, Int>()
    private var catMap = HashMap<Int, Int>()
    private var filterFragment: FilterFragment? = null
    /**
     * Filter URL prefix ending in "page=". Only onFilterApply sets it, while refresh and filter
     * clear set it to null.
     */
    private var url: String? = null
    /**
     * A min of 0 with no category or store counts as no filter in onFilterApply. max is only
     * changed by onFilterApply.
     */
    private var min = 0
    private var max = 100
    private var isGridLayout = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view models are created before setUpUI, which starts the first request and wires the
        // clicks that can reach getFilter.
        setUpViewModel()
        setUpUI()
    }

    private fun setUpViewModel() {
        // Each view model gets its own factory over RetrofitBuilder.apiServiceP. ViewModelProvider
        // returns the same instance for this activity across configuration changes.
        dashBoardVM = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))).get(DashBoardViewModel::class.java)
        vmCategory = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))).get(CategoryViewModel::class.java)
        vmFilter = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))).get(FilterViewModel::class.java)
        vmDetail = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))).get(DetailViewModel::class.java)
    }

    private fun setUpUI() {
        if (intent != null) {
            screenType = intent.getStringExtra("screen")
            mode = intent.getStringExtra("mode")
            catId = intent.getStringExtra("catId")
            var title = intent.getStringExtra("header")
            val mapJson = intent.getStringExtra("map")
            val tvHeader = binding.header.tvHeader
            // If "header" is empty, the title comes from getHeaderName for screenType; if
            // screenType is empty as well, the title is "".
            if (TextUtils.isEmpty(title)) if (!TextUtils.isEmpty(screenType)) title = itemAllViewModel.getHeaderName(screenType!!, this@AIActivity) else title = ""
            tvHeader.text = title
            try {
                if (!TextUtils.isEmpty(mapJson)) {
                    val type = object : TypeToken<HashMap<String, String>>() {}.type
                    mapPayload = Gson().fromJson(mapJson, type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.header.ivBack.setOnClickListener(this)
        binding.btnInternet.setOnClickListener(this)
        binding.rlScroll.setOnClickListener(this)
        // The adapter and scroll listener are in place before callAPI, so the first page has
        // somewhere to go.
        initRecycler()
        scrollGetData(binding.rvData)
        initSwipeToRefresh()
        itemAllViewModel.callAPI(screenType, this)
        binding.adView.adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Registered while the activity is constructed. It pops the fragment back stack only when more
     * than one entry exists; otherwise it finishes the activity.
     */
    private val onBackPress = onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })

    fun isFavDealScreen(): Boolean {
        return !TextUtils.isEmpty(screenType) && screenType == "FAVOURITE_DEAL"
    }

    private fun initRecycler() {
        isGridLayout = IFSDataSource.isLayoutGrid
        // The adapter starts empty and is filled through refreshList. isGridLayout is passed by
        // value, so the adapter keeps the flag read here.
        val layoutManager = Utils.dynamicLayoutManager(2, isGridLayout, this)
        itemAdapter = ProductItemAdapter(ArrayList(), this, itemAllViewModel.isPinning(screenType), this.isGridLayout)
        binding.rvData.layoutManager = layoutManager
        binding.rvData.adapter = itemAdapter
    }

    private fun initSwipeToRefresh() {
        // Stays disabled until a non-empty first page arrives in afterResponse or
        // afterResponseFilter.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.setOnRefreshListener {
            // A refresh resets the category, store and minimum filters, the filter URL and the
            // filter icon, then starts again from page 1.
            catMap = HashMap()
            storeMap = HashMap()
            min = 0
            url = null
            binding.ivFilter.setImageResource(R.drawable.ic_filter)
            pageNo = 1
            // Setting isRefreshing first stops loaderError(true) from also showing the bottom
            // progress bar when items are already listed.
            binding.swipeRefresh.isRefreshing = true
            itemAllViewModel.callAPI(screenType, this@AIActivity)
        }
    }

    /**
     * For a non-empty result, page 1 replaces list and enables pull-to-refresh, and later pages
     * append. The whole list is then sent to the adapter, with pinned deals inserted unless the
     * screen is FAVOURITE_DEAL. For an empty or null result, only an empty list shows the no-deal
     * message, so a later empty page (say page 3 after 40 items) changes nothing. On the favourite
     * screen, list is cleared first, so an empty result always shows the message.
     */
    fun afterResponse(data: ArrayList<DD>?) {
        if (data != null && data.isNotEmpty()) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled = true
                list = ArrayList()
            }
            list?.addAll(data)
            if (list != null && list!!.isNotEmpty()) {
                // getList inserts into list itself, so pinned deals remain in list for later
                // pages. The id check at each slot keeps the same pinned deal from being added
                // there twice.
                if (screenType == "FAVOURITE_DEAL") {
                    itemAdapter?.refreshList(list!!)
                } else itemAdapter?.refreshList(getList(list!!))
            }
        } else {
            if (screenType == "FAVOURITE_DEAL") list = ArrayList()
            if (list == null || list!!.isEmpty()) {
                binding.rvData.visibility = View.GONE
                binding.tvNoDeal.visibility = View.VISIBLE
            }
        }
    }

    /*Fixed Deals On Particular Places*/
    private fun getList(mainList: ArrayList<DD>): ArrayList<DD> {
        try {
            // The k-th pinned deal from the dealPin JSON (k up to 8) goes in at index 1+5(k-1),
            // that is 1, 6, 11 up to 36. This only happens if the list has an item at that index
            // whose id differs. The checks run in order on the growing list, so each insertion
            // shifts the later slots. Example: 10 deals and 3 pins: pin 0 at 1 makes 11, pin 1 at
            // 6 makes 12, and size 12 allows pin 2 at 11. Any exception, such as a null id, ends
            // the insertions and keeps those already made.
            if (IFSDataSource.isPinDeal) {
                val listFixedDeal: ArrayList<DD>?
                val type = object : TypeToken<ArrayList<DD?>?>() {}.type
                listFixedDeal = Gson().fromJson(IFSDataSource.dealPin, type)
                if (listFixedDeal != null && listFixedDeal.isNotEmpty()) {
                    if (mainList.size >= 2 && listFixedDeal.size >= 1) {
                        if (mainList[1].id!! != listFixedDeal[0].id) mainList.add(1, listFixedDeal[0])
                    }
                    if (mainList.size >= 7 && listFixedDeal.size >= 2) {
                        if (mainList[6].id!! != listFixedDeal[1].id) mainList.add(6, listFixedDeal[1])
                    }
                    if (mainList.size >= 12 && listFixedDeal.size >= 3) {
                        if (mainList[11].id!! != listFixedDeal[2].id) mainList.add(11, listFixedDeal[2])
                    }
                    if (mainList.size >= 17 && listFixedDeal.size >= 4) {
                        if (mainList[16].id!! != listFixedDeal[3].id) mainList.add(16, listFixedDeal[3])
                    }
                    if (mainList.size >= 22 && listFixedDeal.size >= 5) {
                        if (mainList[21].id!! != listFixedDeal[4].id) mainList.add(21, listFixedDeal[4])
                    }
                    if (mainList.size >= 27 && listFixedDeal.size >= 6) {
                        if (mainList[26].id!! != listFixedDeal[5].id) mainList.add(26, listFixedDeal[5])
                    }
                    if (mainList.size >= 32 && listFixedDeal.size >= 7) {
                        if (mainList[31].id!! != listFixedDeal[6].id) mainList.add(31, listFixedDeal[6])
                    }
                    if (mainList.size >= 37 && listFixedDeal.size >= 8) {
                        if (mainList[36].id!! != listFixedDeal[7].id) mainList.add(36, listFixedDeal[7])
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return mainList
    }

    /**
     * With isShimmer true, a request has started. It marks loading and either shows the bottom
     * progress bar (items already listed) or hides everything for the grid or linear shimmer. With
     * false, the request has ended. It clears loading, the shimmer and both progress indicators,
     * then turns the error into a message through Utils.showErrorBefRes.
     */
    fun loaderError(isShimmer: Boolean, error: String?) {
        if (isShimmer) {
            loading = true
            if (list != null && list!!.isNotEmpty()) {
                if (!binding.swipeRefresh.isRefreshing) binding.pbLoaderNext.visibility = View.VISIBLE
            } else {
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
            loading = false
            binding.shimmerRoot.shimmerLayoutLinear.visibility = View.GONE
            binding.shimmerRoot.shimmerLayoutGrid.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            binding.pbLoaderNext.visibility = View.GONE
            binding.shimmerRoot.shimmerLayoutLinear.startShimmerAnimation()
            binding.shimmerRoot.shimmerLayoutGrid.startShimmerAnimation()
            val errorMessage = Utils.showErrorBefRes(this, error)
            if (!TextUtils.isEmpty(errorMessage)) {
                // With items already listed, the error becomes a dialog whose retry comes back
                // through onRetry, so the list stays visible. With no items, the no-internet panel
                // replaces the list.
                if (list != null && list!!.isNotEmpty()) {
                    Utils.showErrorAftRes(this@AIActivity, "Connection Issues", "Please reconnect to the internet to use this application", null, null, null, null, this, 0)
                } else {
                    // The filter button is shown only for screen types that isPaged reports as
                    // paged.
                    if (itemAllViewModel.isPaged(screenType)) binding.rlScroll.visibility = View.VISIBLE else binding.rlScroll.visibility = View.GONE
                    binding.rvData.visibility = View.GONE
                    binding.llNoInternet.visibility = View.VISIBLE
                    binding.tvError.text = errorMessage
                }
            } else {
                if (itemAllViewModel.isPaged(screenType)) binding.rlScroll.visibility = View.VISIBLE else binding.rlScroll.visibility = View.GONE
                binding.rvData.visibility = View.VISIBLE
                binding.llNoInternet.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                // Going through the dispatcher makes the header back arrow behave the same as the
                // system back press.
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnInternet -> {
                // The request only runs when Utils.isSingleClick() returns true. An applied filter
                // is asked for again through its URL.
                if (Utils.isSingleClick()) if (!url.isNullOrEmpty()) getFilter(url + pageNo) else itemAllViewModel.callAPI(screenType, this@AIActivity)
            }

            R.id.rl_scroll -> {
                // Skipped while the filter sheet is visible (see filterView).
                if (Utils.isSingleClick()) filterView()
            }
        }
    }

    private fun scrollGetData(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only when the list cannot scroll further down. diff is the last child's
                // bottom minus (list height + scrollY + dp80). Example: height 1000, scrollY 0,
                // dp80 as 200 px and last bottom 1000 give diff −200, so the next page is
                // requested.
                if (!recyclerView.canScrollVertically(1)) {
                    val view = recyclerView.getChildAt(recyclerView.childCount - 1)
                    if (view != null) {
                        val diff = view.bottom - (recyclerView.height + recyclerView.scrollY + resources.getDimension(R.dimen.dp80))
                        if (!loading && diff < 0) if (itemAllViewModel.isPaged(screenType)) {
                            // The page is raised before the request, so the filter URL or callAPI
                            // gets the next page.
                            pageNo++
                            if (!url.isNullOrEmpty()) {
                                getFilter(url + pageNo)
                            } else itemAllViewModel.callAPI(screenType, this@AIActivity)
                        }
                    }
                }
            }
        })
    }

    override fun onRetry(type: Int) {
        // Repeats the current page by the same route as the retry button; type is not used.
        if (!url.isNullOrEmpty()) getFilter(url + pageNo) else itemAllViewModel.callAPI(screenType, this@AIActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With request code 200, RESULT_OK and an "isRefresh" extra of true, the list is reloaded
        // through callAPI.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data?.getBooleanExtra("isRefresh", false) == true) itemAllViewModel.callAPI(screenType, this@AIActivity)
        }
    }

    /*Filter related operations*/
    private fun filterView() {
        try {
            // Stops a second sheet from opening over a visible one. The bundle prefills the sheet
            // with the current selections.
            if (filterFragment != null && filterFragment!!.isVisible) return
            val bundle = Bundle()
            bundle.putSerializable("cat", catMap)
            bundle.putSerializable("store", storeMap)
            bundle.putInt("min", min)
            filterFragment = Utils.showBottomSheet(this, FilterFragment(this@AIActivity), bundle, "Filter Fragment") as FilterFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFilterApply(cat: HashMap<Int, Int>, store: HashMap<Int, Int>, min: Int, max: Int) {
        catMap = cat
        storeMap = store
        this.min = min
        this.max = max
        // A request is made only when a category, a store or a non-zero min is chosen; otherwise
        // the values are stored and nothing loads. Example: category values 5 and 9, no store, min
        // 100, max 500 give categories=5,9 (in HashMap order), stores empty, minamount=100,
        // maxamount=500 and both price bounds 0, followed by page 1.
        if (cat.isNotEmpty() || storeMap.isNotEmpty() || min != 0) {
            listFilter = ArrayList()
            list = ArrayList()
            pageNo = 1
            binding.ivFilter.setImageResource(R.drawable.ic_applied_filter)
            url = String.format("https://www.dealsite.example/apis/filters?i=YOUR_API_KEY&categories=%s&stores=%s&minamount=%s&maxamount=%s&minprice=%s&maxprice=%s&page=", TextUtils.join(",", ArrayList(catMap.values)), TextUtils.join(",", ArrayList(storeMap.values)), min, max, 0, 0)
            if (!TextUtils.isEmpty(url)) getFilter(url + pageNo)
        }
    }

    override fun onFilterClear() {
        // Everything but max is reset. Clearing url sends paging back to callAPI.
        catMap = HashMap()
        storeMap = HashMap()
        min = 0
        pageNo = 1
        url = null
        listFilter = ArrayList()
        list = ArrayList()
        binding.ivFilter.setImageResource(R.drawable.ic_filter)
        itemAllViewModel.callAPI(screenType, this@AIActivity)
    }

    private fun getFilter(url: String) {
        // Each call observes a new LiveData with this activity as lifecycle owner. Its statuses
        // drive loaderError, so loading is already cleared before the parsed page reaches
        // afterResponseFilter.
        val res = vmDetail.fetchDealDetail(url)
        res.observe(this, Observer { resource ->
            resource?.let {
                when (it.status) {

                    Status.SUCCESS -> {
                        loaderError(false, null)
                        resource.data?.let { json ->
                            try {
                                val type = object : TypeToken<ArrayList<DD?>?>() {}.type
                                // The response data is parsed as a JSON array of deals. Any parse
                                // failure is shown as a message, not thrown.
                                val list = Gson().fromJson(json, type) as ArrayList<DD>?
                                afterResponseFilter(list)
                            } catch (e: Exception) {
                                Utils.showExceptionMessage(this, resources.getString(R.string.something_went_wrong), e.message)
                            }
                        }
                    }

                    Status.ERROR -> {
                        loaderError(false, it.message)
                    }

                    Status.LOADING -> loaderError(true, null)
                }
            }
        })
    }

    /**
     * Works like afterResponse without getList, so filtered pages get no pinned deals inserted.
     */
    private fun afterResponseFilter(data: ArrayList<DD>?) {
        if (data != null && data.isNotEmpty()) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled = true
                list = ArrayList()
            }
            list?.addAll(data)
            if (list != null && list!!.isNotEmpty()) itemAdapter?.refreshList(list!!)
        } else {
            if (screenType == "FAVOURITE_DEAL") list = ArrayList()
            if (list == null || list!!.isEmpty()) {
                binding.rvData.visibility = View.GONE
                binding.tvNoDeal.visibility = View.VISIBLE
            }
        }
    }
}
