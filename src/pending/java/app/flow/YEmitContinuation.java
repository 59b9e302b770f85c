/*
 * Holds the state of a suspended emit on a Z_2, saving one Z_2 local. Resuming stores the result,
 * marks label and calls emit again.
 */
package app.flow;

import Ic.Z_2;

public final class YEmitContinuation extends oc.c_2 {
    public Z_2 L$0;
    public Object result;
    public int label;
    public final Z_2 this$0;

    public YEmitContinuation(Z_2 abortingCollector, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = abortingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
