package app.math

/** Interpolation within a range. */
object RangeMath {
    /** The point [fraction] of the way from [min] to [max], moved to start at [start]: (max - min) * fraction + start. */
    fun interpolate(max: Float, min: Float, fraction: Float, start: Float): Float = (max - min) * fraction + start
}
