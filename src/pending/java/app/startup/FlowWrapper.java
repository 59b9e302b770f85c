/*
 * Wraps an upstream flow so that each collection passes through a new NotEmptyListCollector built
 * around the downstream collector. When upstream suspends, collect returns the suspended marker
 * unchanged. Any other return value from upstream is replaced by Unit.
 */
package app.startup;

import app.flow.Flow;
import app.flow.FlowCollector;

import coroutines.continuation.Continuation2;
import coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class FlowWrapper implements Flow {
    public final Flow upstream;

    public FlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation) {
        NotEmptyListCollector notEmptyListCollector = new NotEmptyListCollector(flowCollector);
        Object objCollect = upstream.collect(notEmptyListCollector, continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
