/*
 * Starts the app from the splash screen against the stub server and checks two things. First, the
 * pinned deals the splash stored in IFSDataSource must match the repository's. Second, the
 * dashboard's Home list must show daily deals with a pin among them. It also prints the visible
 * titles and the bottom navigation labels.
 */
package com.velrira

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.data.repository.MainRepository
import kotlinx.coroutines.runBlocking
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velrira.utils.IFSDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start, and the README's start command: prints what the dashboard shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashStoresPinnedDealsAndOpensDashboardWithDailyDeals() {
        val db = App.start()
        val repository = MainRepository(ApiHelper(RetrofitBuilder.apiService))
        val pins = runBlocking { repository.getDealPin() }
        val daily = runBlocking { repository.getDailyDeal("20", "1", "") }
        // Compared by id only, so the order must match, but other fields may differ.
        assertEquals(pins.map { it.id }, Gson().fromJson(IFSDataSource.dealPin, Array<DD>::class.java).map { it.id })
        val list = db.findViewById<RecyclerView>(R.id.rvData)
        // The list fills asynchronously, so the test polls until the adapter has rows before
        // reading them.
        assertTrue("the Home list fills", App.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        val titles = App.rowTexts(list, R.id.tvName)
        val nav = db.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        println("Dashboard, Home tab, daily deals:\n  " + titles.joinToString("\n  "))
        println("Bottom navigation: " + (0 until nav.size()).joinToString(" | ") { nav.getItem(it).title })
        // The expected order is daily, pin, daily, which means the first pinned deal appears
        // second in the Home list.
        assertEquals(listOf(daily[0].t, pins[0].t, daily[1].t), titles.take(3))
    }
}
