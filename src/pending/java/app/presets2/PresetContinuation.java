/*
 * Continuation for PresetApplier.applyPresetAndGetDuration that carries, across suspension, the
 * applier, a TimerParams, a repository contract and a long, along with the result and the label.
 * When resumed it records the result, flags the label and calls the function again with itself,
 * typed as a Long continuation.
 */
package app.presets2;

import app.preset.PresetRepositoryContract;
import app.timer.params.TimerParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetContinuation extends ContinuationImpl {
    public PresetApplier holder;
    public TimerParams presetSource;
    public PresetRepositoryContract stateSource;
    public long durationMillis;
    public Object result;
    public int label;
    public final PresetApplier suspendFunction;

    public PresetContinuation(PresetApplier presetApplier, ContinuationImpl continuation) {
        super(continuation);
        this.suspendFunction = presetApplier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to resume from its saved state
        this.label |= Integer.MIN_VALUE;
        // On resumption the TimerParams argument is null, and the call receives this object as its
        // continuation.
        return this.suspendFunction.applyPresetAndGetDuration((TimerParams) null, (Continuation<? super Long>) this);
    }
}
