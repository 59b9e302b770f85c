package app.speech;

/**
 * Keeps initialize's progress across suspensions; savedOwner and savedOther carry engine
 * references between resume points.
 */
public final class OwnerContinuation extends oc.c_2 {
    public TtsEngine savedOther;
    public TtsEngine savedOwner;
    public Object result;
    public int label;
    public final TtsEngine owner;

    public OwnerContinuation(TtsEngine ttsEngine, oc.c_2 continuation) {
        super(continuation);
        this.owner = ttsEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= 0x80000000;
        return TtsEngine.initialize(this.owner, this);
    }
}
