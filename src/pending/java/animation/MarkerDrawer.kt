/*
 * Does one of two jobs, chosen by variant. Variant 0 builds, inside a CacheDrawScope, a
 * downward-pointing triangle centered on the x position held in target, and returns a draw result
 * that paints the content and then the triangle. Any other variant fills an AdsEventBuilder with
 * the current value, a type string and, when present, a time value.
 */
package animation

import ads.AdsEventBuilder
import analytics.LongParam
import analytics.TimeFormat
import analytics.TimeFormatter
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import app.ui.util2.H_2

class MarkerDrawer(
    val variant: Int,
    val firstValue: Long,
    val secondValue: Long,
    val target: Any?,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (variant) {
            0 -> {
                val arrowStart = target as MutableFloatState
                val scope = argument as CacheDrawScope
                with(scope) {
                    // firstValue is a packed DpSize: width in the high bits, height in the low bits
                    val markerWidth = Float.fromBits((firstValue shr 32).toInt()).dp
                    val markerHeight = Float.fromBits(firstValue.toInt()).dp
                    // For example, arrowStart 100 px and a 20 px marker width give a left corner
                    // at 90, a tip at 100 and a right corner at 110.
                    val start = arrowStart.floatValue - markerWidth.toPx() / 2F
                    // The triangle's top edge sits markerHeight above the bottom, so its tip
                    // touches the bottom edge of the drawing area.
                    val top = size.height - markerHeight.toPx()
                    val path = Path()
                    val width = markerWidth.toPx()
                    val height = markerHeight.toPx()
                    path.moveTo(start, top)
                    path.lineTo(width / 2F + start, height + top)
                    path.lineTo(start + width, top)
                    path.close()
                    // secondValue holds the packed color bits, which Color reads back from the
                    // ULong.
                    return onDrawWithContent(ContentDrawModifier(path, Color(secondValue.toULong()), 0))
                }
            }

            else -> {
                val type = target as String
                val builder = argument as AdsEventBuilder
                builder.putString("current", firstValue.toString())
                builder.putString("type", H_2.y(type))
                val time = secondValue
                // A time of 0 leaves out both the timeRange and the time entries.
                if (time != 0L) {
                    builder.putString("timeRange", TimeFormatter.formatTime(time, TimeFormat::class.java))
                    builder.putParam(LongParam("time", time))
                }
                return Unit
            }
        }
    }
}
