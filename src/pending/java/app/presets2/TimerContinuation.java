/*
 * Continuation for WorkoutPresetRemover.clearPresetForWorkout that keeps a remover and a long
 * across suspension, along with the result and the label. When resumed it records the result,
 * flags the label and calls the function again with itself.
 */
package app.presets2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimerContinuation extends ContinuationImpl {
    public WorkoutPresetRemover remover;
    public long startTime;
    public Object result;
    public int label;
    public final WorkoutPresetRemover owner;

    public TimerContinuation(WorkoutPresetRemover workoutPresetRemover, ContinuationImpl continuation) {
        super(continuation);
        this.owner = workoutPresetRemover;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to resume from its saved state
        this.label |= Integer.MIN_VALUE;
        // The long argument is 0 on resumption, and the call receives this object typed as a
        // Boolean continuation.
        return this.owner.clearPresetForWorkout(0L, (Continuation<? super Boolean>) this);
    }
}
