/*
 * Resumes PurchaseEventCollector's emit. invokeSuspend stores the resume value in result and sets
 * the sign bit of label. It then calls emit again with a null value and this object as the
 * continuation.
 */
package app.startup;

import coroutines.continuation.Continuation2;
import coroutines.internal.SuspendLambda;

public final class StateContinuation extends SuspendLambda {
    public Object result;
    public int label;
    public final PurchaseEventCollector collector;

    public StateContinuation(PurchaseEventCollector purchaseEventCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = purchaseEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
