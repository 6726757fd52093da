/*
 * Shows one deal's detail screen. The deal arrives in one of two ways: as a serialized DD in the
 * intent, which is drawn at once, or as an id or slug, which is fetched first. Either way,
 * autoFillData fills the header views, apiHandling starts the similar-deal, comment and
 * offer-banner requests, and setDetail renders the long HTML description. Each request is LiveData
 * from DetailViewModel or DashBoardViewModel observed by this activity, and the fields data,
 * offerData and offerLink hold what the click handlers later read. The heart icon's tag mirrors
 * whether FavouriteDao holds the current deal.
 */
package com.velrira.ui.main.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrira.R
import com.velrira.data.api.ApiHelper
import com.velrira.data.api.RetrofitBuilder
import com.velrira.data.model.BM
import com.velrira.data.model.COM
import com.velrira.data.model.COMR
import com.velrira.data.model.DD
import com.velrira.databinding.ActivityProductDetailsBinding
import com.velrira.db.fav.ADFavourite
import com.velrira.db.fav.FavouriteDao
import com.velrira.db.store.ADStore
import com.velrira.db.store.StoreDao
import com.velrira.ui.base.ViewModelFactory
import com.velrira.ui.main.view.adapter.CommentAdapter
import com.velrira.ui.main.view.adapter.SimilarItemAdapter
import com.velrira.ui.main.view.fragment.comments.CommentFragment
import com.velrira.ui.main.viewmodel.DashBoardViewModel
import com.velrira.ui.main.viewmodel.DetailViewModel
import com.velrira.utils.FileUpload
import com.velrira.utils.Status
import com.velrira.utils.ThemeHelper
import com.velrira.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as its own click listener for every tappable view registered in setUpUI, and dispatches on
 * the view id in onClick.
 */
class PDActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityProductDetailsBinding
    /**
     * Adapter for the horizontal similar-deals row; it starts empty and is filled by
     * afterResponse.
     */
    private var dealAdapter: SimilarItemAdapter? = null
    /**
     * Adapter for the comments list; it starts empty and is filled by afterResponseFetchComment,
     * and commentVisibility reads its item count.
     */
    private var commentAdapter: CommentAdapter? = null
    lateinit var vmDetail: DetailViewModel
    private lateinit var vmDashBoard: DashBoardViewModel
    /**
     * The deal currently shown. It is set from the intent, then replaced whenever autoFillData
     * runs with a non-null deal; share, shop, coupon, comment and favourite actions all read it.
     */
    private var data: DD? = null
    internal lateinit var favouriteDao: FavouriteDao
    private lateinit var storeDao: StoreDao
    /**
     * Offer HTML from the last setDetail; offerVisibility uses it to choose between the offer text
     * and the no-offer text.
     */
    private var offerData: String? = null
    private var commentFragment: CommentFragment? = null
    /**
     * Link of the first offer banner. It is set only when the banner has both an image and a link,
     * and is opened by the shop-now button of the banner.
     */
    private var offerLink: String? = null
    /**
     * True when the intent flag isFavScreen was set; the back handler then returns RESULT_OK with
     * isRefresh so the caller can reload its list.
     */
    private var isFavScreen = false
    /**
     * Deal id parsed from the string extra dealID; it stays null when the extra is empty or not a
     * number.
     */
    private var productID: Long? = null
    private var productSlug: String? = null
    /**
     * Slug taken from a link tapped inside the description, set by handleDeepLink;
     * afterResponseOffer checks it together with productID and productSlug.
     */
    private var slug: String? = null

    /**
     * Registered when the activity is constructed and enabled from the start, so it takes over
     * every back press, including the one sent by ivBack and ivBackNoData through
     * onBackPressedDispatcher.
     */
    private val onBackPress = onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                if (isFavScreen) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("isRefresh", true)
                    setResult(RESULT_OK, returnIntent)
                }
                // Pops a fragment only when more than one entry is on the back stack; with one or
                // none, the whole activity finishes.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })

    /**
     * The binding is inflated before setUpUI so the views can be wired and filled before
     * setContentView attaches the root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        setUpViewModel()
        setUpUI()
        setContentView(binding.root)
    }

    /**
     * Both view models get a factory wrapping an ApiHelper around RetrofitBuilder.apiServiceP and
     * are scoped to this activity, so they survive configuration changes.
     */
    private fun setUpViewModel() {
        vmDetail = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP)))[DetailViewModel::class.java]
        vmDashBoard = ViewModelProvider(this, ViewModelFactory(ApiHelper(RetrofitBuilder.apiServiceP)))[DashBoardViewModel::class.java]
    }

    /**
     * Reads the intent, wires the click listeners, builds the lists, then picks one load path:
     * fetch by id, fetch by slug, or fill from the serialized item.
     */
    private fun setUpUI() {
        favouriteDao = ADFavourite.getInstance(this).favDao()
        storeDao = ADStore.getInstance(this).storeDao()
        try {
            if (intent != null) {
                if (intent.extras != null) {
                    // From API 33 the typed getSerializable overload is used; older versions use
                    // the untyped call with a safe cast, which gives null for anything that is not
                    // a DD.
                    data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.extras!!.getSerializable("item", DD::class.java)
                    } else {
                        intent.extras!!.getSerializable("item") as? DD
                    }
                }
                isFavScreen = intent.getBooleanExtra("isFavScreen", false)
                val id = intent.getStringExtra("dealID")
                val slug = intent.getStringExtra("dealSlug")
                try {
                    if (!TextUtils.isEmpty(id)) {
                        // A non-numeric id makes toLong throw; the inner catch leaves productID
                        // null, so the slug or the serialized item is used instead.
                        productID = id?.toLong()
                    }
                    if (!slug.isNullOrBlank()) {
                        productSlug = slug
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.ivShare.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.btnShop.setOnClickListener(this)
        binding.rlComment.setOnClickListener(this)
        binding.llCoupon.setOnClickListener(this)
        binding.tvShopNowO.setOnClickListener(this)
        binding.ivFav.setOnClickListener(this)
        binding.llComments.setOnClickListener(this)
        binding.llAvailableOffer.setOnClickListener(this)
        binding.ivBackNoData.setOnClickListener(this)
        // The tag starts as the empty heart; updateFavDeal reads this tag, not the drawable, to
        // decide between add and remove, and autoFillData corrects it once the deal id is known.
        binding.ivFav.tag = R.drawable.ic_fav_n
        initRecycler()
        // An id takes priority over a slug. An id of 0 or below falls through to the slug check,
        // and the early return keeps the event at the end from being logged a second time.
        if ((productID != null) && (productID!! > 0)) {
            binding.pbLoader.visibility = View.VISIBLE
            val urlP = "https://dealsite.example/?i=YOUR_API_KEY&mode=deal&v=2&_dc=1439184829147&dealID=" + productID
            getDealDetail(urlP)
            Utils.callEvents(this@PDActivity, "CLICK_DEAL_DETAIL", "CLICK_DEAL_DETAIL")
            return
        } else if (!productSlug.isNullOrBlank()) {
            binding.pbLoader.visibility = View.VISIBLE
            val slugUrl = "https://www.dealsite.example/?i=YOUR_API_KEY&mode=deal&v=2&_dc=1439184829147&slug=$productSlug"
            getDealDetail(slugUrl)
        } else {
            // Without an id or slug the serialized deal is drawn directly; passing false makes
            // apiHandling also request the full detail by the deal's id.
            autoFillData(data, false)
        }
        Utils.callEvents(this@PDActivity, "CLICK_DEAL_DETAIL", "CLICK_DEAL_DETAIL")
    }

    /**
     * Nested scrolling is turned off on both lists so they scroll with the enclosing layout rather
     * than on their own.
     */
    private fun initRecycler() {
        val moreDealLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        dealAdapter = SimilarItemAdapter(ArrayList(), this)
        binding.rvMoreDeal.isNestedScrollingEnabled = false
        binding.rvMoreDeal.layoutManager = moreDealLayoutManager
        binding.rvMoreDeal.adapter = dealAdapter

        val layoutManager = LinearLayoutManager(this)
        commentAdapter = CommentAdapter(ArrayList(), this)
        binding.rvComment.isNestedScrollingEnabled = false
        binding.rvComment.layoutManager = layoutManager
        binding.rvComment.adapter = commentAdapter
    }

    /**
     * Fills the header views from a deal and starts its follow-up requests; isCallByIDOrSlug is
     * passed through to apiHandling to decide whether the detail still has to be fetched. A null
     * deal only hides the loader.
     */
    private fun autoFillData(data: DD?, isCallByIDOrSlug: Boolean) {
        try {
            binding.pbLoader.visibility = View.GONE
            data?.let {
                // Stores the deal so click handlers act on what is now shown.
                this.data = data
                if (!TextUtils.isEmpty(it.tbi)) {
                    Glide.with(applicationContext).load(it.tbi).placeholder(R.drawable.ic_ifs).fitCenter().into(binding.ivImage)
                }
                if (!TextUtils.isEmpty(it.t)) {
                    binding.tvDetail.text = it.t
                }
                if (!TextUtils.isEmpty(it.dPrice)) {
                    binding.tvDisPrice.text = resources.getString(R.string.rupee_sign_add, it.dPrice)
                }
                if (it.dp != null) {
                    // dp is shown as a whole value with a percent sign, e.g. 40 becomes "40% off".
                    binding.tvDiscount.text = "${it.dp}% off"
                }
                if (!TextUtils.isEmpty(it.op)) {
                    binding.tvPrice.text = resources.getString(R.string.rupee_sign_add, it.op)
                }
                if (it.tc != null) {
                    binding.tvCommentCount.text = "${it.tc}"
                }

                // post date
                try {
                    if (!TextUtils.isEmpty(it.d)) {
                        // A date that does not match the format makes parseDate return null, and
                        // the date view is hidden rather than showing a wrong age.
                        val postDate = parseDate(it.d)
                        if (postDate != null) {
                            binding.tvPostDate.visibility = View.VISIBLE
                            binding.tvPostDate.text = Utils.getDateDifference(postDate, Date())
                        } else {
                            binding.tvPostDate.visibility = View.GONE
                        }
                    } else {
                        binding.tvPostDate.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // call API
                apiHandling(it, isCallByIDOrSlug)

                // A coupon made of blanks only counts as no coupon, so the coupon row is hidden.
                if (it.cp?.c != null && it.cp?.c?.trim()?.isNotEmpty() == true) {
                    binding.llCoupon.visibility = View.VISIBLE
                    binding.tvCouponCode.text = "Coupon Code : ${it.cp?.c}"
                } else {
                    binding.llCoupon.visibility = View.GONE
                }
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)

                // The s flag wins over p when both are true, so only one badge text is shown.
                if (it.s == true) {
                    binding.llSmart.visibility = View.VISIBLE
                    binding.tvSmartLabel.text = "Supermart"
                } else if (it.p == true) {
                    binding.llSmart.visibility = View.VISIBLE
                    binding.tvSmartLabel.text = "Pantry"
                } else {
                    binding.llSmart.visibility = View.GONE
                }

                // An expired deal (e == 1) dims the image to 30% and hides the ldlbl or ttlbl
                // label. Otherwise ldlbl is preferred over ttlbl, and the alpha is reset to 1 so a
                // deal shown after an expired one is not left dimmed.
                if (it.e == 1) {
                    binding.llExpired.visibility = View.VISIBLE
                    binding.llLdLabel.visibility = View.GONE
                    binding.ivImage.alpha = 0.3f
                } else if (!TextUtils.isEmpty(it.ldlbl)) {
                    binding.llExpired.visibility = View.GONE
                    binding.llLdLabel.visibility = View.VISIBLE
                    binding.tvLdLabel.text = it.ldlbl
                    binding.ivImage.alpha = 1f
                } else if (!TextUtils.isEmpty(it.ttlbl)) {
                    binding.llExpired.visibility = View.GONE
                    binding.llLdLabel.visibility = View.VISIBLE
                    binding.tvLdLabel.text = it.ttlbl
                    binding.ivImage.alpha = 1f
                } else {
                    binding.llExpired.visibility = View.GONE
                    binding.llLdLabel.visibility = View.GONE
                    binding.ivImage.alpha = 1f
                }

                /*label*/
                try {
                    // The label is shown only for deals with e == 0. fc is a hex colour without
                    // the leading hash; a value parseColor rejects throws, and the catch then
                    // hides the label row even though its text was already set.
                    if (it.lbl != null && it.e == 0 && !TextUtils.isEmpty(it.lbl?.t)) {
                        binding.llLabel.visibility = View.VISIBLE
                        binding.tvLabel.text = it.lbl?.t
                        if (!TextUtils.isEmpty(it.lbl?.fc))
                            binding.tvLabel.setTextColor(Color.parseColor("#" + it.lbl?.fc))
                    }
                } catch (e: Exception) {
                    binding.llLabel.visibility = View.GONE
                }

                if (it.id != null) {
                    // Looks the deal up in the favourites table so the heart icon and its tag
                    // match what is stored.
                    val item = favouriteDao.getDeal(it.id!!)
                    if (item?.id != null) {
                        binding.ivFav.setImageResource(R.drawable.ic_selected_fav)
                        binding.ivFav.tag = R.drawable.ic_selected_fav
                    } else {
                        binding.ivFav.setImageResource(R.drawable.ic_fav_n)
                        binding.ivFav.tag = R.drawable.ic_fav_n
                    }
                }

                //set brand image
                if (it.cp != null) {
                    if (!TextUtils.isEmpty(it.cp?.n)) {
                        binding.llBrandImage.visibility = View.VISIBLE
                        // The brand logo comes from the local store table, matched by the coupon's
                        // store name; a store missing from the table hides the logo row.
                        val store = storeDao.getStoreByName(it.cp?.n!!)
                        if (store != null) {
                            Glide.with(applicationContext).load(store.img).into(binding.ivBrand)
                        } else {
                            binding.llBrandImage.visibility = View.GONE
                        }
                    } else {
                        binding.llBrandImage.visibility = View.GONE
                    }
                } else {
                    binding.llBrandImage.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the requests that depend on the deal. The similar-deals row needs std, comments need
     * the deal URL u, and the offer banner is always loaded.
     */
    private fun apiHandling(dd: DD, isCallByIDOrSlug: Boolean) {
        if (dd.std != null) getSimilarDealApi(dd.std!!) else binding.llMoreItems.visibility = View.GONE
        if (!TextUtils.isEmpty(dd.u)) {
            // Comments are read from the deal's feed path as JSON, first page only, starting at 0
            // with at most 25 entries.
            fetchComment("${dd.u}/feed/?ver=2&_dc=1439184915968&start=0&limit=25&json=true")
        } else {
            binding.rvComment.visibility = View.GONE
        }
        getOfferBanner()
        // When the deal came from an id or slug its detail has just been fetched, so it is not
        // requested again; otherwise the full record is fetched by id.
        if (!isCallByIDOrSlug) {
            val urlP = "https://dealsite.example/?i=YOUR_API_KEY&mode=deal&v=2&_dc=1439184829147&dealID=${dd.id}"
            getDealDetail(urlP)
        }
    }

    /**
     * Parses the server's "yyyy-MM-dd HH:mm:ss" form using the device locale; empty or unparseable
     * text returns null.
     */
    private fun parseDate(d: String?): Date? {
        try {
            if (!TextUtils.isEmpty(d)) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                return sdf.parse(d!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /*RegEx to get tag value*/
    private fun getTagValues(str: String?): List<String> {
        if (!TextUtils.isEmpty(str)) {
            val tagValues = java.util.ArrayList<String>()
            val matcher = Pattern.compile("<strong>(.+?)</strong>").matcher(str!!)
            while (matcher.find()) {
                var values = matcher.group(1)
                if (values == null) values = ""
                tagValues.add(values)
            }
            return tagValues
        }
        return emptyList()
    }

    /**
     * Renders the description and the offer. The raw content goes to the WebView, and the cleaned
     * text is kept as a fallback for when that fails.
     */
    private fun setDetail(data: DD) {
        try {
            binding.llProduct.visibility = View.VISIBLE
            val content = data.c
            // Image tags are removed from the fallback text, since TextView HTML rendering has no
            // use for them.
            var tempData = data.c?.replace("<(/)?img[^>]*>".toRegex(), "")?.trim()
            val tagDataArray = getTagValues(tempData)
            for (tagValue in tagDataArray) {
                // Only headings ending in ":-" get a line break. Because replace acts on the plain
                // heading text, every occurrence of that text in the description is prefixed, not
                // only the one inside the tag.
                if (tagValue.endsWith(":-")) {
                    // Replace it with BR HTML tag to display in new line
                    tempData = tempData?.replace(tagValue, "<br> $tagValue")
                }
            }
            // When the description c is null, the !! throws here and the outer catch hides both
            // detail sections, so the offer below is not set either.
            if (tempData!!.contains("<p>&nbsp;</p>")) {
                tempData = tempData.replace("<p>&nbsp;</p>", "")
            }

            if (!TextUtils.isEmpty(data.offer)) {
                binding.tvOffer.isClickable = true
                binding.tvOffer.movementMethod = LinkMovementMethod.getInstance()
                offerData = data.offer
                binding.tvOffer.text = callHTML(data.offer)
            }

            binding.shimmerProductDetail.visibility = View.GONE
            binding.shimmerProductDetail.stopShimmerAnimation()
            // Goes straight to the WebView; showProdDetailSec is only reached if showProductDetail
            // throws.
            try {
                showProductDetail(content!!)
            } catch (e: java.lang.Exception) {
                showProdDetailSec(tempData)
            }
        } catch (e: java.lang.Exception) {
            binding.llDetailSec.visibility = View.GONE
            binding.llHow.visibility = View.GONE
        }
    }

    /**
     * Text-only rendering of the description. The part before the heading is shown without its
     * "Product Description:-" prefix, and the part after it is shown under the how-to section.
     */
    private fun showProdDetailSec(tempData: String?) {
        try {
            binding.llDetailSec.visibility = View.VISIBLE
            binding.dealDetail.visibility = View.GONE
            binding.llHow.visibility = View.VISIBLE
            binding.tvWebData.isClickable = true
            binding.tvWebData.movementMethod = LinkMovementMethod.getInstance()
            // The text is split at the "How to get this Deal Online?" heading, with "?" escaped
            // for the regex: the part before it goes to tvWebData, the part after to tvWebData1.
            // Text without a part after it makes res[1] throw, and the catch shows the whole text.
            val res: Array<String> = tempData!!.split("How to get this Deal Online\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            binding.tvWebData.text = callHTML(res[0].replace("Product Description:-", ""))
            binding.tvWebData1.isClickable = true
            binding.tvWebData1.movementMethod = LinkMovementMethod.getInstance()
            binding.tvWebData1.text = callHTML(res[1])
        } catch (e: java.lang.Exception) {
            binding.tvWebData.isClickable = true
            binding.tvWebData.movementMethod = LinkMovementMethod.getInstance()
            binding.tvWebData.text = callHTML(tempData)
            binding.llHow.visibility = View.GONE
        }
    }

    /**
     * Wraps the description in a full HTML page with the bundled Poppins font and renders it in
     * the WebView, hiding the text-only sections.
     */
    private fun showProductDetail(detail: String) {
        var pData = detail
        val htmlPrefix = "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Poppins-Regular.ttf\")}" +
                "body {font-family: MyFont;font-size: small;text-align: justify;}" + "h1 { font-size: 17px; font-weight: bold; text-align: left; }" +
                "h2 { font-size: 15px; font-weight: bold; text-align: left; color:#0E0E0E }" + "\n" +
                "</style></head>" +
                "<body>"
        val htmlSuffix = "</body></html>"

        binding.llDetailSec.visibility = View.GONE
        binding.llHow.visibility = View.GONE
        binding.dealDetail.visibility = View.VISIBLE

        // Adds a description heading when the content has none, so the page always opens with one.
        if (!pData.contains("Product Description")) {
            pData = "<h2>Product Description:-</h2>$pData"
        }
        try {
            // With ThemeHelper enabled, a stylesheet with white text and blue links is used
            // instead of the default dark heading colour; any error here falls back to the default
            // stylesheet.
            if (ThemeHelper.isEnabled(this)) {
                val colorPrefix = "<html>" +
                        "<head>" +
                        "<style type=\"text/css\">" +
                        "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Poppins-Regular.ttf\")}" +
                        "body {font-family: MyFont;font-size: small;text-align: justify;}" + "h1 { font-size: 17px; font-weight: bold; text-align: left; }" +
                        "h2 { font-size: 15px; font-weight: bold; text-align: left; color:#FFFFFF }" +
                        "p { color:#FFFFFF }" + "strong { color:#FFFFFF }" + "li { color:#FFFFFF }" +
                        "a { color:#1E90FF } \n" +
                        "</style></head>" +
                        "<body>"
                pData = colorPrefix.plus(pData + htmlSuffix)
            } else pData = htmlPrefix.plus(pData + htmlSuffix)
        } catch (e: Exception) {
            pData = htmlPrefix.plus(pData + htmlSuffix)
        }

        binding.dealDetail.run {
            setBackgroundColor(Color.TRANSPARENT)
            // JavaScript stays off. Mixed-content compatibility mode still lets plain-HTTP images
            // load on an HTTPS-free page built from a data string.
            settings.javaScriptEnabled = false
            settings.domStorageEnabled = true
            settings.builtInZoomControls = false
            settings.defaultFontSize = 15
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            if (!TextUtils.isEmpty(pData)) {
                // A null base URL is passed, so only the absolute file URL of the font and
                // absolute links in the content resolve.
                loadDataWithBaseURL(null, pData, "text/html", "UTF-8", null)
            } else {
                loadDataWithBaseURL(null, "</B> No Detail Found </B>", "text/html", "UTF-8", null)
            }

            // Every link tap is handled here and returns true, including on error, so the WebView
            // itself never navigates away from the description.
            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return try {
                        // Links recognised by getLinkKey stay in the app through handleDeepLink;
                        // every other link opens outside through FileUpload.goBrowse.
                        val key = getLinkKey(url)
                        if (TextUtils.isEmpty(key)) {
                            FileUpload.goBrowse(this@PDActivity, url)
                        } else {
                            handleDeepLink(key!!)
                        }
                        true
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        true
                    }
                }

                override fun onLoadResource(view: WebView, url: String) {
                    super.onLoadResource(view, url)
                }
            }
        }
    }

    /**
     * Remembers the key in slug so that afterResponseOffer refills the header for the new deal.
     * Keys starting with "search?" go to DBActivity; all others are fetched as a deal slug on this
     * same screen.
     */
    private fun handleDeepLink(key: String) {
        try {
            slug = key
            if (key.startsWith("search?")) {
                callDB(key)
            } else {
                val slugUrl = "https://www.dealsite.example/?i=YOUR_API_KEY&mode=deal&v=2&_dc=1439184829147&slug=$slug"
                getDealDetail(slugUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits the URL on "/" after trimming trailing empty parts, and counts the parts equal to the
     * site host. Only a URL where the host appears exactly twice yields a key, which is the last
     * part. A link that names the host once gives a count of 1 and returns null, so it is opened
     * in the browser.
     */
    private fun getLinkKey(url: String): String? {
        try {
            if (!TextUtils.isEmpty(url)) {
                val split =
                    url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var match = 0
                for (s in split) {
                    if (s == "www.dealsite.example") {
                        match += 1
                    }
                }
                if (!(split.isEmpty()) && match == 2) {
                    return split[split.size - 1]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Requests deals similar to the store id std. The observer stays attached for the activity's
     * lifetime, and each status updates the shimmer and the row.
     */
    private fun getSimilarDealApi(storeID: Int) {
        val map: HashMap<String, String> = HashMap()
        map["mode"] = "similarproducts"
        map["store_id"] = storeID.toString()
        val vm = vmDetail.getSimilarDeal(map)
        vm.observe(this@PDActivity) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { data ->
                            try {
                                // An exception while filling the row hides it and shows the
                                // generic error message together with the exception text.
                                afterResponse(data)
                            } catch (e: Exception) {
                                binding.ShimmerMoreItem.stopShimmerAnimation()
                                binding.llMoreItems.visibility = View.GONE
                                Utils.showExceptionMessage(this@PDActivity, getString(R.string.something_went_wrong), e.message)
                            }
                        }
                    }

                    Status.LOADING -> {
                        binding.ShimmerMoreItem.visibility = View.VISIBLE
                        binding.ShimmerMoreItem.startShimmerAnimation()
                    }

                    Status.ERROR -> {
                        binding.ShimmerMoreItem.stopShimmerAnimation()
                        binding.llMoreItems.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * An empty list hides the similar-deals row rather than showing an empty strip.
     */
    private fun afterResponse(response: java.util.ArrayList<DD>) {
        if (response.isNotEmpty()) {
            binding.ShimmerMoreItem.visibility = View.GONE
            binding.ShimmerMoreItem.stopShimmerAnimation()
            binding.llMoreItems.visibility = View.VISIBLE
            dealAdapter?.refreshList(response)
        } else {
            binding.ShimmerMoreItem.stopShimmerAnimation()
            binding.llMoreItems.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivShare -> {
                // isSingleClick guards the handlers against rapid repeated taps; a tap it rejects
                // does nothing.
                if (Utils.isSingleClick()) {
                    if (!TextUtils.isEmpty(data?.l)) {
                        FileUpload.shareContent(this, data?.l!!, "Special Invite")
                    }
                    Utils.callEvents(this@PDActivity, "CLICK_SHARE_DEAL", "CLICK_SHARE_DEAL")
                }
            }

            R.id.ivBack, R.id.ivBackNoData -> onBackPressedDispatcher.onBackPressed()

            R.id.btnShop -> {
                if (Utils.isSingleClick()) {
                    // The coupon's link is preferred over the deal's own link l; with neither
                    // present, only the event is logged.
                    if (!TextUtils.isEmpty(data?.cp?.l)) {
                        FileUpload.goBrowse(this@PDActivity, data?.cp?.l!!)
                    } else if (!TextUtils.isEmpty(data?.l)) {
                        FileUpload.goBrowse(this@PDActivity, data?.l!!)
                    }
                    Utils.callEvents(this@PDActivity, "CLICK_SHOP_NOW", "CLICK_SHOP_NOW")
                }
            }

            R.id.rlComment -> if (Utils.isSingleClick()) sendComment()

            R.id.llCoupon -> if (Utils.isSingleClick()) {
                Utils.callFirebase(this@PDActivity, "Deal Detail", "Code Copied")
                try {
                    data?.let {
                        // Copies the code first, then opens the coupon link if there is one, so
                        // the code is on the clipboard when the store page opens.
                        if (it.cp != null && it.cp?.c != null) {
                            copyToClipboard(this@PDActivity, it.cp?.c)
                            if (!TextUtils.isEmpty(it.cp?.l)) {
                                FileUpload.goBrowse(this, it.cp?.l!!)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tv_shop_now_o -> if (Utils.isSingleClick() && !TextUtils.isEmpty(offerLink))
                FileUpload.goBrowse(this@PDActivity, offerLink!!)

            R.id.ivFav -> updateFavDeal()

            R.id.ll_comments -> if (Utils.isSingleClick()) commentVisibility()

            R.id.llAvailableOffer -> if (Utils.isSingleClick()) offerVisibility()

            else -> {}
        }
    }

    /**
     * Toggles the current deal in favourites, using the icon tag as the present state.
     */
    private fun updateFavDeal() {
        val deals = favouriteDao.getFavDeals()
        // Once more than 20 deals are stored (21 or more), a tap that adds a deal only shows the
        // toast; a tap on a filled heart still removes the deal.
        if (binding.ivFav.tag == R.drawable.ic_fav_n && deals != null && deals.size > 20) {
            Utils.showToast(this@PDActivity, "Favourite deals has touched the max limit. Please delete existing deal to add a new deal")
            return
        }
        if (binding.ivFav.tag == R.drawable.ic_fav_n) {
            binding.ivFav.setImageResource(R.drawable.ic_selected_fav)
            binding.ivFav.tag = R.drawable.ic_selected_fav
            // The new list holds the current deal first, followed by the stored deals. This
            // requires data to carry an id; without one, only the icon changes.
            val favDeals = ArrayList<DD>()
            if (data != null && data?.id != null) {
                favDeals.add(data!!)
            }
            val existingDeals = favouriteDao.getFavDeals()
            if (existingDeals != null && existingDeals.isNotEmpty()) {
                favDeals.addAll(existingDeals)
            }
            // Clear the table off the main thread, then store the merged list again
            GlobalScope.launch(Dispatchers.IO) {
                favouriteDao.delete()
                launch(Dispatchers.Main) { favouriteDao.insert(favDeals) }
            }
            Utils.callEvents(this@PDActivity, "ADD_FAV_DEAL", "ADD_FAV_DEAL")
        } else {
            binding.ivFav.setImageResource(R.drawable.ic_fav_n)
            binding.ivFav.tag = R.drawable.ic_fav_n
            data?.let {
                if (it.id != null) {
                    favouriteDao.deleteById(it.id!!)
                }
            }
            Utils.callEvents(this@PDActivity, "REMOVE_FAV_DEAL", "REMOVE_FAV_DEAL")
        }
    }

    /**
     * Does nothing while the comment sheet is already visible. The deal id, when known, is passed
     * as a string under "id".
     */
    private fun sendComment() {
        try {
            if (commentFragment != null && commentFragment!!.isVisible) return
            val bundle = Bundle()
            if (data != null && data?.id != null) {
                bundle.putString("id", data?.id.toString())
            }
            commentFragment = Utils.showBottomSheet(this@PDActivity, CommentFragment(), bundle, "Comment Fragment") as CommentFragment
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Puts the text on the clipboard under the label "Coupon" and confirms with a short toast;
     * empty text does nothing.
     */
    private fun copyToClipboard(context: Context, text: String?) {
        try {
            if (!TextUtils.isEmpty(text)) {
                val clipboard = context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("Coupon", text)
                clipboard?.setPrimaryClip(clip)
                Toast.makeText(this, "code copied", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the comment feed. Only SUCCESS is handled: the JSON string is parsed into COMR, and
     * parse errors are only printed.
     */
    private fun fetchComment(url: String) {
        val vm = vmDetail.fetchComment(url)
        vm.observe(this) {
            it?.let { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        Utils.alertDialogDismiss()
                        result.data?.let { response ->
                            try {
                                val gson = Gson()
                                val comments = gson.fromJson(response, COMR::class.java)
                                afterResponseFetchComment(comments)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads a deal's full record from the given URL. LOADING shows the detail shimmer; ERROR hides
     * the detail sections and the loader.
     */
    private fun getDealDetail(urlP: String) {
        val vm = vmDetail.fetchDealDetail(urlP)
        vm.observe(this) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        Utils.alertDialogDismiss()
                        binding.pbLoader.visibility = View.GONE
                        resource.data?.let { response ->
                            try {
                                val gson = Gson()
                                val dd = gson.fromJson(response, DD::class.java)
                                // A response without an id when the screen was opened by slug
                                // means the slug was not found, so the page is opened in the
                                // browser instead.
                                if (dd.id == null && !productSlug.isNullOrBlank()) {
                                    callBrowser()
                                } else {
                                    afterResponseOffer(dd)
                                }
                            } catch (e: java.lang.Exception) {
                                // When the response cannot be parsed for a slug-opened screen, it
                                // also falls back to the browser; in every case the detail
                                // sections are hidden.
                                if (!productSlug.isNullOrBlank()) {
                                    callBrowser()
                                }
                                binding.llDetailSec.visibility = View.GONE
                                binding.llHow.visibility = View.GONE
                            }
                        }
                    }

                    Status.LOADING -> {
                        binding.shimmerProductDetail.visibility = View.VISIBLE
                        binding.shimmerProductDetail.startShimmerAnimation()
                    }

                    Status.ERROR -> {
                        binding.llDetailSec.visibility = View.GONE
                        binding.llHow.visibility = View.GONE
                        binding.pbLoader.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Opens the site page for productSlug, finishes this screen, and calls finishAffinity on the
     * activity held by DBActivity.dbActivity when one is present. Errors are ignored.
     */
    private fun callBrowser() {
        try {
            FileUpload.goBrowse(this, "https://www.dealsite.example/" + productSlug)
            finish()
            val activity = DBActivity.dbActivity?.get()
            activity?.finishAffinity()
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Only a non-empty comment list replaces the adapter's contents; an empty or null result
     * leaves the list as it was.
     */
    private fun afterResponseFetchComment(response: COMR?) {
        response?.let {
            if (it.data != null && it.data!!.isNotEmpty()) {
                if (commentAdapter != null) commentAdapter?.refresh(it.data as ArrayList<COM>)
            }
        }
    }

    /**
     * The header is refilled only when the screen was reached through an id, a slug, or a tapped
     * link; a deal drawn from the intent item keeps its header and only gets the description.
     * Passing true keeps apiHandling from fetching the detail a second time.
     */
    private fun afterResponseOffer(result: DD?) {
        if (!(slug.isNullOrBlank() && productID == null && productSlug.isNullOrBlank())) {
            if (result != null)
                autoFillData(result, true)
        }
        if (result != null) {
            setDetail(result)
        } else {
            // A null result shows the text section with a "No Detail Found" message in place of
            // the description.
            binding.llDetailSec.visibility = View.VISIBLE
            binding.dealDetail.visibility = View.GONE
            binding.llHow.visibility = View.GONE
            binding.ivProDetail.visibility = View.GONE
            binding.tvWebData.text = callHTML("</B> No Detail Found </B>")
        }
    }

    /**
     * Loads the banner list for the "detail" placement and parses it as a list of BM; parse errors
     * are only printed.
     */
    private fun getOfferBanner() {
        val vm = vmDashBoard.loadOfferBannerData("detail")
        vm.observe(this) {
            it?.let { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        Utils.alertDialogDismiss()
                        result.data?.let { response ->
                            try {
                                val gson = Gson()
                                val dealList = gson.fromJson<java.util.ArrayList<BM>>(response, object : TypeToken<java.util.ArrayList<BM>>() {}.type)
                                setOfferBanner(dealList)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only the first banner of the list is shown; an empty or null list hides the offer block.
     */
    private fun setOfferBanner(list: java.util.ArrayList<BM>?) {
        if (!list.isNullOrEmpty()) {
            binding.rlOffers.visibility = View.VISIBLE
            showOffer(list[0])
        } else {
            binding.rlOffers.visibility = View.GONE
        }
    }

    /**
     * Fills the offer block from one banner. Image, title, description, prices, store and date are
     * each hidden when empty, except the description, which keeps its previous text. A null banner
     * hides the whole block.
     */
    private fun showOffer(bm: BM?) {
        bm?.let {
            if (!TextUtils.isEmpty(it.bi)) {
                binding.llOffSubData.visibility = View.VISIBLE
                binding.image.visibility = View.VISIBLE
                Glide.with(applicationContext).load(bm.bi).into(binding.image)
                if (!TextUtils.isEmpty(bm.l)) {
                    binding.tvShopNowO.visibility = View.VISIBLE
                    offerLink = bm.l
                } else {
                    binding.tvShopNowO.visibility = View.GONE
                }
            } else {
                binding.image.visibility = View.GONE
                binding.llOffSubData.visibility = View.GONE
                binding.tvShopNowO.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(bm.t)) {
                binding.tvLabelO.visibility = View.VISIBLE
                binding.tvLabelO.text = bm.t
            } else {
                binding.tvLabelO.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(bm.d)) {
                // Image tags and empty "&nbsp;" paragraphs are removed from the banner description
                // before rendering.
                var pattern = "[<](/)?img[^>]*[>]"
                var tempData = bm.d?.replace(pattern.toRegex(), "")?.trim()
                if (tempData!!.contains("<p>&nbsp;</p>")) {
                    pattern = "<p>&nbsp;</p>"
                    tempData = tempData.replace(pattern, "").trim()
                }
                binding.desc.isClickable = true
                binding.desc.movementMethod = LinkMovementMethod.getInstance()
                binding.desc.text = callHTML(tempData)
            }

            if (!TextUtils.isEmpty(bm.mrp)) {
                binding.oOriginalPrice.visibility = View.VISIBLE
                binding.oOriginalPrice.text = "Rs." + bm.mrp
                // The MRP is struck through by adding the strike-through flag to the existing
                // paint flags, keeping the others.
                binding.oOriginalPrice.paintFlags = binding.oOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.oOriginalPrice.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(bm.pr)) {
                binding.oDiscountPrice.visibility = View.VISIBLE
                binding.oDiscountPrice.text = "Rs." + bm.pr
            } else {
                binding.oDiscountPrice.visibility = View.GONE
            }


            if (!TextUtils.isEmpty(bm.s)) {
                binding.storeName.visibility = View.VISIBLE
                binding.storeName.text = bm.s
            } else {
                binding.storeName.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(bm.mod)) {
                binding.posted.visibility = View.VISIBLE
                binding.posted.text = bm.mod
            } else {
                binding.posted.visibility = View.GONE
            }
        } ?: run {
            binding.rlOffers.visibility = View.GONE
        }
    }

    /**
     * Toggles the comments section. It counts as closed when neither the list nor the no-review
     * text is visible; opening shows the list if the adapter has items and the no-review text
     * otherwise. The arrow turns to 90° when open and 270° when closed.
     */
    private fun commentVisibility() {
        if ((binding.rvComment.visibility != View.VISIBLE) && (binding.tvNoRevie.visibility != View.VISIBLE)) {
            if (commentAdapter?.itemCount != null && commentAdapter?.itemCount!! > 0) {
                binding.rvComment.visibility = View.VISIBLE
            } else binding.tvNoRevie.visibility = View.VISIBLE
            binding.ivReview.rotation = 90f
        } else {
            binding.rvComment.visibility = View.GONE
            binding.tvNoRevie.visibility = View.GONE
            binding.ivReview.rotation = 270f
        }
    }

    /**
     * Toggles the offer section in the same way, using offerData to choose between the offer text
     * and the no-offer text.
     */
    private fun offerVisibility() {
        if ((binding.tvOffer.visibility != View.VISIBLE) && (binding.tvNoOffer.visibility != View.VISIBLE)) {
            if (!TextUtils.isEmpty(offerData)) {
                binding.tvOffer.visibility = View.VISIBLE
            } else binding.tvNoOffer.visibility = View.VISIBLE
            binding.ivOfferArrow.rotation = 90f
        } else {
            binding.tvOffer.visibility = View.GONE
            binding.tvNoOffer.visibility = View.GONE
            binding.ivOfferArrow.rotation = 270f
        }
    }

    /**
     * Converts HTML to styled text, using legacy mode from API 24 and the older single-argument
     * call before that.
     */
    private fun callHTML(data: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION") Html.fromHtml(data)
        }
    }

    /**
     * Opens DBActivity with the search key. CLEAR_TOP with SINGLE_TOP reuses an existing instance
     * already on the stack instead of stacking a new one.
     */
    private fun callDB(key: String) {
        val intent = Intent(this, DBActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("key", key)
        startActivity(intent)
    }
}
