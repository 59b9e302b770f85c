/*
 * Turns each incoming timer phase into TimerEvents: a PhaseUpdate when owner.isStateChanged
 * reports a new phase, and otherwise at most one BucketTick from the countdown windows. The
 * remembered phase is a Ref shared with the setup lambda that created it. Each window's isHandled
 * flag is set when that window fires and cleared on every phase change, so the windows' progress
 * is tied to the current phase.
 */
package app.playback

import app.timer.phase.BucketTick
import app.timer.phase.PhaseUpdate
import app.timer.phase.TimerPhase
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateIdle
import app.timer.steps.TimerModel
import app.timer.phase.TimerEvent
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector

internal class BucketStateEmitter(
    private val owner: WorkoutTimerProcessor,
    private val latest: Ref.ObjectRef<TimerPhase?>,
    private val downstream: FlowCollector<TimerEvent>,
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
        // Leaving the remembered phase null in the initial model makes the next comparison start
        // from nothing rather than from a phase of an earlier run.
        if (owner.model == TimerModel.INITIAL) {
            latest.element = null
        }

        // This is an identity check on the paused state: while paused, nothing is emitted and
        // neither the remembered phase nor the window flags change.
        if (owner.model.state === TimerPhase2.PAUSED) {
            return
        }

        val stateChanged = owner.isStateChanged(latest.element, state)
        if (stateChanged) {
            // Idle phases are still remembered and still clear the flags, but they produce no
            // PhaseUpdate.
            if (state !is TimerStateIdle) {
                downstream.emit(PhaseUpdate(state))
            }

            latest.element = state
            fiveSecondBucket.isHandled = false
            fourSecondBucket.isHandled = false
            threeSecondBucket.isHandled = false
            twoSecondBucket.isHandled = false
            oneSecondBucket.isHandled = false
        } else {
            val total = state.duration
            val remaining = state.remainingDuration
            // Windows are tried from five seconds down to one and only the first that accepts
            // fires, so a single phase yields at most one BucketTick.
            if (fiveSecondBucket.accepts(total, remaining)) {
                fiveSecondBucket.isHandled = true
                downstream.emit(BucketTick)
            } else if (fourSecondBucket.accepts(total, remaining)) {
                fourSecondBucket.isHandled = true
                downstream.emit(BucketTick)
            } else if (threeSecondBucket.accepts(total, remaining)) {
                threeSecondBucket.isHandled = true
                downstream.emit(BucketTick)
            } else if (twoSecondBucket.accepts(total, remaining)) {
                twoSecondBucket.isHandled = true
                downstream.emit(BucketTick)
            } else if (oneSecondBucket.accepts(total, remaining)) {
                oneSecondBucket.isHandled = true
                downstream.emit(BucketTick)
            }
        }
    }
}
