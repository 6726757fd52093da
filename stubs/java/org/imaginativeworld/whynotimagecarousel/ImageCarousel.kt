// Local stand-in for the unavailable image carousel library.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class ImageCarousel : FrameLayout {
    private val recyclerView = RecyclerView(context)
    private val adapter = CarouselAdapter()
    private val items = ArrayList<CarouselItem>()
    private var listener: CarouselListener? = null

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    private fun setUp() {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Empty in this stub, so nothing follows the lifecycle; the library registers an observer here
     * to pause and resume auto-play.
     */
    fun registerLifecycle(lifecycle: Lifecycle) {
    }

    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun setImagePlaceholder(drawable: Drawable?) {
        background = drawable
    }

    fun setCarouselListener(carouselListener: CarouselListener) {
        listener = carouselListener
        adapter.notifyDataSetChanged()
    }

    private inner class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.Holder>() {
        inner class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(listener!!.onCreateViewHolder(LayoutInflater.from(parent.context), parent))
        }

        override fun getItemCount(): Int {
            // With no listener this stub shows nothing, whereas the library falls back to its own
            // image layout.
            return if (listener == null) 0 else items.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            listener?.onBindViewHolder(holder.binding, items[position], position)
        }
    }
}
