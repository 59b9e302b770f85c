/*
 * Keeps a stack of arbitrary items that survives process recreation through SavedStateHandle, and
 * publishes every change as a StackChange with its direction and the new top. On construction, a
 * saved Bundle replaces the one-item initial stack if one exists, and a registered provider writes
 * the stack and the last direction back whenever state is saved. Push and pop replace the whole
 * list rather than mutating it.
 */
package app.presetname

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.Serializable

internal class BackStack(
    savedState: SavedStateHandle,
    initialState: Any?,
) {
    var stack: List<Any?> = listOf(initialState)
    private val stackFlow: MutableStateFlow<StackChange<Any?>>
    val stackStateFlow: StateFlow<StackChange<Any?>>

    init {
        stackFlow = MutableStateFlow(
            StackChange(
                forward = true,
                top = stack.last(),
            )
        )
        stackStateFlow = stackFlow.asStateFlow()
    }

    init {
        // A saved Bundle that lacks the list fails here with an error instead of falling back to
        // the initial state.
        savedState.get<Bundle>(KEY_STATE)?.let { bundle ->
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(KEY_BACKSTACK, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(KEY_BACKSTACK)
            } ?: error("Bundle does not contain a serializable value with the key: $KEY_BACKSTACK.")
            @Suppress("UNCHECKED_CAST")
            stack = serializable as List<Any?>
            stackFlow.value = StackChange(bundle.getBoolean(KEY_LAST_DIRECTION), stack.last())
        }

        savedState.setSavedStateProvider(KEY_STATE, this::toBundle)
    }

    /**
     * The last item is never removed. With [A] this returns false and emits nothing; with [A, B]
     * it leaves [A] and emits forward=false, top=A.
     */
    fun pop(): Boolean =
        if (stack.size <= 1) {
            false
        } else {
            stack = stack.dropLast(1)
            stackFlow.value = StackChange(
                forward = false,
                top = stack.last(),
            )
            true
        }

    fun push(item: Any?) {
        stack = stack + item
        stackFlow.value = StackChange(
            forward = true,
            top = stack.last(),
        )
    }

    /**
     * Saves the direction of the last emission, so the restored StackChange replays it instead of
     * defaulting to forward.
     */
    private fun toBundle(): Bundle = bundleOf(
        KEY_BACKSTACK to stack,
        KEY_LAST_DIRECTION to stackStateFlow.value.forward,
    )

    private companion object {
        private const val KEY_BACKSTACK = "KEY_BACKSTACK"
        private const val KEY_LAST_DIRECTION = "KEY_LAST_DIRECTION"
        private const val KEY_STATE = "KEY_STATE"
    }

    data class StackChange<out T>(
        val forward: Boolean,
        val top: T,
    )
}
