package app.focus

import androidx.compose.ui.focus.FocusManager

/**
 * A click action that first drops the keyboard focus, then runs [action] (ComposeContentLambda's top-bar
 * back, kind 4, the only kind built).
 */
class FocusAwareAction(
    private val focusManager: FocusManager,
    private val action: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        action()
    }
}
