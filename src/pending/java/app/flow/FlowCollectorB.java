/*
 * Wraps a d1_2 so that b and getValue forward to it, while a decides whether a requested buffer
 * setting needs fusion.
 */
package app.flow;

import Ic.d1_2;
import Ic.g1_2;
import Ic.k;
import Ic.l_2;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class FlowCollectorB implements d1_2, k, Jc.s_2 {

    public final d1_2 source;

    public FlowCollectorB(@NotNull d1_2 source, Fc.g0_2 job) {
        this.source = source;
    }

    @Override
    public final k a(CoroutineContext coroutineContext, int i, Hc.a_2 bufferOverflow) {
        Kc.v_2 symbol = g1_2.a;
        // Small or conflated buffers that drop the oldest value need no extra channel.
        if (((i < 0 || i >= 2) && i != -2) || bufferOverflow != Hc.a_2.DROP_OLDEST) {
            return SharedFlowUtils.fuseFlow(this, coroutineContext, i, bufferOverflow);
        }
        // Example: capacity 1 or -2 with DROP_OLDEST returns this unchanged. Capacity 64, or any
        // capacity with another overflow policy, goes to fuseFlow instead.
        return this;
    }

    @Override
    public final Object b(l_2 flowCollector, mc.a_2 continuation) {
        return this.source.b(flowCollector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }
}
