/*
 * Continuation for the suspend function CalendarViewKt.awaitResult. On resumption it stores the
 * result and re-enters that function with null arguments and itself, so the function continues
 * from the state held in label and result.
 */
package app.calendar3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationWrapper(Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return CalendarViewKt.awaitResult(null, null, this);
    }
}
