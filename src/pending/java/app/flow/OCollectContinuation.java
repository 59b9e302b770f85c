/*
 * Holds one saved Object for a suspended a0_2.a call. Resuming stores the result, marks label and
 * re-enters a0_2.a with null arguments.
 */
package app.flow;

import Ic.a0_2;

public final class OCollectContinuation extends oc.c_2 {
    public Object L$0;
    public Object result;
    public int label;

    public OCollectContinuation(oc.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        a0_2.a(null, null, null, this);
        return nc.a_2.COROUTINE_SUSPENDED;
    }
}
