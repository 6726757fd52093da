package com.velrira.ui.main.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.DD
import com.velrira.databinding.ActivitySplashBinding
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.viewmodel.DashBoardViewModel
import com.velrira.utils.IFSDataSource

/**
 * Splash screen that starts the deal-pin request, collects the incoming link data and then hands
 * off to DBActivity.
 */
class SPActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    private lateinit var dashBoardVM: DashBoardViewModel

    /**
     * Both fields are passed to DBActivity as extras and stay null when the launch intent carries
     * no ID or link.
     */
    private var dealID: String? = null
    private var deepLink: String? = null
    override fun shouldEnableEdgeToEdge(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        // The view model must exist before setUpUI uses it.
        setUpViewModel()
        setUpUI()
        setContentView(binding.root)
        // Reuses the link-parsing path for the launch intent.
        onNewIntent(intent)
    }

    private fun setUpViewModel() {
        dashBoardVM = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        )[DashBoardViewModel::class.java]
    }

    private fun setUpUI() {
        dashBoardVM.getDealPin(this)
    }

    /**
     * While loading, it shows the asset GIF; once loading has stopped with a non-empty error, it
     * still moves on to DBActivity; with no error, it does nothing here.
     */
    fun loaderError(isLoading: Boolean, error: String?) {
        try {
            if (isLoading) {
                Glide.with(this)
                    .asGif()
                    .load("file:///android_asset/loading_gif.gif")
                    .into(binding.ivLoading)
            } else if (!TextUtils.isEmpty(error)) {
                callDB()
            }
        } catch (e: Exception) {

        }

    }

    @Throws(InterruptedException::class)
    fun afterResponse(response: ArrayList<DD>?) {
        // A null or empty list leaves IFSDataSource.dealPin unchanged, but both branches navigate,
        // so the splash always moves on after a response.
        if (!response.isNullOrEmpty()) {
            val json = Gson().toJson(response)
            IFSDataSource.dealPin = json
            callDB()
        } else {
            callDB()
        }
    }

    private fun callDB() {
        val intent = Intent(this, DBActivity::class.java)
        intent.putExtra("ID", dealID)
        intent.putExtra("deepLink", deepLink)
        startActivity(intent)
        // Finishing removes the splash from the back stack.
        finish()
    }



    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLink(intent)
    }

    /**
     * Sources are tried in order: first the ID extra plus a filtered web link (only when extras
     * exist), then the raw data URI, then shared plain text; a later source only fills deepLink if
     * it is still empty.
     */
    private fun handleLink(intent: Intent?) {
        if (intent == null) {
            return
        }
        try {
            val extras = intent.extras
            if (extras != null) {
                dealID = intent.getStringExtra("ID")
                deepLink = getDeepLink(intent.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (TextUtils.isEmpty(deepLink)) {
                val appLinkData = intent.data
                if (appLinkData != null) {
                    deepLink = appLinkData.toString()
                }
            }

            // Handles an ACTION_SEND of type text/plain, using its EXTRA_TEXT as the link when it
            // is non-empty.
            if (TextUtils.isEmpty(deepLink)) {
                val sharedAction = intent.action
                val isSharedIntent = Intent.ACTION_SEND == sharedAction
                val receivedType = intent.type
                val isTextShared = "text/plain" == receivedType
                if (isSharedIntent && isTextShared) {
                    val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                    if (!sharedText.isNullOrEmpty()) {
                        deepLink = sharedText
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only http(s) links that point to the app's own site count as deep links
    private fun getDeepLink(data: Uri?): String? {
        if (data != null) {
            try {
                if (data.toString().startsWith("https") || data.toString().startsWith("http")) {
                    if (data.toString().contains("velrira")) {
                        return data.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Null when data is null, lacks an http prefix, or does not contain "velrira".
        return null
    }

}
