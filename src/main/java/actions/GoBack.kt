package actions

/** Leave the current screen (the workouts tab navigates back). */
object GoBack : UiAction
