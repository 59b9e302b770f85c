/*
 * Suspended state for WorkoutSurveyContract.emit. When resumed, it keeps the result and calls emit
 * again with itself, so emit can pick up from label.
 */
package app.audio;

import mc.a_2;

import coroutines.internal.c_2;

public final class VolumeEmitContinuation extends c_2 {
    /**
     * Value delivered on resumption, which emit reads.
     */
    public Object result;
    public int label;
    public final WorkoutSurveyContract owner;

    public VolumeEmitContinuation(WorkoutSurveyContract owner, a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, this);
    }
}
