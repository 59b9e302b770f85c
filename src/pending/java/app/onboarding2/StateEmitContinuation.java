/*
 * Stores the suspended state of OnboardingEventMapper.emit; on resume, invokeSuspend saves the
 * value in result, marks label with its high bit and calls emit with this object.
 */
package app.onboarding2;

import mc.Continuation;
import coroutines.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OnboardingEventMapper this$0;

    public StateEmitContinuation(OnboardingEventMapper onboardingEventMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = onboardingEventMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
