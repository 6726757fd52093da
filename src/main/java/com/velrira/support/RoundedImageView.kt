/*
 * An image view that clips its drawing to a rounded rectangle once setCornerRadius has been
 * called. Until then it draws like a plain AppCompatImageView.
 */
package com.velrira.support

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

class RoundedImageView : AppCompatImageView {
    private var radius = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The provider reads the view's width and height each time the outline is asked for, so the
     * rounding follows later size changes. invalidateOutline applies a new radius at once.
     */
    fun setCornerRadius(cornerRadius: Float) {
        radius = cornerRadius
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
        invalidateOutline()
    }
}
