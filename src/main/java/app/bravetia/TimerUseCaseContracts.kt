package app.bravetia

import app.timer.steps.TimerModel
import kotlinx.coroutines.flow.Flow

// The timer use cases that screens call; the implementations are in app.flow.transform.

/** Creates a timer for a preset, featured workout or past workout, stores it and schedules it. */
interface CreateAndStartTimerUseCase {
    suspend fun start(request: BraveTiaParams)

    suspend operator fun invoke(request: BraveTiaParams) = start(request)
}

typealias CreateAndStartTimerParams = BraveTiaParams

/** Deletes the running timer. */
interface DeleteTimerUseCase {
    suspend fun reset()

    suspend operator fun invoke() = reset()
}

/** Stores the timer as running again from now and schedules its next alarm. */
interface PauseTimerUseCase {
    suspend fun restart()

    suspend operator fun invoke() = restart()
}

/** Brings the stored timer up to date with the time passed. */
interface RefreshTimerUseCase {
    suspend fun refresh()

    suspend operator fun invoke() = refresh()
}

interface ToggleTimerPauseUseCase {
    suspend operator fun invoke()
}

interface GoToNextTimerPhaseUseCase {
    suspend operator fun invoke()
}

interface GoToPrevTimerPhaseUseCase {
    suspend operator fun invoke()
}

/** The stored timer, or null when none runs. */
interface ObserveTimerUseCase {
    fun timers(): Flow<TimerModel?>
}

interface TimerProvider : ObserveTimerUseCase

/** The stored timer; collecting it needs one to be stored. */
interface TimerSource {
    val timers: Flow<TimerModel>
}

interface TimerActions

interface TimerUseCases
