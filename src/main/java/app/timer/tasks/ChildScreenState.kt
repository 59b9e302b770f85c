package app.timer.tasks

import com.zenrolio.interval.timer.feature.settings.ui.ChildScreen

/** The settings child screen on top of the back stack, and whether it was reached going forward. */
data class ChildScreenState(
    val screen: ChildScreen,
    val forward: Boolean,
)
