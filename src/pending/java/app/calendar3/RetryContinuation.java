/*
 * Continuation for WorkoutAccessState.awaitResult. On resumption it stores the result and calls
 * back into the captured outer instance with itself; the state field carries the step between
 * suspensions.
 */
package app.calendar3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final WorkoutAccessState outer;
    public WorkoutAccessState owner;
    public int state;
    public Object result;
    public Object value;

    public RetryContinuation(WorkoutAccessState fields, Continuation continuation) {
        super(continuation);
        this.outer = fields;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // The null takes the place of a first-call argument; the resumed function reads what it
        // needs from this continuation.
        return this.outer.awaitResult(null, this);
    }
}
