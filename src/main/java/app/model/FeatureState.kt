package app.model

/** ui state for feature screen **/
data class Feature(
    val transitionForward: Boolean,
    val feature: ExerciseStatus,
    val pageCount: Int = ExerciseStatus.entries.size
) : FlowState
