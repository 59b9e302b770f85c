/*
 * Saves the state of OnboardingGate.shouldShowOnboarding across a suspension; invokeSuspend keeps
 * the resume value in result, sets the high bit of label and calls the method again with itself.
 */
package app.onboarding2;

import coroutines.internal.ContinuationImpl;

public final class ScreenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OnboardingGate this$0;

    public ScreenContinuation(OnboardingGate onboardingGate, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = onboardingGate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.shouldShowOnboarding(this);
    }
}
