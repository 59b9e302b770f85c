package app.util

import android.content.res.Resources
import android.util.TypedValue

/** R8 grab-bag of dimension statics that the app's view code calls. */
object DimensionUtils {
    /** A whole-number dp value as the Float that dimensionToPixels takes. */
    @JvmStatic
    fun dp(value: Int): Float = value.toFloat()

    /** [value] in the TypedValue [unit] (1 = dp) converted to pixels with the system display metrics. */
    @JvmStatic
    fun toPx(value: Float, unit: Int): Float =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)
}
