package flow;

import Ic.k;
import Ic.l_2;

import kotlin.Unit;

public final class MappingCollector implements k {
    public final k upstream;
    public final TimerRepositoryImpl mapper;

    public MappingCollector(final k upstream, final TimerRepositoryImpl mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object b(final l_2 flowCollector, final mc.a_2 continuation) {
        // Wraps the downstream collector so that each upstream value passes through the mapper.
        final TimerSnapshotCollector timerSnapshotCollector =
                new TimerSnapshotCollector(flowCollector, this.mapper);
        var o = upstream.b(timerSnapshotCollector, continuation);
        // A suspension marker is passed up unchanged. Otherwise collection has finished and Unit
        // is returned.
        if (o == nc.a_2.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.a;
    }
}
