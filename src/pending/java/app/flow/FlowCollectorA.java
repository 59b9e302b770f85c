/*
 * Wraps a FlowSource. Collecting through b goes straight to the wrapped source.
 */
package app.flow;

import Ic.k;
import Ic.l_2;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class FlowCollectorA implements FlowSource, k, Jc.s_2 {

    public final FlowSource source;

    public FlowCollectorA(@NotNull FlowSource source, Fc.g0_2 job) {
        this.source = source;
    }

    @Override
    public final k a(CoroutineContext coroutineContext, int i, Hc.a_2 bufferOverflow) {
        // Fusion is handed to SharedFlowUtils.fuseFlow with this wrapper, not the inner source, as
        // the flow.
        return SharedFlowUtils.fuseFlow(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object b(l_2 flowCollector, mc.a_2 continuation) {
        return this.source.b(flowCollector, continuation);
    }
}
