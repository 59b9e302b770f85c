/*
 * Holds a random source with a double value and float base and cached values.
 */
package app.randomstate

import java.util.Random

class DoubleStateHolder(
    val random: Random
) {
    var value: Double = 0.0

    var pendingValue: Double? = null
    var baseValue: Float = 0f
    var cachedValue: Float? = null
}
