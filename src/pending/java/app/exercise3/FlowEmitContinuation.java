/*
 * Continuation for PresetFlowCollector.emit. On resumption it stores the delivered value in
 * result, sets the sign bit of label, and calls emit again with itself, so emit can read both
 * fields to continue.
 */
package app.exercise3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PresetFlowCollector flow;

    public FlowEmitContinuation(PresetFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
