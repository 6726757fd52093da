/*
 * Shows CM rows, each an image loaded by Glide and a title. Tapping a row opens AIActivity with
 * the screen and mode given at construction, plus the row's title and id. The adapter keeps two
 * copies: listTemp holds everything last supplied and listFilter holds what is shown. refreshList
 * resets both. The Filter rebuilds listFilter from listTemp by a case-insensitive substring match
 * on the title, then tells the hosting DBActivity whether anything matched.
 */
package com.velrira.ui.main.view.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrira.R
import com.velrira.data.model.CM
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity
import java.util.Locale

/** The Category tab's rows; StoreAdapter is the same list with the store row and screen. */
open class CategoryAdapter(
    list: ArrayList<CM>,
    val context: DBActivity,
    private val rowLayout: Int = R.layout.category_item,
    private val screen: String = "CATEGORY_ITEM",
    private val mode: String = "category"
) : RecyclerView.Adapter<CategoryAdapter.MyViewHolder>(), Filterable {

    /**
     * This is the full data set, and the filter always searches it, so narrowing a search and then
     * widening it never loses rows.
     */
    private var listTemp: ArrayList<CM> = ArrayList()
    /**
     * These are the rows on screen; getItemCount and onBindViewHolder both read from this list,
     * never from listTemp.
     */
    private var listFilter: ArrayList<CM> = ArrayList()

    init {
        listTemp.addAll(list)
        listFilter.addAll(list)
    }

    /**
     * Both lists are replaced, so any active search is dropped until the filter runs again. For
     * example, with 2 of 10 rows showing, refreshing with 12 rows shows all 12.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(list: ArrayList<CM>) {
        listTemp.clear()
        listTemp.addAll(list)
        listFilter.clear()
        listFilter.addAll(list)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val llContainer: LinearLayout = view.findViewById(R.id.llContainer)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val tvName: TextView = view.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Each layout passed as rowLayout must contain llContainer, ivImage and tvName, or
        // building MyViewHolder fails.
        val view = LayoutInflater.from(parent.context).inflate(rowLayout, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listFilter.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val cm: CM = listFilter[position]
        Glide.with(context)
            .load(cm.img)
            .into(holder.ivImage)
        holder.tvName.text = cm.t

        holder.llContainer.setOnClickListener {
            try {
                val intent = Intent(context, AIActivity::class.java)
                intent.putExtra("screen", screen)
                intent.putExtra("mode", mode)
                // header and catId are added only when present, so the opened screen can receive
                // neither of them. The id travels as a String, not a number.
                if (!cm.t.isNullOrEmpty()) {
                    intent.putExtra("header", cm.t)
                }
                if (null != cm.id) {
                    intent.putExtra("catId", cm.id.toString())
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null constraint becomes an empty search, which returns every row.
                val search = constraint?.toString()?.lowercase(Locale.getDefault()) ?: ""
                val filtered: ArrayList<CM> = ArrayList()
                if (search.isEmpty()) {
                    filtered.addAll(listTemp)
                } else {
                    for (cm in listTemp) {
                        // Rows with a null title never match a non-empty search. Both sides are
                        // lowercased with the default locale, so "shoe" matches "Running Shoes".
                        if (cm.t?.lowercase(Locale.getDefault())?.contains(search) == true) {
                            filtered.add(cm)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filtered
                results.count = filtered.size
                return results
            }

            @SuppressLint("NotifyDataSetChanged")
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // performFiltering runs on a worker thread and only reads listTemp. This method
                // runs on the UI thread and is the only place the filter changes the shown list.
                listFilter.clear()
                (results?.values as? ArrayList<CM>)?.let { listFilter.addAll(it) }
                notifyDataSetChanged()
                // Passes true when at least one row remains, and false when the result is empty.
                context.noSearchDataFound(listFilter.isNotEmpty())
            }
        }
    }
}
