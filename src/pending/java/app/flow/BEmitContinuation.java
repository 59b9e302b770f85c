/*
 * Keeps the state of a suspended emit on a c0_2. On resume it saves the result and calls emit
 * again.
 */
package app.flow;

import Ic.c0_2;
import Ic.l_2;

public final class BEmitContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public l_2 L$0;
    public final c0_2 this$0;

    public BEmitContinuation(c0_2 collectorSource, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = collectorSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null goes in as the value, and this object is passed as the continuation.
        return this.this$0.emit(null, this);
    }
}
