/*
 * An immutable set of six slider colors: the thumb, the active track and the inactive track, each
 * in an enabled and a disabled variant. equals, hashCode and toString cover all six.
 * trackColorState picks one of the four track colors and exposes it as Compose State.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class SliderColors(
    val thumbColor: Color,
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val disabledThumbColor: Color,
    val disabledActiveTrackColor: Color,
    val disabledInactiveTrackColor: Color,
) {
    @Composable
    fun trackColorState(
        enabled: Boolean,
        active: Boolean
    ): State<Color> {
        // enabled is checked first, then active: enabled=false with active=true gives
        // disabledActiveTrackColor. This method never picks either thumb color.
        val base = if (enabled) {
            if (active) activeTrackColor else inactiveTrackColor
        } else {
            if (active) disabledActiveTrackColor else
                disabledInactiveTrackColor
        }
        // rememberUpdatedState keeps one State object across recompositions and writes each newly
        // chosen color into it, so readers see the change.
        return rememberUpdatedState(base)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every field is compared, so two instances with the same six colors are equal.
        if (other !is SliderColors) return false
        if (thumbColor != other.thumbColor) return false
        if (activeTrackColor != other.activeTrackColor) return false
        if (inactiveTrackColor != other.inactiveTrackColor) return false
        if (disabledThumbColor != other.disabledThumbColor) return false
        if (disabledActiveTrackColor != other.disabledActiveTrackColor) return false
        if (disabledInactiveTrackColor != other.disabledInactiveTrackColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the six fields in declaration order with multiplier 31. Equal objects get equal
        // hashes because equals checks exactly these fields.
        var result = thumbColor.hashCode()
        result = 31 * result + activeTrackColor.hashCode()
        result = 31 * result + inactiveTrackColor.hashCode()
        result = 31 * result + disabledThumbColor.hashCode()
        result = 31 * result + disabledActiveTrackColor.hashCode()
        return 31 * result + disabledInactiveTrackColor.hashCode()
    }

    override fun toString(): String {
        // Lists every field by name, in declaration order.
        return "SliderColors(thumbColor=$thumbColor, activeTrackColor=$activeTrackColor, " +
                "inactiveTrackColor=$inactiveTrackColor, disabledThumbColor=$disabledThumbColor, " +
                "disabledActiveTrackColor=$disabledActiveTrackColor, " +
                "disabledInactiveTrackColor=$disabledInactiveTrackColor)"
    }
}
