/*
 * A SeekBar subclass that only forwards the three standard view constructors. It adds no
 * behaviour, so it acts exactly like AppCompatSeekBar.
 */
package com.velrira.support

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class SmoothSeekBar : AppCompatSeekBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
