/*
 * Brings an existing switch in line with the latest checked value, listener and colours on each
 * update.
 */
package app.ui5

import android.widget.CompoundButton
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.compat.AppColors
import com.google.android.material.materialswitch.MaterialSwitch

class SwitchUpdater(
    private val checked: Boolean,
    private val state: HapticFeedback,
    private val listener: CompoundButton.OnCheckedChangeListener,
    private val colors: AppColors
) : (MaterialSwitch) -> Unit {
    override fun invoke(switch: MaterialSwitch) {
        // Feedback plays only when the incoming value differs from what the view shows.
        if (switch.isChecked != checked) {
            state.performHapticFeedback(HapticFeedbackType(-2))
        }
        // The listener is detached while the value is set, so this programmatic change does not
        // run the listener.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(listener)
        applyColors(switch, colors)
    }
}
