/*
 * Tests the deal list screen AIActivity, its filter sheet, and the Category and Store tabs of the
 * home screen, under Robolectric with the stub server. Expected rows are never hard-coded. call()
 * fetches the same pages straight from the repository, and lists are compared after removing pins,
 * the deals named in IFSDataSource.dealPin, which appear in the list but not in the server page.
 * rows() waits for items and scrolls to the top before reading, and scrollToEnd() drives paging.
 * StubApi.whileDown makes the server fail inside its block so the error panels can be reached.
 */
package com.velrira.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.velrira.App
import com.velrira.R
import com.velrira.StubApi
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import com.velrira.db.category.ADCategory
import com.velrira.db.fav.ADFavourite
import com.velrira.db.store.ADStore
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.ui.main.view.adapter.ProductItemAdapter
import com.velrira.ui.main.view.fragment.filter.FilterFragment
import com.velrira.ui.main.viewmodel.view.ItemAllViewModel
import com.velrira.utils.IFSApplication
import com.velrira.utils.IFSDataSource
import com.velrira.utils.isLayoutGrid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Deal lists (AIActivity), its filter sheet, and the Category and Store tabs, on the stub's data. */
@RunWith(RobolectricTestRunner::class)
class DealListJobsTest {
    /**
     * Lazy, so the service is built on first use. Repository calls over apiServiceP supply the
     * expected data that screens are compared against.
     */
    private val api by lazy { MainRepository(ApiHelper(RetrofitBuilder.apiServiceP)) }
    /**
     * Runs any suspend repository call to completion on the test thread and returns its result.
     */
    private fun <T> call(get: suspend MainRepository.() -> T) = runBlocking { api.get() }
    /**
     * Titles of the pinned deals, parsed from the stored JSON. The !! fails the test if a pinned
     * deal has no title.
     */
    private val pins by lazy { Gson().fromJson(IFSDataSource.dealPin, Array<DD>::class.java).map { it.t!! } }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(v: View) {
        v.performClick()
        idle(600)
    }

    private fun tab(db: DBActivity, id: Int) {
        db.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        App.waitFor { true }
    }

    /**
     * Returns the row texts from the top of the list. waitFor's result is ignored here, so an
     * empty list yields no rows rather than failing at this point.
     */
    private fun rows(rv: RecyclerView, id: Int = R.id.tvName): List<String> {
        App.waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        rv.scrollToPosition(0)
        return App.rowTexts(rv, id)
    }

    private fun rows(a: Activity) = rows(a.findViewById(R.id.rvData))
    private fun header(a: Activity) = a.findViewById<TextView>(R.id.tvHeader).text.toString()
    private fun titles(deals: List<DD>) = deals.map { it.t!! }
    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Typing into the search box filters the list, and the wait lasts until the adapter holds
     * exactly found rows.
     */
    private fun search(a: Activity, text: String, rv: RecyclerView, found: Int) {
        a.findViewById<EditText>(R.id.et_phone).setText(text)
        App.waitFor { rv.adapter!!.itemCount == found }
    }

    /**
     * Layout is forced and settled before scrolling so the last position exists. Ten seconds of
     * looper time then let the load-more request finish, and the assertion demands that the item
     * count grew.
     */
    private fun scrollToEnd(rv: RecyclerView) {
        val count = rv.adapter!!.itemCount
        rv.requestLayout()
        idle(1000)
        rv.smoothScrollToPosition(count - 1)
        idle(10000)
        assertTrue(App.waitFor { rv.adapter!!.itemCount > count })
    }

    // DAILY DEAL, FEATURED and SUPER DEAL have no starter in the app: opened with the extra callAPI reads.
    private fun open(db: DBActivity, type: String) =
        Robolectric.buildActivity(AIActivity::class.java, Intent(db, AIActivity::class.java).putExtra("screen", type)).setup().get()

    /**
     * The drawable shadow reports which resource the filter icon was made from, so the test can
     * tell the applied-filter icon from the plain one.
     */
    private fun filterIcon(a: Activity) = shadowOf(a.findViewById<ImageView>(R.id.iv_filter).drawable).createdFromResId

    /**
     * Glide keeps its request on the view under this tag. The tag's text includes the model URL,
     * so the store logo can be checked without loading any image.
     */
    private fun brand(rv: RecyclerView, row: Int) =
        rv.getChildAt(row).findViewById<ImageView>(R.id.ivBrand).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()

    /**
     * Opens each list the way the app opens it, then checks its header, its rows and its grid
     * layout against a direct call made with the matching arguments.
     */
    @Test
    fun everyDealListOpensFromWhereTheAppStartsIt() {
        val db = App.start()
        fun check(open: () -> Activity, header: Int, deals: List<DD>) {
            val ai = open()
            assertEquals(db.getString(header), header(ai))
            // Pins are subtracted on both sides because the list mixes pinned deals into the
            // server page.
            assertEquals(titles(deals) - pins, rows(ai) - pins)
            assertTrue(ai.findViewById<RecyclerView>(R.id.rvData).layoutManager is GridLayoutManager)
        }
        // follow taps a home shortcut and takes the activity it started. screen builds AIActivity
        // directly with a screen type.
        fun follow(v: Int) = { tap(db.findViewById(v)); App.follow(db, AIActivity::class.java) }
        fun screen(type: String) = { open(db, type) }
        check(follow(R.id.iv_scan), R.string.hot_deal, call { getDailyDeal("20", "1", "") })
        check(follow(R.id.iv_70_per), R.string.filter_deal, call { getFilter(hashMapOf("minamount" to "70", "maxamount" to "100", "minprice" to "0", "maxprice" to "0"), "1") })
        check(follow(R.id.iv_freebies), R.string.freebies, call { getFreeBie("1") })
        check(follow(R.id.iv_recharge), R.string.recharge, call { getCatByID("category", "1", "17") })
        check(follow(R.id.iv_cources), R.string.online_course, call { getCatByID("category", "1", "7435") })
        check(screen("DAILY DEAL"), R.string.daily_deal, call { getDailyDeal("20", "1", "") })
        check(screen("FEATURED"), R.string.featured, call { getFeatured("20", "1") })
        check(screen("SUPER DEAL"), R.string.super_deal, call { getSuperDeal("20", "1") })
        // The deal-of-day entry is on the account tab, so that tab is selected first.
        tab(db, R.id.account)
        check(follow(R.id.llDealOfDay), R.string.deal_of_day, call { getDealOfDay("dealofday") })
    }

    @Test
    fun listPinsDealsPagesOnScrollAndStartsAgainOnPull() {
        val db = App.start()
        ADStore.getInstance(db).storeDao().delete()
        IFSDataSource.isLayoutGrid = false
        try {
            val ai = open(db, "DAILY DEAL")
            val rv = ai.findViewById<RecyclerView>(R.id.rvData)
            val page1 = titles(call { getDailyDeal("20", "1", "") })
            val page2 = titles(call { getDailyDeal("20", "2", "") })
            val first = rows(ai)
            assertTrue(rv.layoutManager !is GridLayoutManager)
            assertEquals(listOf(pins[0], pins[1], pins[2]), listOf(first[1], first[6], first[11]))
            assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById<View>(R.id.ll_pin).visibility)
            assertEquals(View.GONE, rv.getChildAt(2).findViewById<View>(R.id.ll_pin).visibility)
            assertEquals(page1 - pins, first - pins)
            assertTrue(brand(rv, 0).contains("[model=https://www.dealsite.example/img/store/amazon.png"))

            // The count of the first page, kept so the pull below can be checked against it.
            val count = rv.adapter!!.itemCount
            scrollToEnd(rv)
            assertEquals(page1 + page2 - pins, rows(ai) - pins)

            val swipe = ai.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            App.pull(swipe)
            // A pull reloads from page 1, so this waits until the count falls back to at most the
            // first page's count, and then the first rows must return unchanged.
            App.waitFor { rv.adapter!!.itemCount < count + 1 }
            assertEquals(first, rows(ai))
        } finally {
            IFSDataSource.isLayoutGrid = true
        }
    }

    @Test
    fun serverDownShowsErrorPanelAndRetryLoads() {
        val db = App.start()
        lateinit var ai: AIActivity
        StubApi.whileDown {
            tap(db.findViewById(R.id.iv_freebies))
            ai = App.follow(db, AIActivity::class.java)
            App.waitFor { shown(ai, R.id.llNoInternet) }
        }
        assertTrue(ai.findViewById<TextView>(R.id.tvError).text.isNotEmpty())
        assertEquals(View.GONE, ai.findViewById<View>(R.id.rvData).visibility)
        tap(ai.findViewById(R.id.btnInternet))
        assertEquals(titles(call { getFreeBie("1") }) - pins, rows(ai) - pins)
        assertTrue(!shown(ai, R.id.llNoInternet) && shown(ai, R.id.rvData))
    }

    @Test
    fun favouritesAreReadAgainWhenADetailReturnsWithRefresh() {
        val db = App.start()
        val favourites = ADFavourite.getInstance(db).favDao()
        favourites.delete()
        val deal = call { getFeatured("20", "1") }[0]
        favourites.insert(listOf(deal))
        tab(db, R.id.account)
        tap(db.findViewById(R.id.llFavourite))
        val ai = App.follow(db, AIActivity::class.java)
        assertEquals(db.getString(R.string.favourite), header(ai))
        assertEquals(listOf(deal.t), rows(ai))
        assertTrue(!shown(ai, R.id.rl_scroll))

        tap(ai.findViewById<RecyclerView>(R.id.rvData).getChildAt(0).findViewById(R.id.mainContainer))
        val detail = shadowOf(ai).nextStartedActivityForResult
        assertEquals(200, detail.requestCode)
        val pd = Robolectric.buildActivity(PDActivity::class.java, detail.intent).setup().get()
        val fav = pd.findViewById<ImageView>(R.id.ivFav)
        App.waitFor { fav.tag == R.drawable.ic_selected_fav }
        tap(fav)
        pd.onBackPressedDispatcher.onBackPressed()
        shadowOf(ai).receiveResult(detail.intent, shadowOf(pd).resultCode, shadowOf(pd).resultIntent)
        App.waitFor { shown(ai, R.id.tvNoDeal) }
        assertTrue(shown(ai, R.id.tvNoDeal) && !shown(ai, R.id.rvData))
    }

    @Test
    fun filterSheetAppliesPagesThroughItsUrlAndClears() {
        val db = App.start()
        tap(db.findViewById(R.id.iv_scan))
        val ai = App.follow(db, AIActivity::class.java)
        val daily = rows(ai)
        tap(ai.findViewById(R.id.rl_scroll))
        val sheet = ai.supportFragmentManager.findFragmentByTag("Filter Fragment") as FilterFragment
        val stores = sheet.requireView().findViewById<RecyclerView>(R.id.rvStore)
        // The store names are read from the checkbox texts in the sheet.
        val storeRows = rows(stores, R.id.cbCheck)
        assertEquals(call { getCommonResponse("stores") }.map { it.t }, storeRows)
        for (name in listOf("Amazon", "Flipkart")) tap(stores.getChildAt(storeRows.indexOf(name)).findViewById(R.id.cbCheck))
        tap(sheet.requireView().findViewById(R.id.btnApply))
        // The map the sheet is expected to send once those two stores are chosen; categories stays
        // empty.
        val map = hashMapOf("categories" to "", "stores" to "85,44", "minamount" to "0", "maxamount" to "100", "minprice" to "0", "maxprice" to "0")
        val page1 = titles(call { getFilter(map, "1") })
        val page2 = titles(call { getFilter(map, "2") })
        val rv = ai.findViewById<RecyclerView>(R.id.rvData)
        App.waitFor { rows(ai) == page1 }
        assertEquals(page1, rows(ai))
        assertEquals(R.drawable.ic_applied_filter, filterIcon(ai))
        scrollToEnd(rv)
        assertEquals(page1 + page2, rows(ai))

        App.pull(ai.findViewById(R.id.swipeRefresh))
        assertTrue(App.waitFor { rows(ai) == daily })
        scrollToEnd(rv)
        // The pages loaded after the pull must be daily pages, compared without pins.
        assertEquals("a pull drops the filter's later pages too", titles(call { getDailyDeal("20", "1", "") } + call { getDailyDeal("20", "2", "") }) - pins, rows(ai) - pins)

        tap(ai.findViewById(R.id.rl_scroll))
        val again = ai.supportFragmentManager.findFragmentByTag("Filter Fragment") as FilterFragment
        tap(again.requireView().findViewById(R.id.btnClear))
        App.waitFor { rows(ai) == daily }
        assertEquals(daily, rows(ai))
        assertEquals(R.drawable.ic_filter, filterIcon(ai))
    }

    @Test
    fun aRecycledDealRowShowsNoImageOrTextOfTheDealBefore() {
        val ai = open(App.start(), "FAVOURITE_DEAL")
        val adapter = ProductItemAdapter(arrayListOf(DD(id = 1, t = "Phone", tbi = "https://img.example/p.png", dPrice = "99", op = "199", dp = 50), DD(id = 2)), ai, false, true)
        val holder = adapter.onCreateViewHolder(ai.findViewById(R.id.rvData), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        val row = holder.itemView
        assertEquals(listOf("", "", "", ""), listOf(R.id.tvName, R.id.tvDisPrice, R.id.tvDiscount, R.id.tvPrice).map { row.findViewById<TextView>(it).text.toString() })
        assertNull(row.findViewById<ImageView>(R.id.iv_slider).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun categoryTabFetchesOncePerStartSearchesAndOpensACategory() {
        val db = App.start()
        val dao = ADCategory.getInstance(db).categoryDao()
        dao.delete()
        val categories = call { getCommonResponse("shopcat") }
        assertEquals(false, IFSApplication.apiCallKey["fetch_category_data"])
        tab(db, R.id.category)
        val rv = db.findViewById<RecyclerView>(R.id.rvCategory)
        assertEquals(categories.map { it.t }, rows(rv))
        App.waitFor { dao.getCategory().size == categories.size }
        assertEquals(true, IFSApplication.apiCallKey["fetch_category_data"])

        // A search with no match shows the empty panel with the text "No Category Found".
        search(db, "zzz", rv, 0)
        assertTrue(shown(db, R.id.llDealNoInternet))
        assertEquals("No Category Found", db.findViewById<TextView>(R.id.tvDealError).text.toString())
        search(db, "mob", rv, 1)
        assertEquals(listOf("Mobiles"), rows(rv))
        tap(rv.getChildAt(0).findViewById(R.id.llContainer))
        val ai = App.follow(db, AIActivity::class.java)
        assertEquals("Mobiles", header(ai))
        assertEquals(titles(call { getCatByID("category", "1", "1") }) - pins, rows(ai) - pins)

        StubApi.whileDown {
            tab(db, R.id.home)
            tab(db, R.id.category)
            val cached = db.findViewById<RecyclerView>(R.id.rvCategory)
            assertEquals(categories.sortedByDescending { it.id }.map { it.t }, rows(cached))
            assertTrue(!shown(db, R.id.llDealNoInternet))
        }
    }

    @Test
    fun storeTabListsStoresAndFeaturedOnesSearchesAndOpensAStore() {
        val db = App.start()
        val dao = ADStore.getInstance(db).storeDao()
        dao.delete()
        val stores = call { getCommonResponse("stores") }
        tab(db, R.id.store)
        val rv = db.findViewById<RecyclerView>(R.id.rvCategory)
        assertEquals(stores.map { it.t }, rows(rv))
        assertTrue(shown(db, R.id.llRecent))
        assertEquals(10, db.findViewById<RecyclerView>(R.id.rvFeaturedStore).adapter!!.itemCount)
        App.waitFor { dao.getStore().size == stores.size }
        assertEquals(true, IFSApplication.apiCallKey["fetch_store_data"])

        search(db, "zzz", rv, 0)
        assertEquals("No Store Found", db.findViewById<TextView>(R.id.tvDealError).text.toString())
        search(db, "flip", rv, 1)
        assertEquals(listOf("Flipkart"), rows(rv))
        tap(rv.getChildAt(0).findViewById(R.id.llContainer))
        val ai = App.follow(db, AIActivity::class.java)
        assertEquals("Flipkart", header(ai))
        assertEquals(titles(call { getStoreByID("44", "1") }) - pins, rows(ai) - pins)
        assertTrue(brand(ai.findViewById(R.id.rvData), 0).contains("[model=" + stores.first { it.t == "Flipkart" }.img))

        val featured = db.findViewById<RecyclerView>(R.id.rvFeaturedStore)
        App.rowTexts(featured, R.id.tvName)
        tap(featured.getChildAt(0).findViewById(R.id.llContainer))
        assertEquals("Amazon", header(App.follow(db, AIActivity::class.java)))
    }

    @Test
    fun categoryAndStoreTabsShowTheServerErrorAndRetry() {
        val db = App.start()
        ADCategory.getInstance(db).categoryDao().delete()
        ADStore.getInstance(db).storeDao().delete()
        for ((tabId, list) in listOf(R.id.category to "shopcat", R.id.store to "stores")) {
            StubApi.whileDown {
                tab(db, tabId)
                App.waitFor { shown(db, R.id.llDealNoInternet) }
            }
            assertTrue(shown(db, R.id.llDealNoInternet) && db.findViewById<View>(R.id.rl_search).visibility == View.INVISIBLE)
            tap(db.findViewById(R.id.btnDailyInternet))
            assertEquals(call { getCommonResponse(list) }.map { it.t }, rows(db.findViewById(R.id.rvCategory)))
            assertTrue(!shown(db, R.id.llDealNoInternet))
        }
    }

    @Test
    fun whichListsPageAndTheirHeaderNames() {
        val vm = ItemAllViewModel()
        val ctx = RuntimeEnvironment.getApplication()
        val types = listOf("STORES_ITEM", "CATEGORY_ITEM", "FILTER_UP", "DAILY DEAL", "FEATURED", "SUPER DEAL", "FREEBIES",
            "recharge_deal", "course_deal", "DEAL_OF_THE_DAY", "hot_deal", "FAVOURITE_DEAL")
        assertEquals(listOf("DEAL_OF_THE_DAY", "FAVOURITE_DEAL"), types.filter { !vm.isPaged(it) })
        assertEquals(listOf("", "", "Filtered Deals", "Daily Deal", "Featured", "Super Deal", "Freebies", "Recharge Deals",
            "Online Courses", "Deal of the Day", "", "Favourite Deals"), types.map { vm.getHeaderName(it, ctx) })
    }
}
