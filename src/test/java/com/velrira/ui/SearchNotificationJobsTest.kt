/*
 * Drives the search and notification screens end to end under Robolectric, against the Room tables
 * and the app's network layer. Each test empties both tables, seeds its own rows, and opens a
 * screen either from the home page through App.start and App.follow or directly. It then acts
 * through tap, which clicks and idles the main looper, and waits for asynchronous loads with
 * App.waitFor. Expected row texts come from stubTitles, which asks the same repository search, so
 * the checks follow whatever the service returns rather than fixed titles.
 */
package com.velrira.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velrira.App
import com.velrira.R
import com.velrira.StubApi
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.NH
import com.velrira.data.model.SR
import com.velrira.data.repository.MainRepository
import com.velrira.db.notification.ADNotify
import com.velrira.db.search.ADSearch
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.ui.main.view.activity.menu.NHActivity
import com.velrira.ui.main.view.activity.menu.SActivity
import com.velrira.utils.IFSDataSource
import com.velrira.utils.isLayoutGrid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class SearchNotificationJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val searchDao = ADSearch.getInstance(ctx).searchDao()
    private val notifyDao = ADNotify.getInstance(ctx).notifyDao()

    @Before
    fun clean() {
        // Both tables are emptied before every test, so history order, notification counts and the
        // 50-row cap depend only on rows the test itself inserts.
        searchDao.delete()
        notifyDao.delete()
    }

    @After
    fun gridAgain() {
        // The deep-link test switches the search list to linear; putting the default grid back
        // keeps later tests that assert GridLayoutManager unaffected.
        IFSDataSource.isLayoutGrid = true
    }

    /**
     * Runs the work the click posted to the main looper over the next 600 ms of simulated time, so
     * the caller can assert on its result without a wait of its own.
     */
    private fun tap(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0
    /**
     * Expected row texts for query q: the same search through MainRepository, run blocking on the
     * test thread, mapped to each result's t.
     */
    private fun stubTitles(q: String) = runBlocking { MainRepository(ApiHelper(RetrofitBuilder.apiService)).search("1", q) }.map { it.t }
    /**
     * Sets the search box text without submitting it, and returns the EditText so a caller can
     * chain onEditorAction.
     */
    private fun type(s: SActivity, q: String) = s.findViewById<EditText>(R.id.edSearch).apply { setText(q) }

    @Test
    fun searchFromHomePagesStartsNewQueriesAtPageOneRefreshesAndClearsText() {
        val db = App.start()
        tap(db.findViewById(R.id.ivSearch))
        val s = App.follow(db, SActivity::class.java)
        val rv = s.findViewById<RecyclerView>(R.id.rvSearch)
        // With the preference at its default, search results use a grid.
        assertTrue(rv.layoutManager is GridLayoutManager)
        // The recent-search section stays hidden while the history table is empty.
        assertEquals(View.GONE, s.findViewById<View>(R.id.llRecent).visibility)

        // Submits through the keyboard's Done action; 20 rows is the first page.
        type(s, "E").onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(App.waitFor { count(rv) == 20 })
        // The typed "E" is compared with the results for "e", so the screen must show what a
        // lower-cased query returns.
        assertEquals(stubTitles("e").take(4), App.rowTexts(rv, R.id.tvName).take(4))
        rv.smoothScrollBy(0, 50) // all rows fit: the bottom is reached, the next page comes
        // Reaching the bottom appends page two: 20 + 20 = 40 rows.
        assertTrue(App.waitFor { count(rv) == 40 })

        // Tapping the search icon also submits.
        type(s, "5G")
        tap(s.findViewById(R.id.ivSearch))
        assertTrue("a new query asks page 1 and replaces the list", App.waitFor { count(rv) == 7 })
        assertEquals(stubTitles("5g"), App.rowTexts(rv, R.id.tvName))

        val swipe = s.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Pulling to refresh must show the spinner, then stop it and leave the same 7 rows.
        App.pull(swipe)
        assertTrue(swipe.isRefreshing)
        assertTrue(App.waitFor { !swipe.isRefreshing })
        assertEquals(stubTitles("5g"), App.rowTexts(rv, R.id.tvName))
        // History holds lower-cased queries, newest first: "5g" was submitted after "e".
        assertEquals(listOf("5g", "e"), searchDao.getSearchItems().map { it.query })

        type(s, "Zzqx")
        tap(s.findViewById(R.id.ivSearch))
        assertTrue("a query with no results replaces the list", App.waitFor { s.findViewById<View>(R.id.tvNoDeal).visibility == View.VISIBLE })
        // The empty message replaces the list rather than sitting beside it.
        assertEquals(View.GONE, rv.visibility)

        // The cross empties the box and brings the search icon back.
        tap(s.findViewById(R.id.ivCross))
        assertEquals("", s.findViewById<EditText>(R.id.edSearch).text.toString())
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.ivSearch).visibility)
    }

    @Test
    fun deepLinkKeywordWithoutMatchThenHistoryChipErrorRetryAndClearHistory() {
        // Seeded history: "5g" has the larger inD, and the chips below list it first.
        searchDao.insert(SR(query = "shoes", inD = 1))
        searchDao.insert(SR(query = "5g", inD = 2))
        // Set before App.start so that the search screen it leads to shows a linear list, as
        // asserted below.
        IFSDataSource.isLayoutGrid = false
        // A view link carrying the keyword opens search through the home page, with the box filled
        // in and no results.
        val db = App.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dealhub.example/deals/search?keyword=Zzqx")))
        val s = App.follow(db, SActivity::class.java)
        val rv = s.findViewById<RecyclerView>(R.id.rvSearch)
        assertFalse(rv.layoutManager is GridLayoutManager)
        assertEquals("Zzqx", s.findViewById<EditText>(R.id.edSearch).text.toString())
        assertTrue(App.waitFor { s.findViewById<View>(R.id.tvNoDeal).visibility == View.VISIBLE })

        val chips = s.findViewById<RecyclerView>(R.id.rvLastS)
        // Chips show newest first, and stored "shoes" is displayed as "Shoes" while "5g" shows
        // unchanged.
        assertEquals(listOf("5g", "Shoes"), App.rowTexts(chips, R.id.tvSearch))
        // Inside StubApi.whileDown, tapping chip 1 ("Shoes") fails and must show the no-internet
        // layout with a non-empty error text.
        StubApi.whileDown {
            tap(chips.getChildAt(1))
            assertTrue(App.waitFor { s.findViewById<View>(R.id.llNoInternet).visibility == View.VISIBLE })
            assertTrue(s.findViewById<TextView>(R.id.tvError).text.isNotEmpty())
        }
        // Once the block has ended, the retry button repeats the failed query, which now answers
        // with two rows for "shoes".
        tap(s.findViewById(R.id.btnInternet))
        assertTrue(App.waitFor { count(rv) == 2 })
        assertEquals(stubTitles("shoes"), App.rowTexts(rv, R.id.tvName))
        assertEquals(View.GONE, s.findViewById<View>(R.id.llNoInternet).visibility)
        // History keeps the two seeded entries in their original order; neither the deep-link
        // keyword nor the retried chip adds or moves one.
        assertEquals(listOf("5g", "shoes"), searchDao.getSearchItems().map { it.query })

        // Clearing history hides the recent section and empties the table at once, with no wait.
        tap(s.findViewById(R.id.tvClearHistory))
        assertEquals(View.GONE, s.findViewById<View>(R.id.llRecent).visibility)
        assertTrue(searchDao.getSearchItems().isEmpty())
    }

    @Test
    fun tenSavedQueriesDropTheOldestForANewOne() {
        (0..9).forEach { searchDao.insert(SR(query = "q$it", inD = it.toLong())) }
        StubApi.start()
        // The keyword extra makes a directly built search screen submit on its own, with no
        // typing.
        Robolectric.buildActivity(SActivity::class.java, Intent(ctx, SActivity::class.java).putExtra("keyword", "Shoes")).setup()
        // Ten rows with inD 0..9 fill the history, so saving "Shoes" (stored lower-cased) must
        // drop q0, which has the smallest inD, and leave shoes followed by q9 down to q1, ten in
        // all.
        val expected = listOf("shoes") + (9 downTo 1).map { "q$it" }
        assertTrue("the oldest query makes room", App.waitFor { searchDao.getSearchItems().map { it.query } == expected })
    }

    @Test
    fun notificationsFromHomeNewestFirstResetCountOpenDealAndClear() {
        // These rows are inserted out of order by their last field (1000, 3000, 2000), and the
        // list must order them by it, largest first.
        notifyDao.insert(NH(0, "1001", "Older", null, "99", "10", "110", "Redmi", 1000L))
        notifyDao.insert(NH(0, "1016", "Newest", null, "49", "50", "98", "Puma", 3000L))
        notifyDao.insert(NH(0, "1002", "Middle", null, "79", "20", "99", "Samsung", 2000L))
        IFSDataSource.notifyCount = 3
        val db = App.start()
        tap(db.findViewById(R.id.rlNotification))
        val nh = App.follow(db, NHActivity::class.java)
        // Opening the notification screen resets the count of 3 to 0.
        assertEquals(0, IFSDataSource.notifyCount)
        val rv = nh.findViewById<RecyclerView>(R.id.rvNotify)
        assertEquals(listOf("Newest", "Middle", "Older"), App.rowTexts(rv, R.id.tvTitle))

        // Tapping the top row ("Newest") starts PDActivity with that row's second field, "1016",
        // as dealID.
        tap(rv.getChildAt(0))
        val open = shadowOf(nh).nextStartedActivity
        assertEquals(PDActivity::class.java.name, open.component!!.className)
        assertEquals("1016", open.getStringExtra("dealID"))

        // tvRight removes every notification: the empty text shows, the list hides and the table
        // is empty.
        tap(nh.findViewById(R.id.tvRight))
        assertEquals(View.VISIBLE, nh.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, rv.visibility)
        assertTrue(notifyDao.getNotifications().isEmpty())
    }

    /**
     * Rows 1..73 get dates it × 1000 and are inserted in a shuffle with the fixed seed 9, so the
     * order checked can't come from insertion order, yet every run is the same.
     */
    @Test
    fun moreThanFiftyStoredShowsAndKeepsTheNewestFifty() {
        (1..73).shuffled(Random(9)).forEach { notifyDao.insert(NH(0, "$it", "N$it", null, null, null, null, null, it * 1000L)) }
        val nh = Robolectric.buildActivity(NHActivity::class.java, Intent(ctx, NHActivity::class.java)).setup().get()
        val rv = nh.findViewById<RecyclerView>(R.id.rvNotify)
        // The screen shows only 50 rows, newest (N73) first.
        assertEquals(50, count(rv))
        assertEquals(listOf("N73", "N72"), App.rowTexts(rv, R.id.tvTitle).take(2))
        // Trimming the table may finish after the screen is set up, so it is awaited: 73 − 50 = 23
        // oldest rows go, leaving dates 24000 through 73000.
        assertTrue(App.waitFor { notifyDao.getNotifications().size == 50 })
        assertEquals((24..73).map { it * 1000L }.toSet(), notifyDao.getNotifications().map { it.date }.toSet())
    }
}
