/*
 * Keeps four saved locals for a suspended Q0_2.j call. Resuming saves the result, sets label's
 * sign bit and re-enters Q0_2.j.
 */
package app.flow;

import Ic.Q0_2;
import Ic.l_2;

public final class BufferEmitContinuation extends oc.c_2 {
    public Q0_2 L$0;
    public l_2 L$1;
    public BufferSubscriptionSlot L$2;
    public Fc.g0_2 L$3;
    public Object result;
    public int label;
    public final Q0_2 this$0;

    public BufferEmitContinuation(Q0_2 sharedFlow, mc.a_2 continuation) {
        super(continuation);
        this.this$0 = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Q0_2.j(this.this$0, null, this);
        // COROUTINE_SUSPENDED is returned whatever Q0_2.j produces, because its return value is
        // not read.
        return nc.a_2.COROUTINE_SUSPENDED;
    }
}
