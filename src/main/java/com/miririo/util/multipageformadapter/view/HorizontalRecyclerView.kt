/*
 * A horizontal list that snaps one item into place per fling, with all touch handling gated by
 * scrollEnabled. That flag is private and starts false, and nothing here sets it, so touches are
 * neither intercepted nor handled and pages move only through scroll calls made in code.
 */
package com.miririo.util.multipageformadapter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attr, defStyle) {
    private var scrollEnabled = false

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        val helper = PagerSnapHelper()
        // 1 is RecyclerView's paging slop constant, not a pixel count.
        setScrollingTouchSlop(1)
        helper.attachToRecyclerView(this)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return this.scrollEnabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.scrollEnabled && super.onTouchEvent(event)
    }

}
