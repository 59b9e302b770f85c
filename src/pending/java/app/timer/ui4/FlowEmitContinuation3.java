/*
 * Suspension state for TimerEventFilter.emit: invokeSuspend stores the resumed value, then calls
 * emit again with itself and a null value.
 */
package app.timer.ui4;

import coroutines.Continuation2;
import coroutines.internal.SuspendLambda;

public final class FlowEmitContinuation3 extends SuspendLambda {

    public final TimerEventFilter outer;
    public Object result;
    public int label;

    public FlowEmitContinuation3(TimerEventFilter timerEventFilter, Continuation2 continuation2) {
        super(continuation2);
        outer = timerEventFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit without touching lower bits; e.g. 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
