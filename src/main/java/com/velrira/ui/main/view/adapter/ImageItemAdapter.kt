/*
 * Shows CM images in a RecyclerView and opens AIActivity for a tapped one. The list is copied at
 * construction and replaced by refresh, which redraws every row. Each bind loads cm.img with Glide
 * and sets a click listener that builds the Intent from that row's fields.
 */
package com.velrira.ui.main.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrira.data.model.CM
import com.velrira.databinding.ImageItemBinding
import com.velrira.ui.main.view.activity.AIActivity
import com.velrira.ui.main.view.activity.DBActivity

class ImageItemAdapter(list: ArrayList<CM>, val context: DBActivity) :
    RecyclerView.Adapter<ImageItemAdapter.MyViewHolder>() {

    private var listTemp: ArrayList<CM> = ArrayList()

    init {
        listTemp.clear()
        listTemp.addAll(list)
    }

    fun refresh(list: ArrayList<CM>) {
        listTemp.clear()
        listTemp.addAll(list)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ImageItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val cm: CM = listTemp[position]


        // Glide.with(context) ties the request to the DBActivity lifecycle, so loads stop when
        // that activity is destroyed.
        Glide.with(context)
            .load(cm.img)
            .into(binding.ivImage)

        binding.llContainer.setOnClickListener {
            try {
                // The extras "screen" and "mode" are fixed. "header" and "catId" are added only
                // when present, and the id is sent as text, so id 12 becomes "12". Any exception
                // while starting the activity is printed and the tap is ignored.
                val intent = Intent(context, AIActivity::class.java)
                intent.putExtra("screen", "STORES_ITEM")
                intent.putExtra("mode", "store")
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

}
