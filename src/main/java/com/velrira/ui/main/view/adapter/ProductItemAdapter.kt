/*
 * Shows a list of deal items in a RecyclerView and routes taps on them to a detail screen, a
 * browser, or the clipboard. The list is copied into listTemp at construction and replaced by
 * refreshList, and getItemCount and onBindViewHolder both read from that copy. Each row is
 * inflated as a grid or a linear layout, then filled by loadData, which finds its views by id so
 * that one routine serves both layouts. Row taps open PDActivity, the shop button opens a link,
 * the coupon icon copies a code, and the brand logo comes from a local store database or a bundled
 * JSON asset.
 */
package com.velrira.ui.main.view.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrira.R
import com.velrira.data.model.CM
import com.velrira.data.model.CP
import com.velrira.data.model.DD
import com.velrira.databinding.ProductItemBinding
import com.velrira.databinding.ProductLinearItemBinding
import com.velrira.db.store.ADStore
import com.velrira.db.store.StoreDao
import com.velrira.support.RoundedImageView
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.utils.FileUpload
import com.velrira.utils.IFSDataSource
import com.velrira.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * isPinning enables the pin banner rows, and isGridLayout picks which layout onCreateViewHolder
 * inflates for every row.
 */
class ProductItemAdapter(
    list: ArrayList<DD>,
    val context: Activity,
    private val isPinning: Boolean,
    private val isGridLayout: Boolean
) :
    RecyclerView.Adapter<ProductItemAdapter.MyViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list have no effect until
     * refreshList is called.
     */
    private var listTemp: ArrayList<DD> = ArrayList()

    init {
        listTemp.clear()
        listTemp.addAll(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(list: ArrayList<DD>) {
        listTemp.clear()
        listTemp.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Both layouts must contain every view id that loadData looks up, because loadData reads views
     * through findViewById on the root and not through binding fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ViewBinding
        if (isGridLayout) {
            binding = ProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        } else {
            binding = ProductLinearItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        }
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = listTemp[position]
        loadData(holder.binding, model, position)
    }

    inner class MyViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    private fun loadData(binding: ViewBinding, data: DD, position: Int) {
        val mainContainer = binding.root.findViewById<ConstraintLayout>(R.id.mainContainer)
        val imageView = binding.root.findViewById<RoundedImageView>(R.id.iv_slider)
        val tvName = binding.root.findViewById<TextView>(R.id.tvName)
        val tvDisPrice = binding.root.findViewById<TextView>(R.id.tvDisPrice)
        val tvDiscount = binding.root.findViewById<TextView>(R.id.tvDiscount)
        val tvPrice = binding.root.findViewById<TextView>(R.id.tvPrice)
        val ivCoupon = binding.root.findViewById<ImageView>(R.id.iv_coupon)
        val llLabel = binding.root.findViewById<LinearLayout>(R.id.ll_label)
        val tvLabel = binding.root.findViewById<TextView>(R.id.tv_label)
        val ivBrand = binding.root.findViewById<ImageView>(R.id.ivBrand)
        val tvProduct = binding.root.findViewById<TextView>(R.id.tvProduct)
        val llSmart = binding.root.findViewById<LinearLayout>(R.id.ll_smart)
        val tvSmartLabel = binding.root.findViewById<TextView>(R.id.tv_smart_label)
        val llExpired = binding.root.findViewById<LinearLayout>(R.id.ll_expired)
        val llLDLabel = binding.root.findViewById<LinearLayout>(R.id.ll_ld_label)
        val tvLDLabel = binding.root.findViewById<TextView>(R.id.tv_ld_label)
        val btnShop = binding.root.findViewById<Button>(R.id.btnShop)
        val llPin = binding.root.findViewById<LinearLayout>(R.id.ll_pin)
        val llLast = binding.root.findViewById<LinearLayout>(R.id.llLast)
        val tvCommentCount = binding.root.findViewById<TextView>(R.id.tvCommentCount)
        val tvPosted = binding.root.findViewById<TextView>(R.id.tvPosted)

        imageView.setCornerRadius(8f)
        // A recycled row is cleared of the previous item's image and texts where this item has none.
        if (!TextUtils.isEmpty(data.tbi)) {
            Glide.with(binding.root.context.applicationContext).load(data.tbi).into(imageView)
        } else Glide.with(binding.root.context.applicationContext).clear(imageView)

        if (!TextUtils.isEmpty(data.t)) {
            tvName.text = data.t
        } else tvName.text = ""

        if (!TextUtils.isEmpty(data.dPrice)) {
            tvDisPrice.text = data.dPrice
        } else tvDisPrice.text = ""

        if (data.dp != null) {
            tvDiscount.text = "${data.dp}% off"
        } else tvDiscount.text = ""

        if (!TextUtils.isEmpty(data.op)) {
            tvPrice.text = data.op
        } else tvPrice.text = ""

        /**
         * When both flags are true, s wins and the label reads "Supermart". A null or false s
         * falls through to p.
         */
        if (data.s != null && data.s!!) {
            llSmart.visibility = View.VISIBLE
            tvSmartLabel.text = "Supermart"
        } else if (data.p != null) {
            if (data.p!!) {
                llSmart.visibility = View.VISIBLE
                tvSmartLabel.text = "Pantry"
            } else {
                llSmart.visibility = View.GONE
            }
        } else {
            llSmart.visibility = View.GONE
        }

        /**
         * An expired item (e == 1) hides the deal label and fades the whole row to 30% opacity.
         * Otherwise ldlbl is preferred over ttlbl, and alpha is reset to 1 so a faded recycled row
         * is restored.
         */
        if (data.e == 1) {
            llExpired.visibility = View.VISIBLE
            llLDLabel.visibility = View.GONE
            mainContainer.alpha = 0.3f
        } else if (!TextUtils.isEmpty(data.ldlbl)) {
            llExpired.visibility = View.GONE
            llLDLabel.visibility = View.VISIBLE
            tvLDLabel.text = data.ldlbl
            mainContainer.alpha = 1f
        } else if (!TextUtils.isEmpty(data.ttlbl)) {
            llExpired.visibility = View.GONE
            llLDLabel.visibility = View.VISIBLE
            tvLDLabel.text = data.ttlbl
            mainContainer.alpha = 1f
        } else {
            llExpired.visibility = View.GONE
            llLDLabel.visibility = View.GONE
            mainContainer.alpha = 1f
        }

        /**
         * The coupon icon shows only when the code has non-blank text. A code of "  " trims to
         * length 0 and hides the icon.
         */
        if (data.cp?.c != null && data.cp?.c?.trim()?.length!! > 0) {
            ivCoupon.visibility = View.VISIBLE
        } else {
            ivCoupon.visibility = View.GONE
        }

        if (data.tc != null) {
            tvCommentCount.text = "${data.tc}"
        } else tvCommentCount.text = ""

        /**
         * The label is shown only for items whose e is 0. Color.parseColor throws on a malformed
         * hex colour, and the catch then hides the label entirely.
         */
        try {
            if (data.lbl != null) {
                if (data.e == 0) {
                    if (!TextUtils.isEmpty(data.lbl?.t)) {
                        llLabel.visibility = View.VISIBLE
                        tvLabel.text = data.lbl?.t
                        if (!TextUtils.isEmpty(data.lbl?.fc)) {
                            tvLabel.setTextColor(Color.parseColor("#" + data.lbl?.fc))
                        }
                    } else {
                        llLabel.visibility = View.GONE
                    }
                } else {
                    llLabel.visibility = View.GONE
                }
            } else {
                llLabel.visibility = View.GONE
            }
        } catch (e: Exception) {
            llLabel.visibility = View.GONE
        }

        /**
         * parseDate returns null when the text does not match its pattern, which hides the posted
         * time. Otherwise the text is the difference between the parsed date and the current time.
         */
        try {
            if (!TextUtils.isEmpty(data.d)) {
                val date = parseDate(data.d)
                if (date != null) {
                    tvPosted.visibility = View.VISIBLE
                    tvPosted.text = Utils.getDateDifference(date, Date())
                } else {
                    tvPosted.visibility = View.GONE
                }
            } else {
                tvPosted.visibility = View.GONE
            }
        } catch (e: Exception) {
            tvPosted.visibility = View.GONE
        }

        mainContainer!!.setOnClickListener {
            try {
                callProductDetails(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The coupon link takes precedence over the item's own link l, and callBrowser applies
         * that choice.
         */
        btnShop.setOnClickListener {
            callBrowser(data.cp, data.l)
        }

        ivCoupon.setOnClickListener {
            if (Utils.isSingleClick()) {
                try {
                    if (data.cp?.c != null) {
                        copyToClipboard(binding.root.context, data.cp?.c)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Pin banner appears on every fifth item, starting at position 1
        if (isPinning && IFSDataSource.isPinDeal) {
            // Only these eight positions are listed, so position 41 and every later position get
            // GONE even while pinning is on.
            if (position == 1 || position == 6 || position == 11 || position == 16 || position == 21 || position == 26 || position == 31 || position == 36) {
                llPin.visibility = View.VISIBLE
            } else {
                llPin.visibility = View.GONE
            }
        } else {
            llPin.visibility = View.GONE
        }

        /**
         * A store with a known logo shows the image. A store name without a logo shows the name as
         * text. A missing store name uses INVISIBLE, which keeps the space in the layout so rows
         * stay aligned.
         */
        if (data.cp != null && !TextUtils.isEmpty(data.cp?.n)) {
            // This runs a database query, and possibly an asset parse, on every bind of a row with
            // a store name.
            val url = getStoreLogoUrl(data.cp?.n)
            if (url != null) {
                ivBrand.visibility = View.VISIBLE
                tvProduct.visibility = View.GONE
                Glide.with(binding.root.context.applicationContext).load(url).into(ivBrand)
            } else {
                ivBrand.visibility = View.GONE
                tvProduct.visibility = View.VISIBLE
                tvProduct.text = data.cp?.n
            }
        } else {
            ivBrand.visibility = View.GONE
            tvProduct.visibility = View.INVISIBLE
        }

        /**
         * llLast is changed only when the host is DBActivity, where it marks the final row. In
         * other hosts it keeps its layout default.
         */
        if (binding.root.context is DBActivity) {
            if (position == listTemp.size - 1) {
                llLast.visibility = View.VISIBLE
            } else {
                llLast.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing unless Utils.isSingleClick() returns true. The !! is reached only after
     * coupon.l was checked non-blank, and when both links are blank no browser is opened.
     */
    private fun callBrowser(coupon: CP?, link: String?) {
        try {
            if (!Utils.isSingleClick()) return
            if (!coupon?.l.isNullOrBlank()) {
                coupon?.let { FileUpload.goBrowse(context, it.l!!) }
            } else if (!link.isNullOrBlank()) {
                FileUpload.goBrowse(context, link)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inside AIActivity on the favourites screen, the detail screen is started for a result with
     * request code 200 and the isFavScreen flag. In every other case it is started normally.
     */
    private fun callProductDetails(data: DD?) {
        if (data == null) return
        val intent = Intent(context, PDActivity::class.java)
        intent.putExtra("item", data)
        if (context is AIActivity) {
            val isFavScreen = context.isFavDealScreen()
            if (isFavScreen) {
                intent.putExtra("isFavScreen", isFavScreen)
                context.startActivityForResult(intent, 200)
                return
            }
        }
        context.startActivity(intent)
    }

    /**
     * A null or empty code returns before the clipboard is touched. The as? cast leaves clipboard
     * null, and the copy skipped, if the service is not a ClipboardManager.
     */
    private fun copyToClipboard(context: Context, text: String?) {
        try {
            if (text.isNullOrEmpty()) return
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("Coupon", text)

            clipboard?.setPrimaryClip(clip)

            Toast.makeText(context, "code copied", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts only text in the form year-month-day hour:minute:second, with a 24-hour clock. Null
     * input or a parse failure returns null instead of throwing.
     */
    private fun parseDate(d: String?): Date? {
        var date: Date? = null
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            if (d != null) {
                date = format.parse(d)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * When the store table has any rows, only the database is searched by name, and the asset is
     * not consulted even if no match is found. When the table is empty, store_data.json is parsed
     * and the first entry whose t exactly equals name supplies img. A null name throws at name!!,
     * and the catch then returns null.
     */
    private fun getStoreLogoUrl(name: String?): String? {
        var image: String? = null
        try {
            val dao: StoreDao = ADStore.getInstance(context).storeDao()
            val contents: Collection<CM>? = dao.getStore()
            if (contents != null && !contents.isEmpty()) {
                val content = dao.getStoreByName(name!!)
                if (content != null) {
                    image = content.img
                }
            } else {
                val json = Utils.loadJSONFromAsset(context, "store_data.json")
                val type = object : TypeToken<ArrayList<CM>>() {}.type
                val data = Gson().fromJson(json, type) as ArrayList<CM>?
                if (!data.isNullOrEmpty()) {
                    for (cm in data) {
                        if (!TextUtils.isEmpty(cm.t)) {
                            if (cm.t == name) {
                                image = cm.img
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return image
    }
}
