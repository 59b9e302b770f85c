package app.units

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/** This many dp, in whole pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** This many pixels of [metrics]' screen, in dp. */
fun Int.toPhysicalPixels(metrics: DisplayMetrics): Float = this / metrics.density
