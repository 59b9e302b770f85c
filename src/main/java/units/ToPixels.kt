package units

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/** value in the given TypedValue unit (e.g. COMPLEX_UNIT_DIP), in whole pixels. */
fun toPixels(value: Float, unit: Int): Int =
    TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).roundToInt()
