/*
 * Turns each incoming timer phase into SpeechEvents. On a phase change it reports the change
 * through the owner's emit helpers and adds SpeechEventFinish for a finished phase. Otherwise it
 * emits a SpeechEventError carrying the seconds of the first countdown window that accepts. It
 * keeps the remembered phase and window flags the way BucketStateEmitter does, but only counts
 * down inside a range derived from the phase duration.
 */
package app.playback

import app.timer.phase.SpeechEventError
import app.timer.phase.SpeechEventFinish
import app.timer.phase.TimerPhase
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.steps.TimerModel
import app.timer.phase.SpeechEvent
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector

internal class ThresholdStateEmitter(
    private val owner: WorkoutTimerProcessor,
    private val latest: Ref.ObjectRef<TimerPhase?>,
    private val downstream: FlowCollector<SpeechEvent>,
    private val fiveSecondBucket: WorkoutTimerProcessor.TickWindow,
    private val fourSecondBucket: WorkoutTimerProcessor.TickWindow,
    private val threeSecondBucket: WorkoutTimerProcessor.TickWindow,
    private val twoSecondBucket: WorkoutTimerProcessor.TickWindow,
    private val oneSecondBucket: WorkoutTimerProcessor.TickWindow,
) : FlowCollector<TimerPhase> {
    override suspend fun emit(value: TimerPhase) {
        handleState(value)
    }

    private suspend fun handleState(state: TimerPhase) {
        if (owner.model == TimerModel.INITIAL) {
            latest.element = null
        }

        if (owner.model.state === TimerPhase2.PAUSED) {
            return
        }

        // This is read before the update below, since emitExerciseEvents needs the previous phase
        // alongside the new one.
        val oldPhase = latest.element

        val stateChanged = owner.isStateChanged(oldPhase, state)
        if (stateChanged) {
            // With no braveTia on the model only the new phase is reported; otherwise both phases
            // go to emitExerciseEvents.
            if (owner.model.braveTia == null) {
                with(owner) { downstream.emitStateChange(state) }
            } else {
                with(owner) { downstream.emitExerciseEvents(state, oldPhase) }
            }
            if (state is TimerStateFinished) {
                downstream.emit(SpeechEventFinish)
            }
            latest.element = state
            fiveSecondBucket.isHandled = false
            fourSecondBucket.isHandled = false
            threeSecondBucket.isHandled = false
            twoSecondBucket.isHandled = false
            oneSecondBucket.isHandled = false
            // Returning here means a changed phase never also produces a countdown event.
            return
        }

        // Paused break phases are skipped for countdown, though they still count as changes above.
        if (state is TimerStatePaused && state.isBreak) {
            return
        }

        val total = state.duration
        val remaining = state.remainingDuration
        // For example, a non-idle phase of 10 s gives elapsed 12 s, so windows are checked once
        // remaining is at most 12 s. An idle phase of 2 s gives elapsed 2 s, which is below 3 s,
        // so it never counts down.
        val addend = if (state !is TimerStateIdle) 2.toDuration(DurationUnit.SECONDS) else Duration.ZERO
        val threeSeconds = 3.toDuration(DurationUnit.SECONDS)
        val elapsed = total + addend
        // Buckets are only checked while the state lies inside this window.
        val inRange = elapsed >= threeSeconds && remaining <= elapsed
        if (inRange) {
            // Windows are tried from five seconds down to one, and the event carries the seconds
            // of the single window that fires.
            if (fiveSecondBucket.accepts(total, remaining)) {
                fiveSecondBucket.isHandled = true
                downstream.emit(SpeechEventError(5))
            } else if (fourSecondBucket.accepts(total, remaining)) {
                fourSecondBucket.isHandled = true
                downstream.emit(SpeechEventError(4))
            } else if (threeSecondBucket.accepts(total, remaining)) {
                threeSecondBucket.isHandled = true
                downstream.emit(SpeechEventError(3))
            } else if (twoSecondBucket.accepts(total, remaining)) {
                twoSecondBucket.isHandled = true
                downstream.emit(SpeechEventError(2))
            } else if (oneSecondBucket.accepts(total, remaining)) {
                oneSecondBucket.isHandled = true
                downstream.emit(SpeechEventError(1))
            }
        }
    }
}
