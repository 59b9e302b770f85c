/*
 * Holds the state of a suspended emit on a G0_2. Resuming stores the result, sets label's sign bit
 * and re-enters emit with null and itself.
 */
package app.flow;

import Ic.G0_2;

public final class FEmitContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public final G0_2 this$0;

    public FEmitContinuation(G0_2 hotFlowSource, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = hotFlowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
