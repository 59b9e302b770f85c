/*
 * Holds the state of a suspended emit on an N_2, with an N_2 and an Object saved. Resuming stores
 * the result and calls emit again.
 */
package app.flow;

import Ic.N_2;

public final class MEmitContinuation extends oc.c_2 {
    public N_2 L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final N_2 this$0;

    public MEmitContinuation(N_2 sharedEmitter, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = sharedEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
