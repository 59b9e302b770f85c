package app.settings.ui2

import app.presetname.BackStack
import com.zenrolio.interval.timer.feature.settings.ui.ChildScreen

/**
 * Runs on each settings back stack change before ChildScreenCollector: when a child screen is
 * left for the root list, the list is read again, as a child screen may have changed settings.
 */
internal class StackChangeHandler(
    private val owner: SettingsViewModel,
) : suspend (BackStack.StackChange<Any?>) -> Unit {

    override suspend fun invoke(update: BackStack.StackChange<Any?>) {
        if (!update.forward && update.top == ChildScreen.Settings) owner.refresh()
    }
}
