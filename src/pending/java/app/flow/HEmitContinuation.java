/*
 * Holds the state of a suspended emit on an H_2, saving one H_2 local. Resuming records the result
 * and calls emit again.
 */
package app.flow;

import Ic.H_2;

public final class HEmitContinuation extends oc.c_2 {
    public H_2 L$0;
    public Object result;
    public int label;
    public final H_2 this$0;

    public HEmitContinuation(H_2 durations, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = durations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
