/*
 * Runs a paged keyword search screen. A query can come from typing, the launching intent, the
 * recent-search row or a retry. Each request goes through SearchViewModel, and every LiveData
 * emission switches between loader, error and result views. Two fields are shared: pageNo and
 * loading. Every fresh search resets pageNo to 1, reaching the bottom of the list increments it,
 * and loading blocks new page requests while one is pending. Page 1 replaces list, later pages are
 * appended, and the whole list goes to the adapter. The first non-empty page of a query also
 * stores it, lowercased and timestamped, as search history.
 */
package com.velrira.ui.main.view.activity.menu

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.data.model.SR
import com.velrira.databinding.ActivitySearchBinding
import com.velrira.db.search.ADSearch
import com.velrira.db.search.SearchDao
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.activity.BaseActivity
import com.velrira.ui.main.view.adapter.ProductItemAdapter
import com.velrira.ui.main.view.adapter.SearchAdapter
import com.velrira.ui.main.viewmodel.SearchViewModel
import com.velrira.utils.IFSDataSource
import com.velrira.utils.isLayoutGrid
import com.velrira.utils.Status
import com.velrira.utils.Utils
import com.velrira.utils.callBack.OnRetry
import java.util.Calendar

class SActivity : BaseActivity(), View.OnClickListener, OnRetry {

    /**
     * The callback is registered in a property initializer, so it is added when the activity is
     * constructed; the Unit field only holds what addCallback returns. It pops the fragment back
     * stack only when more than one entry exists, otherwise it finishes the activity.
     */
    private val onBackPress: Unit = onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack()
                else finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })
    /**
     * Sent to the API as a string; 1 means a fresh search whose results replace list.
     */
    private var pageNo = 1
    /**
     * Set by a LOADING emission and cleared by ERROR or SUCCESS; the scroll listener reads it so
     * no second page is requested while one is pending.
     */
    private var loading = false
    private var itemAdapter: ProductItemAdapter? = null
    private var searchAdapter: SearchAdapter? = null
    private lateinit var searchDao: SearchDao
    private lateinit var binding: ActivitySearchBinding
    private var searchVM: SearchViewModel? = null
    /**
     * Results gathered across pages; null until the first non-empty page. Whether it is empty
     * decides if loaders and errors use full-screen or inline views.
     */
    private var list: ArrayList<DD>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ViewModel must exist before setUpUI, because a keyword from the intent calls
        // searchAPI at the end of setUpUI.
        setUpViewModel()
        setUpUI()
    }

    private fun setUpViewModel() {
        searchVM = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))).get(SearchViewModel::class.java)
    }

    private fun setUpUI() {
        val srchKeyword = intent?.getStringExtra("keyword")
        initSwipeToRefresh()
        // searchDao is assigned before any search can run, since addSearchQuery and
        // deleteSearchHistory read it.
        searchDao = ADSearch.getInstance(this).searchDao()
        binding.ivBack.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.btnInternet.setOnClickListener(this)
        binding.ivCross.setOnClickListener(this)
        binding.tvClearHistory.setOnClickListener(this)

        // The same isLayoutGrid flag is given to both the layout manager and the adapter, so item
        // views match the chosen layout.
        val layoutManager: RecyclerView.LayoutManager = Utils.dynamicLayoutManager(2, IFSDataSource.isLayoutGrid, this)
        itemAdapter = ProductItemAdapter(ArrayList(), this, false, IFSDataSource.isLayoutGrid)
        binding.rvSearch.apply {
            isNestedScrollingEnabled = true
            this.layoutManager = layoutManager
            adapter = itemAdapter
        }

        val lastSearchManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        searchAdapter = SearchAdapter(ArrayList(), this)
        binding.rvLastS.apply {
            isNestedScrollingEnabled = true
            this.layoutManager = lastSearchManager
            adapter = searchAdapter
        }
        scrollGetData(binding.rvSearch)
        // History is shown newest first by sorting on inD, the insert time in milliseconds; a null
        // or empty result hides the recent section.
        val dbList = searchDao.getSearchItems()
        if (!dbList.isNullOrEmpty()) {
            val arrayList = ArrayList<SR>()
            arrayList.addAll(dbList.sortedByDescending { it.inD })
            lastSearch(arrayList)
        } else binding.llRecent.visibility = View.GONE
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            // Only the Done action is consumed; other actions return false so default handling
            // runs. An empty field still hides the keyboard but sends no request.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftKeyboard(this)
                if (!binding.edSearch.text.isNullOrEmpty()) {
                    pageNo = 1
                    searchAPI()
                }
                handled = true
            }
            handled
        }

        textWatcher()

        // A keyword from the launching intent starts a search at once, with pageNo still at its
        // initial 1.
        if (!srchKeyword.isNullOrBlank()) {
            binding.edSearch.setText(srchKeyword)
            Utils.hideSoftKeyboard(this)
            searchAPI()
        }
    }

    private fun initSwipeToRefresh() = binding.swipeRefresh.apply {
        // Pull-to-refresh stays disabled until afterResponse receives a first non-empty page.
        isEnabled = false
        setOnRefreshListener {
            pageNo = 1
            binding.swipeRefresh.isRefreshing = true
            searchAPI()
        }
    }

    private fun textWatcher() {
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Any edit while the clear icon shows swaps back to the search icon and apply
                    // text. This undoes the icon change made by LOADING, so the user can submit
                    // again.
                    if (binding.ivCross.visibility == View.VISIBLE) {
                        binding.ivCross.visibility = View.GONE
                        binding.ivSearch.visibility = View.VISIBLE
                        binding.tvApply.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Goes through the dispatcher so the callback registered above chooses between popping
            // and finishing.
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
            R.id.ivSearch -> {
                if (Utils.isSingleClick()) {
                    Utils.hideSoftKeyboard(this)
                    if (!binding.edSearch.text.isNullOrEmpty()) {
                        pageNo = 1
                        searchAPI()
                    }
                }
            }
            // Retrying from the offline view keeps the current pageNo, so it repeats the page that
            // failed.
            R.id.btnInternet -> if (Utils.isSingleClick()) searchAPI()
            R.id.ivCross -> if (Utils.isSingleClick()) {
                binding.edSearch.setText("")
                binding.ivCross.visibility = View.GONE
                binding.ivSearch.visibility = View.VISIBLE
                binding.tvApply.visibility = View.VISIBLE
            }
            R.id.tvClearHistory -> deleteSearchHistory()
        }

    }

    private fun deleteSearchHistory() {
        // Only hides the recent row after the DAO call; the search adapter's items are left as
        // they were.
        searchDao.delete()
        binding.llRecent.visibility = View.GONE
    }

    private fun searchAPI() {
        // Observes the LiveData returned by search, with this activity as lifecycle owner. The
        // query text is read when the call is made and read again on success to label the history
        // entry.
        searchVM?.search("$pageNo", binding.edSearch.text.toString())?.observe(this) { res ->
            res?.let {
                when (it.status) {
                    Status.ERROR -> loaderError(false, it.message)
                    Status.LOADING -> {
                        // While loading, the clear icon replaces search and apply, so a tap on the
                        // cross empties the field.
                        binding.ivCross.visibility = View.VISIBLE
                        binding.ivSearch.visibility = View.GONE
                        binding.tvApply.visibility = View.GONE
                        loaderError(true, null)
                    }
                    Status.SUCCESS -> {
                        loaderError(false, null)
                        it.data?.let { deals ->
                            try {
                                afterResponse(deals, binding.edSearch.text.toString())
                            } catch (e: Exception) {
                                // An exception thrown while merging results is shown as a generic
                                // message together with the exception text.
                                Utils.showExceptionMessage(this, getString(R.string.something_went_wrong), e.message)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun afterResponse(res: ArrayList<DD>, query: String) {
        // Example: a page 1 with 20 items creates a new list of 20. A page 2 with 15 items brings
        // it to 35, and the adapter receives all 35. An empty page after the first leaves the list
        // as it is.
        if (res.isNotEmpty()) {
            if (pageNo == 1) {
                binding.swipeRefresh.isEnabled = true
                list = ArrayList()
                // Only the first page records the query, so loading more pages writes no further
                // history.
                addSearchQuery(query)
            }
            list?.addAll(res)
            if (!list.isNullOrEmpty()) itemAdapter?.refreshList(list!!)
        } else if (pageNo == 1 || list.isNullOrEmpty()) {
            // A first page with no results replaces what an earlier query had listed.
            list = ArrayList()
            binding.rvSearch.visibility = View.GONE
            binding.tvNoDeal.visibility = View.VISIBLE
        }
    }

    private fun addSearchQuery(query: String) {
        try {
            binding.llRecent.visibility = View.GONE
            val savedQueries = searchDao.getSearchItems()
            if (!savedQueries.isNullOrEmpty()) {
                // The lookup uses the lowercased text, the same form that is stored, so "Shoes"
                // and "shoes" count as one entry.
                if (searchDao.getQueryFound(query.lowercase()).isNullOrEmpty()) {
                    // Keep at most 10 entries: drop the oldest (last in id DESC order) before adding a new query
                    if (searchDao.getSearchItems()!!.size >= 10)
                        searchDao.deleteByQuery(searchDao.getSearchItems()!!.last().query!!)
                    val srchRec = SR()
                    srchRec.query = query.lowercase()
                    // inD takes the current epoch milliseconds; setUpUI sorts recent searches by
                    // this value.
                    srchRec.inD = Calendar.getInstance().timeInMillis
                    searchDao.insert(srchRec)
                }
            } else {
                // With no history yet, the query is stored without a duplicate check or size
                // check.
                val srchRec = SR()
                srchRec.query = query.lowercase()
                srchRec.inD = Calendar.getInstance().timeInMillis
                searchDao.insert(srchRec)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loaderError(loader: Boolean, err: String?) {
        if (loader) {
            loading = true
            binding.tvNoDeal.visibility = View.GONE
            // If results are already listed, only the small bottom loader appears, and not during
            // a swipe refresh. Otherwise the list is hidden behind the full-screen loader.
            if (!list.isNullOrEmpty()) {
                if (!binding.swipeRefresh.isRefreshing) binding.pbLoaderNext.visibility = View.VISIBLE
            } else {
                binding.rvSearch.visibility = View.GONE
                binding.llNoInternet.visibility = View.GONE
                binding.pbLoader.root.visibility = View.VISIBLE
            }
        } else {
            loading = false
            binding.swipeRefresh.isRefreshing = false
            binding.pbLoader.root.visibility = View.GONE
            binding.pbLoaderNext.visibility = View.GONE
            // The returned text decides the branch: empty text makes the list visible again;
            // non-empty text is handled as an error.
            val error = Utils.showErrorBefRes(this, err)
            if (!TextUtils.isEmpty(error)) {
                // If results are already loaded, the error goes through showErrorAftRes with this
                // activity as the OnRetry callback, and the list is not replaced.
                if (!list.isNullOrEmpty()) Utils.showErrorAftRes(
                    this,
                    "Connection Issues",
                    "Please reconnect to the internet to use this application",
                    null,
                    null,
                    null,
                    null,
                    this,
                    0
                )
                else {
                    binding.rvSearch.visibility = View.GONE
                    binding.llNoInternet.visibility = View.VISIBLE
                    binding.tvError.text = error
                }
            } else {
                binding.rvSearch.visibility = View.VISIBLE
                binding.llNoInternet.visibility = View.GONE
            }
        }
    }

    // Loads the next page once the list is scrolled to its bottom
    private fun scrollGetData(recycler: RecyclerView) {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false at the bottom. The last child must also end
                // above height plus scrollY. Example: height 1000, scrollY 0, child bottom 980
                // gives -20 < 0, so the next page loads; a bottom of exactly 1000 gives 0, so
                // nothing is requested.
                if (!recyclerView.canScrollVertically(1)) {
                    val view = recyclerView.getChildAt(recyclerView.childCount - 1)
                    if (view != null && view.bottom - (recyclerView.height + recyclerView.scrollY) < 0 && !loading) {
                        // pageNo grows before the request and is not rolled back on failure, so a
                        // retry asks for the same page again.
                        pageNo += 1
                        searchAPI()
                    }
                }
            }
        })
    }

    /**
     * Reached through the OnRetry passed to showErrorAftRes; it repeats the request with the
     * current pageNo and field text.
     */
    override fun onRetry(type: Int) {
        searchAPI()
    }

    private fun lastSearch(arrayList: ArrayList<SR>) {
        // Shows the recent row and gives the adapter the history list, already sorted.
        binding.llRecent.visibility = View.VISIBLE
        searchAdapter?.refresh(arrayList)
    }

    /**
     * Handles picking a past query: it fills the field and starts a fresh page-1 search, guarded
     * by Utils.isSingleClick.
     */
    fun onClickOldSearch(query: String) {
        if (Utils.isSingleClick()) {
            binding.edSearch.setText(query)
            Utils.hideSoftKeyboard(this)
            pageNo = 1
            searchAPI()
        }
    }
}
