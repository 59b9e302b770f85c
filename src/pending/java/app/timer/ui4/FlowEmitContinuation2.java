/*
 * Suspension state for RingtoneFilterCollector.emit: invokeSuspend keeps the resumed value in
 * result and re-enters emit with itself and a null value.
 */
package app.timer.ui4;

import coroutines.Continuation2;
import coroutines.internal.SuspendLambda;

public final class FlowEmitContinuation2 extends SuspendLambda {

    public final RingtoneFilterCollector outer;
    public Object result;
    public int label;

    public FlowEmitContinuation2(RingtoneFilterCollector ringtoneFilterCollector, Continuation2 continuation2) {
        super(continuation2);
        outer = ringtoneFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; lower bits survive, so 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
