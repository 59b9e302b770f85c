/*
 * Ties an HttpCall to a coroutine continuation: as a Function1 it cancels the call, and as an
 * HttpCallback it resumes the continuation with a failure.
 */
package imageloading;

import java.io.IOException;

import app.pool.CollectionUtils;
import app.util.CallContinuation;

import http.HttpCall;
import http.HttpCallback;
import http.internal.RealHttpCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CallFailureHandler implements HttpCallback, Function1 {
    public final HttpCall call;
    public final CallContinuation continuation;

    public CallFailureHandler(@NotNull HttpCall call, @NotNull CallContinuation continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    /** Cancels the call when the waiting coroutine is cancelled. */
    @Override
    public final Object invoke(Object o) {
        // Any throwable from cancel is swallowed so the cancellation handler itself never throws.
        try {
            ((RealHttpCall) this.call).cancel();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }

    public final void onFailure(HttpCall call, IOException e) {
        // Checks the call passed in, not the field; a failure on a cancelled call is dropped
        // instead of resuming the continuation.
        if (((RealHttpCall) call).canceled) {
            return;
        }
        this.continuation.resumeWith(CollectionUtils.createFailure(e));
    }
}
