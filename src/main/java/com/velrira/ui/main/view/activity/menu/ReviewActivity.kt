/*
 * Asks the Play in-app review library to show a review prompt as soon as the screen is set up.
 * launchInAppReview requests a ReviewInfo asynchronously and, if the request succeeds, launches
 * the review flow over this activity. Both the header back icon and system back close the screen
 * through the registered callback.
 */
package com.velrira.ui.main.view.activity.menu

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.play.core.review.ReviewManagerFactory
import com.velrira.R
import com.velrira.databinding.ActivityReviewBinding
import com.velrira.ui.main.view.activity.BaseActivity

class ReviewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityReviewBinding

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
        binding = ActivityReviewBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setUpUI()
    }

    private fun setUpUI() {
        binding.header.ivBack.setOnClickListener(this@ReviewActivity)
        binding.header.tvHeader.text = resources.getString(R.string.review)
        launchInAppReview()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * onComplete runs after the launched flow completes, or straight after a failed request, so
     * the caller learns that the attempt ended either way. setUpUI passes no callback, so nothing
     * follows here.
     */
    private fun launchInAppReview(onComplete: (() -> Unit)? = null) {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // The flow needs the ReviewInfo from a successful request, which is why it can
                // only start inside this branch.
                manager.launchReviewFlow(this, reviewInfo)
                    .addOnCompleteListener { onComplete?.invoke() }
            } else {
                onComplete?.invoke()
            }
        }
    }
}
