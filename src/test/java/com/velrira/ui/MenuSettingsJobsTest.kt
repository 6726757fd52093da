/*
 * Exercises the Menu tab's rows, the app settings screen, the share, profile and review screens,
 * and the shared dialog and toast helpers under Robolectric. Each time it checks what
 * IFSDataSource holds, which activity was started or what the screen shows. Settings are opened
 * through an ActivityScenario built from the intent the Menu row started. The get extension pulls
 * the live activity out of the scenario on every call, because theme and night-mode changes
 * replace it.
 */
package com.velrira.ui

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velrira.App
import com.velrira.R
import com.velrira.StubApi
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.repository.MainRepository
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.menu.*
import com.velrira.ui.main.view.fragment.home.HomeFragment
import com.velrira.utils.IFSDataSource
import com.velrira.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 10: the Menu tab's rows, app settings, the other small screens and the dialogs. */
@RunWith(RobolectricTestRunner::class)
class MenuSettingsJobsTest {
    /**
     * The store and AppCompat's list of activities are static and outlive a test: start and leave
     * from the defaults, and let a night-mode change recreate only this test's activities.
     */
    @Before
    @After
    fun defaults() {
        IFSDataSource.theme = -1
        IFSDataSource.isNightMode = false
        IFSDataSource.isPinDeal = true
        IFSDataSource.isNotificationEnable = true
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    /** A tap, then the 600 ms after which Utils.isSingleClick takes the next one. */
    private fun tap(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Taps the Menu tab and the row; returns the Intent the row started. */
    private fun row(db: DBActivity, id: Int): Intent {
        // The Menu item is tapped only while Home is shown, so repeated calls from the Menu stay
        // there.
        if (db.supportFragmentManager.findFragmentById(R.id.fl_container) is HomeFragment) tap(db.window.decorView, R.id.account)
        tap(db.window.decorView, id)
        return shadowOf(db).nextStartedActivity
    }

    /**
     * Asserts that back finishes the screen, and the class name labels any failure.
     */
    private fun back(a: ComponentActivity) {
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.javaClass.simpleName, a.isFinishing)
    }

    /**
     * Reads themeIdentifier from the activity's theme. The theme test expects 1, 2 or 3 here,
     * matching the ticked box.
     */
    private fun themeOf(a: ComponentActivity) = TypedValue().also { a.theme.resolveAttribute(R.attr.themeIdentifier, it, true) }.data

    private fun isNight(a: ComponentActivity) = a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    private fun settings(db: DBActivity): ActivityScenario<ASActivity> = ActivityScenario.launch(row(db, R.id.llAppSettings))

    /**
     * Called afresh each time rather than cached, because recreation swaps the scenario's
     * activity.
     */
    private fun <T : ComponentActivity> ActivityScenario<T>.get(): T {
        var a: T? = null
        onActivity { a = it }
        return a!!
    }

    @Test
    fun menuRowsOpenTheirScreensAndCloseReturnsHome() {
        val db = App.start()
        val rows = listOf(
            R.id.llDealOfDay to AIActivity::class.java, R.id.llLogin to LActivity::class.java,
            R.id.llNotification to NHActivity::class.java, R.id.llSearch to SActivity::class.java,
            R.id.llReferEarcn to SAActivity::class.java, R.id.llFavourite to AIActivity::class.java,
            R.id.llForum to FMActivity::class.java, R.id.llAppSettings to ASActivity::class.java,
            R.id.llAboutUs to AUActivity::class.java,
        )
        // Each row's intent is checked first and then used to build and set up that screen.
        val screens: List<ComponentActivity> = rows.map { (id, type) ->
            val next = row(db, id)
            assertEquals(type.name, next.component!!.className)
            Robolectric.buildActivity(type, next).setup().get()
        }
        // Deal of the day and favourites share AIActivity and differ only in the screen extra.
        assertEquals("DEAL_OF_THE_DAY", screens[0].intent.getStringExtra("screen"))
        assertEquals("FAVOURITE_DEAL", screens[5].intent.getStringExtra("screen"))
        // The forum screen loads the forum page into its WebView.
        assertEquals("https://deals.example/forum/", shadowOf(screens[6].findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        screens.forEach { back(it) }
        // The Menu's close icon returns to Home and re-checks the home bottom item.
        tap(db.window.decorView, R.id.ivClose)
        assertTrue(db.supportFragmentManager.findFragmentById(R.id.fl_container) is HomeFragment)
        assertTrue(db.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.home).isChecked)

        // A favourites link opens the dashboard, which then starts AIActivity on the favourites
        // screen.
        val fromLink = App.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dealhub.example/deals/myfav")))
        assertEquals("FAVOURITE_DEAL", App.follow(fromLink, AIActivity::class.java).intent.getStringExtra("screen"))
    }

    @Test
    fun shareSendsTheTextThroughTheChooserAndProfileAndReviewGoBack() {
        StubApi.start()
        val share = Robolectric.buildActivity(SAActivity::class.java).setup().get()
        // Invite wraps a plain text send in a chooser, and the text holds a store listing address.
        tap(share.window.decorView, R.id.btnInvite)
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details"))
        back(share)
        for (type in listOf(PRActivity::class.java, ReviewActivity::class.java)) {
            val screen = Robolectric.buildActivity(type).setup().get()
            // The condition never holds, so waitFor only waits out its limit. A screen that closes
            // itself would show as finishing by then.
            App.waitFor(1) { false }
            assertFalse(screen.isFinishing)
            back(screen)
        }
    }

    @Test
    fun themePanelOpensAndClosesAndAChosenThemeIsKeptAndUsed() {
        val db = App.start()
        val scenario = settings(db)
        val panel = scenario.get().findViewById<View>(R.id.rl_them)
        tap(scenario.get().window.decorView, R.id.rl_theme_setting)
        // Waits 1200 ms, longer than tap's own 600 ms, before the panel's visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals(View.VISIBLE, panel.visibility)
        tap(scenario.get().window.decorView, R.id.rl_theme_setting)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals(View.GONE, panel.visibility)
        val boxes = listOf(R.id.cbCyn, R.id.cbOrange, R.id.cbYellow)
        // The picks mix rows and a checkbox. For i = 1, cbYellow is tapped, AppTheme_Yellow is
        // stored, and ticked is 3, so only the third box is checked and themeIdentifier is 3.
        for ((i, pick) in listOf(R.id.llOrange, R.id.cbYellow, R.id.llCyn).withIndex()) {
            val before = scenario.get()
            tap(before.window.decorView, pick)
            val style = listOf(R.style.AppTheme_Orange, R.style.AppTheme_Yellow, R.style.AppTheme_Cyan)[i]
            assertEquals(style, IFSDataSource.theme)
            val now = scenario.get()
            // Each pick recreates the screen, so the old and new instances must differ.
            assertNotSame("recreated", before, now)
            val ticked = listOf(2, 3, 1)[i]
            assertEquals(boxes.map { it == boxes[ticked - 1] }, boxes.map { now.findViewById<CheckBox>(it).isChecked })
            assertEquals(ticked, themeOf(now))
        }
        // A dashboard started afterwards uses Cyan, themeIdentifier 1.
        assertEquals("Cyan kept for the next screens", 1, themeOf(App.start()))
    }

    @Test
    fun nightModeAndNotificationsSwitchesAreKeptAndApplied() {
        StubApi.start()
        // Stored before start, so the first dashboard must already be in night mode.
        IFSDataSource.isNightMode = true
        val db = App.start()
        assertTrue("the stored night mode is applied at start", isNight(db))
        val scenario = settings(db)
        // A lambda, because each switch recreates the screen and the view must be looked up again.
        val night = { scenario.get().findViewById<CompoundButton>(R.id.csNightMode) }
        assertTrue(night().isChecked)
        night().performClick()
        // Idling lets the recreation finish before the flag, the mode and the switch are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(IFSDataSource.isNightMode)
        assertFalse(isNight(scenario.get()) || night().isChecked)
        night().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(IFSDataSource.isNightMode)
        assertTrue(isNight(scenario.get()) && night().isChecked)

        val icon = { scenario.get().findViewById<ImageView>(R.id.ivNotification).drawable }
        assertEquals(R.drawable.ic_notification, shadowOf(icon()).createdFromResId)
        // The notification switch changes only the stored flag and the icon, with no recreation.
        scenario.get().findViewById<CompoundButton>(R.id.csNotification).performClick()
        assertFalse(IFSDataSource.isNotificationEnable)
        assertEquals(R.drawable.ic_disable_notifications, shadowOf(icon()).createdFromResId)
        // A new settings screen must reflect both stored switches.
        val next = Robolectric.buildActivity(ASActivity::class.java).setup().get()
        assertTrue(next.findViewById<CompoundButton>(R.id.csNightMode).isChecked)
        assertFalse(next.findViewById<CompoundButton>(R.id.csNotification).isChecked)
        assertEquals(R.drawable.ic_disable_notifications, shadowOf(next.findViewById<ImageView>(R.id.ivNotification).drawable).createdFromResId)
    }

    @Test
    fun pinnedDealsSwitchReachesTheDealLists() {
        val db = App.start()
        val repository = MainRepository(ApiHelper(RetrofitBuilder.apiService))
        val pins = runBlocking { repository.getDealPin() }
        val ofDay = runBlocking { repository.getDealOfDay("dealofday") }
        val daily = runBlocking { repository.getDailyDeal("20", "1", "") }
        // Opens deal of the day from its Menu row and returns the first three names shown.
        fun dealOfDay(): List<String> {
            val list = Robolectric.buildActivity(AIActivity::class.java, row(db, R.id.llDealOfDay)).setup().get().findViewById<RecyclerView>(R.id.rvData)
            App.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            return App.rowTexts(list, R.id.tvName).take(3)
        }
        fun home(): List<String> {
            val list = App.start().findViewById<RecyclerView>(R.id.rvData)
            App.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
            return App.rowTexts(list, R.id.tvName).take(3)
        }
        // With pinning on, the first pin is the second row of deal of the day.
        assertEquals(listOf(ofDay[0].t, pins[0].t, ofDay[1].t), dealOfDay())
        val scenario = settings(db)
        val switch = scenario.get().findViewById<CompoundButton>(R.id.custom_switch)
        assertTrue(switch.isChecked)
        // The flag changes as soon as the switch is clicked, and closing the scenario returns to
        // the dashboard.
        switch.performClick()
        assertFalse(IFSDataSource.isPinDeal)
        scenario.close()
        // With pinning off, both lists start with their own first three rows.
        assertEquals(ofDay.take(3).map { it.t }, dealOfDay())
        assertEquals(daily.take(3).map { it.t }, home())
        assertFalse(settings(db).get().findViewById<CompoundButton>(R.id.custom_switch).isChecked)
    }

    @Test
    fun exitQuestionRetryProgressAndToasts() {
        val db = App.start()
        // The exit question's right button reads Yes; the left one dismisses it and the activity
        // stays open.
        db.onBackPressedDispatcher.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals(db.getString(R.string.yes), dialog.findViewById<TextView>(R.id.btn_right).text.toString())
        tap(dialog.window!!.decorView, R.id.btn_left)
        assertFalse(dialog.isShowing || db.isFinishing)
        db.onBackPressedDispatcher.onBackPressed()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btn_right)
        assertTrue("Yes closes the app", db.isFinishing)

        val list = Robolectric.buildActivity(AIActivity::class.java, Intent().putExtra("screen", "DEAL_OF_THE_DAY")).setup().get()
        App.waitFor { (list.findViewById<RecyclerView>(R.id.rvData).adapter?.itemCount ?: 0) > 0 }
        val refresh = list.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // With the stub down, a pull shows an error dialog. Its right button retries, which fails
        // again and shows a new dialog.
        StubApi.whileDown {
            App.pull(refresh)
            assertTrue(App.waitFor { ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing })
            val failed = ShadowDialog.getLatestDialog()
            tap(failed.window!!.decorView, R.id.btn_right)
            assertTrue("retry asked again", App.waitFor { ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog().isShowing })
            dialog = ShadowDialog.getLatestDialog()
        }
        // Once the stub is back up, retrying dismisses the dialog and the list stays visible.
        tap(dialog.window!!.decorView, R.id.btn_right)
        App.waitFor(2) { false }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.rvData).visibility)

        // alertDialog shows a dialog stored in a field, and alertDialogDismiss sets that field
        // back to null.
        Utils.alertDialog(list, false)
        assertTrue(Utils.alertDialog!!.isShowing)
        Utils.alertDialogDismiss()
        assertNull(Utils.alertDialog)
        // The toast uses a custom view, and its message is read from tv_message.
        Utils.showToast(list, "Saved")
        assertEquals("Saved", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message).text.toString())
    }
}
