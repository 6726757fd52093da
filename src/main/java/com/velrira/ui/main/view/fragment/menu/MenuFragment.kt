/*
 * Shows a menu whose rows each start another activity, most of them also passing an event name to
 * Utils.callEvents. onCreateView inflates the binding and stores the host activity, then setUpUI
 * may jump straight to favourites when the arguments ask for it, and finally registers this
 * fragment as the click listener for every row. onClick picks a branch by view id, and each open
 * helper builds an explicit Intent from dbActivity, adds any extra and starts it. Both lateinit
 * fields are set in onCreateView, before any click or open helper can use them.
 */
package com.velrira.ui.main.view.fragment.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velrira.R
import com.velrira.databinding.FragmentMenuBinding
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.menu.ASActivity
import com.velrira.ui.main.view.activity.menu.AUActivity
import com.velrira.ui.main.view.activity.menu.FMActivity
import com.velrira.ui.main.view.activity.menu.LActivity
import com.velrira.ui.main.view.activity.menu.NHActivity
import com.velrira.ui.main.view.activity.menu.SAActivity
import com.velrira.ui.main.view.activity.menu.SActivity
import com.velrira.utils.Utils

/**
 * Implements View.OnClickListener itself, so one onClick method serves every row instead of a
 * separate lambda per view.
 */
class MenuFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned on every onCreateView, so it always refers to the current view hierarchy.
     */
    private lateinit var binding: FragmentMenuBinding
    /**
     * Context for every Intent and the first argument to each Utils.callEvents call.
     */
    private lateinit var dbActivity: DBActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment framework, which adds the
        // returned view to the container itself.
        binding = FragmentMenuBinding.inflate(inflater, container, false)

        // The cast throws if the fragment is hosted by any activity other than DBActivity, so this
        // fragment can only live there.
        dbActivity = activity as DBActivity

        // Runs after dbActivity is set, because the favourites jump in setUpUI builds its Intent
        // from it.
        setUpUI()
        return binding.root
    }

    private fun setUpUI() {
        // Jump straight to favourites when opened with screenType "fav"
        if (arguments != null) {
            // A null or empty value skips the jump, and any value other than "fav" is ignored.
            val screenType = requireArguments().getString("screenType")
            if (!screenType.isNullOrEmpty()) {
                if (screenType == "fav") {
                    openFavouriteDeals()
                }
            }
        }
        // Listeners are attached even when the favourites screen was just started, so the menu
        // still works after the user returns.
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.ivClose.setOnClickListener(this)
        binding.llProfile.setOnClickListener(this)
        binding.llDealOfDay.setOnClickListener(this)
        binding.llLogin.setOnClickListener(this)
        binding.llNotification.setOnClickListener(this)
        binding.llSearch.setOnClickListener(this)
        binding.llReferEarcn.setOnClickListener(this)
        binding.llFavourite.setOnClickListener(this)
        binding.llForum.setOnClickListener(this)
        binding.llAppSettings.setOnClickListener(this)
        binding.llAboutUs.setOnClickListener(this)
    }

    /**
     * Ids without a branch here are ignored, so a new row needs both a listener in
     * setClickListeners and a case here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                dbActivity.onBackPressedDispatcher.onBackPressed()
            }

            R.id.llProfile -> {

            }
            R.id.llDealOfDay -> {
                // The screen opens and the event is sent only when Utils.isSingleClick() returns
                // true. This same guard wraps every row except close.
                if (Utils.isSingleClick()) {
                    openDealOfDay()
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_DEAL_OF_DAY",
                        "CLICK_DEAL_OF_DAY"
                    )
                }
            }

            R.id.llLogin -> {
                // Unlike the other guarded rows, login sends no event.
                if (Utils.isSingleClick()) {
                    openLogin()
                }
            }

            R.id.llNotification -> {
                if (Utils.isSingleClick()) {
                    openNotification()
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_NOTIFICATION",
                        "CLICK_NOTIFICATION"
                    )
                }
            }

            R.id.llSearch -> {
                if (Utils.isSingleClick()) {
                    openSearch()
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_SEARCH",
                        "CLICK_SEARCH"
                    )
                }
            }

            R.id.llReferEarcn -> {
                if (Utils.isSingleClick()) {
                    openReferEarn()
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_SHARE_APP",
                        "CLICK_SHARE_APP"
                    )
                }
            }

            R.id.llFavourite -> {
                if (Utils.isSingleClick()) {
                    openFavouriteDeals()
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_FAVOURITE",
                        "CLICK_FAVOURITE"
                    )
                }
            }

            R.id.llForum -> {
                if (Utils.isSingleClick()) {
                    // The fixed address reaches the forum screen only through the "url" extra
                    // added in openForum.
                    openForum("https://deals.example/forum/")
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_FORUM",
                        "CLICK_FORUM"
                    )
                }
            }

            R.id.llAppSettings -> {
                if (Utils.isSingleClick()) {
                    openAppSettings()
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_SETTINGS",
                        "CLICK_SETTINGS"
                    )
                }
            }

            R.id.llAboutUs -> {
                if (Utils.isSingleClick()) {
                    openAboutUs()
                    Utils.callEvents(
                        this.dbActivity,
                        "CLICK_ABOUT_US",
                        "CLICK_ABOUT_US"
                    )
                }
            }

        }
    }

    private fun openDealOfDay() {
        val intent = Intent(dbActivity, AIActivity::class.java)
        // Favourites start the same activity class, and only this "screen" extra tells the two
        // apart, e.g. "DEAL_OF_THE_DAY" here versus "FAVOURITE_DEAL" below.
        intent.putExtra("screen", "DEAL_OF_THE_DAY")
        startActivity(intent)
    }

    private fun openLogin() {
        val intent = Intent(dbActivity, LActivity::class.java)
        startActivity(intent)
    }

    private fun openNotification() {
        val intent = Intent(dbActivity, NHActivity::class.java)
        startActivity(intent)
    }

    private fun openSearch() {
        val intent = Intent(dbActivity, SActivity::class.java)
        startActivity(intent)
    }

    private fun openReferEarn() {
        val intent = Intent(dbActivity, SAActivity::class.java)
        startActivity(intent)
    }

    /**
     * The url is passed on unchanged as the "url" extra, with no check for empty input.
     */
    private fun openForum(url: String) {
        val intent = Intent(dbActivity, FMActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Called both from setUpUI on the "fav" argument and from the favourites row, but only the row
     * click sends CLICK_FAVOURITE.
     */
    private fun openFavouriteDeals() {
        val intent = Intent(dbActivity, AIActivity::class.java)
        intent.putExtra("screen", "FAVOURITE_DEAL")
        startActivity(intent)
    }

    private fun openAppSettings() {
        val intent = Intent(dbActivity, ASActivity::class.java)
        startActivity(intent)
    }

    private fun openAboutUs() {
        val intent = Intent(dbActivity, AUActivity::class.java)
        startActivity(intent)
    }
}
