/*
 * A bottom sheet where the user picks categories and stores from two three-column grids and sets a
 * percentage with a slider, then passes the choice back through FilterCallBacks. onCreateView
 * resolves the host activity, builds the view model and runs setUpUI, which restores earlier
 * choices from the arguments, wires clicks, the slider, both grids and both search fields. Each
 * grid is filled from its local DAO when that has rows; otherwise a network request fills it and
 * its rows are then written back to the DAO. Apply sends catMap, storeMap, min and max to the
 * callback; Clear calls onFilterClear; both then dismiss.
 */
package com.velrira.ui.main.view.fragment.filter

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.CM
import com.velrira.databinding.FragmentFilterBinding
import com.velrira.db.category.ADCategory
import com.velrira.db.category.CategoryDao
import com.velrira.db.store.ADStore
import com.velrira.db.store.StoreDao
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.adapter.FilterAdapter
import com.velrira.ui.main.viewmodel.CategoryViewModel
import com.velrira.utils.Status
import com.velrira.utils.Utils
import com.velrira.utils.callBack.FilterCallBacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FilterFragment(private val filterCallBacks: FilterCallBacks) :
    BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: FragmentFilterBinding

    private lateinit var categoryDao: CategoryDao
    private lateinit var storeDao: StoreDao

    private var categoryAdapter: FilterAdapter? = null
    private var categoryViewModel: CategoryViewModel? = null
    private var storeAdapter: FilterAdapter? = null

    /**
     * Selections keyed by Int, replaced from the "store" and "cat" arguments in setUpUI. This
     * class only reads them and passes their keys to the adapters, but they are public and
     * mutable, so the maps handed to onFilterApply are whatever they hold at that moment.
     */
    var storeMap = HashMap<Int, Int>()
    var catMap = HashMap<Int, Int>()

    /**
     * Holds the slider's current progress, from 0 to 100. It starts from the "min" argument and is
     * sent as the third argument of onFilterApply; max stays fixed at 100.
     */
    private var min = 0
    private val max = 100

    /**
     * Assigned only in onCreateView, and used as the Context for the DAOs, the adapters, the
     * layout managers and the error messages.
     */
    private lateinit var hostActivity: Activity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentFilterBinding.inflate(inflater, container, false)

        // hostActivity is only assigned for these two hosts. Under any other activity it stays
        // uninitialised, and setUpUI throws on first access.
        when (activity) {
            is AIActivity -> {
                hostActivity = activity as AIActivity
            }

            is DBActivity -> {
                hostActivity = activity as DBActivity
            }
        }

        // The view model must exist before setUpUI, because setUpUI may call getCategoryApi or
        // getStoreApi, and both use categoryViewModel.
        setUpViewModel()

        setUpUI()

        return binding.root
    }

    private fun setUpViewModel() {
        categoryViewModel = ViewModelProvider(
            this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))
        )[CategoryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs each time the dialog is shown, after the sheet has been laid out, so
        // its measured height can be read.
        dialog!!.setOnShowListener { dialog ->
            val sheetDialog = dialog as BottomSheetDialog
            // If the standard bottom sheet container is missing, the sheet keeps its default
            // behaviour.
            val bottomSheet =
                sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behaviour = sheetDialog.behavior

            // Setting the peek height to the sheet's full height opens it fully expanded instead
            // of partly collapsed.
            behaviour.peekHeight = bottomSheet.height

            // Without dragging, the sheet can't be swiped down; it closes only through dismiss()
            // or the dialog's own handling.
            behaviour.isDraggable = false

            // Asks for a new layout so the changed peek height takes effect on this show.
            bottomSheet.parent.parent.requestLayout()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Utils.setWhiteNavigationBar is called only on API level 27 and above.
        if (Build.VERSION.SDK_INT >= 27) {
            Utils.setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    private fun setUpUI() {
        categoryDao = ADCategory.getInstance(hostActivity).categoryDao()
        storeDao = ADStore.getInstance(hostActivity).storeDao()

        if (arguments != null) {
            // On API 33 and above the typed getSerializable overload is used. Older levels use the
            // untyped call with a safe cast, which gives null when the value is missing or not a
            // HashMap.
            val cat = if (Build.VERSION.SDK_INT >= 33)
                requireArguments().getSerializable("cat", HashMap::class.java) as HashMap<Int, Int>?
            else requireArguments().getSerializable("cat") as? HashMap<Int, Int>

            // A missing "cat" argument leaves catMap as the empty map it was created with.
            if (cat != null) {
                catMap = cat
            }

            val store = if (Build.VERSION.SDK_INT >= 33)
                requireArguments().getSerializable("store", HashMap::class.java) as HashMap<Int, Int>?
            else requireArguments().getSerializable("store") as? HashMap<Int, Int>

            if (store != null) {
                storeMap = store
            }

            // getInt returns 0 when "min" is absent. When there are no arguments at all, min keeps
            // its initial 0.
            min = requireArguments().getInt("min")


        }

        binding.ivBack.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.tvViewCat.setOnClickListener(this)
        binding.tvViewStore.setOnClickListener(this)


        // seekBar must run after min has been read from the arguments, since it copies min into
        // the slider and its label.
        seekBar()

        // The adapters must exist before the refresh calls below; until then categoryAdapter and
        // storeAdapter are null and the ?. calls would do nothing.
        initRecycler()

        val categoryData = categoryDao.getCategory()

        // A null or empty DAO result triggers the network path. Otherwise the stored rows are
        // shown, with the keys of catMap as the initially selected entries.
        if (categoryData != null && categoryData.isNotEmpty()) {
            categoryAdapter?.refresh(categoryDao.getCategory() as ArrayList<CM>, ArrayList(catMap.keys))
        } else {
            getCategoryApi()
        }

        val storeData = storeDao.getStore()

        if (storeData != null && storeData.isNotEmpty()) {
            // Store rows pass through getList, which moves the listed names to the front before
            // display.
            storeAdapter?.refresh(getList(storeDao.getStore() as ArrayList<CM>), ArrayList(storeMap.keys))
        } else {
            getStoreApi()
        }

        textWatcher()

    }


    private fun seekBar() {
        // Progress is set before the listener is attached, so the label is filled by hand here.
        binding.seekBar.progress = min
        binding.tvChangePer.text = "$min%"

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                try {
                    binding.tvChangePer.text = "$progress%"
                    // Updated on every change, whether it comes from the user or from code, so
                    // Apply always sends the value the slider shows.
                    min = progress
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }


    private fun textWatcher() {
        binding.edStore.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Filters the store grid on each edit; the ?. calls skip filtering when the
                    // adapter or its filter is null.
                    storeAdapter?.filter?.filter(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.edCat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    categoryAdapter?.filter?.filter(s)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }


    private fun initRecycler() {

        // Both adapters start with empty lists and are filled later through refresh. The fragment
        // itself is passed in as the fourth argument.
        categoryAdapter = FilterAdapter(
            arrayListOf(), hostActivity, false, this, arrayListOf()
        )

        val categoryLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(hostActivity, 3)
        with(binding.rvCategory) {
            isNestedScrollingEnabled = true
            setHasFixedSize(false)
            setItemViewCacheSize(20)
            layoutManager = categoryLayoutManager
            adapter = categoryAdapter
        }


        storeAdapter = FilterAdapter(
            arrayListOf(), hostActivity,
            true, this, arrayListOf()
        )

        val storeLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(hostActivity, 3)
        with(binding.rvStore) {
            isNestedScrollingEnabled = true
            setHasFixedSize(false)
            setItemViewCacheSize(200)
            layoutManager = storeLayoutManager
            adapter = storeAdapter
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                dismiss()
            }

            R.id.btnClear -> {
                // Clear and Apply act only when Utils.isSingleClick() returns true. Back dismisses
                // without notifying the callback.
                if (Utils.isSingleClick()) {
                    filterCallBacks.onFilterClear()
                    dismiss()
                }
            }

            R.id.btnApply -> {
                if (Utils.isSingleClick()) {
                    // The maps are passed as they are, not copied, and max is always 100.
                    filterCallBacks.onFilterApply(catMap, storeMap, min, max)
                    dismiss()
                }
            }


        }
    }


    private fun getStoreApi() {
        // Observing with viewLifecycleOwner ties the updates to the fragment's view. LOADING shows
        // the loader and hides the grid, SUCCESS hands the rows to afterResponse, and ERROR swaps
        // the progress bar for the error text inside the still-visible loader container.
        categoryViewModel?.getCommonResponse("stores")?.observe(
            viewLifecycleOwner
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.llStoreLoader.visibility = GONE

                        resource.data?.let { resp ->
                            try {
                                afterResponse(resp)
                            } catch (e: Exception) {
                                // Any exception while showing or saving the rows is reported as a
                                // message and not rethrown.
                                Utils.showExceptionMessage(
                                    hostActivity, hostActivity.resources.getString(R.string.something_went_wrong), e.message
                                )
                            }
                        }
                    }

                    Status.ERROR -> {
                        binding.pbLoaderStore.visibility = GONE
                        binding.tvErrorStore.visibility = VISIBLE
                    }

                    Status.LOADING -> {
                        binding.llStoreLoader.visibility = VISIBLE
                        binding.rvStore.visibility = GONE
                    }
                }
            }
        }
    }

    private fun afterResponse(resp: ArrayList<CM>) {
        // For an empty list, the error text is shown inside the loader container, and the grid
        // stays hidden from the LOADING state.
        if (resp.isNotEmpty()) {
            binding.rvStore.visibility = VISIBLE
            // Non-empty results are shown at once and then cached, so the next opening reads them
            // from storeDao.
            storeAdapter?.refresh(getList(resp), ArrayList(storeMap.keys))
            addStoreDB(resp)
        } else {
            binding.llStoreLoader.visibility = VISIBLE
            binding.pbLoaderStore.visibility = GONE
            binding.tvErrorStore.visibility = VISIBLE
        }
    }


    private fun addStoreDB(responses: ArrayList<CM>) {

        // The insert coroutine is launched only after delete() has returned, so the new rows are
        // written after the old ones are removed.
        GlobalScope.launch(Dispatchers.IO) {
            storeDao.delete()
            launch(Dispatchers.Main) { storeDao.insert(responses) }
        }
    }


    private fun getCategoryApi() {
        // Same flow as getStoreApi, using "shopcat" and the category views. Here the loader is
        // hidden only when data is non-null.
        categoryViewModel?.getCommonResponse("shopcat")?.observe(
            viewLifecycleOwner
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { resp ->
                            binding.llCategoryLoader.visibility = GONE
                            try {
                                afterResponseCat(resp)
                            } catch (e: Exception) {
                                Utils.showExceptionMessage(
                                    hostActivity, hostActivity.resources.getString(R.string.something_went_wrong), e.message
                                )
                            }
                        }
                    }

                    Status.ERROR -> {
                        binding.pbLoaderCat.visibility = GONE
                        binding.tvErrorCat.visibility = VISIBLE
                    }

                    Status.LOADING -> {
                        binding.llCategoryLoader.visibility = VISIBLE
                        binding.rvCategory.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * Same as afterResponse, except that the rows are shown in the order received, without
     * getList.
     */
    private fun afterResponseCat(resp: ArrayList<CM>) {
        if (resp.isNotEmpty()) {
            binding.rvCategory.visibility = VISIBLE
            categoryAdapter?.refresh(resp, ArrayList(catMap.keys))
            addCategoryDB(resp)
        } else {
            binding.llCategoryLoader.visibility = VISIBLE
            binding.pbLoaderCat.visibility = GONE
            binding.tvErrorCat.visibility = VISIBLE
        }
    }


    private fun addCategoryDB(responses: ArrayList<CM>) {

        GlobalScope.launch(Dispatchers.IO) {
            categoryDao.delete()
            launch(Dispatchers.Main) { categoryDao.insert(responses) }
        }
    }

    /**
     * Switches one grid between its list and a no-results state. With data, the list is shown.
     * Without data, the error is shown only while that grid's search field has text, so an empty
     * result with no query leaves the views unchanged.
     */
    fun noSearchDataFound(dataAvailable: Boolean, isStore: Boolean) {
        try {
            if (dataAvailable) {
                if (isStore) {
                    binding.rvStore.visibility = VISIBLE
                    binding.llStoreLoader.visibility = GONE
                } else {
                    binding.rvCategory.visibility = VISIBLE
                    binding.llCategoryLoader.visibility = GONE
                }
            } else {
                if (isStore) {
                    if (binding.edStore.text?.isNotEmpty() == true) {
                        binding.rvStore.visibility = GONE
                        binding.llStoreLoader.visibility = VISIBLE
                        binding.pbLoaderStore.visibility = GONE
                        binding.tvErrorStore.visibility = VISIBLE
                    }
                } else {
                    if (binding.edCat.text?.isNotEmpty() == true) {
                        binding.rvCategory.visibility = GONE
                        binding.llCategoryLoader.visibility = VISIBLE
                        binding.pbLoaderCat.visibility = GONE
                        binding.tvErrorCat.visibility = VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reorders the store list so entries whose t matches one of the ten names below come first.
     */
    private fun getList(storeList: ArrayList<CM>): ArrayList<CM> {

        return prioritizeItems(
            storeList, "amazon", "flipkart", "ajio", "myntra", "tatacliq", "udemy",
            "pepperfry", "shopclues", "beardo", "zanducare"
        )
    }

    /**
     * Matching is exact and case-sensitive, and both groups keep the order they had in the input,
     * not the order of priorities. Example: t values [x, flipkart, y, amazon] become [flipkart,
     * amazon, x, y].
     */
    private fun prioritizeItems(items: ArrayList<CM>, vararg priorities: String): ArrayList<CM> {
        try {
            // Create a list for priority items
            val priorityItems = items.filter { it.t in priorities }
            // Create a list for non-priority items
            val nonPriorityItems = items.filter { it.t !in priorities }

            // Clear the original list and add the prioritized items first
            items.clear()
            // The passed list is changed in place and the same instance is returned, so the
            // caller's list is reordered too.
            items.addAll(priorityItems + nonPriorityItems)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return items
    }


}
