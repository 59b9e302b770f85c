/*
 * Resumes a suspended emit call on its PresetMappingCollector: the resumed value is stored, the
 * sign bit of labelBits is set, and emit is re-entered with a null value and this frame.
 */
package app.flow5;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final PresetMappingCollector collector;
    public int labelBits;
    public Object value;

    public EmitContinuation(PresetMappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks the frame as being resumed; emit then reads the result from value
        // rather than from its own null argument.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
