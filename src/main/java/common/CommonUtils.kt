package common

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

object CommonUtils {
    /** value in the given TypedValue unit (e.g. COMPLEX_UNIT_DIP), in whole pixels. */
    @JvmStatic
    fun applyDimension(value: Float, unit: Int): Int =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics).roundToInt()
}
