/*
 * Holds a random source with float current, pending, base and cached values.
 */
package app.randomstate

import java.util.Random

class FloatStateHolder(
    val random: Random
) {
    var value: Float = 0f

    var pendingValue: Float? = null
    var baseValue: Float = 0f
    var cachedValue: Float? = null
}
