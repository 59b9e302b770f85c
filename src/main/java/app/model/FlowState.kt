package app.model

/** One screen state of the onboarding survey flow (AnimatedFlowContent picks the screen by kind). */
sealed interface FlowState

/** The welcome screen; shouldAnimate when it was reached going forward. */
data class StageCompleted(val forwardDirection: Boolean) : FlowState {
    val shouldAnimate: Boolean get() = forwardDirection
}

/** The onboarding feature pages, in page order (Feature.pageCount is their number). */
enum class ExerciseStatus {
    Constructor,
    History,
    Voice,
    Notifications,
}

/** The names the onboarding code builds and checks these states under. */
typealias FeatureState = Feature
typealias SurveyState = Survey

fun FeatureState(forwardDirection: Boolean, feature: ExerciseStatus): Feature =
    Feature(transitionForward = forwardDirection, feature = feature)
