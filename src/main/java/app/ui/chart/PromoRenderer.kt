/*
 * Holds the style and layout manager for a promo badge; its companion supplies the vertically
 * centred text drawing that PromoView uses.
 */
package app.ui.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class PromoRenderer(val params: GaugeStyle, val layoutManager: PromoLayoutManager) {
    companion object {
        fun drawCenteredText(canvas: Canvas, text: String, rect: RectF, paint: Paint) {
            // Ascent is negative and descent positive, so their mean is the baseline's distance
            // from the glyphs' middle; with ascent -20 and descent 6 the baseline lands at centerY
            // + 7.
            val baselineOffset: Float = (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(text, rect.centerX(), rect.centerY() - baselineOffset, paint)
        }
    }
}
