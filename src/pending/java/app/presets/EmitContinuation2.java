package app.presets;

/**
 * Resume frame for the filtering collector's emit. result keeps the resumed value and label tracks
 * progress.
 */
public final class EmitContinuation2 extends oc.c_2 {
    public Object result;
    public int label;
    public final FilteringCollector collector;

    public EmitContinuation2(final FilteringCollector collector, final mc.a_2 continuation) {
        this.collector = collector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells emit that this call resumes a suspended run
        this.label |= Integer.MIN_VALUE;
        // null is passed as the value because emit reads its state from this frame.
        return this.collector.emit(null, this);
    }
}
