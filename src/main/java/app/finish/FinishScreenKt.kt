/*
 * Shows the finish flow of a timer: FinishScreen collects pairs of timer phase and timer model
 * from FinishScreenViewModel, and FinishContent picks what to draw from the phase type. Idle,
 * running and paused phases fall back to the timer screen. A finished phase builds a summary for
 * the finish UI from the phase's totals and the model's data.
 */
package app.finish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.timer.screen.TimerScreen
import app.timer.phase.PhaseConstants
import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.timer.phase.TimerStatus
import app.timer.steps.TimerModel
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import finish.ui.FinishScreen
import kotlin.time.Duration

// Placeholder value shown until the flow delivers a real state; nothing is drawn for it
val defaultState: Pair<TimerPhase, TimerModel> = TimerStateIdle(
    Duration.ZERO,
    TimerStatus.EXPIRED,
    Duration.ZERO,
    0f,
    PhaseConstants.NONE,
    null
) to TimerModel.INITIAL

@Composable
fun FinishScreen(
    viewModel: FinishScreenViewModel = viewModel()
) {
    val uiState by viewModel.uiStateFlow.collectAsState(defaultState)
    when (uiState) {
        // The match uses equality, so only a pair equal to the placeholder is skipped; composition
        // returns early and nothing is shown for it.
        defaultState -> return
        else -> {
            FinishContent(uiState.first, uiState.second)
        }
    }
}

@Composable
fun FinishContent(phase: TimerPhase, model: TimerModel) {
    when (phase) {
        is TimerStateIdle, is TimerStateRunning, is TimerStatePaused -> {
            // Every phase that is not finished renders this same TimerScreen call.
            TimerScreen(null)
        }
        is TimerStateFinished -> {
            // Exercises come from the model, while braveTia and workoutType are always null
            // on this screen.
            FinishScreen(
                FinishViewModel.TimerInfo(
                    totalWorkoutDuration = phase.totalWorkDuration,
                    totalRestDuration = phase.totalRestDuration,
                    startTime = model.startTime,
                    presetId = model.presetId,
                    braveTia = null,
                    exercises = model.exercises
                )
            )

        }
    }
}
