package app.picker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Each collect wraps the downstream collector in a FilteringCollector, so the upstream flow only
 * ever sees the wrapper.
 */
public final class MappedFlow implements Flow {
    public final Flow flow;

    public MappedFlow(Flow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FilteringCollector filteringCollector = new FilteringCollector(flowCollector);
        Object collect = this.flow.collect(filteringCollector, continuation);
        // The suspend marker is passed through untouched so the caller suspends; any other result
        // becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
