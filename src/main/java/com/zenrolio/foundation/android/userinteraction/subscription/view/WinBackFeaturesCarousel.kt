/*
 * Shows feature items in a horizontal RecyclerView that moves by itself while attached to a
 * window. Setting items refreshes the adapter. Whenever the list is non-empty, the adapter reports
 * Int.MAX_VALUE positions and maps each one back to an item by modulo, building an ImageView for
 * drawable ids and a TextView for the rest. Each attach resets scrollOffset and starts a linear
 * ValueAnimator from 0 to DISTANCE_PX whose updates go to an AnimatorUpdateDispatcher, and each
 * detach cancels it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AnimatorUpdateDispatcher

/**
 * The win-back screen's strip of features ([items]: string or drawable resource ids) in one row that
 * keeps scrolling on its own while attached: an animator drives [scrollOffset] and each update scrolls
 * by the change (AnimatorUpdateDispatcher kind 5). The row repeats the items without end.
 */
class WinBackFeaturesCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    var items: List<Int> = emptyList()
        set(value) {
            field = value
            // Rebinds the visible rows; going between empty and non-empty also switches the item
            // count between 0 and Int.MAX_VALUE.
            adapter?.notifyDataSetChanged()
        }

    /** The animated distance scrolled so far, in px. */
    var scrollOffset = 0

    private var scroller: ValueAnimator? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = FeaturesAdapter()
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Back to 0 on every attach, so it matches the new animator's start value.
        scrollOffset = 0
        val pxPerSecond = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPEED_DP_PER_SECOND, resources.displayMetrics)
        scroller = ValueAnimator.ofInt(0, DISTANCE_PX).apply {
            interpolator = LinearInterpolator()
            // Linear at 24 dp per second. At density 2 that is 48 px/s, so 1073741823 px / 48 ×
            // 1000 ≈ 2.24e10 ms, about 259 days.
            duration = (DISTANCE_PX / pxPerSecond * 1000).toLong()
            addUpdateListener(AnimatorUpdateDispatcher(this@WinBackFeaturesCarousel, 5))
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops updates after detach; the next attach builds a new animator.
        scroller?.cancel()
        scroller = null
        super.onDetachedFromWindow()
    }

    private inner class FeaturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Positions run past the list, so modulo maps them back: with 3 items, position 7 reads
         * index 1. Drawable resources get type 1 and an ImageView; anything else gets type 0 and a
         * TextView.
         */
        override fun getItemViewType(position: Int): Int =
            if (resources.getResourceTypeName(items[position % items.size]) == "drawable") 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == 1) ImageView(parent.context) else TextView(parent.context)
            // 8 dp on each side leaves 16 dp between neighbouring items.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, parent.resources.displayMetrics).toInt()
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = margin
                marginEnd = margin
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val resId = items[position % items.size]
            when (val view = holder.itemView) {
                is ImageView -> view.setImageResource(resId)
                is TextView -> view.setText(resId)
            }
        }

        /** Endless while there is anything to show. */
        override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    private companion object {
        const val SPEED_DP_PER_SECOND = 24f
        const val DISTANCE_PX = Int.MAX_VALUE / 2
    }
}
