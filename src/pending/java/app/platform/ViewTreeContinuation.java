/*
 * Continuation object for a suspend call on the captured owner. It has fields for a pending set, a
 * collector, a result and a state label. On resume it stores the incoming result, sets the sign
 * bit of state and calls the owner's c with itself.
 */
package app.platform;

import app.collection.PendingSet;

import coroutines.internal.SuspendLambda;

import purchase.callbacks.FlowCollector;

public final class ViewTreeContinuation extends SuspendLambda {
    public PendingSet pending;
    public FlowCollector collector;
    public Object result;
    public int state;
    public final androidx.compose.ui.platform.g_2 this$0;

    public ViewTreeContinuation(androidx.compose.ui.platform.g_2 owner, SuspendLambda completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.c(this);
    }
}
