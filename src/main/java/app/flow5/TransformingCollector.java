/*
 * Exposes an upstream Flow as a Flow of DataPreset lists by mapping each value through a
 * PresetMapper. Nothing runs until collect is called, and each collect call starts a new
 * collection of the upstream flow.
 */
package app.flow5;

import app.preset2.DataPreset;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingCollector implements Flow<List<DataPreset>> {
    public final PresetMapper transform;
    public final Flow upstream;

    public TransformingCollector(Flow upstream, PresetMapper transform) {
        super();
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector<? super List<DataPreset>> collector, Continuation<? super Unit> continuation) {
        // Each collection gets its own PresetMappingCollector, which wraps the downstream
        // collector together with the shared transform.
        PresetMappingCollector collector2 = new PresetMappingCollector((FlowCollector) collector, this.transform);
        Object object = this.upstream.collect(collector2, continuation);
        // A suspended upstream collect passes the suspension marker up unchanged; a collect that
        // finishes directly is reported as Unit.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
