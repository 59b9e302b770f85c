/*
 * Keeps the state of a suspended ForwardingCollector.emit call; invokeSuspend stores the resumed
 * result, sets label's sign bit to mark a resume and calls emit again with a null value.
 */
package app.ui6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThemeEmitterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector emitter;

    public ThemeEmitterContinuation(ForwardingCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
