/*
 * Draws its children, then erases a curved band along the bottom edge so the content ends in a
 * downward arc. onLayout rebuilds the outline for the current size, and dispatchDraw fills it with
 * a CLEAR paint.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

internal class ImageClipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.white)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val path = Path()

    init {
        // The software layer gives the view its own bitmap, so CLEAR acts on this view's pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        path.reset()

        val height = height.toFloat()
        val width = width.toFloat()

        val bound = 0f
        path.setLastPoint(bound,height)

        // Example: a height of 200 gives an offset of 30, so both edges start at y 170 and the
        // curves meet the bottom at x = width / 2.
        val clipOffset = height * .15F
        path.lineTo(bound, height - clipOffset)

        path.quadTo(0.25f * width, height, width * .5f, height)
        path.quadTo(0.75f * width, height, width, height - clipOffset)

        path.lineTo(width, height)
    }
}
