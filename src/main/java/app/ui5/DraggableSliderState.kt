/*
 * A DraggableState that sends every delta to onDelta, whether it comes from a gesture running
 * through drag() or from dispatchRawDelta. It also records in Compose state whether a drag block
 * is running.
 */
package app.ui5

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class DraggableSliderState(
    val onDelta: (Float) -> Unit
) : DraggableState {
    private val isDragging = mutableStateOf(false)

    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }

    private val mutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ) = coroutineScope {
        isDragging.value = true
        // MutatorMutex runs one block at a time; a call with at least the running block's priority
        // cancels that block, otherwise the new call fails.
        mutex.mutateWith(dragScope, dragPriority, block)
        isDragging.value = false
    }

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
}
