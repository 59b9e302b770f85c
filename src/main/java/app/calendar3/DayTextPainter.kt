/*
 * Draws a day label for the calendar as a Compose Painter: a ring drawable with a short text
 * string drawn over its centre. The text Paint and the bitmap are both built once, in the
 * constructor. Each draw then paints the bitmap and draws the text through the native canvas.
 */
package app.calendar3

import app.interval.util.createWeightedTypeface
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.content.ContextCompat
import com.zenrolio.interval.timer.R
import androidx.core.graphics.drawable.toBitmap
import app.util.DimensionUtils
import app.levels.Size as FontSize

/** Draws a ring image with the given day text centered over it. */
class DayTextPainter(
    context: Context,
    private val day: String,
) : Painter() {
    // Paint for the day text.
    private val textPaint = Paint().apply {
        isAntiAlias = true
        // Converts 10 dp to pixels using the system display metrics, not the metrics of the passed
        // context.
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            Resources.getSystem().displayMetrics,
        )
        textAlign = Paint.Align.CENTER
        // Starts from the regular sans-serif typeface and passes 500, wrapped in FontSize, to
        // createWeightedTypeface.
        typeface = createWeightedTypeface(
            context,
            Typeface.create("sans-serif", Typeface.NORMAL),
            FontSize(500),
        )
    }

    /**
     * checkNotNull throws IllegalStateException if the drawable cannot be loaded; the bitmap is
     * rasterised once here and reused on every draw.
     */
    private val image = checkNotNull(ContextCompat.getDrawable(context, R.drawable.progress_ring_trophy))
        .toBitmap().asImageBitmap()

    override val intrinsicSize: Size
        get() = Size(DimensionUtils.toPx(24f, 1), DimensionUtils.toPx(24f, 1))

    override fun DrawScope.onDraw() {
        drawImage(image)
        val canvas = drawContext.canvas.nativeCanvas
        val textX = center.x
        // textY is the text baseline, 7 units below the centre; because the paint is
        // centre-aligned, textX marks the middle of the string.
        val textY = center.y + DimensionUtils.toPx(7f, 1)
        canvas.drawText(day, textX, textY, textPaint)
    }
}
