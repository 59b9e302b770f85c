package app.speech;

/**
 * Holds resolveName's resumed result and state so the suspended call can continue where it
 * stopped.
 */
public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final SpeechNameResolver delegate;

    public ResumeContinuation(SpeechNameResolver speechNameResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.delegate = speechNameResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.state |= 0x80000000;
        return this.delegate.resolveName(null, this);
    }
}
