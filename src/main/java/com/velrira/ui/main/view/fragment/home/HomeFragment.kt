/*
 * Hosts the dashboard home screen. It inflates the layout, wires the header and shortcut taps,
 * loads a banner carousel and an in-app offer dialog through the dashboard view model, and swaps
 * one of three deal lists into a child container. Shortcut tiles either build a filter map,
 * serialize it to JSON and open AIActivity with it, or open AIActivity with fixed screen and
 * category extras. Deal-list results arrive from outside through afterResponse and loaderError and
 * are passed to whichever child fragment fills the container. A popup switches between grid and
 * list layout, stores the choice in IFSDataSource and recreates the activity.
 */
package com.velrira.ui.main.view.fragment.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.BM
import com.velrira.data.model.DD
import com.velrira.databinding.BannerItemBinding
import com.velrira.databinding.ChangeItemLayoutBinding
import com.velrira.databinding.FragmentHomeBinding
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.menu.SActivity
import com.velrira.ui.main.view.dialog.InAppDialog
import com.velrira.ui.main.viewmodel.DashBoardViewModel
import com.velrira.utils.FileUpload
import com.velrira.utils.IFSDataSource
import com.velrira.utils.inAppDate
import com.velrira.utils.isLayoutGrid
import com.velrira.utils.Status
import com.velrira.utils.Utils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Implements View.OnClickListener so that a single onClick handles every header and tile view
 * registered in clickListener.
 */
class HomeFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned first in onCreateView; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Non-null only while the layout popup is open; changeViewItem and dismissPopWindow treat null
     * as "closed".
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Cached host activity, used for intents, analytics events, resources and Glide; nearly every
     * method depends on it being set.
     */
    private lateinit var dbActivity: DBActivity
    /**
     * Kept so that showInApp can skip creating a second dialog while one is still showing.
     */
    private var inAppDialog: InAppDialog? = null
    /**
     * Filled by getInAppBanner; inAppHandling reuses it only when no in-app date has been saved.
     */
    private var inAppData: ArrayList<BM> = ArrayList()
    private lateinit var dashBoardVM: DashBoardViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // DBActivity.
        dbActivity = activity as DBActivity
        // Must run before setUpUI, because getBannerApi reads dashBoardVM straight away.
        setUpViewModel()
        setUpUI()
        return binding.root
    }

    private fun setUpViewModel() {
        // The provider is scoped to this fragment, so the factory only builds a new view model
        // when this fragment has none yet.
        dashBoardVM = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP))).get(
                DashBoardViewModel::class.java)
    }

    private fun setUpUI() {
        clickListener()
        // Daily Deal is the initial tab, shown with empty arguments.
        callChildFragment(DailyDealFragment(), this@HomeFragment, R.id.fragmentContainer, "Daily Deal", Bundle())
        getBannerApi()
        // A touch-down anywhere on the main container closes the layout popup; the event is then
        // handed to the view's own onTouchEvent, and it counts as consumed only if the view is
        // null.
        binding.rlMainContainer.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_DOWN)
                dismissPopWindow()
            view?.onTouchEvent(event) ?: true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge picks up changes made while another screen was in
        // front.
        updateNotificationCount()
    }

    private fun clickListener() {
        binding.rlNotification.setOnClickListener(this@HomeFragment)
        binding.ivSearch.setOnClickListener(this@HomeFragment)
        binding.iv70Per.setOnClickListener(this@HomeFragment)
        binding.iv499.setOnClickListener(this@HomeFragment)
        binding.iv999.setOnClickListener(this@HomeFragment)
        binding.iv80Per.setOnClickListener(this@HomeFragment)
        binding.ivAmzDeals.setOnClickListener(this@HomeFragment)
        binding.ivFlipkartDeals.setOnClickListener(this@HomeFragment)
        binding.ivHalfPrice.setOnClickListener(this@HomeFragment)
        binding.ivPer99.setOnClickListener(this@HomeFragment)
        binding.ivRecharge.setOnClickListener(this@HomeFragment)
        binding.ivCources.setOnClickListener(this@HomeFragment)
        binding.ivFreebies.setOnClickListener(this@HomeFragment)
        binding.ivOption.setOnClickListener(this@HomeFragment)
    }

    /**
     * Each branch acts only when Utils.isSingleClick returns true; ids not listed fall through
     * without doing anything.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.rlNotification -> {
                if (Utils.isSingleClick()) {
                    dbActivity.openNotification()
                    Utils.callEvents(dbActivity, "DASH_CLICK_NOTIFICATION", "DASH_CLICK_NOTIFICATION")
                }
            }
            v.id == R.id.ivSearch -> {
                if (Utils.isSingleClick()) {
                    val intent = Intent(dbActivity, SActivity::class.java)
                    dbActivity.startActivity(intent)
                    Utils.callEvents(dbActivity, "DASH_CLICK_SEARCH", "DASH_CLICK_SEARCH")
                }
            }
            v.id == R.id.iv_70_per -> {
                if (Utils.isSingleClick()) {
                    // The 70 tile sends minamount 70 and maxamount 100, with both price bounds at
                    // 0; values are strings because the map is sent as JSON text.
                    val map: HashMap<String, String> = HashMap()
                    map.put("minamount", "70")
                    map.put("maxamount", "100")
                    map.put("minprice", "0")
                    map.put("maxprice", "0")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_70_PERCENTAGE", "DASH_70_PERCENTAGE")
                }
            }
            v.id == R.id.iv_499 -> {
                if (Utils.isSingleClick()) {
                    // The 499 tile sets only maxprice to 499 and leaves the other three bounds at
                    // 0.
                    val map: HashMap<String, String> = HashMap()
                    map.put("minamount", "0")
                    map.put("maxamount", "0")
                    map.put("minprice", "0")
                    map.put("maxprice", "499")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_499_RUPEES", "DASH_499_RUPEES")
                }
            }
            v.id == R.id.iv_80_per -> {
                if (Utils.isSingleClick()) {
                    val map: HashMap<String, String> = HashMap()
                    map.put("minamount", "80")
                    map.put("maxamount", "100")
                    map.put("minprice", "0")
                    map.put("maxprice", "0")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_80_PERCENTAGE", "DASH_80_PERCENTAGE")
                }
            }
            // The 999 tile pairs maxprice 999 with maxamount 70.
            v.id == R.id.iv_999 -> {
                if (Utils.isSingleClick()) {
                    val map: HashMap<String, String> = HashMap()
                    map.put("minamount", "0")
                    map.put("maxamount", "70")
                    map.put("minprice", "0")
                    map.put("maxprice", "999")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_UNDER_999", "DASH_UNDER_999")
                }
            }
            v.id == R.id.iv_amz_deals -> {
                if (Utils.isSingleClick()) {
                    val map: HashMap<String, String> = HashMap()
                    // Only the two store tiles add a "stores" key, each with its own id, next to
                    // the amount and price bounds.
                    map.put("stores", "85")
                    map.put("minamount", "0")
                    map.put("maxamount", "100")
                    map.put("minprice", "0")
                    map.put("maxprice", "0")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_AMAZON", "DASH_AMAZON")
                }
            }
            v.id == R.id.iv_flipkart_deals -> {
                if (Utils.isSingleClick()) {
                    val map: HashMap<String, String> = HashMap()
                    map.put("stores", "44")
                    map.put("minamount", "100")
                    map.put("maxamount", "0")
                    map.put("minprice", "0")
                    map.put("maxprice", "0")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_FLIPKART", "DASH_FLIPKART")
                }
            }
            // The 99 tile works like the 499 tile, with maxprice 99.
            v.id == R.id.iv_per_99 -> {
                if (Utils.isSingleClick()) {
                    val map: HashMap<String, String> = HashMap()
                    map.put("minamount", "0")
                    map.put("maxamount", "0")
                    map.put("minprice", "0")
                    map.put("maxprice", "99")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_99_RUPEES", "DASH_99_RUPEES")
                }
            }
            v.id == R.id.iv_half_price -> {
                if (Utils.isSingleClick()) {
                    val map: HashMap<String, String> = HashMap()
                    map.put("minamount", "50")
                    map.put("maxamount", "100")
                    map.put("minprice", "0")
                    map.put("maxprice", "0")
                    callFilterItem(map)
                    Utils.callEvents(dbActivity, "DASH_HALF_PRICE", "DASH_HALF_PRICE")
                }
            }
            // Hides the whole banner container, not only the current slide.
            v.id == R.id.ivBannerCross -> {
                if (Utils.isSingleClick()) {
                    binding.rlBanners.visibility = View.GONE
                    Utils.callEvents(dbActivity, "CLOSE_BANNER", "CLOSE_BANNER")
                }
            }
            v.id == R.id.iv_freebies -> {
                if (Utils.isSingleClick()) {
                    openFreebies()
                    Utils.callEvents(dbActivity, "DASH_FREEBIES", "DASH_FREEBIES")
                }
            }
            v.id == R.id.iv_recharge -> {
                if (Utils.isSingleClick()) {
                    openRecharge()
                    Utils.callEvents(dbActivity, "DASH_RECHARGE", "DASH_RECHARGE")
                }
            }
            v.id == R.id.iv_cources -> {
                if (Utils.isSingleClick()) {
                    openCourses()
                    Utils.callEvents(dbActivity, "DASH_ONLINE_COURSE", "DASH_ONLINE_COURSE")
                }
            }
            v.id == R.id.ivOption -> {
                if (Utils.isSingleClick()) {
                    changeViewItem()
                }
            }
        }
    }

    private fun openFreebies() {
        val intent = Intent(dbActivity, AIActivity::class.java)
        // The "screen" extra tells AIActivity what to show; freebies passes no mode or category.
        intent.putExtra("screen", "FREEBIES")
        startActivity(intent)
    }

    private fun openRecharge() {
        val intent = Intent(dbActivity, AIActivity::class.java)
        intent.putExtra("screen", "recharge_deal")
        // Recharge and courses both open AIActivity in category mode; they differ only in screen
        // name and catId.
        intent.putExtra("mode", "category")
        intent.putExtra("catId", "17")
        startActivity(intent)
    }

    private fun openCourses() {
        val intent = Intent(dbActivity, AIActivity::class.java)
        intent.putExtra("screen", "course_deal")
        intent.putExtra("mode", "category")
        intent.putExtra("catId", "7435")
        startActivity(intent)
    }

    /**
     * Null or empty lists are ignored, and so is any screenType other than the three listed. The
     * target list is picked by refreshList from the fragment now in the container, not by
     * screenType.
     */
    fun afterResponse(data: ArrayList<DD>?, screenType: String) {
        if (data != null && data.isNotEmpty()) {
            when (screenType) {
                "SUPER DEAL" -> refreshList(data)
                "FEATURED" -> refreshList(data)
                "DAILY DEAL" -> refreshList(data)
            }
        }
    }

    /**
     * Forwards even when error is null; how the child reacts is up to its loaderError.
     */
    fun loaderError(isShimmer: Boolean, error: String?, screenType: String) {
        when (screenType) {
            "SUPER DEAL" -> loader(isShimmer, error)
            "FEATURED" -> loader(isShimmer, error)
            "DAILY DEAL" -> loader(isShimmer, error)
        }
    }

    /**
     * For the 70 tile, the extra holds JSON such as
     * {"minamount":"70","maxamount":"100","minprice":"0","maxprice":"0"}. Any exception is printed
     * and swallowed, so a failed launch shows nothing to the user.
     */
    private fun callFilterItem(map: HashMap<String, String>) {
        try {
            val intent = Intent(dbActivity, AIActivity::class.java)
            intent.putExtra("screen", "FILTER_UP")
            intent.putExtra("map", Gson().toJson(map))
            dbActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getBannerApi() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. Only
        // SUCCESS and ERROR are handled; every other status leaves the banner area as it is.
        dashBoardVM.getBanner("banner").observe(viewLifecycleOwner) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> try {
                        // A SUCCESS with null data leaves the banner section unchanged.
                        it.data?.let { banners -> afterResponseBanner(banners) }
                    } catch (e: Exception) {
                        // Shows the generic error string along with the exception message.
                        Utils.showExceptionMessage(dbActivity, getString(R.string.something_went_wrong), e.message)
                    }
                    Status.ERROR -> {
                        binding.rlBanners.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
    }

    private fun afterResponseBanner(response: ArrayList<BM>) {
        // An empty list hides the container the same way an ERROR does.
        if (response.isNotEmpty()) showBanner(response) else binding.rlBanners.visibility = View.GONE
    }

    private fun showBanner(list: ArrayList<BM>) {
        try {
            if (list.isNotEmpty()) {
                val items = ArrayList<CarouselItem>()
                // Each entry's bi becomes the slide image URL and its l becomes the caption, which
                // is later opened as a link when the slide is tapped.
                for (i in list.indices) {
                    items.add(
                        CarouselItem(
                            imageUrl = list[i].bi,
                            caption = list[i].l
                        )
                    )
                }
                // Ties the carousel to the fragment's lifecycle before data is set.
                binding.carousel.registerLifecycle(lifecycle)
                binding.carousel.setData(items)
                binding.carousel.setImagePlaceholder(ContextCompat.getDrawable(dbActivity, R.drawable.ic_banner_placeholder))
                // The custom listener supplies the slide layout. onBindViewHolder casts to
                // BannerItemBinding, so onCreateViewHolder must keep inflating that type.
                binding.carousel.setCarouselListener(object : CarouselListener {
                    override fun onCreateViewHolder(
                        layoutInflater: LayoutInflater,
                        parent: ViewGroup
                    ): ViewBinding {
                        return BannerItemBinding.inflate(layoutInflater, parent, false)
                    }

                    override fun onBindViewHolder(
                        binding: ViewBinding,
                        item: CarouselItem,
                        position: Int
                    ) {
                        // Here `binding` is the listener parameter, which shadows the fragment's
                        // own binding field.
                        val currentBinding = binding as BannerItemBinding
                        currentBinding.ivAutoImageSlider.scaleType = ImageView.ScaleType.FIT_XY
                        // Glide's fitCenter transforms the loaded image, and the view's FIT_XY
                        // scale type then stretches it to the view bounds.
                        Glide.with(dbActivity)
                            .load(item.imageUrl)
                            .fitCenter()
                            .placeholder(R.drawable.ic_banner_placeholder)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    bannerShimmer()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    bannerShimmer()
                                    return false
                                }
                            })
                            .into(currentBinding.ivAutoImageSlider)

                        // The close icon on any slide hides the entire banner area, just like
                        // bannerHide.
                        currentBinding.ivBannerCross.setOnClickListener { if (Utils.isSingleClick()) bannerHide() }
                        currentBinding.ivAutoImageSlider.setOnClickListener {
                            if (Utils.isSingleClick()) {
                                // Reads the caption from the items list captured when the carousel
                                // was built, indexed by the bound position.
                                onClickEarnBanner(items[position].caption)
                            }
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bannerHide() {
        binding.rlBanners.visibility = View.GONE
    }

    /**
     * Hides only the shimmer overlay; the carousel behind it stays visible.
     */
    internal fun bannerShimmer() {
        binding.llBannerShimmer.visibility = View.GONE
    }

    private fun onClickEarnBanner(link: String?) {
        // A null caption does nothing; errors from FileUpload.goBrowse are printed and ignored.
        link?.let { try { FileUpload.goBrowse(dbActivity, it) } catch (e: Exception) { e.printStackTrace() } }
    }

    fun updateNotificationCount() {
        // The outer coroutine starts on IO, but the actual work runs in a child coroutine on the
        // main dispatcher; the fragment passes itself so the activity can call back into it.
        GlobalScope.launch(Dispatchers.IO) {
            launch(Dispatchers.Main) {
                dbActivity.updateNotificationCountOnMain(this@HomeFragment) // on main thread
            }
        }
    }

    fun inAppHandling() {
        // Three cases. With a saved date, the banner is fetched only when Utils.get12HRDiff
        // returns true. With no saved date but cached data, the cache is shown. With neither, the
        // banner is fetched.
        if (!TextUtils.isEmpty(IFSDataSource.inAppDate)) {
            // show the in-app banner again only once the 12 hour window has passed
            val savedTime = IFSDataSource.inAppDate?.toLongOrNull()
            if (Utils.get12HRDiff(Calendar.getInstance().timeInMillis, savedTime)) {
                getInAppBanner()
            }
        } else if (inAppData.isNotEmpty()) {
            showInApp(inAppData)
        } else {
            getInAppBanner()
        }
    }

    private fun getInAppBanner() {
        // Requests the "home" placement and observes with the fragment itself as lifecycle owner.
        dashBoardVM.loadOfferBannerData("home").observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        // Closes any alert dialog opened through Utils before the in-app dialog
                        // can appear.
                        Utils.alertDialogDismiss()
                        it.data?.let { list ->
                            try {
                                // The anonymous TypeToken keeps the full generic list type, which
                                // plain class literals lose at runtime and which Gson needs to
                                // build the element type. A parse failure is printed and keeps the
                                // previous cache.
                                inAppData = Gson().fromJson(list, object :
                                    TypeToken<ArrayList<BM?>?>() {
                                }.type)
                                showInApp(inAppData)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showInApp(list: ArrayList<BM>) {
        if (list.isNotEmpty()) {
            // If a dialog from an earlier call is still showing, the new data is not shown.
            if (inAppDialog?.isShowing == true) return
            // Only the first entry is used; its bi and l go to the dialog.
            inAppDialog = InAppDialog(dbActivity, list[0].bi, list[0].l)
            inAppDialog?.show()
        }
    }

    fun selectTab(index: Int) {
        // Passes the index to the tab view; any screen switch is left to the tab view's own
        // handling.
        binding.tabView.onTabSelect(index)
    }

    /**
     * Each known tab replaces the child fragment and logs its own event; unknown names do nothing.
     */
    fun onTabChange(screenType: String) {
        when (screenType) {
            "DAILY DEAL" -> {
                callChildFragment(DailyDealFragment(), this@HomeFragment, R.id.fragmentContainer, "Daily Deal", Bundle())
                Utils.callEvents(dbActivity, "DASH_DAILY_DEAL", "DASH_DAILY_DEAL")
            }
            "FEATURED" -> {
                callChildFragment(FeatureFragment(), this@HomeFragment, R.id.fragmentContainer, "Featured", Bundle())
                Utils.callEvents(dbActivity, "DASH_FEATURED_DEAL", "DASH_FEATURED_DEAL")
            }
            "SUPER DEAL" -> {
                callChildFragment(SuperDealFragment(), this@HomeFragment, R.id.fragmentContainer, "Super Deal", Bundle())
                Utils.callEvents(dbActivity, "DASH_SUPER_DEAL", "DASH_SUPER_DEAL")
            }
        }
    }

    private fun callChildFragment(fragment: Fragment, hostFragment: Fragment, containerId: Int, label: String, bundle: Bundle) {
        // Arguments must be set before the transaction is committed.
        fragment.arguments = bundle
        // replace removes whichever child is in the container, and addToBackStack(label) adds one
        // entry per switch. commitAllowingStateLoss does not throw once state is saved, but the
        // change may be lost if that state is restored.
        hostFragment.childFragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(label).commitAllowingStateLoss()
    }

    fun refreshList(list: ArrayList<DD>){
        // Dispatches by the runtime type of the fragment currently in the container; an empty
        // container or any other type is a no-op.
        when(val fragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)){
            is DailyDealFragment -> fragment.refreshList(list)
            is SuperDealFragment -> fragment.refreshList(list)
            is FeatureFragment -> fragment.refreshList(list)
        }
    }

    private fun loader(isShimmer: Boolean, error: String?) {
        when(val fragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)){
            is DailyDealFragment -> fragment.loaderError(isShimmer, error)
            is SuperDealFragment -> fragment.loaderError(isShimmer, error)
            is FeatureFragment -> fragment.loaderError(isShimmer, error)
        }
    }

    /**
     * Acts as a toggle: a second tap on the option icon closes an open popup instead of opening
     * another.
     */
    private fun changeViewItem() {
        if (popupWindow != null) {
            popupWindow?.dismiss()
            popupWindow = null
            return
        }

        // Inflated with no parent, so the PopupWindow's WRAP_CONTENT sizes apply instead of parent
        // layout params.
        val popUpBinding = ChangeItemLayoutBinding.inflate(LayoutInflater.from(dbActivity), null, false)

        popupWindow = PopupWindow(popUpBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow?.elevation = dbActivity.resources.getDimension(R.dimen.dp5)
        // Drops the popup below the header, aligned to its end edge.
        popupWindow?.showAsDropDown(binding.rlHeader, 0, 0, Gravity.END)

        // The initial check states are set before the listeners are attached, so showing the popup
        // never triggers a recreate.
        if (IFSDataSource.isLayoutGrid) {
            popUpBinding.cbfirst.isChecked = true
            popUpBinding.cbSecond.isChecked = false
        } else {
            popUpBinding.cbfirst.isChecked = false
            popUpBinding.cbSecond.isChecked = true
        }


        // Unchecking cbSecond here calls its listener with false, which does nothing. Re-checking
        // cbfirst does not fire again because its state has not changed.
        popUpBinding.cbfirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                popUpBinding.cbfirst.isChecked = true
                popUpBinding.cbSecond.isChecked = false
                IFSDataSource.isLayoutGrid = true
                Utils.callEvents(dbActivity, "CHANGE_VIEW_GRID", "CHANGE_VIEW_GRID")
                popupWindow?.dismiss()
                // The popup is dismissed before the activity is recreated, so the rebuilt screens
                // read the new IFSDataSource.isLayoutGrid value.
                dbActivity.recreate()
            }
        }
        popUpBinding.cbSecond.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                popUpBinding.cbfirst.isChecked = false
                popUpBinding.cbSecond.isChecked = true
                IFSDataSource.isLayoutGrid = false  // false : List : true : grid
                Utils.callEvents(dbActivity, "CHANGE_VIEW_LIST", "CHANGE_VIEW_LIST")
                popupWindow?.dismiss()
                dbActivity.recreate()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from dismissing are printed so that view teardown still completes.
        try { dismissPopWindow() } catch (e: Exception){ e.printStackTrace() }
    }

    private fun dismissPopWindow() {
        // Clearing the field lets the next changeViewItem call open a new popup instead of
        // treating this as a close.
        if (popupWindow != null) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }
}
