package actions

/** Switch to the History tab (back on the timer screen first). */
object HistoryCommand : UiAction

/** Switch to the Workouts tab. */
object WorkoutsCommand : UiAction

/** Switch to the Settings tab. */
object SettingsCommand : UiAction

/** Scroll the workouts list to its end (after a rating prompt). */
object ScrollWorkoutsToBottom : UiAction
