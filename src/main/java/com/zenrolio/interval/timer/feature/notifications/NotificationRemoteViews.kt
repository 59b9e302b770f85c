/*
 * Builds the timer notification's custom layout from one timer snapshot: a title chosen from the
 * current phase state, and a count-down chronometer. Building it has side effects. While the model
 * is RUNNING, it schedules a notification refresh for the moment the remaining time runs out. In
 * any other state, it cancels pending refreshes. The refresh callbacks come from the caller, such
 * as AlarmCanceller.
 */
package com.zenrolio.interval.timer.feature.notifications

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.widget.RemoteViews
import app.timeformat.NumberFormatter
import kotlin.math.ceil
import app.timer.steps.TimerModel
import com.zenrolio.interval.timer.R
import app.common.getExerciseNameRes
import app.playback.WorkoutTimerProcessor
import app.timer.phase.Timer
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning

internal class NotificationRemoteViews(
    context: Context,
    model: TimerModel,
    numberFormatter: NumberFormatter,
    timer: Timer,
    private val scheduleNotificationUpdate: (triggerAtMillis: Long) -> Unit,
    private val cancelPendingUpdates: () -> Unit,
) : RemoteViews(context.packageName, R.layout.notification_view) {

    init {
        // The cast throws ClassCastException if timer is not a WorkoutTimerProcessor.
        val program = timer as WorkoutTimerProcessor
        val currentPhase = program.currentState
        // Idle with a next exercise, or Paused with a featured exercise, both produce the same
        // ready-prefixed exercise name. A Running featured exercise shows just its name.
        val titleText = when (currentPhase) {
            is TimerStateIdle -> {
                val exercise = currentPhase.nextExercise
                if (exercise != null) {
                    context.getString(R.string.Featured_Ready) + ": " + context.getString(
                        exercise.getExerciseNameRes()
                    )
                } else {
                    context.getString(R.string.Tab_Timer)
                }
            }

            is TimerStatePaused -> {
                val exercise = currentPhase.featuredExercise
                if (exercise != null) {
                    context.getString(R.string.Featured_Ready) + ": " + context.getString(
                        exercise.getExerciseNameRes()
                    )
                } else {
                    val set = currentPhase.set
                    // With set 2 of 5, the title reads as the rest label followed by " (2/5)",
                    // with both numbers passed through numberFormatter.
                    val totalSets = currentPhase.totalSets
                    "${context.getString(R.string.TimerScreen_Status_Label_Rest)} (${
                        numberFormatter.format(
                            set
                        )
                    }/${numberFormatter.format(totalSets)})"
                }
            }

            is TimerStateRunning -> {
                val exercise = currentPhase.featuredExercise
                if (exercise != null) {
                    context.getString(exercise.getExerciseNameRes())
                } else {
                    // A user-named exercise is preferred. The generic exercise label is used only
                    // when userExerciseName is null.
                    val exerciseName =
                        currentPhase.userExerciseName ?: context.getString(R.string.Lbl_Exercise)
                    val set = currentPhase.set
                    val totalSets = currentPhase.totalSets
                    "$exerciseName (${
                        numberFormatter.format(
                            set
                        )
                    }/${numberFormatter.format(totalSets)})"
                }
            }

            is TimerStateFinished -> context.getString(R.string.TimerScreen_Done_Status)
        }

        setTextViewText(
            R.id.notificationTitle,
            titleText,
        )

        setChronometerCountDown(
            R.id.notificationTimer,
            true,
        )

        val bootTime = SystemClock.elapsedRealtime()
        // The remaining time comes from a fresh state built on the processor's own model, and it
        // drives both the refresh time and the chronometer.
        val durationMs = program.createState(program.model).remainingDuration.inWholeMilliseconds
        when (model.state) {
            TimerPhase2.RUNNING -> {
                // The refresh time uses the wall clock, which matches AlarmCanceller's use of
                // scheduleAlarm. The chronometer base below uses the boot clock instead.
                scheduleNotificationUpdate(System.currentTimeMillis() + durationMs)
            }

            else -> {
                cancelPendingUpdates()
            }
        }

        // The base is elapsedRealtime plus the remaining time rounded up to whole seconds. For
        // example, 12_300 ms becomes 13_000, so the display starts at 0:13. When the state is not
        // RUNNING, the chronometer is not started and stays frozen at that value.
        setChronometer(
            R.id.notificationTimer,
            bootTime + ceil(durationMs / 1000f).toLong() * 1000,
            null,
            model.state == TimerPhase2.RUNNING,
        )

        // Samsung devices on Android 9 need the notification text colors to be set explicitly.
        if (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) &&
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P
        ) {
            // On these devices only, the title is set to black and the timer to the primary color.
            setTextColor(R.id.notificationTitle, context.getColor(R.color.black))
            setTextColor(R.id.notificationTimer, context.getColor(R.color.primary))
        }
    }
}
