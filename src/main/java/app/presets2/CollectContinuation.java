/*
 * Continuation that keeps the suspended state of MappedPresetsCollector.emit between resumptions.
 * When resumed it stores the incoming result, flags the label and calls emit again, passing itself
 * so emit can read the saved label and result.
 */
package app.presets2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappedPresetsCollector collector;

    public CollectContinuation(MappedPresetsCollector mappedPresetsCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappedPresetsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to resume from its saved state
        this.label |= Integer.MIN_VALUE;
        // emit gets this object as its continuation; the null value is the only element argument
        // passed on resumption.
        return this.collector.emit(null, this);
    }
}
