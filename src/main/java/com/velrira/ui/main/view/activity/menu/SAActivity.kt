/*
 * Shows a share screen with a banner ad and an invite button. setUpUI wires the click listeners,
 * sets the header title and loads the ad with a default AdRequest. An invite click opens the
 * system share chooser with a plain-text subject and message, then reports the click through
 * Utils.callEvents. Back presses from the header icon or the system reach the callback that
 * finishes the activity.
 */
package com.velrira.ui.main.view.activity.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.ads.AdRequest
import com.velrira.R
import com.velrira.databinding.ActivityShareAppBinding
import com.velrira.ui.main.view.activity.BaseActivity
import com.velrira.utils.Utils

class SAActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityShareAppBinding

    private val onBackPress = onBackPressedDispatcher.addCallback(this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareAppBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setUpUI()
    }

    private fun setUpUI() {
        onClickListener()
        headerView()
        val adRequest = AdRequest.Builder().build()
        binding.adView.adView.loadAd(adRequest)
    }

    private fun headerView() {
        binding.header.tvHeader.text = resources.getString(R.string.share_app)
    }

    private fun onClickListener() {
        binding.header.ivBack.setOnClickListener(this)
        binding.btnInvite.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
            R.id.btnInvite -> {
                shareApp()
                // This call runs after shareApp returns, even if starting the chooser threw,
                // because shareApp catches its own exceptions.
                Utils.callEvents(this@SAActivity,"SHARE_APP_INVITE","SHARE_APP_INVITE")
            }
        }
    }

    private fun shareApp() {
        try {
            // ACTION_SEND with type text/plain offers the subject and body extras to any app that
            // accepts plain text.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "DealFinder Deals Coupons Free")
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "With DealFinder application you can get best offers & deals from top online shopping sites. https://play.google.com/store/apps/details?id=com.example.dealfinder"
            )
            // Wrapping the intent in a chooser makes the system show the list of target apps every
            // time, instead of reusing a default app.
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
