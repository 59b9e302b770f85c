package app.time2

/** A duration given in milliseconds, as a Float of milliseconds (for animation specs). */
fun Long.toFloatMillis(): Float = toFloat()
