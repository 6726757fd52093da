/*
 * Shows a paged, endlessly scrolling list of daily deals that can be narrowed with a filter chosen
 * in a bottom sheet. onCreateView builds two view models, sets up the recycler and listeners, and
 * requests page 1. Scrolling near the bottom raises pageNo and requests the next page. Unfiltered
 * pages go through the dashboard view model and come back into afterResponse. Filtered pages are
 * fetched by getFilter and delivered to afterResponseFilter. A refresh, a clear, or a non-empty
 * filter resets pageNo to 1, so the next response replaces the list instead of appending to it.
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
import java.lang.reflect.Type

class DailyDealFragment : Fragment(), View.OnClickListener, OnRetry, FilterCallBacks {
    /**
     * Deals gathered across all pages loaded so far. It is null until a page arrives and is
     * replaced by a fresh list whenever a page-1 response comes in.
     */
    private var list: ArrayList<DD>? = null
    private var listFilter: ArrayList<DD>? = null
    private var productAdapter: ProductItemAdapter? = null
    private lateinit var dashBoardVM: DashBoardViewModel
    private lateinit var binding: FragmentDailyDealBinding
    /**
     * True from the start of a request until it ends, as set by loaderError. While true, scroll
     * paging sends no further request.
     */
    private var loading = false
    /**
     * One-based page index. It is appended to the filter URL or passed as the page argument of the
     * unfiltered call.
     */
    private var pageNo = 1
    private var isGridLayout = true
    private lateinit var dbActivity: DBActivity
    /**
     * The category and store selections from FilterFragment. Their values are joined with commas
     * into the filter URL and handed back to the sheet so it can show them.
     */
    private var storeMap = HashMap<Int, Int>()
    private var catMap = HashMap<Int, Int>()
    /**
     * A min of 0, together with empty maps, counts as no active filter in onFilterApply.
     */
    private var min = 0
    private var max = 100
    /**
     * Filter URL prefix that needs a page number appended. Null or empty means the unfiltered
     * endpoint is used.
     */
    private var url: String?=null
    /**
     * Kept so that filterView can refuse to open a second sheet while this one is visible.
     */
    private var filterFragment: FilterFragment? = null
    private lateinit var vmDetail: DetailViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDailyDealBinding.inflate(inflater, container, false)
       // dbActivity is lateinit, so the host must be a DBActivity; otherwise the first use in
       // initRecycler throws.
       if(activity is DBActivity) dbActivity = activity as DBActivity
        // View models must exist before setUpUI, because setUpUI ends by calling getDailyDealApi,
        // which uses dashBoardVM.
        setUpViewModel()
        setUpUI()
        return binding.root
    }
    private fun setUpViewModel() {
        // Both view models are scoped to this fragment and built with the same factory and API
        // service.
        dashBoardVM = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))).get(
            DashBoardViewModel::class.java)
        vmDetail= ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))).get(
            DetailViewModel::class.java)
    }

    private fun setUpUI() {
        // The layout choice is read once. A shimmer placeholder that matches it is shown until the
        // first response hides it.
        isGridLayout = IFSDataSource.isLayoutGrid
        if (isGridLayout) {
            binding.shimmerRoot.shimmerLayoutGrid.visibility = View.VISIBLE
            binding.shimmerRoot.shimmerLayoutGrid.startShimmerAnimation()
        } else {
            binding.shimmerRoot.shimmerLayoutLinear.visibility = View.VISIBLE
            binding.shimmerRoot.shimmerLayoutLinear.startShimmerAnimation()
        }
        binding.btnInternet.setOnClickListener(this)
        binding.rlScroll.setOnClickListener(this)
        binding.fabGoToTop.setOnClickListener(this)
        initRecycler()
        scrollGetData(binding.rvData)
        initSwipeToRefresh()
        getDailyDealApi()
    }

    private fun initRecycler() {
        val layoutManager: RecyclerView.LayoutManager? =
            Utils.dynamicLayoutManager(2, isGridLayout, dbActivity)
        productAdapter = ProductItemAdapter(arrayListOf(), dbActivity, true, isGridLayout)
        binding.rvData.layoutManager = layoutManager
        binding.rvData.adapter = productAdapter
        // The go-to-top button hides when the list is at its top. It shows only while scrolling
        // down and is left as it is while scrolling up.
        binding.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val canScrollUp = recyclerView.canScrollVertically(-1)
                if (!canScrollUp) binding.fabGoToTop.hide()
                else if (dy > 0) binding.fabGoToTop.show()
            }
        })
    }

    private fun initSwipeToRefresh() {
        // Pull-to-refresh stays off until a non-empty first page arrives, at which point
        // afterResponse enables it.
        binding.swipeRefresh.isEnabled=false
        // A refresh drops every filter selection and reloads page 1 from the unfiltered endpoint.
        // max is not reset because it is read only when a filter URL is built.
        binding.swipeRefresh.setOnRefreshListener {
            catMap = HashMap()
            storeMap = HashMap()
            min = 0
            url = null
            binding.ivFilter.setImageResource(R.drawable.ic_filter)
            pageNo = 1
            binding.swipeRefresh.isRefreshing = true
            getDailyDealApi()
        }
    }

    private fun getDailyDealApi() {
        // Requests pages of 20 deals, or the page of the applied filter. Results come back through
        // afterResponse or afterResponseFilter and loaderError rather than through a return value.
        if (!url.isNullOrEmpty()) getFilter(url + pageNo)
        else dashBoardVM.getDailyDeal("20", pageNo.toString(), dbActivity)
    }

    /**
     * A null list is ignored. Otherwise the current pageNo decides whether the data replaces or
     * extends the list.
     */
    fun refreshList(list: ArrayList<DD>?) {
        if (list != null) afterResponse(list)
    }
    /**
     * Example: at pageNo 1, 20 deals become the whole list; at pageNo 2, 20 more make 40. An empty
     * page after the first leaves the list and adapter unchanged. The no-deal text appears only
     * when nothing was ever loaded.
     */
    fun afterResponse(data: ArrayList<DD>?) {
        if (data?.isNotEmpty() == true) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled=true
                list = arrayListOf()
            }
            list?.addAll(data)
            if (list?.isNotEmpty() == true)
                // The accumulated list itself is passed, so pinned deals are inserted into list
                // and kept there.
                productAdapter?.refreshList(getList(list!!))
        }
        else if (list.isNullOrEmpty()) {
            binding.rvData.visibility = View.GONE
            binding.tvNoDeal.visibility = View.VISIBLE
        }
    }
    // Inserts the pinned deals at every fifth position unless the same deal is already there.
    private fun getList(mainList: ArrayList<DD>): ArrayList<DD> {
        try {
            // The pinned deals are parsed from the stored JSON on each call. A parse failure, or a
            // null id hitting !!, is caught and printed, and any inserts made before it stay in
            // place.
            if (IFSDataSource.isPinDeal) {
                val gson = Gson()
                val json = IFSDataSource.dealPin
                val type: Type = object : TypeToken<ArrayList<DD?>?>() {}.type
                val pinList: ArrayList<DD>? = gson.fromJson(json, type)
                if(!pinList.isNullOrEmpty()) {
                    // Each insert shifts later items by one, and the size checks see the grown
                    // list. With 20 deals and 3 pins: insert at 1 gives 21, at 6 gives 22, at 11
                    // gives 23, and the check for 17 also passes but needs a fourth pin.
                    if (mainList.size >= 2&&pinList.isNotEmpty()) if (mainList[1].id!! !=pinList[0].id)  mainList.add(1, pinList[0])
                    if (mainList.size >= 7&&pinList.size>=2&&
                        mainList[6].id!! !=pinList[1].id
                    )
                        mainList.add(6, pinList[1])
                    if (mainList.size >= 12&&pinList.size>=3&&
                        mainList[11].id!! != pinList[2].id
                    )
                        mainList.add(
                            11, pinList[2])
                    if (mainList.size >= 17&&pinList.size>=4&&
                        mainList[16].id!! != pinList[3].id
                    )
                        mainList.add(
                            16, pinList[3])
                    if (mainList.size >= 22&&pinList.size>=5&&
                        mainList[21].id!! !=pinList[4].id
                    )
                        mainList.add(
                            21, pinList[4])
                    if (mainList.size >= 27&&pinList.size>=6&&
                        mainList[26].id!! !=pinList[5].id
                    )
                        mainList.add(
                            26, pinList[5])
                    if (mainList.size >= 32&&pinList.size>=7&&
                        mainList[31].id!! !=pinList[6].id
                    )
                        mainList.add(
                            31, pinList[6])
                    if (mainList.size >= 37&&pinList.size>=8&&
                        mainList[36].id!! !=pinList[7].id
                    )
                        mainList.add(
                            36, pinList[7])
                    return mainList
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mainList
    }

    /**
     * isShimmer true marks a request starting. With nothing shown it brings up the full shimmer;
     * otherwise it shows the footer loader unless the swipe spinner is already visible. false
     * marks a request ending, on success or error: loaders are cleared and loading is released
     * before the error is handled.
     */
    fun loaderError(isShimmer: Boolean, error: String?) {
        if (isShimmer) {
            loading = true
            if (list.isNullOrEmpty()) {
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
            } else if (!binding.swipeRefresh.isRefreshing) {
                    binding.pbLoaderNext.visibility =View.VISIBLE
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
            // An empty result means there is no error, so the list is shown. An error with nothing
            // loaded fills the no-internet panel. An error over existing content opens a dialog
            // that calls back onRetry with type 0.
            val er = Utils.showErrorBefRes(dbActivity, error)
            if (TextUtils.isEmpty(er)) {
                binding.rlScroll.visibility = View.VISIBLE
                binding.rvData.visibility = View.VISIBLE
                binding.llNoInternet.visibility = View.GONE
            } else if (list.isNullOrEmpty()) {
                binding.rlScroll.visibility = View.VISIBLE
                binding.rvData.visibility = View.GONE
                binding.llNoInternet.visibility = View.VISIBLE
                binding.tvError.text = er
            } else Utils.showErrorAftRes(
                dbActivity, "Connection Issues",
                "Please reconnect to the internet to use this application",
                null, null, null, null, this, 0
            )
        }
    }

    /**
     * Each action runs only when Utils.isSingleClick allows it.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnInternet ->
                if (Utils.isSingleClick()) getDailyDealApi()
            R.id.fabGoToTop ->
                if (Utils.isSingleClick()) binding.rvData.smoothScrollToPosition(0)
            R.id.rl_scroll->
                if (Utils.isSingleClick())filterView()
        }
    }

    /**
     * Type 0 is the code loaderError passes to the error dialog, so a retry repeats the last page
     * request.
     */
    override fun onRetry(type: Int) {
        if (type == 0) getDailyDealApi()
    }

    private fun scrollGetData(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Checked whenever the scroll state changes, and only once the list cannot
                    // scroll further down. diff is the last child's bottom minus the visible
                    // bottom, minus dp80. Example: bottom 950, height 1000, scrollY 0 and dp80 of
                    // 210px gives -260, so the next page loads.
                    if (!recyclerView.canScrollVertically(1)) {
                        val lastChild = recyclerView.getChildAt(recyclerView.childCount - 1)
                        if (lastChild != null) {
                            val diff = (lastChild.bottom - (recyclerView.height + recyclerView.scrollY) -
                                    (dbActivity.resources.getDimension(R.dimen.dp80)))
                            if (!loading && diff < 0) {
                                // pageNo is raised before the request, so getDailyDealApi sends
                                // the new page number.
                                pageNo = pageNo.plus(1)
                                getDailyDealApi()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun filterView() {
        try {
            // Stops a second filter sheet from opening while one is already showing.
            if(filterFragment!=null&&filterFragment!!.isVisible)return
            val bundle = Bundle()
            // The current selections are passed so the sheet opens showing them. max is not
            // passed.
            bundle.putSerializable("cat", catMap)
            bundle.putSerializable("store", storeMap)
            bundle.putInt("min", min)
            filterFragment = Utils.showBottomSheet(dbActivity, FilterFragment(this), bundle, "Filter Fragment") as FilterFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All four values are stored. When every map is empty and min is 0, nothing else changes, and
     * url keeps whatever it held before.
     */
    override fun onFilterApply(cat:HashMap<Int,Int>, store: HashMap<Int, Int>, min: Int, max: Int) {
        catMap=cat
        storeMap=store
        this.min=min
        this.max=max
        if(catMap.isNotEmpty()||storeMap.isNotEmpty()||min!=0){
            listFilter= arrayListOf()
            // A new filter starts at its first page, with the list cleared.
            list = arrayListOf()
            pageNo = 1
            binding.ivFilter.setImageResource(R.drawable.ic_applied_filter)
            // Category and store values are joined with commas, for example {3, 7} becomes "3,7".
            // The two price parameters are always 0, and the page number is appended on each
            // request.
            url=
                java.lang.String.format(
                    "https://deals.example/apis/filters?i=API_KEY_PLACEHOLDER&categories=%s&stores=%s&minamount=%s&maxamount=%s&minprice=%s&maxprice=%s&page=",
                    TextUtils.join(",", catMap.values),
                    TextUtils.join(",", storeMap.values),
                    min,
                    max,
                    0,
                    0
                )
            if(!TextUtils.isEmpty(url))getFilter(url+pageNo)
        }
    }

    /**
     * Drops the filter entirely and reloads page 1 from the unfiltered endpoint.
     */
    override fun onFilterClear() {
        catMap = HashMap()
        storeMap=HashMap()
        min=0
        pageNo=1
        url=null
        listFilter= arrayListOf()
        list = arrayListOf()
        binding.ivFilter.setImageResource(R.drawable.ic_filter)
        getDailyDealApi()
    }
    /**
     * Each call adds a new observer owned by this fragment. LOADING and ERROR go to loaderError.
     * SUCCESS first clears the loaders, then parses the JSON string in res.data into deals; if
     * parsing fails, an error message is shown instead.
     */
    private fun getFilter(url: String?) {
        vmDetail.fetchDealDetail(url).observe(this, { listResource ->
            listResource?.let { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        loaderError(false, null)
                        res.data?.let { dataList ->
                            try {
                                val gson = Gson()
                                val type: Type = object : TypeToken<ArrayList<DD?>??>() {}.type
                                afterResponseFilter(gson.fromJson(dataList, type))
                            } catch (e: Exception) {
                                Utils.showExceptionMessage(dbActivity, dbActivity.resources.getString(R.string.something_went_wrong), e.message)
                            }
                        }
                    }
                    Status.LOADING -> loaderError(true, null)
                    Status.ERROR -> loaderError(false, res.message)
                }

            }
        })
    }
    /**
     * Works like afterResponse, except the adapter receives the list without pinned deals.
     */
    private fun afterResponseFilter(data: ArrayList<DD>?) {
        if (data?.isNotEmpty() == true) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled=true
                list = arrayListOf()
            }
            list?.addAll(data)
            if (list?.isNotEmpty() == true)
                productAdapter?.refreshList(list!!)
        }
        else if (list.isNullOrEmpty()) {
            binding.rvData.visibility = View.GONE
            binding.tvNoDeal.visibility = View.VISIBLE
        }
    }
}
