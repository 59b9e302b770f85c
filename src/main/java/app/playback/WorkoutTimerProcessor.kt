/*
 * Turns a TimerModel into live workout phases by matching elapsed time against a flat list of
 * timed steps, and publishes the result as flows. The model and the step list built from it are
 * held together: setModel replaces both, and every state computation reads them again. A cold
 * polling flow recomputes the phase every few milliseconds. The public flows either pass each
 * result on, drop results that change no phase, set or exercise, or hand the stream to helper
 * lambdas that derive speech and sound cues. Remaining time is the stored elapsed time plus,
 * unless paused, the clock time since the last start, taken from the total.
 */
package app.playback

import app.time2.AppDispatchers
import app.time2.TimeProvider
import app.timer.durations.getBraveTiaDuration
import app.timer.durations.sumExerciseDurations
import app.timer.phase.NoPhaseType
import app.timer.phase.PhaseConstants
import app.timer.phase.PhaseType
import app.timer.phase.RestPhaseType
import app.timer.phase.SetPhase
import app.timer.phase.SpeechEvent
import app.timer.phase.SpeechEventDone
import app.timer.phase.SpeechEventLabel
import app.timer.phase.SpeechEventOther
import app.timer.phase.SpeechEventPause
import app.timer.phase.SpeechEventResume
import app.timer.phase.SpeechEventSkip
import app.timer.phase.SpeechEventStart
import app.timer.phase.SpeechEventStop
import app.timer.phase.Timer
import app.timer.phase.TimerPhase
import app.timer.phase.TimerPhase2
import app.timer.phase.TimerStateFinished
import app.timer.phase.TimerStateIdle
import app.timer.phase.TimerStatePaused
import app.timer.phase.TimerStateRunning
import app.timer.phase.TimerEvent
import app.timer.phase.WorkPhaseType
import app.timer.steps.StepList
import app.timer.steps.TimerModel
import app.timer.steps.TimerStep
import app.timer.steps.buildSteps
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class WorkoutTimerProcessor(
    private val dispatchers: AppDispatchers,
    private val timestampProvider: TimeProvider,
    internal var model: TimerModel
) : Timer {

    /**
     * Derived from model and must stay in step with it; assigning model without rebuilding this
     * leaves createState walking the old steps.
     */
    internal var segments: StepList = buildSteps(model)

    /**
     * Model and steps change together, and running flows see the change on their next poll because
     * stateFlow reads the properties on every iteration.
     */
    override fun setModel(model: TimerModel) {
        this.model = model
        this.segments = buildSteps(model)
    }

    /**
     * Voice cues: phase changes (ThresholdStateEmitter) and the 5 to 1 countdown before each phase
     * ends.
     */
    override fun observeTicks(): Flow<SpeechEvent> = flow {
        // The helper receives the shared polling flow and this processor, and emits into this
        // flow's collector; that work runs on the default dispatcher.
        ThresholdSetupLambda(stateFlow, this@WorkoutTimerProcessor).invoke(this)
    }.flowOn(dispatchers.default)

    /** Sound cues: each phase change and each of the last seconds of a phase (BucketStateEmitter). */
    override fun observeEvents(): Flow<TimerEvent> = flow {
        // Same wiring as observeTicks, but this helper emits TimerEvent values.
        BucketSetupLambda(stateFlow, this@WorkoutTimerProcessor).invoke(this)
    }.flowOn(dispatchers.default)

    override fun observeState(): Flow<TimerPhase> = flow {
        // Starts as null, so the first polled state always counts as changed and is emitted.
        var previousState: TimerPhase? = null
        stateFlow.collect { state ->
            if (isStateChanged(previousState, state)) {
                emit(state)
            }
            // Updated after every poll, not only after an emit, so each comparison is against the
            // state just before.
            previousState = state
        }
    }.flowOn(dispatchers.default)

    override fun observeProgressUpdates(): Flow<TimerPhase> = flow {
        // No filtering here: every poll is forwarded, so collectors get about one state per
        // pollDelay.
        stateFlow.collect { state -> emit(state) }
    }.flowOn(dispatchers.default)

    /**
     * Runs forever, and the delay follows each emit, so the first value arrives at once.
     */
    private val tickFlow: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(1.seconds)
        }
    }

    /**
     * Cold, so each collector runs its own loop until it is cancelled; each iteration reads the
     * current model, so setModel takes effect on the next poll.
     */
    private val stateFlow: Flow<TimerPhase> =
        flow {
            while (true) {
                emit(createState(model))
                delay(pollDelay)
            }
        }

    /**
     * Computed on each read from the model and the current clock, not taken from the polling flow.
     */
    override val currentState: TimerPhase
        get() = createState(model)

    override fun getRemainingTime(): Duration {
        return computeRemaining(model)
    }

    internal fun computeWorkoutTime(state: TimerModel): Duration {
        // The workout length comes from the current model, the prepare time from the given one
        val durationForExercises = model.braveTia?.let { braveTia ->
            getBraveTiaDuration(braveTia)
        } ?: sumExerciseDurations(model.exercises)
        // When braveTia is set, its duration replaces the exercise sum; e.g. 10 s of prepare plus
        // 60 s of exercises gives 70 s.
        return state.prepareDuration + durationForExercises
    }

    internal fun computeRemaining(state: TimerModel): Duration {
        // elapsedTime covers time up to the last start, and a paused model returns at this point
        // because no clock time accrues.
        var remaining = computeWorkoutTime(state) - state.elapsedTime
        if (state.state == TimerPhase2.PAUSED) {
            return remaining
        }

        // Clock time since lastStartTime, truncated to whole milliseconds. Example: total 70 s,
        // elapsedTime 20 s, started 5 s ago gives 45 s.
        val sinceLastStart =
            (timestampProvider.now() - state.lastStartTime).milliseconds.inWholeMilliseconds.milliseconds
        remaining -= sinceLastStart
        // Goes negative once the workout has overrun, which createState uses to detect the end.
        return remaining

    }

    internal fun createState(model: TimerModel): TimerPhase {
        // The untouched initial model skips the clock and shows the first step at full length;
        // segments.first() needs buildSteps to return at least one step.
        if (model == TimerModel.INITIAL) {
            val firstDuration = segments.first().duration
            // Return a Running phase with the full duration at 0% progress (start of workout).
            return TimerStateRunning(
                duration = firstDuration,
                state = model.state,
                remainingDuration = firstDuration,
                progress = 0f,
                set = 1,
                totalSets = segments.size,
                exerciseIndex = -1,
                nextPhase = PhaseConstants.NONE,
                featuredExercise = null,
                userExerciseName = null,
            )
        }

        val totalTime = computeWorkoutTime(model)
        // Elapsed is worked back from remaining, so it includes the time since the last start;
        // remaining is computed twice, and each call reads the clock.
        val elapsed = totalTime - computeRemaining(model)
        val remaining = computeRemaining(model)

        // Only a negative remaining ends here; exactly zero goes on to the loop and reaches the
        // final finished state.
        if (remaining < 0.seconds) {
            return TimerStateFinished(
                duration = 0.seconds,
                state = TimerPhase2.EXPIRED,
                remainingDuration = remaining,
                progress = 1f,
                totalWorkDuration = segments.filterIsInstance<TimerStep.Work>().fold(0.seconds) { sum, step -> sum + step.duration },
                totalRestDuration = segments.filterIsInstance<TimerStep.Rest>().fold(0.seconds) { sum, step -> sum + step.duration }
            )
        }

        var cumulative = 0.seconds
        // Each step's duration is added in turn, and the first step whose end lies beyond elapsed
        // is the current one. Example: Prepare 10 s, Work 30 s, Rest 15 s and elapsed 25 s: 25 ≥
        // 10 skips Prepare, 25 < 40 picks Work with 15 s left.
        for (index in segments.indices) {
            val segment = segments[index]
            cumulative += segment.duration
            // A zero-length step never raises cumulative, so it is always skipped, which keeps the
            // progress division below away from a zero duration.
            if (elapsed >= cumulative)
                continue

            // Calculate remaining time within this segment
            val segmentRemaining = cumulative - elapsed

            // Get the next segment to determine next phase info
            val nextSegment = segments.getOrNull(index + 1)

            // Calculate nextPhase based on what follows this segment
            val nextPhase: PhaseType =
                if (this.model.exercises.size > 1 && nextSegment !is TimerStep.Prepare) {
                    // Only reached with more than one exercise and no Prepare next; past the last
                    // step, the null next step maps to NoPhaseType.
                    when (nextSegment) {
                        is TimerStep.Work -> WorkPhaseType(nextSegment.userExerciseName)
                        is TimerStep.Rest ->  RestPhaseType
                        else -> NoPhaseType
                    }
                } else {
                    // Single-exercise workouts, or a step followed by Prepare, report no next
                    // phase.
                    PhaseConstants.NONE
                }

            // Calculate completion percentage
            val percentDone =
                (1f - (segmentRemaining / segment.duration).toFloat())

            // Progress is the used fraction of the step, e.g. 15 s left of 30 s gives 0.5. Prepare
            // maps to Idle, Rest to Paused and Work to Running, and the state field comes from the
            // held model, not the argument.
            return when (segment) {
                is TimerStep.Prepare -> TimerStateIdle(
                    duration = segment.duration,
                    state = this.model.state,
                    remainingDuration = segmentRemaining,
                    progress = percentDone,
                    nextPhase = nextPhase,
                    nextExercise = segment.nextExercise
                )

                is TimerStep.Rest -> TimerStatePaused(
                    duration = segment.duration,
                    state = this.model.state,
                    remainingDuration = segmentRemaining,
                    progress = percentDone,
                    set = segment.set,
                    totalSets = segment.totalSets,
                    exerciseIndex = segment.exerciseIndex,
                    nextPhase = nextPhase,
                    featuredExercise = segment.nextExercise,
                    isBreak = segment.isBreak
                )

                is TimerStep.Work -> TimerStateRunning(
                    duration = segment.duration,
                    state = this.model.state,
                    remainingDuration = segmentRemaining,
                    progress = percentDone,
                    set = segment.set,
                    totalSets = segment.totalSets,
                    exerciseIndex = segment.exerciseIndex,
                    nextPhase = nextPhase,
                    userExerciseName = segment.userExerciseName,
                    featuredExercise = segment.featuredExercise
                )
            }
        }

        // Reached when elapsed is at or past the end of every segment without remaining going
        // negative, such as exactly zero remaining; like the earlier finished state, this one
        // reports the summed work and rest totals.
        return TimerStateFinished(
            duration = 0.seconds,
            state = TimerPhase2.EXPIRED,
            remainingDuration = remaining,
            progress = 1f,
            totalWorkDuration = segments.filterIsInstance<TimerStep.Work>().fold(0.seconds) { sum, step -> sum + step.duration },
            totalRestDuration = segments.filterIsInstance<TimerStep.Rest>().fold(0.seconds) { sum, step -> sum + step.duration }
        )
    }

    /**
     * Cues for the new phase alone: a Prepare Idle says Start only when longer than 8 s, Running
     * speaks the user exercise name or Stop when it is null or blank, and any Paused phase says
     * Skip.
     */
    internal suspend fun FlowCollector<SpeechEvent>.emitStateChange(
        state: TimerPhase
    ) {
        if (state is TimerStateIdle) {
            if (state.duration > 8.seconds) {
                emit(SpeechEventStart)
            }
        }
        if (state is TimerStateRunning) {
            if (!state.userExerciseName.isNullOrBlank()) {
                emit(SpeechEventOther(state.userExerciseName))
            } else {
                emit(SpeechEventStop)
            }
        }
        if (state is TimerStatePaused) {
            emit(SpeechEventSkip)
        }
    }

    /**
     * Unlike emitStateChange, these cues depend on the transition from previousState, so the same
     * phase can give different cues.
     */
    internal suspend fun FlowCollector<SpeechEvent>.emitExerciseEvents(
        state: TimerPhase,
        previousState: TimerPhase?
    ) {
        // Entering a prepare phase says Start, then Done and the next exercise label when one is
        // set, and nothing more.
        if (state is TimerStateIdle) {
            emit(SpeechEventStart)
            state.nextExercise?.let {
                emit(SpeechEventDone)
                emit(SpeechEventLabel(it))
            }
            return
        }
        if (state is TimerStateRunning) {
            // && binds tighter than ||, so this fires after any Idle, or after a Paused that is
            // not a break.
            if (previousState is TimerStateIdle ||
                previousState is TimerStatePaused &&
                !previousState.isBreak
            ) {
                emit(SpeechEventPause)
            }
        }
        // Rest entered straight from work says Skip; only a non-break rest then says Resume and
        // labels its exercise.
        if (state is TimerStatePaused && previousState is TimerStateRunning) {
            emit(SpeechEventSkip)
            // A rest that is not a break announces the exercise it carries
            if (!state.isBreak) {
                state.featuredExercise?.let {
                    emit(SpeechEventResume)
                    emit(SpeechEventLabel(it))
                }
            }
        }
        // A break followed by another paused phase restarts with Start and labels the exercise
        // that follows.
        if (state is TimerStatePaused && previousState is TimerStatePaused && previousState.isBreak) {
            emit(SpeechEventStart)
            state.featuredExercise?.let {
                emit(SpeechEventResume)
                emit(SpeechEventLabel(it))
            }
        }
    }

    /**
     * Ignores remaining time and progress, so 10 ms polls collapse into one emit per phase, break
     * flag, set or exercise change. A null previous state differs in class, so it always counts as
     * a change. States that are not SetPhase compare null set and index, which are equal.
     */
    internal fun isStateChanged(
        previousState: TimerPhase?,
        state: TimerPhase?
    ): Boolean {
        // Same phase type still counts as a change when the break flag differs
        val phaseChanged = previousState?.javaClass != state?.javaClass ||
                (previousState as? TimerStatePaused)?.isBreak != (state as? TimerStatePaused)?.isBreak
        val previousSet = previousState as? SetPhase
        val currentSet = state as? SetPhase
        return phaseChanged ||
                previousSet?.set != currentSet?.set ||
                previousSet?.exerciseIndex != currentSet?.exerciseIndex
    }

    /**
     * Marks a countdown point such as 5 s before a phase ends; accepts only reads isHandled, so
     * whoever uses the window must set and clear it.
     */
    internal class TickWindow(val duration: Duration) {
        var isHandled = false

        /**
         * True once per phase, in the second before this window's mark (e.g. 5 s), and only when
         * the phase is longer than the mark.
         */
        fun accepts(total: Duration, remaining: Duration): Boolean {
            // With a 5 s window, remaining 5 s or 4.5 s passes and 4 s fails because it is not
            // above 4 s; a 5 s phase never passes, since the total must exceed the mark.
            return !isHandled &&
                    total > duration &&
                    remaining <= duration &&
                    remaining > duration - 1.seconds
        }
    }

    private companion object {
        val startDelay = 20.milliseconds
        /**
         * Polling period of stateFlow, giving state collectors about 100 values a second.
         */
        val pollDelay = 10.milliseconds
    }
}
