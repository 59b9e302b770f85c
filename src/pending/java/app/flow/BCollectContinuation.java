/*
 * Keeps the suspended state of a b call on a B_2, with three saved locals. Resuming stores the
 * result and re-enters b.
 */
package app.flow;

import Ic.B_2;
import Ic.l_2;

public final class BCollectContinuation extends oc.c_2 {
    public Object result;
    public int label;
    public B_2 L$0;
    public l_2 L$1;
    public Jc.w_2 L$2;
    public final B_2 this$0;

    public BCollectContinuation(B_2 flowProducer, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = flowProducer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and leaves the low label bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.b(null, this);
    }
}
