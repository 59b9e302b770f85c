/*
 * Holds an active range and an array of tick fractions in Compose state. Equality and hashing use
 * the current values of both, and the array is compared by its contents.
 */
package app.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class RangeSliderState(
    initialActiveRange: ClosedFloatingPointRange<Float> = 0f..1f,
    initialTickFractions: FloatArray = floatArrayOf()
) {
    private val activeRange: MutableState<ClosedFloatingPointRange<Float>>
    private val tickFractions: MutableState<FloatArray>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // contentEquals treats two separate arrays holding [0.5f] as equal, where == on arrays
        // would compare references.
        return other is RangeSliderState && (other.activeRange.value == activeRange.value && tickFractions.value.contentEquals(
            other.tickFractions.value
        ))
    }

    override fun hashCode(): Int {
        return 31 * activeRange.value.hashCode() + tickFractions.value.contentHashCode()
    }

    init {
        this.activeRange = mutableStateOf(initialActiveRange)
        this.tickFractions = mutableStateOf(initialTickFractions)
    }
}
