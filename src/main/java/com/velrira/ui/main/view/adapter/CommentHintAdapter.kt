/*
 * Lists hint strings in a RecyclerView and reports a tapped one back through AdapterCallBacks. The
 * strings are copied once at construction, and there is no refresh, so the rows stay as given.
 */
package com.velrira.ui.main.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrira.databinding.CommentItemBinding
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.utils.callBack.AdapterCallBacks

class CommentHintAdapter(
    list: ArrayList<String>,
    val context: PDActivity,
    private val callBacks: AdapterCallBacks
) :
    RecyclerView.Adapter<CommentHintAdapter.MyViewHolder>() {


    /**
     * This is the adapter's own copy, so later changes to the caller's list do not reach it.
     */
    private var listTemp: ArrayList<String> = ArrayList()


    init {
        listTemp.clear()
        listTemp.addAll(list)
    }


    inner class MyViewHolder(val binding: CommentItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val data = listTemp[position]
        binding.tvComments.text = data
        // The listener captures the string bound here, not the position, so onCommentSelect
        // receives exactly the text shown in this row.
        binding.container.setOnClickListener {
            callBacks.onCommentSelect(data)
        }
    }
}
