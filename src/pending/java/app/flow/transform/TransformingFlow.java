/*
 * Wraps an upstream flow so that collecting it passes each item through a TimerEmitterMapper,
 * which is built from the downstream collector and the TimerFlowProvider.
 */
package app.flow.transform;

import Ic.Flow;
import Ic.FlowCollector;
import kotlin.Unit;
import mc.Continuation;
import nc.CoroutineSingletons;

public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final TimerFlowProvider transform;

    public TransformingFlow(Flow flow, TimerFlowProvider timerFlowProvider) {
        this.upstream = flow;
        this.transform = timerFlowProvider;
    }

    @Override // Ic.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new TimerEmitterMapper(flowCollector, this.transform), continuation);
        // Passing COROUTINE_SUSPENDED straight through lets the caller suspend; a finished
        // collection is reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
