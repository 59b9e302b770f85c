/*
 * Suspend predicate over a LoadState that yields true for any state that is not a LoadingState,
 * including null. Each invoke builds a fresh instance holding its argument and runs it at once, so
 * one instance is never shared between calls.
 */
package app.picker;

import app.loading.LoadState;
import app.loading.LoadingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotLoadingPredicate extends SuspendLambda implements Function2 {
    public Object state;

    public NotLoadingPredicate() {
        super(2, null);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        NotLoadingPredicate predicate = new NotLoadingPredicate(2, $completion);
        predicate.state = value;
        return predicate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NotLoadingPredicate) this.create((LoadState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        g2.g_2.i0($result);
        // The Boolean is autoboxed into the Object return; no suspend marker is returned here.
        return !((LoadState) this.state instanceof LoadingState);
    }

    public NotLoadingPredicate(int arity, Continuation $completion) {
        super(arity, $completion);
    }
}
