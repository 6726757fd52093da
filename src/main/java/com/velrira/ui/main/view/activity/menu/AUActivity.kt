/*
 * Shows an about screen with a logo, a description, a banner ad and a column of link rows. Each
 * row opens its target through FileUpload.goBrowse. The header arrow and system back both reach
 * the registered back callback, which finishes the activity.
 */
package com.velrira.ui.main.view.activity.menu

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.TextViewCompat
import com.google.android.gms.ads.AdRequest
import com.velrira.R
import com.velrira.databinding.AboutPageBinding
import com.velrira.databinding.AboutPageSeparatorBinding
import com.velrira.databinding.ActivityAboutUsBinding
import com.velrira.ui.main.view.activity.BaseActivity
import com.velrira.utils.FileUpload

/** AboutUs */
class AUActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAboutUsBinding

    /**
     * The callback is registered while the activity is constructed and is tied to its lifecycle.
     * Both system back and dispatcher calls therefore end in finish().
     */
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
        binding = ActivityAboutUsBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setUpUI()
    }

    private fun setUpUI() {
        binding.header.ivBack.setOnClickListener(this)
        binding.header.tvHeader.text = resources.getString(R.string.about_us)
        binding.adView.adView.loadAd(AdRequest.Builder().build())
        aboutPage()
    }

    private fun aboutPage() {
        // The page is inflated straight into viewAbout. The rows below are added to its
        // aboutProviders container in call order, so reordering the calls reorders the list.
        val page = AboutPageBinding.inflate(layoutInflater, binding.viewAbout, true)
        page.image.setImageResource(R.drawable.logo_full_1x)
        page.description.text = resources.getString(R.string.about_page_description)
        addItem(page, R.string.about_contact_us, R.drawable.about_icon_email, "mailto:support@deals-site.example")
        addItem(page, R.string.about_website, R.drawable.about_icon_link, "https://www.deals-site.example/")
        // This link is built from packageName, so it follows whatever id the app is installed
        // under.
        addItem(page, R.string.about_play_store, R.drawable.about_icon_google_play, "https://play.google.com/store/apps/details?id=$packageName")
        addItem(page, R.string.about_facebook, R.drawable.about_icon_facebook, "https://www.facebook.com/")
        addItem(page, R.string.about_twitter, R.drawable.about_icon_twitter, "https://twitter.com/")
        addItem(page, R.string.about_instagram, R.drawable.about_icon_instagram, "https://www.instagram.com/")
        addItem(page, R.string.about_youtube, R.drawable.about_icon_youtube, "https://www.youtube.com/")
        addItem(page, R.string.about_github, R.drawable.about_icon_github, "https://github.com/")
        addItem(page, R.string.about_telegram, R.drawable.about_icon_link, "https://t.me/")
        addItem(page, R.string.about_whatsapp, R.drawable.about_icon_link, "https://wa.me/")
    }

    private fun addItem(page: AboutPageBinding, title: Int, icon: Int, link: String) {
        // A separator goes in before every row except the first, so n rows get n-1 separators; the
        // ten rows above get nine.
        if (page.aboutProviders.childCount > 0) {
            AboutPageSeparatorBinding.inflate(layoutInflater, page.aboutProviders, true)
        }
        // The same dp15 pixel size is used as padding on all four sides and as the gap between the
        // icon and the text.
        val padding = resources.getDimensionPixelSize(R.dimen.dp15)
        val item = TextView(this)
        TextViewCompat.setTextAppearance(item, R.style.about_elementTextAppearance)
        item.text = resources.getString(title)
        item.gravity = Gravity.CENTER_VERTICAL
        item.setPadding(padding, padding, padding, padding)
        item.compoundDrawablePadding = padding
        // The icon goes on the left side of the text at its intrinsic size.
        item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        // Each listener captures its own link, so every row opens its own target.
        item.setOnClickListener { FileUpload.goBrowse(this, link) }
        page.aboutProviders.addView(item)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // The header arrow goes through the dispatcher, so it follows the same path as system
            // back.
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }
}
