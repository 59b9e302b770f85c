/*
 * Wraps an upstream flow so that collecting it sends every upstream item through a new
 * TimerMappingCollector, which is built around the downstream collector and the TimerMapper.
 */
package app.flow.transform;

import Ic.Flow;
import Ic.FlowCollector;
import app.timer.mapping.TimerMapper;
import kotlin.Unit;
import mc.Continuation;
import nc.CoroutineSingletons;

public final class MappingFlow implements Flow {
    public final Flow upstream;
    public final TimerMapper mapper;

    public MappingFlow(Flow flow, TimerMapper timerMapper) {
        this.upstream = flow;
        this.mapper = timerMapper;
    }

    @Override // Ic.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new TimerMappingCollector(flowCollector, this.mapper), continuation);
        // The suspended marker has to be passed back unchanged so that the caller suspends too;
        // any other result from the upstream is replaced with Unit.
        if (objCollect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objCollect;
        }
        return Unit.INSTANCE;
    }
}
