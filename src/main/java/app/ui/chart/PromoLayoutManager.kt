/*
 * Holds the geometry and paints for a promo badge drawn by PromoView. The view fills bounds on
 * size change and then calls computeLayout, which scales dp sizes by bounds width over
 * params.width and hands a GaugeStyle.Dimensions to a DispatchFunction. The rects and paths are
 * read by PromoView.draw. fitTextSize is a standalone helper that shrinks a paint's text size to
 * fit limits.
 */
package app.ui.chart

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import app.settings.proto.Utils2
import app.ui.layout.DispatchFunction

class PromoLayoutManager(val params: GaugeStyle) {
    /**
     * Read once at construction; computeLayout reads params.isDarkTheme again, so the two can
     * differ if params changes.
     */
    val rtl: Boolean = params.isDarkTheme

    /**
     * Set by PromoView.onSizeChanged; until then its width is 0, making the scale in computeLayout
     * 0.
     */
    val bounds = RectF()
    val boundsRect = Rect()

    val tmpRect = Rect()
    val textBounds = RectF()

    val badgeRect = Rect()
    val discountBounds = RectF()

    val fillPath = Path()
    val fillPaint = Paint()

    val strokePath = Path()
    val strokePaint = Paint()

    val shadowPaint: Paint

    val titlePaint: Paint
    val titleShadowPaint: Paint
    val discountPaint: Paint

    companion object {
        // Binary search for the largest text size whose bounds fit maxWidth and maxHeight (0 = no limit).
        fun fitTextSize(paint: Paint, text: String, rect: Rect, maxWidth: Float, maxHeight: Float) {
            // With both limits 0 the paint is left untouched.
            if (maxWidth == 0f) {
                if (maxHeight == 0f) {
                    return
                }
            }
            // The search runs over [0, maxHeight], or [0, maxWidth] when maxHeight is 0. best starts
            // at that upper bound and stays there if no probe fits.
            var high = if (maxHeight == 0f) maxWidth else maxHeight
            var best = high
            var low = 0f
            // Each probe narrows the range by 0.1, so best ends within about 0.1 of the largest
            // fitting size. Example with maxHeight 20, maxWidth 0: the first probe is 10; if it
            // fits, low becomes 10.1 and best 10, and the search continues upward.
            while (low <= high) {
                val mid = (low + high) / 2f
                paint.textSize = mid
                paint.getTextBounds(text, 0, text.length, rect)
                // A zero limit counts as always met.
                val widthFits = (maxWidth == 0f) || rect.width() <= maxWidth
                val heightFits = (maxHeight == 0f) || rect.height() <= maxHeight
                if (widthFits && heightFits) {
                    low = mid + 0.1f
                    best = mid
                } else {
                    high = mid - 0.1f
                }
            }
            // rect still holds the bounds of the last probe, which may not be the size kept here.
            paint.textSize = best
        }
    }

    init {
        val discountPaint1 = Paint()
        // Color 0 is ARGB zero, a fully transparent fill.
        discountPaint1.color = 0
        shadowPaint = discountPaint1.apply {

            // Shadow colour is black with alpha (255 * 0.19).toInt() = 48.
            setShadowLayer(Utils2.toPixels(1.4f, 1), 0f, Utils2.toPixels(2f, 1), Color.argb((255f * 0.19f).toInt(), 0, 0, 0))

        }
        val discountPaint2 = Paint()
        discountPaint2.typeface = Typeface.DEFAULT_BOLD
        val discountPaint3 = discountPaint2.apply {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, converted with system display metrics rather
            // than the view's own.
            textSize = TypedValue.applyDimension(1, 22.55f, Resources.getSystem().displayMetrics)
            textAlign = Paint.Align.CENTER
        }
        titlePaint = discountPaint3


        // Copying titlePaint keeps typeface, size and alignment, so the shadow text lines up with
        // the title; alpha here is (255 * 0.44).toInt() = 112.
        val discountPaint4 = Paint(titlePaint)
        discountPaint4.color = 0
        titleShadowPaint = discountPaint4.apply {

            setShadowLayer(Utils2.toPixels(3.34f, 1), 0f, Utils2.toPixels(1.84f, 1), Color.argb((255f * 0.44f).toInt(), 0, 0, 0))

        }
        val discountPaint5 = Paint()
        discountPaint5.typeface = Typeface.DEFAULT_BOLD
        // -1 is 0xFFFFFFFF, opaque white; its shadow alpha is (255 * 0.16).toInt() = 40.
        discountPaint5.color = -1
        discountPaint5.textSize = TypedValue.applyDimension(1, 30f, Resources.getSystem().displayMetrics)
        discountPaint5.textAlign = Paint.Align.CENTER
        discountPaint5.setShadowLayer(TypedValue.applyDimension(1, 1.6f, Resources.getSystem().displayMetrics), 0f, Utils2.toPixels(2f, 1), Color.argb((255f * 0.16f).toInt(), 0, 0, 0))
        discountPaint = discountPaint5

    }

    fun computeLayout() {
        val badgePaint = DispatchFunction(this, 8)
        val rtl = params.isDarkTheme
        // Example: bounds 300 px wide and params.width 600 give 0.5, so every size below is
        // halved.
        val scale = bounds.width() / params.width
        val badgeWidth = TypedValue.applyDimension(1, 34f, Resources.getSystem().displayMetrics) * scale
        // Unlike its neighbours, 7.6 is scaled as a raw number without a dp conversion.
        val badgeHeight = scale * 7.6f
        // The flag swaps paired values: badge spacing 0 vs 12, shadow width 4 vs 12, fill width 12
        // vs 4, discount offsets (10, 1) vs (1, 10).
        val badgeSpacing = (if (rtl) 0f else Utils2.toPixels(12f, 1)) * scale
        val discountPadding = (if (rtl) Utils2.toPixels(12f, 1) else 0f) * scale
        val titleTextSize = TypedValue.applyDimension(1, 8f, Resources.getSystem().displayMetrics) * scale
        val shadowWidth = (if (rtl) Utils2.toPixels(4f, 1) else Utils2.toPixels(12f, 1)) * scale
        val fillWidth = (if (rtl) Utils2.toPixels(12f, 1) else Utils2.toPixels(4f, 1)) * scale
        val strokeWidth = TypedValue.applyDimension(1, 8f, Resources.getSystem().displayMetrics) * scale
        val shadowOffsetY = TypedValue.applyDimension(1, 18f, Resources.getSystem().displayMetrics) * scale
        val discountOffsetX = (if (rtl) Utils2.toPixels(10f, 1) else Utils2.toPixels(1f, 1)) * scale
        val discountOffsetY = (if (rtl) Utils2.toPixels(1f, 1) else Utils2.toPixels(10f, 1)) * scale
        val badgeOffsetY = TypedValue.applyDimension(1, 8f, Resources.getSystem().displayMetrics) * scale
        // Arguments are positional, so this order must match the Dimensions constructor;
        // strokeWidth goes before fillWidth here.
        val dimensions = GaugeStyle.Dimensions(badgeWidth, badgeHeight, badgeSpacing, discountPadding, titleTextSize, shadowWidth, strokeWidth, fillWidth, shadowOffsetY, discountOffsetX, discountOffsetY, badgeOffsetY)
        badgePaint.invoke(dimensions)
    }
}
