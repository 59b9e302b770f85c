/*
 * Continuation for PresetUpdater.updatePreset that holds, across suspension points, two
 * DomainPreset values, a repository contract and a PresetUpdater slot, along with the result and
 * the label. When resumed it records the result, flags the label and calls updatePreset again with
 * itself.
 */
package app.presets2;

import app.preset.PresetRepositoryContract;
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetSaveContinuation extends ContinuationImpl {
    public PresetUpdater owner;
    public DomainPreset newPreset;
    public DomainPreset oldPreset;
    public PresetRepositoryContract presetState;
    public Object result;
    public int label;
    /**
     * This final field names the updater whose updatePreset is re-entered; the writable owner
     * field above is a separate slot.
     */
    public final PresetUpdater owner2;

    public PresetSaveContinuation(PresetUpdater presetUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = presetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to resume from its saved state
        this.label |= Integer.MIN_VALUE;
        // The preset argument is null on re-entry, and the call receives this object as its
        // continuation.
        return this.owner2.updatePreset((DomainPreset) null, this);
    }
}
