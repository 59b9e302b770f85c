package app.presets;

import kotlin.Unit;

public final class FlowDelegate implements Ic.k {
    public final Ic.k delegate;
    
    public FlowDelegate(final Ic.k delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Object b(final Ic.l_2 flowCollector, final mc.a_2 continuation) {
        // Each collection wraps the caller's collector in a new FilteringCollector.
        FilteringCollector filteringCollector = new FilteringCollector(flowCollector);
        Object value = this.delegate.b(filteringCollector, continuation);
        // A suspension passes through unchanged. Any completed result is reported as Unit.
        if (value != nc.a_2.COROUTINE_SUSPENDED) {
            value = Unit.a;
        }
        return value;
    }
}
