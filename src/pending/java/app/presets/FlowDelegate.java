/*
 * A Flow that wraps each downstream collector in a new FilteringCollector and collects the
 * delegate into it.
 */
package app.presets;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;

public final class FlowDelegate implements Flow {
    public final Flow delegate;
    
    public FlowDelegate(final Flow delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        FilteringCollector filteringCollector = new FilteringCollector(flowCollector);
        Object value = this.delegate.collect(filteringCollector, continuation);
        // The suspended marker is passed back so the caller can suspend; any other completion
        // result is replaced by Unit.
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            value = Unit.INSTANCE;
        }
        return value;
    }
}
