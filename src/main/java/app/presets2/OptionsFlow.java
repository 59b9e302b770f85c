/*
 * Flow that collects its upstream through a MappedPresetsCollector built from the downstream
 * collector and the stored PresetMapper. Each collect call creates a new collector, and every such
 * collector shares the same mapper instance.
 */
package app.presets2;

import app.preset.PresetMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class OptionsFlow implements Flow {
    public final Flow upstream;
    public final PresetMapper options;

    public OptionsFlow(Flow flow, PresetMapper presetMapper) {
        this.upstream = flow;
        this.options = presetMapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new MappedPresetsCollector(flowCollector, this.options), continuation);
        // Passes the suspended marker through unchanged and turns any other return value into
        // Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
