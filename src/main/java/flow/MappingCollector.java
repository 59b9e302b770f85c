/*
 * Turns an upstream flow into a flow whose collect routes every upstream value through a
 * TimerSnapshotCollector built from the downstream collector and the mapper.
 */
package flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class MappingCollector implements Flow {
    public final Flow upstream;
    public final TimerRepositoryImpl mapper;

    public MappingCollector(final Flow upstream, final TimerRepositoryImpl mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final kotlin.coroutines.Continuation continuation) {
        final TimerSnapshotCollector timerSnapshotCollector =
                new TimerSnapshotCollector(flowCollector, this.mapper);
        var o = upstream.collect(timerSnapshotCollector, continuation);
        // The suspended marker must be passed up unchanged so the caller suspends; any completed
        // result is replaced by Unit.
        if (o == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return o;
        }
        return Unit.INSTANCE;
    }
}
