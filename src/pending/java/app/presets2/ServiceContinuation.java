/*
 * Continuation for PresetByIdFinder.findPreset that keeps a finder and a long across suspension,
 * along with the result and the label. When resumed it records the result, flags the label and
 * re-enters findPreset with itself.
 */
package app.presets2;

import app.preset2.DataPreset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public PresetByIdFinder finder;
    public long startTime;
    public Object result;
    public int label;
    public final PresetByIdFinder owner;

    public ServiceContinuation(PresetByIdFinder presetByIdFinder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = presetByIdFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to resume from its saved state
        this.label |= Integer.MIN_VALUE;
        // The id argument is 0 on resumption, and the call receives this object typed as a
        // DataPreset continuation.
        return this.owner.findPreset(0L, (Continuation<? super DataPreset>) this);
    }
}
