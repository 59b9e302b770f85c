/*
 * Holds the suspended state of a b call on an E_2, with two saved locals. Resuming stores the
 * result and calls b again with null and itself.
 */
package app.flow;

import Ic.E_2;
import Ic.l_2;

public final class ECollectContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public E_2 L$0;
    public l_2 L$1;
    public final E_2 this$0;

    public ECollectContinuation(E_2 flowEmitter, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
