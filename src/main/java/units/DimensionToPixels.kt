package units

/** This value in [unit] (a TypedValue.COMPLEX_UNIT_*), as whole pixels of the device display. */
fun Float.dimensionToPixels(unit: Int): Int = toPixels(this, unit)
