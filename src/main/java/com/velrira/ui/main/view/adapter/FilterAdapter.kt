/*
 * Shows CM rows as checkboxes that can be narrowed by a text search and ticked on or off.
 * showListTemp holds the full list that getFilter searches, listTemp holds the rows currently
 * shown, and checkedList holds the ticked ids. A tap keeps checkedList and the fragment's storeMap
 * or catMap in step, and isStore chooses which map. refresh replaces all three lists.
 * publishResults replaces listTemp and reports to the fragment whether any row matched.
 */
package com.velrira.ui.main.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.velrira.data.model.CM
import com.velrira.databinding.FilterItemBinding
import com.velrira.ui.main.view.fragment.filter.FilterFragment
import java.util.Locale

class FilterAdapter(
    list: ArrayList<CM>,
    val context: Activity,
    private val isStore: Boolean,
    private val filterFragment: FilterFragment?,
    checked: ArrayList<Int>
) :
    RecyclerView.Adapter<FilterAdapter.MyViewHolder>(), Filterable {

    /**
     * These are the rows currently displayed. getItemCount and onBindViewHolder index into this
     * list, so it may be a filtered subset of showListTemp.
     */
    private var listTemp: ArrayList<CM> = ArrayList()
    /**
     * Holds the ticked ids, copied from the constructor's checked list so that ticks made here do
     * not change the caller's list.
     */
    private val checkedList: ArrayList<Int> = ArrayList()

    /**
     * Holds the full unfiltered list. Every search starts from it, so clearing the query brings
     * all rows back.
     */
    private var showListTemp: ArrayList<CM> = ArrayList()


    init {
        listTemp.clear()
        listTemp.addAll(list)
        checkedList.clear()
        checkedList.addAll(checked)

        showListTemp.clear()
        showListTemp.addAll(list)
    }

    fun refresh(list: ArrayList<CM>, checked: ArrayList<Int>) {
        listTemp.clear()
        listTemp.addAll(list)
        checkedList.clear()
        checkedList.addAll(checked)

        // A new list object, so a search still running over the old one is not disturbed.
        showListTemp = ArrayList(list)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: FilterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            val binding = holder.binding
            val cm: CM = listTemp[position]
            // The tick is set from checkedList on every bind, including false, because holders are
            // reused and a recycled checkbox would otherwise keep the previous row's state.
            try {
                // A row whose id is null is shown unticked.
                if (null != cm.id) {
                    binding.cbCheck.isChecked =
                        (!checkedList.isNullOrEmpty() && checkedList.contains(cm.id))
                } else binding.cbCheck.isChecked = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A null or empty t clears the label explicitly, for the same reuse reason.
            if (!cm.t.isNullOrEmpty()) {
                binding.cbCheck.text = cm.t
            } else binding.cbCheck.text = ""

            // Toggles the row. A ticked id is removed from checkedList and from storeMap or
            // catMap. An unticked id is added to both, and the map holds the id as both key and
            // value. For example, tapping id 7 when checkedList is [3, 7] leaves [3] and removes
            // key 7 from the map. A row with a null id changes nothing here.
            binding.cbCheck.setOnClickListener {
                try {
                    if (null != cm.id) {
                        if (!checkedList.isNullOrEmpty() && checkedList.contains(cm.id)) {
                            checkedList.remove(cm.id)
                            binding.cbCheck.isChecked = false

                            if (isStore) {
                                filterFragment?.storeMap?.remove(cm.id)
                            } else {
                                filterFragment?.catMap?.remove(cm.id)
                            }

                        } else {
                            cm.id?.let { id -> checkedList.add(id) }

                            binding.cbCheck.isChecked = true
                            if (isStore) {
                                cm.id?.let { id ->
                                    filterFragment?.storeMap?.put(
                                        id,
                                        id
                                    )
                                }
                            } else {
                                cm.id?.let { id ->
                                    filterFragment?.catMap?.put(
                                        id,
                                        id
                                    )
                                }
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread. It only reads showListTemp. listTemp is
             * changed in publishResults and refresh, never here.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val pattern = constraint.toString()
                val filter = ArrayList<CM>()
                // An empty query copies the whole of showListTemp, so all rows are shown again.
                if (pattern.isNotEmpty()) {
                    for (item in showListTemp) {
                        // The match ignores case using the default locale. For example, "ab"
                        // matches "Abc". An item with no title never matches.
                        if (item.t?.lowercase(Locale.getDefault())
                                ?.contains(pattern.lowercase(Locale.getDefault())) == true
                            || item.t?.contains(pattern) == true
                        ) {
                            filter.add(item)
                        }
                    }
                } else {
                    filter.addAll(showListTemp)
                }

                val results = FilterResults()
                results.values = filter
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A missing or wrongly typed result casts to null and is handled like an empty
                // match.
                val filteredList: ArrayList<CM>? = results?.values as? ArrayList<CM>
                listTemp.clear()
                // listTemp is emptied before the refill, so a search with no match shows no rows.
                // noSearchDataFound gets true when at least one row matched and false otherwise,
                // together with isStore.
                if (!filteredList.isNullOrEmpty()) {
                    listTemp.addAll(filteredList)
                    filterFragment?.noSearchDataFound(true, isStore)
                } else {
                    filterFragment?.noSearchDataFound(false, isStore)
                }
                notifyDataSetChanged()
            }

        }
    }
}
