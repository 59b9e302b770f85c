/*
 * Runnable that resumes the stored cancellable continuation with Unit as a successful result, so
 * the waiting coroutine continues when this task is executed.
 */
package app.calendar3;

import kotlin.Result;
import kotlin.Unit;

public final class ResumeTask implements Runnable {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ResumeTask(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    public final void run() {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
