/*
 * Resumes a suspended StatusEmitter.emit call by recording the result and re-entering emit with
 * itself as continuation.
 */
package app.flow3;

import continuation.Continuation2;

import coroutines.internal.SuspendLambda;

public final class EmitContinuation extends SuspendLambda {
    public int label;
    public final StatusEmitter this$0;
    public Object value;

    public EmitContinuation(StatusEmitter statusEmitter, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = statusEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the rest, so a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
