/*
 * Turns domain workouts into calendar list rows, keeping their order. The free attempt count is
 * read from settings once per call, and its formatted label is passed to the free attempt provider
 * for each workout. Each row's title, type text and flags come from whichever of the workout's
 * optional fields are set.
 */
package app.calendar2

import app.settings.proto.SettingsController
import app.text.FormattedText
import app.text.ResourceText
import app.timeformat.TimeFormatter
import app.timeformat.TimeSpanFormatter
import app.ui.util2.toUiText
import app.ui6.FreeAttemptsProvider
import app.ui6.WorkoutTagsTextProvider
import app.workout.ext.duration
import app.workout.ext.subtitle
import app.workout.ext.title
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import kotlinx.coroutines.runBlocking

class WorkoutItemsMapperImpl(
    private val durationFormatter: TimeSpanFormatter,
    private val workoutTagsTextProvider: WorkoutTagsTextProvider,
    private val timeFormatter: TimeFormatter,
    private val settingsController: SettingsController,
    private val freeAttemptsProvider: FreeAttemptsProvider
) : WorkoutItemMapper {

    override fun toWorkoutItems(workouts: List<DomainWorkout>): ArrayList<WorkoutItem> {
        // runBlocking holds the calling thread until settings answer, and a null count is treated
        // as zero remaining attempts.
        val remainingFreeAttempts =
            runBlocking { settingsController.getFreeWorkoutAttemptsCount() } ?: 0
        // Built once and passed unchanged to the provider for every workout.
        val remainingAttemptLabel = workoutTagsTextProvider.formatRemainingAttempts(
            remainingFreeAttempts
        )

        // The provider's isPreset comes from the imported flag, while the row's isPreset below
        // comes from presetId.
        return workouts.map { workout ->
            val freeAttemptState = freeAttemptsProvider.resolveAttemptLimit(
                exercises = workout.exercises,
                isPreset = workout.imported,
                workoutCount = remainingFreeAttempts,
                freeAttemptsText = remainingAttemptLabel
            )
            WorkoutItem(
                id = workout.id,
                name = when {
                    // Title precedence is braveTia, then name, then start time, then the untitled
                    // string, so a featured workout keeps its resource title even when it has a
                    // name.
                    workout.braveTia != null -> ResourceText(workout.braveTia!!.title)
                    workout.name != null -> workout.name.orEmpty().toUiText()
                    // Reached only when name is null, so a workout with only a start time shows
                    // the formatted start-time string.
                    workout.startTime != null -> FormattedText(
                        R.string.workout_started_at,
                        timeFormatter.formatTime(workout.startTime!!)
                    )
                    else -> ResourceText(R.string.untitled_workout_name)
                },
                timeText = durationFormatter.formatLongWords(workout.duration),
                typeText =
                if (workout.braveTia != null) {
                    ResourceText(workout.braveTia!!.subtitle)
                } else {
                    // Non-featured rows show a label formatted from the exercise count, so a
                    // workout with 3 exercises gets the label for 3.
                    workoutTagsTextProvider.formatCountLabel(workout.exercises.size).toUiText()
                },
                bookmarkVisible = workout.presetId != DomainWorkout.Stub.id,
                noteText = workout.note,
                mood = workout.mood,
                isPreset = workout.presetId != DomainWorkout.Stub.id,
                isFeatured = workout.braveTia != null,
                freeAttemptState = freeAttemptState
            )
        }.let { ArrayList<WorkoutItem>(it) }
    }
}
