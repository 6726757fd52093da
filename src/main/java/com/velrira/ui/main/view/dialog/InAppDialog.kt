/*
 * Shows a non-cancelable dialog with an image loaded by URL through Glide. Tapping the image opens
 * the link in a browser, and the back icon records the close time in IFSDataSource before closing.
 * onCreate sizes the window, inflates the binding and disables cancelling before setUpUI wires the
 * listeners.
 */
package com.velrira.ui.main.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.velrira.R
import com.velrira.databinding.InAppDialogBinding
import com.velrira.utils.FileUpload
import com.velrira.utils.IFSDataSource
import com.velrira.utils.inAppDate
import java.util.Calendar

class InAppDialog(val activity: Activity, private val image: String?, private val link: String?) :
    Dialog(activity) {

    private lateinit var binding: InAppDialogBinding

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = InAppDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps cannot close it, so only a linked image tap or ivBack
        // does.
        setCancelable(false)

        setUpUI()
    }


    @SuppressLint("CheckResult")
    private fun setUpUI() {
        try {
            if (!TextUtils.isEmpty(image)) {
                // The placeholder shows until loading finishes, and nothing is loaded for a null
                // or empty image.
                Glide.with(activity.applicationContext).load(image)
                    .placeholder(R.drawable.ic_ifs).into(binding.ivImage)
            }
            binding.ivImage.setOnClickListener {
                try {
                    if (!TextUtils.isEmpty(link)) {
                        var url = link
                        if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                            url = "http://$link"
                        }
                        FileUpload.goBrowse(activity, url)
                        // Reached only if goBrowse returns without throwing, so an empty link
                        // leaves the dialog open.
                        dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            binding.ivBack.setOnClickListener {
                // Stores the close moment as a millisecond timestamp string, which the image-link
                // path never updates.
                IFSDataSource.inAppDate = Calendar.getInstance().timeInMillis.toString()
                dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
