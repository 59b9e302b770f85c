package actions

/** A bottom-bar tab was chosen: Timer. */
object SelectTimer : UiAction

/** A bottom-bar tab was chosen: Workouts. */
object SelectWorkouts : UiAction

/** A bottom-bar tab was chosen: History. */
object SelectHistory : UiAction

/** A bottom-bar tab was chosen: Settings. */
object SelectSettings : UiAction
