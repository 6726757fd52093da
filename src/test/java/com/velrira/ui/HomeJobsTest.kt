/*
 * Drives the dashboard and its Home tab under Robolectric against the stub server, and compares
 * what the screens show or start with what the same repository returns when called directly. The
 * lazy repo starts the stub before it builds the repository, and daily holds the first page of the
 * daily list so that several checks share one fetch. Each test starts activities, taps views and
 * then idles the main looper through the small helpers at the bottom, and reads started intents
 * from the application shadow in the order they were queued. resetPrefs puts the shared
 * IFSDataSource values back after every test, because they outlive a single test.
 */
package com.velrira.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.velrira.App
import com.velrira.R
import com.velrira.StubApi
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.BM
import com.velrira.data.model.CM
import com.velrira.data.repository.MainRepository
import com.velrira.db.category.ADCategory
import com.velrira.db.store.ADStore
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.ui.main.view.activity.SPActivity
import com.velrira.ui.main.view.activity.menu.NHActivity
import com.velrira.ui.main.view.activity.menu.SActivity
import com.velrira.ui.main.view.adapter.FilterAdapter
import com.velrira.ui.main.view.dialog.APIErrorDialog
import com.velrira.ui.main.view.dialog.InAppDialog
import com.velrira.ui.main.view.fragment.category.CategoryFragment
import com.velrira.ui.main.view.fragment.filter.FilterFragment
import com.velrira.ui.main.view.fragment.home.HomeFragment
import com.velrira.ui.main.view.fragment.home.SuperDealFragment
import com.velrira.ui.main.view.fragment.menu.MenuFragment
import com.velrira.ui.main.view.fragment.store.StoreFragment
import com.velrira.ui.main.viewmodel.FMSViewModel
import com.velrira.utils.IFSDataSource
import com.velrira.utils.callBack.FilterCallBacks
import com.velrira.utils.inAppDate
import com.velrira.utils.isLayoutGrid
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The dashboard's and Home tab's jobs run from SPActivity on the stub's data, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Lazy, so the stub starts only in tests that need expected data; the let ignores the start
     * result and only makes sure StubApi.start() runs before RetrofitBuilder.apiService is read.
     */
    private val repo by lazy { StubApi.start().let { MainRepository(ApiHelper(RetrofitBuilder.apiService)) } }
    /**
     * First page of the daily list, requested with size 20, page 1 and an empty third argument,
     * mapped to t for comparison with rows(). Reading it goes through repo, so it also starts the
     * stub.
     */
    private val daily by lazy { runBlocking { repo.getDailyDeal("20", "1", "") }.map { it.t } }

    /**
     * Runs after every test, whether it passes or fails, so a test that turns pinning or the grid
     * off, sets a badge count, stores an offer close time or sets a token does not affect the next
     * test.
     */
    @After
    fun resetPrefs() {
        IFSDataSource.isPinDeal = true
        IFSDataSource.isLayoutGrid = true
        IFSDataSource.inAppDate = ""
        IFSDataSource.notifyCount = 0
        IFSDataSource.ntfToken = ""
    }

    @Test
    fun launchRoutesPushedDealDeepLinkAndSharedText() {
        // Started explicitly because this test reaches the splash screen before anything touches
        // repo.
        StubApi.start()
        // The ID extra makes the splash screen route on to a pushed deal. The test waits for the
        // next started activity instead of assuming a delay.
        val splash = Robolectric.buildActivity(SPActivity::class.java, Intent().putExtra("ID", "1008")).setup().get()
        assertTrue(App.waitFor { shadowOf(splash).peekNextStartedActivity() != null })
        // The dashboard is built from the exact intent the splash started, so the pushed ID
        // travels on it, and its setup is what starts PDActivity with dealID 1008.
        val pushed = Robolectric.buildActivity(DBActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        assertEquals("1008", launched(PDActivity::class.java).getStringExtra("dealID"))
        // Switching to the Store tab before recreate proves that restored state keeps the tab and
        // does not handle the pushed deal a second time, which would queue another intent for
        // next().
        tap(pushed.get().findViewById(R.id.store))
        pushed.recreate()
        assertTrue("a recreated dashboard keeps its tab and routes nothing again", shown(pushed.get()) is StoreFragment && next() == null)
        // A VIEW intent on the stores path opens the dashboard straight on the Store tab.
        assertTrue(shown(App.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dealhub.example/stores")))) is StoreFragment)
        // For shared plain text holding a search URL, the keyword query parameter is read and
        // passed to SActivity.
        App.start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.dealhub.example/deals/search?keyword=redmi"))
        assertEquals("redmi", launched(SActivity::class.java).getStringExtra("keyword"))
    }

    @Test
    fun bottomTabsSwitchBackReturnsHomeAndBackOnHomeAsksBeforeExit() {
        val db = App.start()
        // Each of the other three bottom items swaps the fragment in the main container, and one
        // back press from any of them returns to Home instead of leaving.
        for ((item, type) in listOf(R.id.category to CategoryFragment::class.java, R.id.store to StoreFragment::class.java, R.id.account to MenuFragment::class.java)) {
            tap(db.findViewById(item))
            assertTrue(type.isInstance(shown(db)))
            back(db)
            assertTrue(shown(db) is HomeFragment)
        }
        // Back on Home does not finish at once. It shows an APIErrorDialog that serves as the exit
        // question.
        back(db)
        val asked = ShadowDialog.getLatestDialog() as APIErrorDialog
        // The left button only dismisses the question, so the activity keeps running.
        tap(asked.findViewById(R.id.btn_left))
        assertFalse(asked.isShowing || db.isFinishing)
        // A second back press asks again, and the right button finishes the dashboard.
        back(db)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right))
        assertTrue(db.isFinishing)
    }

    @Test
    fun bannersOpenTheirLinkTheCrossHidesThemAndTheBellShowsTheUnreadBadgeAndOpensNotifications() {
        // Set before the start so that Home reads the count when it is created; the after-hook
        // sets it back to 0.
        IFSDataSource.notifyCount = 3
        val db = App.start()
        val banners = runBlocking { repo.getBanner("banner") }
        // The carousel widget's first child is its RecyclerView, and its item count must equal the
        // size of the banner list.
        val carousel = home(db).binding.carousel.getChildAt(0) as RecyclerView
        assertTrue(App.waitFor { carousel.adapter!!.itemCount == banners.size })
        App.rowTexts(carousel, R.id.tvName)
        tap(carousel.getChildAt(0).findViewById(R.id.iv_auto_image_slider))
        // launched(null) skips the component check, so only the intent's data string is compared
        // with the first banner's l.
        assertEquals(banners[0].l, launched(null).dataString)
        // The cross hides the whole banner block, not just one slide.
        tap(carousel.getChildAt(0).findViewById(R.id.ivBannerCross))
        assertEquals(View.GONE, home(db).binding.rlBanners.visibility)
        assertTrue(App.waitFor { home(db).binding.tvNCount.visibility == View.VISIBLE && home(db).binding.tvNCount.text.toString() == "3" })
        tap(home(db).binding.rlNotification)
        launched(NHActivity::class.java)
    }

    @Test
    fun dealListsPinDealsAtOneSixElevenWhenPinningIsOnPageOnScrollRefreshOnPullAndEachTabLoadsItsList() {
        // With pinning on, Home shows the daily page with pins[0], pins[1] and pins[2] inserted at
        // 1, 6 and 11. Each add shifts the later rows, so for twenty daily rows d the order is d0,
        // p0, d1 to d4, p1, d5 to d8, p2, d9 to d19, twenty-three rows in all.
        val pins = runBlocking { repo.getDealPin() }.map { it.t }
        val pinned = App.start()
        assertTrue(App.waitFor { rows(pinned) == daily.toMutableList().apply { add(1, pins[0]); add(6, pins[1]); add(11, pins[2]) } })
        // Pinning is turned off before a second start, which shows that the flag is read at start;
        // the list then equals the bare daily page.
        IFSDataSource.isPinDeal = false
        val db = App.start()
        val list = db.findViewById<RecyclerView>(R.id.rvData)
        assertTrue(App.waitFor { rows(db) == daily })
        // A one-pixel scroll is enough to make the list request page 2, which is then appended
        // after page 1.
        list.smoothScrollBy(0, 1)
        val page2 = runBlocking { repo.getDailyDeal("20", "2", "") }.map { it.t }
        assertTrue(App.waitFor { rows(db) == daily + page2 })
        val swipe = db.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // A pull refresh brings the list back to page 1 only and stops the spinner.
        App.pull(swipe)
        assertTrue(App.waitFor { rows(db) == daily && !swipe.isRefreshing })
        val feeds = runBlocking { listOf(repo.getSuperDeal("20", "1"), repo.getFeatured("20", "1")) }
        // Tabs 1 and 2 load the super deal and featured lists, so feeds[i - 1] pairs tab i with
        // its feed.
        for (i in 1..2) {
            tap(tabs(db).getChildAt(i))
            assertTrue(App.waitFor { rows(db) == feeds[i - 1].map { it.t } })
        }
    }

    @Test
    fun serverDownShowsNoInternetPanelAndRetryLoadsTheList() {
        // Pinning is off so that the list after retry can equal daily exactly.
        IFSDataSource.isPinDeal = false
        lateinit var db: DBActivity
        // While the stub is down, the dashboard shows the no-internet panel with a non-empty error
        // and hides the banners. db is lateinit because it is assigned inside the lambda and used
        // after it.
        StubApi.whileDown {
            db = App.start()
            assertTrue(App.waitFor { db.findViewById<View>(R.id.llNoInternet).visibility == View.VISIBLE })
            assertTrue(db.findViewById<TextView>(R.id.tvError).text.isNotEmpty())
            assertEquals(View.GONE, home(db).binding.rlBanners.visibility)
        }
        // Retry is tapped after whileDown has returned, when the stub answers again.
        tap(db.findViewById(R.id.btnInternet))
        assertTrue(App.waitFor { rows(db) == daily })
        assertEquals(View.GONE, db.findViewById<View>(R.id.llNoInternet).visibility)
    }

    @Test
    fun layoutPopupShowsTheGridChoiceAndTheChosenListLayoutIsKept() {
        val db = App.start()
        // The option icon opens a popup window, and its first box is ticked while grid layout is
        // stored.
        tap(home(db).binding.ivOption)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing && popup.contentView.findViewById<CheckBox>(R.id.cbfirst).isChecked)
        // Ticking the second box stores the list layout at once, without needing a restart.
        tap(popup.contentView.findViewById(R.id.cbSecond))
        assertFalse(IFSDataSource.isLayoutGrid)
        // A fresh dashboard reads the stored choice, so once rows arrive its list has a layout
        // manager that is not a grid.
        val list = App.start().findViewById<RecyclerView>(R.id.rvData)
        assertTrue(App.waitFor { list.adapter!!.itemCount > 0 })
        assertFalse(list.layoutManager is GridLayoutManager)
    }

    @Test
    fun shortcutTilesAndHotDealsButtonOpenTheDealListWithTheirScreenAndFilter() {
        val db = App.start()
        // Each tile maps to the expected minamount, maxamount, minprice, maxprice and stores,
        // comma-joined in that order, with an empty slot where the map has no key. For iv_70_per
        // that means min 70, max 100, both prices 0 and no stores.
        val tiles = mapOf(
            R.id.iv_70_per to "70,100,0,0,", R.id.iv_499 to "0,0,0,499,", R.id.iv_80_per to "80,100,0,0,", R.id.iv_999 to "0,70,0,999,",
            R.id.iv_amz_deals to "0,100,0,0,85", R.id.iv_flipkart_deals to "100,0,0,0,44", R.id.iv_per_99 to "0,0,0,99,", R.id.iv_half_price to "50,100,0,0,",
        )
        for ((id, values) in tiles) {
            tap(db.findViewById(id))
            val intent = launched(AIActivity::class.java)
            // The map extra is JSON, which Gson reads into a raw Map, so each value is compared
            // through toString.
            val map = Gson().fromJson(intent.getStringExtra("map"), Map::class.java)
            assertEquals("FILTER_UP $values", intent.getStringExtra("screen") + " " + listOf("minamount", "maxamount", "minprice", "maxprice", "stores").joinToString(",") { map[it]?.toString() ?: "" })
        }
        // These buttons are told apart by screen plus catId, or by header when catId is absent.
        // Freebies carries neither, so the second half of its string is null.
        val screens = mapOf(R.id.iv_freebies to "FREEBIES null", R.id.iv_recharge to "recharge_deal 17", R.id.iv_cources to "course_deal 7435", R.id.iv_scan to "hot_deal " + db.getString(R.string.hot_deal))
        for ((id, screen) in screens) {
            tap(db.findViewById(id))
            val intent = launched(AIActivity::class.java)
            assertEquals(screen, intent.getStringExtra("screen") + " " + (intent.getStringExtra("catId") ?: intent.getStringExtra("header")))
        }
    }

    @Test
    fun filterSheetListsFromApiThenRoomSearchesAppliesAndClears() {
        IFSDataSource.isPinDeal = false
        val app = RuntimeEnvironment.getApplication()
        // Both tables are emptied first, so the eight and twelve rows awaited below can only come
        // from the fetch the sheet makes.
        val categoryDao = ADCategory.getInstance(app).categoryDao()
        val storeDao = ADStore.getInstance(app).storeDao()
        categoryDao.delete()
        storeDao.delete()
        val db = App.start()
        assertTrue(App.waitFor { rows(db) == daily })
        var sheet = openFilter(db)
        assertTrue(App.waitFor { categoryDao.getCategory().size == 8 && storeDao.getStore().size == 12 })
        val cats = sheet.findViewById<RecyclerView>(R.id.rvCategory)
        // A term that matches nothing shows the category error text.
        sheet.findViewById<EditText>(R.id.edCat).setText("zzz")
        assertTrue(App.waitFor { sheet.findViewById<View>(R.id.tvErrorCat).visibility == View.VISIBLE })
        // elec leaves exactly one category row, and that row is then ticked.
        sheet.findViewById<EditText>(R.id.edCat).setText("elec")
        assertTrue(App.waitFor { cats.adapter!!.itemCount == 1 })
        App.rowTexts(cats, R.id.tvName)
        tap(cats.getChildAt(0).findViewById(R.id.cbCheck))
        // Setting the progress to 50 updates the percentage label straight away.
        sheet.findViewById<SeekBar>(R.id.seekBar).progress = 50
        assertEquals("50%", sheet.findViewById<TextView>(R.id.tvChangePer).text.toString())
        tap(sheet.findViewById(R.id.btnApply))
        // Applying sends the ticked category and a minimum of 50. The expected rows come from
        // filter("2", "", 50): categories 2, no stores, amount 50 to 100.
        assertTrue(App.waitFor { rows(db) == filter("2", "", 50) })
        // Reopened while the server is down, the sheet still fills both lists and keeps 50%, so
        // the chosen values survive between openings.
        StubApi.whileDown { sheet = openFilter(db) }
        assertEquals("50%", sheet.findViewById<TextView>(R.id.tvChangePer).text.toString())
        // Clear drops every choice, and the list goes back to the plain daily page.
        tap(sheet.findViewById(R.id.btnClear))
        assertTrue(App.waitFor { rows(db) == daily })
    }

    @Test
    fun filterSheetSearchPassesOverAnEntryWithNoName() {
        // The first entry has no name and sits before Mobiles. Filtering by mob must pass over it
        // and leave one row rather than fail.
        val adapter = FilterAdapter(arrayListOf(CM(1, 1, null, null), CM(2, 2, "Mobiles", null)), Robolectric.buildActivity(Activity::class.java).get(), false, null, arrayListOf())
        adapter.filter.filter("mob")
        assertTrue(App.waitFor { adapter.itemCount == 1 })
    }

    @Test
    fun offerDialogOnResumeOpensItsLinkComesBackTwelveHoursAfterClosingAndUpdateCheckEndsQuietly() {
        StubApi.start()
        val splash = Robolectric.buildActivity(SPActivity::class.java).setup().get()
        assertTrue(App.waitFor { shadowOf(splash).peekNextStartedActivity() != null })
        val dashboard = Robolectric.buildActivity(DBActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // The notification permission is granted before the first resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The expected offer is element 0 of the JSON array the offer endpoint returns.
        val offer = Gson().fromJson(runBlocking { repo.fetchComment("https://www.deals.example/?mode=offerifs&type=home") }, Array<BM>::class.java)[0]
        // Pausing and resuming the dashboard triggers the offer check. waitFor(3) waits for any
        // showing dialog, and the result counts only an InAppDialog.
        fun offerShown(): Boolean {
            dashboard.pause().resume()
            App.waitFor(3) { ShadowDialog.getLatestDialog()?.isShowing == true }
            return (ShadowDialog.getLatestDialog() as? InAppDialog)?.isShowing == true
        }
        assertTrue(offerShown())
        // Tapping the image opens the offer's l and dismisses the dialog without storing a close
        // time, so the next resume shows it again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivImage))
        assertEquals(offer.l, launched(null).dataString)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing && IFSDataSource.inAppDate == "")
        assertTrue(offerShown())
        val closedAt = Calendar.getInstance().timeInMillis
        // Closing with the back icon stores a millisecond timestamp no earlier than closedAt.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivBack))
        assertTrue(IFSDataSource.inAppDate.toLong() >= closedAt)
        // 11.9 h is 42,840,000 ms, which is still inside the twelve-hour quiet period, so no
        // dialog appears.
        IFSDataSource.inAppDate = (closedAt - 11.9 * 3600_000).toLong().toString()
        assertFalse(offerShown())
        // 12.1 h is 43,560,000 ms, which is past the quiet period, so the dialog shows again.
        IFSDataSource.inAppDate = (closedAt - 12.1 * 3600_000).toLong().toString()
        assertTrue(offerShown())
        // No toast and no started activity mean the update check finished without prompting.
        assertNull(ShadowToast.getLatestToast())
        assertNull(shadowOf(dashboard.get()).nextStartedActivity)
    }

    @Test
    fun deviceTokenIsSentToTheSite() {
        val db = App.start()
        // The token is set after the start, so the call below sends this value.
        IFSDataSource.ntfToken = "push-token-1"
        // fcmTokenAPI is private, so it is invoked through reflection.
        DBActivity::class.java.getDeclaredMethod("fcmTokenAPI").apply { isAccessible = true }.invoke(db)
        // fmsViewModel is a by-lazy property. Reading its delegate field and taking value reaches
        // the same view model the activity uses.
        val vm = (DBActivity::class.java.getDeclaredField("fmsViewModel\$delegate").apply { isAccessible = true }.get(db) as Lazy<*>).value as FMSViewModel
        assertTrue(App.waitFor { vm.response.value != null })
        assertTrue(vm.response.value!!.string().contains("Token saved"))
    }

    @Test
    fun deepLinksRouteByTheirPath() {
        val db = App.start()
        // superdeals selects a Home sub-tab rather than a bottom tab.
        open(db, "/deals/superdeals")
        assertTrue(tab(db) is SuperDealFragment)
        for ((path, type) in listOf("/category/mobiles" to CategoryFragment::class.java, "/stores/amazon" to StoreFragment::class.java, "/deals/myfav" to MenuFragment::class.java)) {
            open(db, path)
            assertTrue(type.isInstance(shown(db)))
        }
        // After the loop, the favourites path is shown as MenuFragment with screenType fav.
        assertEquals("fav", shown(db)!!.requireArguments().getString("screenType"))
        // Drains every queued intent, so each next() below belongs to one link.
        while (next() != null) Unit
        // Each entry gives the activity's short class name and one extra. The key is cut out of
        // the string, so "SActivity keyword=tv" gives keyword.
        for ((path, launch) in listOf("/deals/search?keyword=tv" to "SActivity keyword=tv", "/deals/trending" to "AIActivity screen=hot_deal", "/redmi-13c-5g" to "PDActivity dealSlug=redmi-13c-5g")) {
            open(db, path)
            val intent = next()!!
            val key = launch.substringAfter(" ").substringBefore("=")
            assertEquals(launch, "${intent.component!!.shortClassName.substringAfterLast(".")} $key=${intent.getStringExtra(key)}")
        }
        // An unknown deals path and a bare shop path start nothing.
        open(db, "/deals/other")
        open(db, "/shop/")
        assertNull(next())
        // The String overload of handleDeepLink routes too, in this case to the Category tab.
        db.handleDeepLink("category")
        idle()
        assertTrue(shown(db) is CategoryFragment)
    }

    @Test
    fun eachHomeTabsFilterUrlIsRetriedPagedAndStartsAtPageOneForNewChoices() {
        val db = App.start()
        // The same retry, paging and reset checks run for each of the three Home sub-tabs.
        for (i in 0..2) {
            tap(tabs(db).getChildAt(i))
            assertTrue(App.waitFor { rows(db).isNotEmpty() })
            val view = tab(db).requireView()
            // onFilterApply is called directly with the stub down: stores 85 and 44, amount 0 to
            // 100.
            StubApi.whileDown {
                (tab(db) as FilterCallBacks).onFilterApply(HashMap(), hashMapOf(85 to 85, 44 to 44), 0, 100)
                assertTrue(App.waitFor { view.findViewById<View>(R.id.llNoInternet).visibility == View.VISIBLE })
            }
            // Retry repeats the filter request rather than the plain list.
            tap(view.findViewById(R.id.btnInternet))
            assertTrue("a retry asks for the filter again", App.waitFor { rows(db) == filter("", "85,44", 0) })
            // The next page keeps the same filter and asks for page 2.
            view.findViewById<RecyclerView>(R.id.rvData).smoothScrollBy(0, 1)
            assertTrue("the next page is the filter's", App.waitFor { rows(db) == filter("", "85,44", 0) + filter("", "85,44", 0, "2") })
            (tab(db) as FilterCallBacks).onFilterApply(hashMapOf(2 to 2, 4 to 4), hashMapOf(44 to 44), 50, 100)
            // A new choice starts again at page 1, with categories 2,4, store 44 and minimum 50.
            assertTrue(App.waitFor { rows(db) == filter("2,4", "44", 50) })
        }
    }

    /**
     * Builds the same six-key map the sub-tabs send, with maxamount fixed at 100 and both prices
     * at 0, and maps the returned rows to t.
     */
    private fun filter(categories: String, stores: String, min: Int, page: String = "1") = runBlocking {
        repo.getFilter(hashMapOf("categories" to categories, "stores" to stores, "minamount" to "$min", "maxamount" to "100", "minprice" to "0", "maxprice" to "0"), page)
    }.map { it.t }

    /**
     * Opens the filter sheet from the scroll row and waits until both of its lists are full.
     */
    private fun openFilter(db: DBActivity): View {
        tap(db.findViewById(R.id.rl_scroll))
        val sheet = (db.supportFragmentManager.findFragmentByTag("Filter Fragment") as FilterFragment).requireView()
        val count = { id: Int -> sheet.findViewById<RecyclerView>(id).adapter!!.itemCount }
        assertTrue(App.waitFor { count(R.id.rvCategory) == 8 && count(R.id.rvStore) == 12 })
        return sheet
    }

    /**
     * Pops the next started intent, fails if there is none, and checks its class when a type is
     * given.
     */
    private fun launched(type: Class<*>?): Intent {
        val next = next()!!
        if (type != null) assertEquals(type.name, next.component?.className)
        return next
    }

    /**
     * Each call removes the intent it returns, so successive calls consume intents in the order
     * they were started.
     */
    private fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun open(db: DBActivity, path: String) {
        db.handleDeepLink(Uri.parse("https://www.dealhub.example$path"))
        idle()
    }

    private fun back(db: DBActivity) {
        db.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Advances the main looper by 600 ms, so posted work runs before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(v: View) {
        v.performClick()
        idle()
    }

    private fun shown(db: DBActivity) = db.supportFragmentManager.findFragmentById(R.id.fl_container)

    private fun home(db: DBActivity) = shown(db) as HomeFragment

    /**
     * Home's current sub-tab fragment, which lives in Home's child fragment manager.
     */
    private fun tab(db: DBActivity) = home(db).childFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    /**
     * The tab headers are this wrapper's children, in order.
     */
    private fun tabs(db: DBActivity) = home(db).binding.tabView.findViewById<LinearLayout>(R.id.view_tabs_wrapper)

    /**
     * Names shown by the current sub-tab's list, used by most checks to compare with repository
     * data.
     */
    private fun rows(db: DBActivity) = App.rowTexts(tab(db).requireView().findViewById(R.id.rvData), R.id.tvName)
}
