/*
 * Records a suspended b call on a b_2, with one saved w_2 local. Resuming stores the result, marks
 * label and calls that b again.
 */
package app.flow;

import Ic.b_2;

public final class AStateContinuation extends oc.c_2 {
    public Jc.w_2 L$0;
    public Object result;
    public int label;
    public final b_2 this$0;

    public AStateContinuation(b_2 flowHolder, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = flowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
