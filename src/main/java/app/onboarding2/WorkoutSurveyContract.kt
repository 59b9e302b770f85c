package app.onboarding2

import app.model.ExerciseStatus

/** What the onboarding survey screens ask of WorkoutSurveyViewModel: open a feature page. */
interface WorkoutSurveyContract {
    fun selectStage(stage: ExerciseStatus)
}
