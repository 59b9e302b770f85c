package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import app.bridge.CallbackBridge
import app.compose.DeferredProvider

/**
 * The paywall's scroll container (missing from the tree; written from its callers): a NestedScrollView that draws an
 * optional background image at its top, below [topInset], and can bring a child into view.
 */
class ContentScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    /** Space taken by the system bars at the top; the background image starts below it. */
    var topInset: Int = 0
        set(value) { field = value; invalidate() }

    var drawableRes: Int = 0
        private set

    private var backgroundImage: Drawable? = null

    var scrollObserver: CallbackBridge? = null
        private set

    fun setBackgroundImageResId(resId: Int) {
        drawableRes = resId
        backgroundImage = DeferredProvider(this, 14).invoke() as Drawable
        setWillNotDraw(false)
        invalidate()
    }

    fun setScrollObserver(observer: CallbackBridge?) {
        scrollObserver = observer
    }

    /** Scrolls so that [view], a descendant, shows at the top; nothing happens for null. */
    fun scrollToView(view: View?) {
        if (view == null) return
        var top = 0
        var v: View = view
        while (v !== this) {
            top += v.top
            v = v.parent as? View ?: break
        }
        smoothScrollTo(0, top)
    }

    override fun onDraw(canvas: Canvas) {
        backgroundImage?.let { image ->
            val height = if (image.intrinsicWidth > 0) width * image.intrinsicHeight / image.intrinsicWidth else image.intrinsicHeight
            image.setBounds(0, topInset, width, topInset + height)
            image.draw(canvas)
        }
        super.onDraw(canvas)
    }
}
