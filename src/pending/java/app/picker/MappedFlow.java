/*
 * Wraps an Ic.k so that collecting it routes each item through a FilteringCollector built around
 * the given collector.
 */
package app.picker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Ic.k {
    public final Ic.k flow;

    public MappedFlow(Ic.k flow) {
        this.flow = flow;
    }

    @Override
    public final Object b(Ic.l_2 flowCollector, Continuation continuation) {
        FilteringCollector filteringCollector = new FilteringCollector(flowCollector);
        Object collect = this.flow.b(filteringCollector, continuation);
        // The suspend marker passes through unchanged; any other finished result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
