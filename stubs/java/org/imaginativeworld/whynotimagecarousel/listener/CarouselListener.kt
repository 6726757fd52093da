// Local stand-in for the unavailable image carousel library.
package org.imaginativeworld.whynotimagecarousel.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Both methods are abstract here; the library gives them default bodies and adds click callbacks.
 */
interface CarouselListener {
    fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding

    fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, position: Int)
}
