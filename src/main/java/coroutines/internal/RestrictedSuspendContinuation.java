/*
 * Base continuation for coroutines with restricted suspension, which must run in the empty
 * coroutine context. The constructor throws IllegalArgumentException for a completion with any
 * other context, while a null completion is accepted, and getContext always returns
 * EmptyCoroutineContext.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendContinuation extends BaseContinuationImpl {

    public RestrictedSuspendContinuation(Continuation<Object> continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
