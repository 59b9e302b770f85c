/*
 * Holds the state of a suspended emit on a K_2. On resume it stores the result, sets label's sign
 * bit and re-enters emit.
 */
package app.flow;

import Ic.K_2;

public final class JEmitContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public final K_2 this$0;

    public JEmitContinuation(K_2 collector, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
