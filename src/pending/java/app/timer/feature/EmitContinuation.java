/*
 * Continuation for BooleanFieldCollector.emit that holds a resumed result and a state label. On
 * resumption it stores the result, then calls emit again with a null value and itself.
 */
package app.timer.feature;

import mc.a_2;
import coroutines.internal.c_2;

public final class EmitContinuation extends c_2 {
    public Object result;
    public int label;
    public final BooleanFieldCollector flow;

    public EmitContinuation(BooleanFieldCollector flow, a_2 cont) {
        super(cont);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
