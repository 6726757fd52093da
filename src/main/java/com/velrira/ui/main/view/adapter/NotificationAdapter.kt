/*
 * Shows NH entries in a RecyclerView. Each row has a title, a message built from the brand and
 * discount fields, a formatted date and an optional image. The list is copied at construction and
 * replaced by refresh. A tap opens PDActivity with the entry's id under "dealID".
 */
package com.velrira.ui.main.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrira.R
import com.velrira.data.model.NH
import com.velrira.databinding.NotificationItemBinding
import com.velrira.ui.main.view.activity.PDActivity
import com.velrira.ui.main.view.activity.menu.NHActivity
import com.velrira.utils.Utils

class NotificationAdapter(list: ArrayList<NH>, val context: NHActivity) :
    RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {

    private var listTemp: ArrayList<NH> = ArrayList()

    init {
        listTemp.clear()
        listTemp.addAll(list)
    }

    fun refresh(list: ArrayList<NH>) {
        listTemp.clear()
        listTemp.addAll(list)
        notifyDataSetChanged()
    }


    inner class MyViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    private fun getMessage(nh: NH): String {
        var message = ""
        try {
            if (!nh.brand.isNullOrEmpty()) {
                message = "@" + nh.brand!!.uppercase() + "-"
            }
            if (!nh.discountPercentage.isNullOrEmpty()) {
                message += nh.discountPercentage + "% "
            }
            if (!nh.discountPrice.isNullOrEmpty()) {
                message += "OFFER Rs.-" + nh.discountPrice + "/-"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return message
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val nh: NH = listTemp[position]

        binding.tvTitle.text = nh.title
        binding.tvBody.text = getMessage(nh)
        // In date-format letters, the pattern asks for day, short month name, year and 12-hour
        // time with an AM/PM marker.
        binding.tvDate.text = Utils.convertLongToDate(nh.date, "dd MMM yyyy, hh:mm aaa")

        // Both branches set the icon and the background, because a reused holder would otherwise
        // keep the previous entry's image and banner background.
        if (!nh.imageUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(nh.imageUrl)
                .into(binding.ivIcon)

            binding.rlReff.background =
                ContextCompat.getDrawable(context, R.drawable.rc_box_banner)
        } else {
            binding.ivIcon.setImageResource(R.drawable.ic_notification_p)
            binding.rlReff.background = null
        }

        binding.container.setOnClickListener {
            // The position is captured at bind time, and the listener reads the id from listTemp
            // at that index when tapped.
            val intent = Intent(context, PDActivity::class.java)
            intent.putExtra("dealID", listTemp[position].id)
            context.startActivity(intent)
        }
    }


}
