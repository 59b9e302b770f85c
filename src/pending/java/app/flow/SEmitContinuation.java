/*
 * Holds the state of a suspended emit on a T_2. Resuming stores the result, sets label's sign bit
 * and calls emit again.
 */
package app.flow;

import Ic.T_2;

public final class SEmitContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public final T_2 this$0;

    public SEmitContinuation(T_2 stateFlowSource, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = stateFlowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
