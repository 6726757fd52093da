/*
 * Shows a web page in a WebView, under a header and a banner ad; the address arrives as the url
 * extra. A WebViewClient shows a shimmer placeholder while the page loads. It switches to a
 * no-data view when the main page fails, and the same view appears when no address was given. Both
 * the header arrow and system back finish the activity.
 */
package com.velrira.ui.main.view.activity.menu

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.ads.AdRequest
import com.velrira.R
import com.velrira.databinding.ActivityForumBinding
import com.velrira.ui.main.view.activity.BaseActivity

/** Forum */
class FMActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityForumBinding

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
        binding = ActivityForumBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setUpUI()
    }

    private fun setUpUI() {
        binding.header.ivBack.setOnClickListener(this)
        binding.header.tvHeader.text = resources.getString(R.string.forum)
        binding.adView.adView.loadAd(AdRequest.Builder().build())
        // JavaScript is turned on before loadUrl, so the first page load already runs with it.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showShimmer(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showShimmer(false)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures hide the page, so a failed image or script inside it
                // leaves the page shown.
                if (request?.isForMainFrame == true) {
                    noDataFound()
                }
            }
        }
        val url = intent.getStringExtra("url")
        // A missing extra and an empty string both skip loading and show the no-data view at once.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url!!)
        } else {
            noDataFound()
        }
    }

    /**
     * When hiding, the animation is stopped before the view is made GONE, so no shimmer keeps
     * running on a hidden view.
     */
    private fun showShimmer(isLoading: Boolean) {
        if (isLoading) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmerAnimation()
        } else {
            binding.shimmerLayout.stopShimmerAnimation()
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * The shimmer is stopped here too, because an error can arrive while loading is still being
     * shown.
     */
    private fun noDataFound() {
        showShimmer(false)
        binding.webView.visibility = View.GONE
        binding.noDataFound.root.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }
}
