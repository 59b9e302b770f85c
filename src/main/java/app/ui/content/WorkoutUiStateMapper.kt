/*
 * Turns the timer's current phase, the remaining break and burpee rest times, the alert setting,
 * and the text-to-speech flag into a UiState. Each field is derived separately by checking the
 * phase subtype (idle, paused, running or finished), and strings come from Android resources
 * through the held Context. Every duration is rounded up to whole seconds before it is shown, and
 * the number and text of each AnimatedNumberInfo come from the same rounded value. Some branches
 * end in NoWhenBranchMatchedException for phase types they do not list.
 */
package app.ui.content

import android.content.Context
import app.common.getExerciseNameRes
import app.exercise.getLottieAssetName
import app.finish.toSoundAlertType
import app.finish.SoundAlerts
import app.settings.AlertType
import app.timer.phase.TimerPhase
import app.timer.phase.TimerPhaseState
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.ui5.AnimatedNumberInfo
import app.timeformat.NumberFormatter
import app.timeformat.TimeSpanFormatter
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public class WorkoutUiStateMapper (
    private val context: Context,
    private val durationFormatter: TimeSpanFormatter,
    private val numberFormatter: NumberFormatter
) : UiStateMapper {
    public override fun createUiState (
        timerPhase: TimerPhase,
        currentBreakTimeLeft: Duration,
        burpeeRestTimeLeft: Duration,
        soundAlerts: AlertType?,
        ttsSupported: Boolean
    ): UiState {
        // Paused during a break shows the Break exercise, and idle shows the upcoming exercise.
        // Any other phase, including TimerStateFinished, reaches the throw on this path.
        val exercise: FeaturedExercise? =
            if (
                timerPhase is TimerStatePaused
            ) {
                if (timerPhase.isBreak) {
                    FeaturedExercise.Break
                } else {
                    timerPhase.featuredExercise
                }
            } else if (timerPhase is TimerStateRunning) {
                timerPhase.featuredExercise
            } else if (timerPhase is TimerStateIdle) {
                timerPhase.nextExercise
            } else {
                throw NoWhenBranchMatchedException()
            }

        // Idle maps to PREPARE, paused maps to BREAK or REST depending on isBreak, and running or
        // finished maps to WORK.
        val workoutPhase: WorkoutPhase =
            if (
                timerPhase is TimerStateIdle
            ) {
                WorkoutPhase.PREPARE
            } else if (
                timerPhase is TimerStatePaused
            ) {
                if (timerPhase.isBreak) {
                    WorkoutPhase.BREAK
                } else {
                    WorkoutPhase.REST
                }
            } else if (
                timerPhase is TimerStateRunning ||
                timerPhase is TimerStateFinished
            ) {
                WorkoutPhase.WORK
            } else {
                throw NoWhenBranchMatchedException()
            }

        // True for every phase whose state is anything other than RUNNING.
        val paused: Boolean = (timerPhase.state != TimerPhaseState.RUNNING)
        // Empty when there is no exercise, for example when an idle phase has no next exercise.
        val animationPath: String =
            exercise
            ?. getLottieAssetName(
                context = context
            )
            .orEmpty()

        // String.uppercase in Kotlin is locale-invariant, so the result does not depend on the
        // device language.
        val exerciseName: String =
            (if (
                timerPhase is TimerStateIdle
            ) {
                context.getString(R.string.first_break)
            } else {
                val exerciseName: String? =
                    exercise?.getExerciseNameRes()?.let(context::getString)

                exerciseName ?: ""
            }).uppercase()

        // Non-null only when the phase is paused outside a break.
        val nextExerciseTip: String? =
            (if (
                timerPhase is TimerStateFinished ||
                timerPhase is TimerStateRunning ||
                timerPhase is TimerStateIdle
            ) {
                null
            } else if (timerPhase is TimerStatePaused) {
                if (timerPhase.isBreak) {
                    null
                } else {
                    context.getString(R.string.first_break)
                }
            } else {
                throw NoWhenBranchMatchedException()
            })?. uppercase()

        val remainingTimeData: AnimatedNumberInfo =
            if (
                timerPhase is TimerStateIdle
            ) {
                // Idle shows the burpee rest time minus the phase's duration; for example, 2,300
                // ms becomes 2.3 and rounds up to 3 s, while -500 ms becomes -0.5 and rounds up to
                // 0 s.
                val remainingDuration: Duration =
                    burpeeRestTimeLeft - timerPhase.duration
                val roundedDuration: Duration =
                    ceil(remainingDuration.inWholeMilliseconds / 1000f)
                    . toLong()
                    . seconds

                // Computed the same way as roundedDuration, so the animated number and the clock
                // text always match.
                val durationWithoutMillis: Duration =
                    ceil(remainingDuration.inWholeMilliseconds / 1000f)
                    . toLong()
                    . seconds

                AnimatedNumberInfo (
                    number = roundedDuration.inWholeSeconds,
                    text = durationFormatter.formatClock(
                        duration = durationWithoutMillis
                    )
                )
            } else {
                // Every phase other than idle shows the remaining break time, rounded up the same
                // way; for example, 59,001 ms becomes 60 s.
                val roundedDuration: Duration =
                    ceil(currentBreakTimeLeft.inWholeMilliseconds / 1000f)
                    . toLong()
                    . seconds

                val durationWithoutMillis: Duration =
                    ceil(currentBreakTimeLeft.inWholeMilliseconds / 1000f)
                    . toLong()
                    . seconds

                AnimatedNumberInfo (
                    number = roundedDuration.inWholeSeconds,
                    text = durationFormatter.formatClock(
                        duration = durationWithoutMillis
                    )
                )
            }

        // The phase's own remaining time, rounded up, so 0.4 s left still shows as 1.
        val durationWithoutMillis: Duration =
            ceil(timerPhase.remainingDuration.inWholeMilliseconds / 1000f)
                .toLong()
                .seconds

        val timeData: AnimatedNumberInfo =
            AnimatedNumberInfo (
                number = durationWithoutMillis.inWholeSeconds,
                text =
                    when {
                        // Idle and paused outside a break show a bare number of seconds, and all
                        // other phases show clock formatting.
                        timerPhase is TimerStateIdle ||
                        (
                            timerPhase is TimerStatePaused &&
                            !timerPhase.isBreak
                        ) -> {
                            numberFormatter.format(
                                number = durationWithoutMillis.inWholeSeconds
                            )
                        }
                        else -> {
                            durationFormatter.formatClock(
                                duration = durationWithoutMillis
                            )
                        }
                    }
            )

        // Called without a safe call, so the extension takes the nullable AlertType and deals with
        // null itself.
        val soundAlerts: SoundAlerts = soundAlerts.toSoundAlertType()

        return UiState(
            workoutPhase = workoutPhase,
            paused = paused,
            animationPath = animationPath,
            exerciseName = exerciseName,
            nextExerciseTip = nextExerciseTip,
            remainingTimeData = remainingTimeData,
            timeData = timeData,
            soundAlerts = soundAlerts,
            ttsSupported = ttsSupported
        )
    }
}
