/*
 * Subclasses supply the text, the event name and the click action, and may also give an icon and a
 * background colour. createView builds a new banner from these each time it is called, and onShow
 * and logClick send the shown and clicked events tagged with eventName.
 */
package com.zenrolio.foundation.advertising.inhouse.variant

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.Log2

/**
 * One in-house banner: its view (an icon and a line of text on the banner's colour), what its click does and what
 * is logged when it shows and is clicked.
 */
abstract class InHouseAdVariant(protected val activity: Activity) {
    abstract val eventName: String

    abstract fun text(): CharSequence

    /**
     * Zero means no icon, and createView then adds only the text.
     */
    open fun iconId(): Int = 0

    /**
     * Zero keeps the layout's default background.
     */
    open fun backgroundColorId(): Int = 0

    abstract fun onClick()

    fun createView(parent: ViewGroup, clickListener: View.OnClickListener): View {
        // Pixels per dp. For example, it is 2.75 on a 440 dpi screen, so the 8 dp padding becomes
        // 22 px and the 32 dp icon 88 px after truncation.
        val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, activity.resources.displayMetrics)
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding((8 * dp).toInt(), 0, (8 * dp).toInt(), 0)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (backgroundColorId() != 0) layout.setBackgroundColor(activity.getColor(backgroundColorId()))
        if (iconId() != 0) {
            val icon = ImageView(activity)
            icon.setImageResource(iconId())
            layout.addView(icon, LinearLayout.LayoutParams((32 * dp).toInt(), (32 * dp).toInt()))
        }
        val textView = TextView(activity)
        textView.text = text()
        textView.setPadding((8 * dp).toInt(), 0, 0, 0)
        // A zero width with weight 1 lets the text take all the width left after the padding and
        // the optional icon.
        layout.addView(textView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        layout.setOnClickListener(clickListener)
        return layout
    }

    open fun onShow() {
        Log2.logEvent(Log2.newEvent("in_house_banner_shown") { putParam("type", eventName) })
    }

    protected fun logClick() {
        Log2.logEvent(Log2.newEvent("in_house_banner_clicked") { putParam("type", eventName) })
    }
}
