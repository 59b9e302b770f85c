package units

import android.content.Context
import android.util.TypedValue

/** [value] in [unit] (a TypedValue.COMPLEX_UNIT_*) converted to pixels with this context's metrics. */
fun Context.dimensionToPx(value: Int, unit: Int): Float =
    TypedValue.applyDimension(unit, value.toFloat(), resources.displayMetrics)
