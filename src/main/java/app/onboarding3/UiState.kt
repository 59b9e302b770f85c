/*
 * Holds the current changelog stage and whether moving there goes forward.
 */
package app.onboarding3

data class UiState(
    val stage: ChangelogStage,
    val transitionForward: Boolean
)
