/*
 * Shows a two-column grid of categories inside the DBActivity host, first from the local category
 * table and then from the "shopcat" request when the shared flag allows it. onCreateView sets up
 * the view model and then the UI, and setUpUI needs the DAO and adapter ready before it reads
 * stored rows. A successful non-empty response sets the flag in IFSApplication.apiCallKey to true,
 * refreshes the adapter and replaces the stored rows, so a later opening can skip the request. The
 * search box filters the adapter, and showHideShimmer and the public noSearchDataFound share one
 * message panel.
 */
package com.velrira.ui.main.view.fragment.category

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.CM
import com.velrira.databinding.FragmentCategoryBinding
import com.velrira.db.category.ADCategory
import com.velrira.db.category.CategoryDao
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.adapter.CategoryAdapter
import com.velrira.ui.main.viewmodel.CategoryViewModel
import com.velrira.utils.IFSApplication
import com.velrira.utils.Status
import com.velrira.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CategoryFragment : Fragment(), View.OnClickListener {
    private var categoryViewModel: CategoryViewModel? = null
    /**
     * Created in initRecycler with an empty list, and every later refreshList or filter call goes
     * through this null-safe reference.
     */
    private var categoryAdapter: CategoryAdapter? = null
    private lateinit var dbActivity: DBActivity
    private lateinit var binding: FragmentCategoryBinding
    /**
     * Assigned in setUpUI and read again in getCategoryApi's LOADING branch, so it must be set
     * before any request starts.
     */
    lateinit var categoryDao: CategoryDao

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentCategoryBinding.inflate(inflater, container, false)
        // The binding and host must be set before setUpUI, which uses both, and the cast throws if
        // the host is not a DBActivity.
        dbActivity = activity as DBActivity
        setUpViewModel()
        setUpUI()
        return binding.root
    }

    private fun setUpViewModel() {
        // The view model is scoped to this fragment, and the factory gives it an ApiHelper
        // wrapping the shared Retrofit service.
        categoryViewModel = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiService)))[CategoryViewModel::class.java]
    }

    @SuppressLint("SetTextI18n")
    private fun setUpUI() {
        binding.header.tvHeader.text = "Category"
        categoryDao = ADCategory.getInstance(dbActivity).categoryDao()
        initRecycler()
        setClickListeners()
        // Stored rows are shown at once so the grid is filled while a request runs. A null or
        // empty result leaves the adapter's list empty.
        val categories = categoryDao.getCategory()
        if (categories != null && categories.isNotEmpty()) {
            categoryAdapter?.refreshList(categoryDao.getCategory() as ArrayList<CM>)
        }
        // Fetch from the API only when the flag exists and no fetch has succeeded yet
        if (IFSApplication.apiCallKey["fetch_category_data"] != null) {
            if (IFSApplication.apiCallKey["fetch_category_data"] as Boolean) else getCategoryApi()
        }
        textWatcher()
    }

    private fun setClickListeners() {
        binding.header.ivBack.setOnClickListener(this)
        binding.btnDailyInternet.setOnClickListener(this)
    }

    private fun textWatcher() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit passes the whole current text to the adapter's filter, and an empty box
            // passes an empty string. Errors are only printed.
            override fun afterTextChanged(s: Editable?) {
                try {
                    categoryAdapter?.filter?.filter(s.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initRecycler() {
        categoryAdapter = CategoryAdapter(ArrayList(), dbActivity)
        // The grid shows two columns, with the item count of each row given by this layout
        // manager.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(dbActivity, 2)
        binding.rvCategory.apply {
            setHasFixedSize(false)
            // Up to 40 scrolled-off item views are kept for reuse without rebinding.
            setItemViewCacheSize(40)
            this.layoutManager = layoutManager
            adapter = categoryAdapter
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> {
                dbActivity.onBackPressedDispatcher.onBackPressed()
            }
            // Each accepted tap calls getCategoryApi, which observes a fresh call, so
            // Utils.isSingleClick decides how often a new observer is attached.
            R.id.btnDailyInternet -> {
                if (Utils.isSingleClick()) {
                    getCategoryApi()
                }
            }
        }
    }


    private fun getCategoryApi() {
        // The observer is bound to the view's lifecycle owner, not the fragment's, so results are
        // delivered only while the binding's views exist.
        categoryViewModel?.getCommonResponse("shopcat")?.observe(viewLifecycleOwner) { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The shimmer is hidden before parsing. Null data is ignored, and an
                        // exception from afterResponse is shown as a generic message.
                        showHideShimmer(false, null)
                        resource.data?.let {
                            try {
                                afterResponse(it)
                            } catch (e: Exception) {
                                Utils.showExceptionMessage(dbActivity, getString(R.string.something_went_wrong), e.message)
                            }
                        }
                    }
                    Status.ERROR -> {
                        showHideShimmer(false, resource.message)
                    }
                    Status.LOADING -> {
                        // The shimmer is shown only when nothing is stored, so cached rows stay
                        // visible while the request loads.
                        val categories = categoryDao.getCategory()
                        if (categories == null || categories.isEmpty()) showHideShimmer(true, null)
                    }
                }
            }
        }
    }

    private fun afterResponse(categories: ArrayList<CM>) {
        // An empty response changes nothing: the flag, the list and the table keep their old
        // values, so a later opening requests again.
        if (categories.isNotEmpty()) {
            IFSApplication.apiCallKey["fetch_category_data"] = true
            categoryAdapter?.refreshList(categories)
            addCategoryDB(categories)
        }
    }

    private fun addCategoryDB(data: ArrayList<CM>) {
        // The delete runs on the IO dispatcher, and the child launch that inserts on Main starts
        // only after delete returns, so the new rows are not removed by it.
        GlobalScope.launch(Dispatchers.IO) {
            categoryDao.delete()
            launch(Dispatchers.Main) {
                categoryDao.insert(data)
            }
        }
    }

    private fun showHideShimmer(isShow: Boolean, message: String?) {
        if (isShow) {
            binding.llDealNoInternet.visibility = View.GONE
            binding.rvCategory.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmerAnimation()
            // Clearing the search text also runs afterTextChanged, which filters with an empty
            // string.
            binding.etPhone.setText("")
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmerAnimation()
            // Utils.showErrorBefRes turns the message into display text, and an empty result means
            // the list should be shown.
            val errorMsgBefReturn = Utils.showErrorBefRes(dbActivity, message)
            if (!TextUtils.isEmpty(errorMsgBefReturn)) {
                // INVISIBLE keeps the search bar's space in the layout while the error panel is
                // visible.
                binding.rlSearch.visibility = View.INVISIBLE
                binding.rvCategory.visibility = View.GONE
                binding.llDealNoInternet.visibility = View.VISIBLE
                // The retry icon and button may have been hidden by a search with no match.
                binding.ivDailInternet.visibility = View.VISIBLE
                binding.btnDailyInternet.visibility = View.VISIBLE
                binding.tvDealError.text = errorMsgBefReturn
            } else {
                binding.llDealNoInternet.visibility = View.GONE
                binding.rlSearch.visibility = View.VISIBLE
                binding.rvCategory.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When true, the list returns. When false and the search box has text, the panel shows "No
     * Category Found" with the retry controls hidden. When false and the box is empty, the views
     * stay unchanged.
     */
    fun noSearchDataFound(dataAvailable: Boolean) {
        try {
            if (dataAvailable) {
                binding.rvCategory.visibility = View.VISIBLE
                binding.llDealNoInternet.visibility = View.GONE
            } else {
                val searchText = binding.etPhone.text
                if (searchText != null && searchText.isNotEmpty()) {
                    binding.rvCategory.visibility = View.GONE
                    binding.llDealNoInternet.visibility = View.VISIBLE
                    binding.ivDailInternet.visibility = View.INVISIBLE
                    binding.btnDailyInternet.visibility = View.GONE
                    binding.tvDealError.text = "No Category Found"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
