/*
 * Test helpers that drive the app under Robolectric. start launches the stub server and the splash
 * activity. follow waits until one activity starts another, then builds that one. waitFor keeps
 * draining the main looper until a condition holds or time runs out. rowTexts forces a layout so a
 * RecyclerView creates its rows, and pull fires a SwipeRefreshLayout's listener directly.
 */
package com.velrira

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.SPActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the app as Android starts it, against the stub server, on Robolectric's main looper. */
object App {
    /**
     * Runs pending main-looper tasks, then checks done, then sleeps 20 ms. It returns false at the
     * deadline; the default 15 seconds allows at most about 750 checks.
     */
    fun waitFor(seconds: Int = 15, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts SPActivity with the given intent and returns the activity it opens next. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var next: Intent? = null
        // nextStartedActivity removes the recorded intent, so it is captured into next as soon as
        // it appears.
        check(waitFor { shadowOf(from).nextStartedActivity?.also { next = it } != null }) { "${from.javaClass.simpleName} opened nothing" }
        check(next!!.component!!.className == type.name) { "opened ${next!!.component}" }
        // setup() takes the new activity through create, start, resume and visible using the
        // captured intent.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    fun start(intent: Intent? = null): DBActivity {
        StubApi.start()
        val splash = Robolectric.buildActivity(SPActivity::class.java, intent).setup().get()
        return follow(splash, DBActivity::class.java)
    }

    /** The texts of the views with this id in the list's laid-out rows. */
    fun rowTexts(list: RecyclerView, id: Int): List<String> {
        // An exact height of 20000 px lets the list lay out all its rows, not just one screen's
        // worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /** A pull to refresh: the layout has no public trigger, so its listener is read from its field. */
    fun pull(swipe: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}
