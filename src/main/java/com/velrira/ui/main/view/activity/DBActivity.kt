/*
 * Runs the main dashboard screen. A bottom navigation bar swaps Home, Store, Category and Menu
 * fragments into the fl_container view. Launch extras, deep links and later intents are routed to
 * one of those tabs or to another activity. Public methods forward data, loader errors and tab
 * changes to whichever fragment is visible, and drop them when no matching fragment is visible. On
 * each resume it checks the Play flexible in-app update flow. At creation it compares the Firebase
 * messaging token with the copy in IFSDataSource and posts it when that copy is blank or differs.
 * onCreate must assign binding before setUpUI, because every routing helper reads the navigation
 * menu and container through it.
 */
package com.velrira.ui.main.view.activity

import android.app.Activity
import android.content.IntentSender
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.databinding.ActivityDashboardBinding
import com.velrira.ui.main.view.activity.menu.NHActivity
import com.velrira.ui.main.view.activity.menu.SActivity
import com.velrira.ui.main.view.fragment.category.CategoryFragment
import com.velrira.ui.main.view.fragment.home.HomeFragment
import com.velrira.ui.main.view.fragment.menu.MenuFragment
import com.velrira.ui.main.view.fragment.store.StoreFragment
import com.velrira.ui.main.viewmodel.FMSViewModel
import com.velrira.utils.Constants
import com.velrira.utils.FileUpload
import com.velrira.utils.IFSDataSource
import com.velrira.utils.PermissionHelper
import com.velrira.utils.Utils
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DBActivity : BaseActivity() {
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Back handling has two outcomes. While a visible Category, Store or Menu fragment fills the
     * container, back returns to Home. On Home, or on any other fragment, back shows a yes/no exit
     * confirmation tagged "exit_app", so the activity is not finished directly here. Any exception
     * is printed and swallowed, so back does nothing in that case.
     */
    private val onBackPress =
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        val fragment = supportFragmentManager.findFragmentById(R.id.fl_container)
                        if (fragment != null && isDBVisible(fragment) && fragment.isVisible) {
                            callHome(Bundle())
                        } else {
                            Utils.showErrorAftRes(
                                this@DBActivity,
                                resources.getString(R.string.r_u_sure),
                                resources.getString(R.string.wnt_to_exit),
                                resources.getString(R.string.yes),
                                resources.getString(R.string.no),
                                "exit_app",
                                null,
                                null,
                                null,
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
        )

    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Drives the flexible update once its download finishes. DOWNLOADED calls completeUpdate to
     * install it, and INSTALLED unregisters this same listener. The lazy delegate lets the lambda
     * refer to its own property, because the property is resolved only when the lambda runs.
     */
    private val appUpdatedListener: InstallStateUpdatedListener by lazy {
        InstallStateUpdatedListener { installState ->
            try {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    appUpdateManager.unregisterListener(appUpdatedListener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Built lazily, so no API helper exists until the first token upload needs one.
     */
    private val fmsViewModel: FMSViewModel by lazy {
        FMSViewModel(ApiHelper(RetrofitBuilder.apiServiceP))
    }

    companion object {
        /**
         * Set in onCreate so other code can reach the current dashboard without keeping a
         * destroyed activity alive. Readers must handle both a null reference and a cleared one.
         */
        var dbActivity: WeakReference<DBActivity>? = null
    }

    /**
     * Result of the notification permission request. A denial records
     * IFSDataSource.isNotificationCall = true. Granted or not, the Home in-app banner is then
     * refreshed.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (!isGranted) {
                IFSDataSource.isNotificationCall = true
            }
            inAppBanner()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        // Assigned before setContentView, so the reference exists before setUpUI runs.
        dbActivity = WeakReference(this)
        setContentView(binding.root)
        setUpUI(savedInstanceState)
    }

    private fun setUpUI(savedInstanceState: Bundle?) {
        // The bottom bar's own background is cleared, leaving whatever the layout draws behind it.
        binding.bottomNavigation.background = null
        Utils.callEvents(this, "DASHBOARD_VIEW", "DASHBOARD_VIEW")
        setBottomNavigationListener()
        // The launching intent is handed to HomeFragment under "intentValue" so it can read the
        // same extras. A recreated activity keeps its restored tab and does not route again.
        val homeArgs = Bundle()
        homeArgs.putParcelable("intentValue", intent)
        if (savedInstanceState == null) callHome(homeArgs)
        // Opens the hot-deal list, gated by Utils.isSingleClick so repeated quick taps are
        // filtered.
        binding.ivScan.setOnClickListener {
            if (Utils.isSingleClick()) {
                callAllItem("hot_deal", resources.getString(R.string.hot_deal))
                Utils.callEvents(this, "CLICK_HOT_DEAL", "CLICK_HOT_DEAL")
            }
        }
        // Runs on every creation, including recreation, but only posts when the token changes.
        tokenRefreshAPI()
        if (savedInstanceState == null) getIntentData(intent)
    }

    /**
     * A non-empty "ID" extra wins over "deepLink". With both present, only the deal screen opens.
     */
    private fun getIntentData(intent: Intent) {
        try {
            if (intent.extras != null) {
                val dealId = intent.getStringExtra("ID")
                val deepLink = intent.getStringExtra("deepLink")
                when {
                    !TextUtils.isEmpty(dealId) -> {
                        pushHandle(dealId)
                    }
                    !TextUtils.isEmpty(deepLink) -> {
                        deepLinkHandle(deepLink)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a link in three ways. A bare site root with or without a trailing slash, or any link
     * containing "ifsredirect", goes to the browser and finishes this screen. A link whose
     * remainder is blank after stripping the site prefixes also goes to the browser. Anything else
     * is parsed as a Uri and routed in-app. Links failing isValidDeepLink are ignored.
     */
    private fun deepLinkHandle(deepLinkURL: String?) {
        try {
            if (!deepLinkURL.isNullOrEmpty() && isValidDeepLink(deepLinkURL)) {
                if (deepLinkURL == "https://www.dealhub.example" || deepLinkURL == "https://www.dealhub.example/" || deepLinkURL.contains("ifsredirect")) {
                    FileUpload.goBrowse(this, deepLinkURL)
                    finish()
                    return
                }
                // Nothing left after stripping the site prefixes means the link is opened in the browser
                val finalURL = deepLinkURL.replace("https://www.dealhub.example/?rto=", "")
                val finalPath = finalURL.replace("https://www.dealhub.example/", "")
                if (finalPath.isNullOrBlank()) {
                    FileUpload.goBrowse(this, deepLinkURL)
                    finish()
                } else {
                    handleDeepLink(Uri.parse(deepLinkURL))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes by the Uri path, and branch order matters. "/deals/search" is tested with contains
     * before the "/deals" prefix, so a search link never reaches the deals branch. For example,
     * path "/deals/search" with query keyword=shoes opens search with "shoes". "/deals/trending"
     * opens the hot-deal list. "/deals/other" matches no inner case and does nothing. Unmatched
     * paths open the deal screen by last segment, so "/summer-sale" passes slug "summer-sale". A
     * trailing slash gives an empty slug and nothing opens.
     */
    fun handleDeepLink(data: Uri?) {
        if (data == null) return
        val path = data.path ?: return
        when {
            path.startsWith("/stores") -> {
                callStore(Bundle())
            }

            path.contains("/deals/search") -> {
                openSearchScreen(data.getQueryParameter("keyword"))
            }

            path.startsWith("/category") -> {
                callCategory(Bundle())
            }

            path.startsWith("/deals") -> {
                val end = path.substringAfterLast("/")
                when {
                    end.equals("trending", true) -> {
                        callAllItem("hot_deal", resources.getString(R.string.hot_deal))
                    }

                    end.equals("superdeals", true) -> {
                        // The 500 ms wait gives the container time to hold a visible HomeFragment.
                        // If Home is not visible when the delay ends, onTabChange drops the
                        // request.
                        lifecycleScope.launch {
                            delay(500)
                            onTabChange("SUPER DEAL", true)
                        }
                    }

                    end.equals("myfav", true) -> {
                        callFav()
                    }
                }
            }

            path.startsWith("/superdeals") -> {
                lifecycleScope.launch {
                    delay(500)
                    onTabChange("SUPER DEAL", true)
                }
            }

            else -> {
                // Passed as "dealSlug", which is a different extra key from the "dealID" used by
                // pushHandle.
                val slug = path.substringAfterLast("/")
                try {
                    if (!TextUtils.isEmpty(slug)) {
                        val intent = Intent(this@DBActivity, PDActivity::class.java)
                        intent.putExtra("dealSlug", slug)
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Variant for bare path strings, as delivered by onNewIntent. The prefixes have no leading
     * slash, so "stores/abc" opens the store tab while "/stores" matches nothing. Any string that
     * matches no branch is ignored.
     */
    fun handleDeepLink(path: String?) {
        if (path.isNullOrBlank()) return
        when {
            path.startsWith("stores") -> {
                callStore(Bundle())
            }

            path.startsWith("category") -> {
                callCategory(Bundle())
            }

            path.startsWith("trending") -> {
                callAllItem("hot_deal", resources.getString(R.string.hot_deal))
            }

            path.startsWith("myfav") -> {
                callFav()
            }

            path.startsWith("superdeals") -> {
                lifecycleScope.launch {
                    delay(500)
                    onTabChange("SUPER DEAL", true)
                }
            }

            // Only a string beginning with the literal "search?" reaches this branch. Uri.parse
            // reads the query from that relative form, so "search?keyword=tv" yields "tv". A
            // missing keyword becomes "" and search opens without one. Parse errors are swallowed.
            path.startsWith("search?") -> {
                try {
                    val searchData = Uri.parse(path).getQueryParameter("keyword") ?: ""
                    openSearchScreen(searchData)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Favourites live inside the Menu fragment, selected by the screenType "fav" argument.
     */
    private fun callFav() {
        val args = Bundle()
        args.putString("screenType", "fav")
        callSettings(args)
    }

    private fun openSearchScreen(data: String?) {
        try {
            val intent = Intent(this, SActivity::class.java)
            // The keyword extra is omitted when blank, so the search screen opens empty.
            if (!data.isNullOrBlank()) {
                intent.putExtra("keyword", data)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Because "http" is also a prefix of "https", any http or https link that contains the site
     * name anywhere passes. This is a substring test, not a host check.
     */
    private fun isValidDeepLink(deepLinkData: String?): Boolean {
        try {
            return if (deepLinkData != null && (deepLinkData.startsWith("https") || deepLinkData.startsWith("http")) &&
                deepLinkData.contains("dealhub")
            ) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Opens the deal screen with the push payload's id under "dealID". An empty id opens nothing.
     */
    private fun pushHandle(dealId: String?) {
        try {
            if (!TextUtils.isEmpty(dealId)) {
                val intent = Intent(this, PDActivity::class.java)
                intent.putExtra("dealID", dealId)
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists the tabs from which back returns to Home. HomeFragment and any unlisted fragment fall
     * through to false, which leads to the exit prompt.
     */
    private fun isDBVisible(fragment: Fragment): Boolean {
        return when (fragment) {
            is CategoryFragment -> {
                true
            }

            is StoreFragment -> {
                true
            }

            is MenuFragment -> {
                true
            }

            else -> {
                false
            }
        }
    }

    private fun setBottomNavigationListener() {
        // A null tint list makes the bar draw each icon with its own colours instead of a tint.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.home -> {
                    // Reselecting the tab that is already checked does not rebuild its fragment or
                    // log the click again.
                    if (!binding.bottomNavigation.menu.findItem(R.id.home).isChecked) {
                        val fragment = Bundle()
                        callHome(fragment)
                        Utils.callEvents(this, "CLICK_HOME", "CLICK_HOME")
                    }
                }
                R.id.store -> {
                    if (!binding.bottomNavigation.menu.findItem(R.id.store).isChecked) {
                        val fragment = Bundle()
                        callStore(fragment)
                        Utils.callEvents(this, "CLICK_STORE", "CLICK_STORE")
                    }
                }
                R.id.category -> {
                    if (!binding.bottomNavigation.menu.findItem(R.id.category).isChecked) {
                        val fragment = Bundle()
                        callCategory(fragment)
                        Utils.callEvents(this, "CLICK_CATEGORY", "CLICK_CATEGORY")
                    }
                }
                R.id.account -> {
                    if (!binding.bottomNavigation.menu.findItem(R.id.account).isChecked) {
                        val fragment = Bundle()
                        callSettings(fragment)
                        Utils.callEvents(this, "CLICK_MENU", "CLICK_MENU")
                    }
                }
            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
    }

    /**
     * Each call helper checks its own menu item itself, so routes that bypass the bar, such as
     * deep links and back, still highlight the right tab. A new fragment is built each time and
     * handed to Utils.callFragmentWData with the container id, a tag and the args.
     */
    private fun callHome(args: Bundle) {
        binding.bottomNavigation.menu.findItem(R.id.home).isChecked = true
        val fragment = HomeFragment()
        Utils.callFragmentWData(fragment, this, binding.flContainer.id, "Home Fragment", args)
    }

    private fun callCategory(args: Bundle) {
        binding.bottomNavigation.menu.findItem(R.id.category).isChecked = true
        val fragment = CategoryFragment()
        Utils.callFragmentWData(fragment, this, binding.flContainer.id, "Category Fragment", args)
    }

    private fun callSettings(args: Bundle) {
        binding.bottomNavigation.menu.findItem(R.id.account).isChecked = true
        val fragment = MenuFragment()
        Utils.callFragmentWData(fragment, this, binding.flContainer.id, "Settings Fragment", args)
    }

    private fun callStore(args: Bundle) {
        binding.bottomNavigation.menu.findItem(R.id.store).isChecked = true
        val fragment = StoreFragment()
        Utils.callFragmentWData(fragment, this, binding.flContainer.id, "Store Fragment", args)
    }

    /**
     * Delivers loaded data to Home only while Home is the visible fragment. Otherwise the data is
     * dropped without notice.
     */
    fun afterResponse(
        data: ArrayList<DD>?,
        screenType: String,
    ) {
        val fragmentInstance = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (fragmentInstance != null && fragmentInstance is HomeFragment && fragmentInstance.isVisible) {
            fragmentInstance.afterResponse(data, screenType)
        }
    }

    fun loaderError(
        isShimmer: Boolean,
        error: String?,
        screenType: String,
    ) {
        val fragmentInstance = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (fragmentInstance != null && fragmentInstance is HomeFragment && fragmentInstance.isVisible) {
            fragmentInstance.loaderError(isShimmer, error, screenType)
        }
    }

    /**
     * For deep links, the tab change is followed by selectTab(1), which moves the Home tab strip
     * to the second position.
     */
    fun onTabChange(
        screenType: String,
        isFromDeepLink: Boolean = false,
    ) {
        val fragmentInstance = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (fragmentInstance != null && fragmentInstance is HomeFragment && fragmentInstance.isVisible) {
            fragmentInstance.onTabChange(screenType)
            if (isFromDeepLink) {
                fragmentInstance.selectTab(1)
            }
        }
    }

    /**
     * Both search-capable tabs receive the flag. At most one fragment occupies the container, so
     * at most one of the two calls runs.
     */
    fun noSearchDataFound(dataAvailable: Boolean) {
        val fragmentInstance = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (fragmentInstance != null && fragmentInstance is CategoryFragment && fragmentInstance.isVisible) {
            fragmentInstance.noSearchDataFound(dataAvailable)
        }
        if (fragmentInstance != null && fragmentInstance is StoreFragment && fragmentInstance.isVisible) {
            fragmentInstance.noSearchDataFound(dataAvailable)
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner is refreshed here only when permission is already held. Otherwise the
        // permission launcher's callback refreshes it.
        if (PermissionHelper.hasNotificationPermission(this)) {
            inAppBanner()
        }
        // The flexible flow is checked on every resume.
        checkAppUpdate(AppUpdateType.FLEXIBLE)
    }

    /**
     * The listener is registered before the availability query, so a download started by this flow
     * still reaches completeUpdate.
     */
    private fun checkAppUpdate(checkViaAPI: Int) {
        // Negative values skip the check, IMMEDIATE forces the immediate flow, and any other non-negative
        // value uses the flexible flow.
        if (checkViaAPI >= 0) {
            try {
                appUpdateManager.registerListener(appUpdatedListener)
                if (checkViaAPI == AppUpdateType.IMMEDIATE) {
                    updateAvailability(AppUpdateType.IMMEDIATE)
                } else {
                    updateAvailability(AppUpdateType.FLEXIBLE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateAvailability(updateType: Int) {
        try {
            val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
            // The update flow starts only when an update is available and the requested type is
            // allowed. When nothing new is offered but a flexible download already finished, for
            // example while the screen was away, it is installed instead. Query failures are
            // ignored, and the next resume retries.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(updateType)
                ) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            this,
                            Constants.APP_UPDATE_REQUEST_CODE,
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                }
            }
            appUpdateInfoTask.addOnFailureListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here in case the INSTALLED state never arrived to remove it.
        appUpdateManager.unregisterListener(appUpdatedListener)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result from the update flow, including the user cancelling it, shows the
        // update-failed toast.
        if (requestCode == Constants.APP_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Utils.showToast(this, resources.getString(R.string.update_failed))
        }
    }

    override fun recreate() {
        super.recreate()
        // Runs after the recreate request, so the Home item is marked checked.
        binding.bottomNavigation.menu.findItem(R.id.home).isChecked = true
    }

    fun exit() {
        finish()
    }

    /**
     * Opens the list screen with a heading and a screen key, for example "hot_deal" with the
     * hot-deal string.
     */
    fun callAllItem(
        screenType: String,
        heading: String,
    ) {
        val intent = Intent(this, AIActivity::class.java)
        intent.putExtra("header", heading)
        intent.putExtra("screen", screenType)
        startActivity(intent)
    }

    fun openNotification() {
        startActivity(Intent(this, NHActivity::class.java))
    }

    fun updateNotificationCount() {
        val fragmentInstance = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (fragmentInstance != null && fragmentInstance is HomeFragment && fragmentInstance.isVisible) {
            fragmentInstance.updateNotificationCount()
        }
    }

    /**
     * Drives the badge on the given Home fragment from IFSDataSource.notifyCount. A count of 3
     * shows "3", while zero or a negative count hides the badge.
     */
    fun updateNotificationCountOnMain(fragment: HomeFragment) {
        try {
            val count = IFSDataSource.notifyCount
            if (count > 0) {
                fragment.binding.tvNCount.visibility = View.VISIBLE
                fragment.binding.tvNCount.text = count.toString()
            } else {
                fragment.binding.tvNCount.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a visible Home fragment runs its in-app handling. On other tabs the call does nothing.
     */
    private fun inAppBanner() {
        val fragmentInstance = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (fragmentInstance != null && fragmentInstance is HomeFragment && fragmentInstance.isVisible) {
            fragmentInstance.inAppHandling()
        }
    }

    private fun tokenRefreshAPI() {
        try {
            // The token is sent only when the stored one is blank or differs from the trimmed
            // result. A stored "abc" against a fetched "abc " therefore sends nothing. On a
            // change, the untrimmed result is stored before the upload reads it.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful && !task.result.isNullOrBlank()) {
                    try {
                        if (!IFSDataSource.ntfToken.isBlank()) {
                            if (IFSDataSource.ntfToken != task.result.trim()) {
                                IFSDataSource.ntfToken = task.result
                                fcmTokenAPI()
                            }
                        } else {
                            IFSDataSource.ntfToken = task.result
                            fcmTokenAPI()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fcmTokenAPI() {
        try {
            // The device id and the stored token are joined into the query string as they are,
            // without encoding, and the full address is handed to the view model.
            val udidValue = Utils.getDeviceId(applicationContext)
            fmsViewModel.sendNotification(
                "https://www.dealhub.example/apis/fcmtokenapi?i=YOUR_API_KEY&device_type=anroid&device_id=" +
                    udidValue + "&fcmtokan=" + IFSDataSource.ntfToken,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val extras = intent.extras
            // Only the "key" extra is routed, through the string variant of handleDeepLink. The
            // "ID" and "deepLink" extras read at creation are not consulted here. A missing extra
            // gives null, and the call returns without doing anything.
            handleDeepLink(extras?.getString("key"))
        } catch (_: Exception) {
        }
    }
}
