/*
 * Shows a list of COM in a RecyclerView, one UserCommentItemBinding row each. The adapter keeps
 * its own copy of the list, filled at construction and replaced whole by refresh, which then
 * redraws every row. onBindViewHolder reads that copy by position.
 */
package com.velrira.ui.main.view.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrira.data.model.COM
import com.velrira.databinding.UserCommentItemBinding
import com.velrira.ui.main.view.activity.PDActivity
import java.util.Locale

class CommentAdapter(list: ArrayList<COM>, val context: PDActivity) :
    RecyclerView.Adapter<CommentAdapter.MyViewHolder>() {


    private var listTemp: ArrayList<COM> = ArrayList()

    init {
        listTemp.clear()
        listTemp.addAll(list)
    }

    fun refresh(list: ArrayList<COM>) {
        listTemp.clear()
        listTemp.addAll(list)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: UserCommentItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = UserCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        val comment: COM = listTemp[position]
        if (!comment.n.isNullOrEmpty()) {
            // Takes the first character after uppercasing in the default locale, so n = "alice"
            // puts "A" in the thumbnail. The isNullOrEmpty check above keeps first() from running
            // on an empty string.
            val n = comment.n?.uppercase(Locale.getDefault())?.first().toString()
            binding.userThumbDefault.text = n
            binding.userName.text = comment.n
        }
        if (!comment.c.isNullOrEmpty()) {
            // Parses c as HTML, so its markup is shown as styled text rather than raw tags.
            binding.commentText.text = Html.fromHtml(comment.c, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
        }
        if (!comment.d.isNullOrEmpty()) {
            binding.tvDate.text = comment.d
        }
        // Hides the separator under the last row only: with 3 comments, position 2 hides it. The
        // else branch is needed because holders are reused, and a holder once bound as last would
        // otherwise keep its separator hidden.
        if(position==listTemp.size-1){
            binding.viewItemSep.visibility=View.GONE
        }
        else{
            binding.viewItemSep.visibility=View.VISIBLE
        }
    }
}
