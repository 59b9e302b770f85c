/*
 * Holds the state of a suspended b call on a V_2, saving an X_2. Resuming stores the result and
 * calls b with null and itself.
 */
package app.flow;

import Ic.V_2;
import Ic.X_2;

public final class UEmitContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public X_2 L$0;
    public final V_2 this$0;

    public UEmitContinuation(V_2 flowSlot, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = flowSlot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
