/*
 * Holds the state of a suspended emit on an X_2, saving the X_2 and an Object. Resuming stores the
 * result and calls emit again.
 */
package app.flow;

import Ic.X_2;

public final class WEmitContinuation extends oc.c_2 {
    public X_2 L$0;
    public Object result;
    public int label;
    public Object L$1;
    public final X_2 this$0;

    public WEmitContinuation(X_2 flowCollectorSink, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = flowCollectorSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
