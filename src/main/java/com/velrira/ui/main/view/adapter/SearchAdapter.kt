/*
 * Shows past search queries in a list and passes a tapped query back to the hosting SActivity. The
 * list is copied into listTemp, refresh replaces it, and each row shows its query with only the
 * first letter capitalised.
 */
package com.velrira.ui.main.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrira.data.model.SR
import com.velrira.databinding.SearchItemViewBinding
import com.velrira.ui.main.view.activity.menu.SActivity

class SearchAdapter(list: ArrayList<SR>, val context: SActivity) :
    RecyclerView.Adapter<SearchAdapter.MyViewHolder>() {

    private var listTemp: ArrayList<SR> = ArrayList()

    init {
        listTemp.clear()
        listTemp.addAll(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: ArrayList<SR>) {
        listTemp.clear()
        listTemp.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = SearchItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    /**
     * The display text is the query lowercased with its first character uppercased, so "nIKE
     * shoes" becomes "Nike shoes". A null or empty query shows an empty row.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        with(holder) {
            with(listTemp[position]) {

                var str = ""
                try {
                    str = if (query != null) {
                        if (query!!.isNotEmpty()) {
                            query!!.lowercase()
                                .substring(0, 1)
                                .uppercase() + query!!.lowercase()
                                .substring(1)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    str = ""
                }
                binding.tvSearch.text = str

                // The callback receives the raw query and not the formatted text. query!! throws
                // if the item's query is null.
                binding.mainContainer.setOnClickListener {
                    context.onClickOldSearch(this.query!!)
                }
            }
        }
    }

    inner class MyViewHolder(val binding: SearchItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
