package flow;

/**
 * Continuation for the owner's emit. It stores the resumed result and the state-machine label.
 */
public final class EmitterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TimerSnapshotCollector owner;

    public EmitterContinuation(final TimerSnapshotCollector owner, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of the label, as the suspend state machine expects on resume.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this continuation so it resumes from the stored label.
        return this.owner.emit(null, this);
    }
}
