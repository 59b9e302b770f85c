/*
 * Resumes PresetRepository.insertPreset: it stores the incoming result, sets the sign bit of
 * labelBits, and re-enters insertPreset with a null argument and this frame.
 */
package app.flow5;

import app.data.room.SyncSource;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds a SyncSource for the suspended call across the resume; nothing in this class reads or
     * writes it.
     */
    public SyncSource L$0;

    public final PresetRepository flow;
    public int labelBits;
    public Object result;

    public LoadContinuation(PresetRepository flow, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return flow.insertPreset(null, this);
    }
}
