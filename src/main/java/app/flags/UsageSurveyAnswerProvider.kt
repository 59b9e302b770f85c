/*
 * Turns the stored usage survey answer id into personalization data. A missing id or an unmapped
 * id gives null; otherwise the workout type for that id is paired with the raw id.
 */
package app.flags

import app.time2.PersonalizationData
import app.time2.WorkoutType
import app.survey.SurveyPreferences
import app.survey.answerId

internal class UsageSurveyAnswerProvider(
    private val usageSurveyPreferences: SurveyPreferences,
) : UsageSurveyAnswerSource {

    override fun getSurveyAnswer(): PersonalizationData? {
        val answerId = usageSurveyPreferences.answerId ?: return null

        // Matching is exact and case-sensitive. For example, "running_walking" maps to RUNNING,
        // while an unlisted value such as "running_walking_other" falls to null, and the method
        // then returns null.
        val workout = when (answerId) {
            "strength_training" -> WorkoutType.STRENGTH
            "strength_training_other" -> WorkoutType.STRENGTH
            "hiit_tabata" -> WorkoutType.TABATA
            "hiit_tabata_other" -> WorkoutType.TABATA
            "home_workouts" -> WorkoutType.HOME
            "home_workouts_other" -> WorkoutType.HOME
            "running_walking" -> WorkoutType.RUNNING
            "yoga_stretching" -> WorkoutType.YOGA
            "focus_sessions" -> WorkoutType.FOCUS
            "mediation_breathing" -> WorkoutType.MEDITATION
            "therapy_rehabilitation" -> WorkoutType.REHAB
            else -> null
        }

        // The raw id is kept in eventParam, so the "_other" distinction survives even though
        // the type is shared.
        return PersonalizationData(
            type = workout ?: return null,
            eventParam = answerId,
        )
    }
}
