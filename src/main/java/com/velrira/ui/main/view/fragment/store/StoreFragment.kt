/*
 * Shows a searchable three-column grid of stores and a horizontal strip of featured stores,
 * filling both first from the local store table and then from a "stores" network request. setUpUI
 * loads any cached rows, then calls getStoreApi only when the shared apiCallKey map holds false
 * under "fetch_store_data". A non-empty response sets that flag to true, refreshes both adapters
 * and replaces the table contents. showHideShimmer and noSearchDataFound switch between the
 * shimmer, the list and one error panel that serves both network errors and empty searches.
 */
package com.velrira.ui.main.view.fragment.store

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.CM
import com.velrira.databinding.FragmentStoreBinding
import com.velrira.db.store.ADStore
import com.velrira.db.store.StoreDao
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.adapter.ImageItemAdapter
import com.velrira.ui.main.view.adapter.StoreAdapter
import com.velrira.ui.main.viewmodel.CategoryViewModel
import com.velrira.utils.IFSApplication
import com.velrira.utils.Status
import com.velrira.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class StoreFragment : Fragment(), View.OnClickListener {
    private var categoryViewModel: CategoryViewModel? = null
    private lateinit var dbActivity: DBActivity
    /**
     * Assigned in setUpUI and read again in getStoreApi's LOADING branch, so it must be set before
     * any fetch starts.
     */
    internal lateinit var storeDao: StoreDao
    private var storeAdapter: StoreAdapter? = null
    private var imageItemAdapter: ImageItemAdapter? = null
    private lateinit var binding: FragmentStoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreBinding.inflate(layoutInflater, container, false)
        // Throws ClassCastException if the host activity is not a DBActivity; setUpUI depends on
        // this field, so the assignment must come first.
        dbActivity = activity as DBActivity
        // Must run before setUpUI, which may call getStoreApi and needs categoryViewModel to be
        // non-null.
        setUpViewModel()
        setUpUI()

        return binding.root
    }

    private fun setUpViewModel() {
        // The view model is scoped to this fragment and gets its data through an ApiHelper built
        // on the Retrofit api service.
        categoryViewModel = ViewModelProvider(
            this, ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.apiService
                )
            )
        )[CategoryViewModel::class.java]
    }

    private fun setUpUI() {
        binding.header.tvHeader.text =
            dbActivity.resources.getString(R.string.store)

        storeDao = ADStore.getInstance(dbActivity).storeDao()

        // The adapters are null until initRecycler runs, and the ?. calls on them below would then
        // do nothing, so this must precede the cached-data refresh.
        initRecycler()
        setClickListeners()

        if (!storeDao.getStore().isNullOrEmpty()) {
            storeAdapter?.refreshList(storeDao.getStore() as ArrayList)
            featuredStores(storeDao.getStore() as ArrayList)
        }

        // A missing key means no fetch at all; false triggers one; true, which afterResponse sets,
        // skips the network and leaves only the cached rows.
        if (IFSApplication.apiCallKey["fetch_store_data"] != null) {
            if (!(IFSApplication.apiCallKey["fetch_store_data"])!!) {
                getStoreApi()
            }
        }

        textWatcher()
    }

    private fun setClickListeners() {
        binding.header.ivBack.setOnClickListener(this)
        binding.btnDailyInternet.setOnClickListener(this)
    }

    private fun textWatcher() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edt: Editable?) {
                try {
                    // Non-empty text filters the list by that text; null or empty text calls the
                    // filter with "" so the list is reset.
                    if (!edt?.toString().isNullOrEmpty()) {
                        storeAdapter?.filter?.filter(edt.toString())
                    } else {
                        storeAdapter?.filter?.filter("")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initRecycler() {
        val storeModels:ArrayList<CM> = ArrayList()
        storeAdapter = StoreAdapter(storeModels, dbActivity)
        val layoutManager = GridLayoutManager(dbActivity, 3)

        binding.rvCategory.let {
            it.setHasFixedSize(false)
            // Up to 400 item views are kept off-screen so scrolling back does not rebind them.
            it.setItemViewCacheSize(400)
            it.layoutManager = layoutManager
            it.adapter = storeAdapter
        }

        val storeFeatureModels:ArrayList<CM> = ArrayList()
        imageItemAdapter = ImageItemAdapter(storeFeatureModels, dbActivity)
        val layoutFeatureManager =
            LinearLayoutManager(dbActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFeaturedStore.let {
            it.setHasFixedSize(false)
            it.setItemViewCacheSize(10)
            it.layoutManager = layoutFeatureManager
            it.adapter = imageItemAdapter
        }

    }

    override fun onClick(v: View?) {
        // Throws if the click arrives with a null view.
        when (v!!.id) {
            R.id.ivBack -> dbActivity.onBackPressedDispatcher.onBackPressed()
            R.id.btnDailyInternet -> {
                // The refetch runs only when Utils.isSingleClick() returns true, so rapid repeated
                // taps do not start extra requests.
                if (Utils.isSingleClick()) {
                    getStoreApi()
                }
            }
        }
    }

    private fun getStoreApi() {
        // Each call adds a fresh observer bound to the view's lifecycle, so updates stop once the
        // view is destroyed.
        categoryViewModel?.getCommonResponse("stores")?.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Passing a null error leaves it to Utils.showErrorBefRes to decide
                        // whether error text still appears.
                        showHideShimmer(false, null)
                        val data = resource.data
                        if (data != null) {
                            try {
                                // An exception while applying the data is shown as a message
                                // instead of reaching the observer.
                                afterResponse(data)
                            } catch (e: Exception) {
                                Utils.showExceptionMessage(
                                    dbActivity,
                                    getString(R.string.something_went_wrong), e.message
                                )
                            }
                        }
                    }

                    Status.ERROR -> showHideShimmer(false, resource.message)
                    Status.LOADING -> {
                        // The shimmer appears only with an empty table, so cached stores stay
                        // visible while a refresh loads.
                        if (storeDao.getStore().isNullOrEmpty()) {
                            showHideShimmer(true, null)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun afterResponse(data: ArrayList<CM>) {
        // An empty response leaves the flag, both lists and the table untouched, so a later
        // setUpUI still fetches.
        if (data.isNotEmpty()) {
            IFSApplication.apiCallKey["fetch_store_data"] = true
            storeAdapter?.refreshList(data)
            featuredStores(data)
            addStoreDB(data)
        }
    }

    private fun addStoreDB(data: ArrayList<CM>) {
        // The insert is launched only after delete() returns on the IO thread, so new rows always
        // follow the clear; the coroutine is not tied to the fragment and can outlive it.
        GlobalScope.launch(Dispatchers.IO) {
            // clear the stored list in the background, then insert the new one
            storeDao.delete()
            launch(Dispatchers.Main) {
                storeDao.insert(data)
            }
        }
    }


    private fun showHideShimmer(isShimmer: Boolean, error: String?) {
        if (isShimmer) {
            binding.llDealNoInternet.visibility = View.GONE
            binding.rvCategory.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmerAnimation()
            // Clearing the search box fires afterTextChanged, which resets the filter with "".
            binding.etPhone.setText("")
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmerAnimation()
            // A non-empty returned string selects the error panel; null or empty shows the search
            // box and the list.
            val err = Utils.showErrorBefRes(dbActivity, error)

            if (!TextUtils.isEmpty(err)) {
                // INVISIBLE rather than GONE keeps the search bar's space in the layout.
                binding.rlSearch.visibility = View.INVISIBLE
                binding.rvCategory.visibility = View.GONE
                binding.llDealNoInternet.visibility = View.VISIBLE
                // The retry icon and button may have been hidden by a search with no match.
                binding.ivDailInternet.visibility = View.VISIBLE
                binding.btnDailyInternet.visibility = View.VISIBLE
                binding.tvDealError.text = err
            } else {
                binding.llDealNoInternet.visibility = View.GONE
                binding.rlSearch.visibility = View.VISIBLE
                binding.rvCategory.visibility = View.VISIBLE
            }
        }
    }


    /**
     * With dataAvailable false, the panel changes only when the search box has text; on empty text
     * nothing is changed.
     */
    fun noSearchDataFound(dataAvailable: Boolean) {
        try {
            if (dataAvailable) {
                binding.rvCategory.visibility = View.VISIBLE
                binding.llDealNoInternet.visibility = View.GONE
            } else {
                if (!binding.etPhone.text.isNullOrEmpty()) {
                    binding.rvCategory.visibility = View.GONE
                    binding.llDealNoInternet.visibility = View.VISIBLE
                    binding.ivDailInternet.visibility = View.INVISIBLE
                    binding.btnDailyInternet.visibility = View.GONE
                    // The retry icon and button are hidden here because retrying cannot help an
                    // empty search.
                    binding.tvDealError.text = "No Store Found"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Any exception while picking featured stores hides the strip instead of showing partial data.
     */
    private fun featuredStores(storeModels: ArrayList<CM>) {
        try {
            val popularStores : ArrayList<CM> = getPopularStore(storeModels)
            if (popularStores.isNotEmpty()) {
                binding.llRecent.visibility = View.VISIBLE
                imageItemAdapter?.refresh(popularStores)
            } else {
                binding.llRecent.visibility = View.GONE
            }
        }catch (e:Exception){
            binding.llRecent.visibility = View.GONE
        }
    }

    /**
     * Keeps stores whose t field, lowercased with the default locale, equals one of ten fixed
     * names, in input order. For example, a t of "UDEMY" becomes "udemy" and is kept, while a null
     * or empty t is skipped.
     */
    private fun getPopularStore(storeModels: ArrayList<CM>):ArrayList<CM> {
        val popularStores: ArrayList<CM> = ArrayList()
        if (storeModels.isNotEmpty()){
            for (storeModel in storeModels) {
                if (!storeModel.t.isNullOrEmpty()) {
                    when (storeModel.t!!.lowercase(Locale.getDefault())) {
                        "shopclues", "amazon", "beardo", "myntra", "pepperfry",
                        "tatacliq", "ajio", "udemy", "flipkart", "zanducare"-> popularStores.add(storeModel)
                    }
                }
            }
        }else{
            // The input is empty here, so returning it gives the same result as an empty filtered
            // list.
            return storeModels
        }

        return popularStores
    }
}
