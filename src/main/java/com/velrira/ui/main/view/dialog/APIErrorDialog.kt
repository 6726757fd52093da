/*
 * Shows a full-screen-styled error popup whose title, message, image and button labels are each
 * applied only when supplied. onCreate prepares the transparent, full-width window, inflates the
 * binding and fills the views. Clicks on either button first pass Utils.isSingleClick, then either
 * just dismiss or run the retry or exit path before dismissing.
 */
package com.velrira.ui.main.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.velrira.R
import com.velrira.databinding.DialogErrorNBinding
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.utils.Utils
import com.velrira.utils.callBack.OnRetry

/**
 * Error dialog whose right button either reports a retry through onRetry or, when no callback is set,
 * can close the app.
 */
class APIErrorDialog(
    val activity: Activity,
    private val topMsg: String?,
    private val msg: String?,
    private val btnLeft: String?,
    private val btnRight: String?,
    val action: String?,
    private val image: Int?,
    private val onRetry: OnRetry?,
    val type: Int?
) :
    Dialog(activity, R.style.FullScreenDialogStyle),
    View.OnClickListener {

    /**
     * Assigned in onCreate; setUpUI and the click handlers read it, so they cannot run before
     * onCreate.
     */
    private lateinit var binding: DialogErrorNBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(
            Window.FEATURE_NO_TITLE
        )
        binding = DialogErrorNBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setUpUI()
    }

    override fun onStart() {
        super.onStart()
        // Reapplies full width and wrap-content height each time the dialog starts, not only at
        // creation.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setUpUI() {
        binding.btnLeft.setOnClickListener(this)
        binding.btnRight.setOnClickListener(this)

        // A null or empty value leaves the layout's default text in place, and the same holds for
        // the image and both labels.
        if (!TextUtils.isEmpty(topMsg)) {
            binding.tvTopMessage.text = topMsg
        }
        if (!TextUtils.isEmpty(msg)) {
            binding.tvMessage.text = msg
        }
        if (image != null) {
            binding.ivImage.setImageResource(image)
        }
        if (!TextUtils.isEmpty(btnLeft)) {
            binding.btnLeft.text = btnLeft
        }
        if (!TextUtils.isEmpty(btnRight)) {
            binding.btnRight.text = btnRight
        }
    }

    override fun onClick(v: View?) {
        // Any id other than the two buttons is ignored.
        when (v!!.id) {
            // The handler runs only when Utils.isSingleClick returns true.
            R.id.btn_left -> if (Utils.isSingleClick()) {
                btnLeftHandling()
            }

            R.id.btn_right -> if (Utils.isSingleClick()) {
                btnRightHandling()
            }
        }
    }

    private fun btnLeftHandling() {
        dismiss()
    }

    private fun btnRightHandling() {
        // A retry callback takes priority; exit runs only when onRetry or type is null, the activity
        // is a DBActivity and action is "exit_app".
        if (onRetry != null && type != null) {
            onRetry.onRetry(type)
        } else {
            if (activity is DBActivity && !TextUtils.isEmpty(action) && action == "exit_app") {
                activity.exit()
            }
        }
        // Runs in every branch, after the callback or exit call, so the dialog closes even when
        // neither condition matched.
        dismiss()
    }
}
