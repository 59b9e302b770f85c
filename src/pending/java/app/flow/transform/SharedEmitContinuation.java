/*
 * Holds the suspended state of TimerMappingCollector.emit; on resume, invokeSuspend saves the
 * incoming value in result, flags label and calls emit again with this continuation.
 */
package app.flow.transform;

import mc.Continuation;
import coroutines.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TimerMappingCollector this$0;

    public SharedEmitContinuation(TimerMappingCollector timerMappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = timerMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit leaves the step number in the lower bits untouched, and emit can
        // test it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
