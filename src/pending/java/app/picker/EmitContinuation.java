/*
 * Suspension frame for FilteringCollector.emit: it holds the resumed result and label, and
 * resuming re-enters emit with itself.
 */
package app.picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteringCollector collector;

    public EmitContinuation(FilteringCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the state machine as resumed
        label |= 0x80000000;
        // Whatever emit returns, including a suspend marker, is passed back to the caller.
        return collector.emit(null, this);
    }
}
