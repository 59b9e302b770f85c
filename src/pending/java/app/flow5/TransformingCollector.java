package app.flow5;

import Ic.k;
import Ic.l_2;

import kotlin.Unit;

public final class TransformingCollector implements k {
    public final PresetMapper transform;
    public final k upstream;

    public TransformingCollector(k upstream, PresetMapper transform) {
        super();
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object b(l_2 collector, mc.a_2 continuation) {
        // Each collection wraps the downstream collector with the mapper afresh; the suspension
        // marker passes through unchanged, otherwise completion returns Unit.
        PresetMappingCollector collector2 = new PresetMappingCollector(collector, this.transform);
        Object object = this.upstream.b(collector2, continuation);
        if (object == nc.a_2.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.a;
    }
}
