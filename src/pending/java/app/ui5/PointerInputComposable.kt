/*
 * When enabled, attaches suspend pointer-input handling built from DragGestureHandler to the given
 * modifier. The handler is remembered and rebuilt only when one of its arguments or the coroutine
 * scope changes. The pointer-input element is keyed on pointerKey, keys, salt and flag.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.util.AnimatedFloatState
import app.util.FocusSubscriber
import compose.modifier.Modifier2

class PointerInputComposable(
    private val enabled: Boolean,
    private val pointerKey: DraggableSliderState,
    private val keys: FocusSubscriber,
    private val salt: Int,
    private val flag: Boolean,
    private val offsetState: MutableState2,
    private val progress: AnimatedFloatState,
    private val stateHolder: MutableState2,
) {

    @Composable
    operator fun invoke(modifier: Modifier2): Modifier2 {
        val recomposer = modifier
        // When disabled, no remember or scope calls are made and the modifier is returned as is.
        if (!enabled) {
            return recomposer // early return unchanged
        }

        // This scope is tied to the composition and is cancelled when the composition leaves, so
        // work the handler launches on it does not outlive this modifier.
        val scope = rememberCoroutineScope()

        val pointerBlock: PointerInputEventHandler = remember(
            flag,
            salt,
            offsetState,
            progress,
            scope,
            pointerKey,
            stateHolder
        ) {
            DragGestureHandler(flag, salt, offsetState, progress, scope, pointerKey, stateHolder)
        }
        // The two nulls fill the single-key slots, so only the array acts as keys; keys is passed
        // only here, not to the handler.
        val rawModifier = recomposer.then(
            SuspendPointerInputElement(
                null,
                null,
                arrayOf(pointerKey, keys, salt, flag),
                pointerBlock
            )
        )
        return rawModifier

    }
}
