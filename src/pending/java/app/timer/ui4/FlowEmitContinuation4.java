/*
 * Suspension state for RingtoneMapper.emit: invokeSuspend stores the resumed value in result and
 * re-enters emit with itself and null.
 */
package app.timer.ui4;

import coroutines.Continuation2;
import coroutines.internal.SuspendLambda;

public final class FlowEmitContinuation4 extends SuspendLambda {

    public final RingtoneMapper outer;
    public Object result;
    public int label;

    public FlowEmitContinuation4(RingtoneMapper ringtoneMapper, Continuation2 continuation2) {
        super(continuation2);
        outer = ringtoneMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is set while lower bits stay; e.g. 3 becomes 0x80000003.
        label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
