/*
 * Turns a Compose haptic handle and a Boolean callback into a platform checked-change listener
 * that plays feedback, then forwards the new state.
 */
package app.ui5

import android.widget.CompoundButton
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class CheckedChangeListener(
    private val state: HapticFeedback,
    private val onCheckedChange: (Boolean) -> Unit,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        state.performHapticFeedback(HapticFeedbackType(-2))
        onCheckedChange(checked)
    }
}
