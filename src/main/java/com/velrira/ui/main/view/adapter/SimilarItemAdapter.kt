/*
 * Lists DD items as product cards showing an image, title, two prices and a discount. Tapping a
 * card opens a new PDActivity with the whole DD put into the intent under "item". The adapter
 * keeps a single list copy, which refreshList replaces wholesale.
 */
package com.velrira.ui.main.view.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrira.data.model.DD
import com.velrira.databinding.ProductViewBinding
import com.velrira.ui.main.view.activity.PDActivity

class SimilarItemAdapter(list: ArrayList<DD>, val context: PDActivity) :
    RecyclerView.Adapter<SimilarItemAdapter.MyViewHolder>() {

    private var listTemp: ArrayList<DD> = ArrayList()

    init {
        listTemp.addAll(list)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(list: ArrayList<DD>) {
        listTemp.clear()
        listTemp.addAll(list)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ProductViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ProductViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val data: DD = listTemp[position]

        binding.ivSlider.setCornerRadius(8f)
        if (!TextUtils.isEmpty(data.tbi)) {
            // Glide is given the application context, so this load is not tied to the activity's
            // lifecycle.
            Glide.with(context.applicationContext).load(data.tbi).into(binding.ivSlider)
        }
        binding.tvName.text = data.t
        binding.tvDisPrice.text = data.dPrice
        binding.tvPrice.text = data.op
        // A dp of 25 shows "25% off". A null dp sets empty text, so a recycled card does not keep
        // the previous row's discount.
        if (data.dp != null) {
            binding.tvDiscount.text = "${data.dp}% off"
        } else {
            binding.tvDiscount.text = ""
        }

        binding.mainContainer.setOnClickListener {
            try {
                val intent = Intent(context, PDActivity::class.java)
                // The whole DD goes into the extras, so DD must stay Parcelable or Serializable
                // for this putExtra call to compile.
                intent.putExtra("item", data)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
