/*
 * Mirrors each back stack change into the settings view model's state flow as a ChildScreenState
 * holding the new top screen and whether the move went forward.
 */
package app.settings.ui2

import app.presetname.BackStack
import app.timer.tasks.ChildScreenState
import com.zenrolio.interval.timer.feature.settings.ui.ChildScreen

internal class ChildScreenCollector(
    owner: SettingsViewModel,
) : suspend (BackStack.StackChange<Any?>) -> Unit {

    private val owner = owner

    override suspend fun invoke(update: BackStack.StackChange<Any?>) {
        val state = owner.state
        while (true) {
            val current = state.value
            // The cast throws if the stack top is not a ChildScreen.
            val next = ChildScreenState(update.top as ChildScreen, update.forward)
            val updated = state.compareAndSet(current, next)
            if (updated) return
        }
    }
}
