package pickers

import androidx.compose.ui.geometry.Offset

/** Holds the last offset handed to it (ActionDispatcher 12 stores it). */
class ContainerHolder {
    var offset: Offset = Offset.Zero
        private set

    fun set(offset: Offset) {
        this.offset = offset
    }
}
