/*
 * Runs one of five suspend actions chosen by label, casting state to the type that label expects.
 * prevState is the flag value each action acts on. Labels 1, 3 and the fallback send it as a
 * BooleanPreferenceUpdate to a settingsController, and label 0 uses it to switch on a DelayedFlag
 * after a pause. Label 2 copies the selected text of an f0_2 and can then collapse the selection.
 */
package animation

import P.P_2
import app.core2.f0_2
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import com.zenrolio.interval.timer.feature.notifications.BatteryOptProxyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import options.OptionModel
import preferences.BooleanPreferenceUpdate
import preferences.PreferenceModel

class DelayedUpdateJob(
    val state: Any?,
    val prevState: Boolean,
    val label: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds the label 0 job, which expects a DelayedFlag as state.
     */
    constructor(prevState: Boolean, delayedFlag: DelayedFlag) : this(delayedFlag, prevState, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            // If prevState is false nothing happens; if it is true the flag is set after 500 ms.
            0 -> if (prevState) {
                delay(500L)
                (state as DelayedFlag).enabled.value = true
            }

            // Labels 1, 3 and the fallback differ only in the state type, the integer passed as
            // the third argument (0, 1 or 5), and the fallback calling updateFlags instead of
            // updateSettings.
            1 -> (state as PreferenceModel).settingsController
                .updateSettings(BooleanPreferenceUpdate(prevState, null, 0))

            2 -> {
                val manager = state as f0_2
                // With an empty selection there is nothing to copy, so the job ends here.
                if (manager.o().selection.collapsed) return
                val clipboard = manager.h
                if (clipboard != null) {
                    (clipboard as X0.f_2).a(F.a_2.a(manager.o().getSelectedText()))
                }
                if (prevState) {
                    // collapse the selection to its end after copying
                    val newCursorOffset = manager.o().selection.max
                    // For example, a selection of 3 to 8 becomes a cursor at 8.
                    val newValue = f0_2.g(manager.o().annotatedString, TextRange(newCursorOffset, newCursorOffset))
                    manager.c.invoke(newValue)
                    manager.w = newValue.selection
                    manager.s(P_2.None)
                }
            }

            3 -> (state as BatteryOptProxyActivity).settingsController
                .updateSettings(BooleanPreferenceUpdate(prevState, null, 1))

            else -> (state as OptionModel).settingsController
                .updateFlags(BooleanPreferenceUpdate(prevState, null, 5))
        }
    }
}
