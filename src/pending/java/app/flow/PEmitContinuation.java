/*
 * Holds the state of a suspended b call on a Q_2, with one saved Object. Resuming stores the
 * result and calls b with null and itself.
 */
package app.flow;

import Ic.Q_2;

public final class PEmitContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public Object L$0;
    public final Q_2 this$0;

    public PEmitContinuation(Q_2 sharedSource, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = sharedSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
