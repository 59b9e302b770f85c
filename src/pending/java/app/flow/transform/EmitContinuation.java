/*
 * Holds the suspended state of TimerEmitterMapper.emit, so that when it is resumed, invokeSuspend
 * stores the resume value in result and calls emit again with this same object.
 */
package app.flow.transform;

import mc.Continuation;
import coroutines.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TimerEmitterMapper this$0;

    public EmitContinuation(TimerEmitterMapper timerEmitterMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = timerEmitterMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the high bit of label while keeping its lower bits, so
        // emit can see that this is a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
