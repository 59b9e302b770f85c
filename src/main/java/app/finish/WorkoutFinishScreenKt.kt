/*
 * Shows the workout's fullscreen timer and its finish summary. WorkoutFinishScreen collects phase
 * and model pairs from FullscreenViewModel's timerPhase and hands them, with a TimerViewModel, to
 * WorkoutFinishContent. Idle, running and paused phases draw the fullscreen timer wired to
 * TimerViewModel actions. A finished phase draws the finish summary from the phase totals and the
 * model.
 */
package app.finish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import app.interval.util.QuitDialog
import app.timer.ui4.TimerViewModel
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenViewModel
import app.timer.phase.PhaseType
import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.timer.phase.TimerStatus
import app.timer.steps.TimerModel
import app.ui.content.FullScreenContent
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import finish.ui.FinishScreen
import kotlin.time.Duration

// Placeholder value shown until the flow delivers a real state; nothing is drawn for it
val workoutDefaultState: Pair<TimerPhase, TimerModel> = TimerStateIdle(
    Duration.ZERO,
    TimerStatus.EXPIRED,
    Duration.ZERO,
    0f,
    PhaseType.NONE,
    null,
) to TimerModel.INITIAL

@Composable
internal fun WorkoutFinishScreen(
    fullscreenViewModel: FullscreenViewModel = viewModel(),
    viewModel: TimerViewModel = viewModel(),
) {
    // Both view models default to instances scoped to the current ViewModelStoreOwner through
    // viewModel().
    val pairingUiState by fullscreenViewModel.timerPhase.collectAsState(workoutDefaultState)
    when (pairingUiState) {
        // A pair equal to the placeholder returns before WorkoutFinishContent, so not even the
        // quit dialog is composed until a real pair arrives.
        workoutDefaultState -> return
        else -> {
            WorkoutFinishContent(viewModel, pairingUiState.first, pairingUiState.second)
        }
    }
}

@Composable
fun WorkoutFinishContent(viewModel: TimerViewModel, phase: TimerPhase, model: TimerModel) {
    // QuitDialog is composed for every phase, ahead of the phase branch.
    QuitDialog(viewModel)
    when (phase) {
        is TimerStateIdle, is TimerStateRunning, is TimerStatePaused -> {
            // The TimerViewModel state is collected only while this branch is active; close and
            // dismiss both go to onQuitClicked, and prev and skip step between states.
            FullScreenContent(
                state = viewModel.uiState.collectAsState().value,
                closeClicked = viewModel::onQuitClicked,
                dismissClicked = viewModel::onQuitClicked,
                muteClicked = viewModel::onMenuSoundClicked,
                pauseResumeClicked = viewModel::onPauseResumeClicked,
                prevClicked = viewModel::onPrevStateClicked,
                skipClicked = viewModel::onNextStateClicked
            )
        }
        is TimerStateFinished -> {
            // Unlike FinishContent, the featured workout comes from the model. workoutType stays null.
            FinishScreen(
                FinishViewModel.TimerInfo(
                    totalWorkoutDuration = phase.totalWorkDuration,
                    totalRestDuration = phase.totalRestDuration,
                    startTime = model.startTime,
                    presetId = model.presetId,
                    braveTia = model.braveTia,
                    exercises = model.exercises,
                )
            )
        }
    }
}
