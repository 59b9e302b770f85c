package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * Scroll position of a text field along one orientation: the offset (kept within 0..maximum by
 * its scroll consumer) and what its saver stores and restores.
 */
class OrientedOffset(initialOrientation: Orientation, initial: Float = 0f) {
    val orientation: MutableState<Orientation> = mutableStateOf(initialOrientation)
    val offset: MutableFloatState = mutableFloatStateOf(initial)
    val maximum: MutableFloatState = mutableFloatStateOf(0f)

    fun value(): Float = offset.floatValue
}
