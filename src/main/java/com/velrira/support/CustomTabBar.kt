/*
 * Builds a horizontal tab strip from the android:entries attribute. Each label becomes an
 * equal-width APMTV inside viewTabsWrapper, and a single viewIndicator slides under the chosen
 * tab. Clicking a tab selects it and, when the host is a DBActivity, reports the label through
 * onTabChange. The selected field holds the current index, and moveIndicator reads it to size and
 * place the indicator.
 */
package com.velrira.support

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velrira.R
import com.velrira.databinding.LayoutTabBarBinding
import com.velrira.ui.customView.APMTV
import com.velrira.ui.main.view.activity.DBActivity

class CustomTabBar : FrameLayout {
    /**
     * This initialiser runs before any constructor body, so setUpTabs can already add tabs to
     * viewTabsWrapper.
     */
    private val binding = LayoutTabBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var entries: Array<CharSequence> = arrayOf()
    private var selected = 0

    constructor(context: Context) : super(context) {
        setUpTabs(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpTabs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUpTabs(attrs)
    }

    private fun setUpTabs(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomTabBar)
        // Missing entries give an empty array and no tabs, and tabSelected defaults to 0.
        entries = a.getTextArray(R.styleable.CustomTabBar_android_entries) ?: arrayOf()
        selected = a.getInt(R.styleable.CustomTabBar_tabSelected, 0)
        a.recycle()
        for (i in entries.indices) {
            val tab = APMTV(context)
            tab.text = entries[i]
            tab.gravity = Gravity.CENTER
            // Width 0 with weight 1 splits the wrapper evenly, so four tabs each take a quarter of
            // it.
            tab.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            tab.setOnClickListener {
                onTabSelect(i)
                (context as? DBActivity)?.onTabChange(entries[i].toString(), false)
            }
            binding.viewTabsWrapper.addView(tab)
        }
        // Tab widths are known only after layout, so every layout change re-runs moveIndicator. It
        // is posted so that it runs after the pass finishes.
        binding.viewTabsWrapper.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> post { moveIndicator() } }
        onTabSelect(selected)
    }

    fun onTabSelect(index: Int) {
        selected = index
        for (i in 0 until binding.viewTabsWrapper.childCount) {
            binding.viewTabsWrapper.getChildAt(i).isSelected = i == index
        }
        moveIndicator()
    }

    private fun moveIndicator() {
        // An index with no matching child, such as 0 when there are no entries, returns without
        // moving anything.
        val tab = binding.viewTabsWrapper.getChildAt(selected) ?: return
        // The width is reset only when it differs from the tab's, so a repeat call for an
        // unchanged tab asks for no new layout.
        if (binding.viewIndicator.layoutParams.width != tab.width) {
            binding.viewIndicator.layoutParams.width = tab.width
            binding.viewIndicator.requestLayout()
        }
        // translationX puts the indicator at the tab's left edge without a layout pass. For
        // example, the third of three 120px tabs gives 240.
        binding.viewIndicator.translationX = tab.left.toFloat()
    }
}
