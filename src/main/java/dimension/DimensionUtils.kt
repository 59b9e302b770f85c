/*
 * Rounds a float to the nearest Int, exposed statically to Java.
 */
package dimension

import kotlin.math.roundToInt

object DimensionUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
