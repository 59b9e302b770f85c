/*
 * Copies each back-stack change into the owner's UI state: the top screen and the forward flag
 * replace those fields of the current OnboardingUiModel. invoke creates a new instance bound to
 * the change and runs it, and the update is retried until it applies.
 */
package app.onboarding2;

import Ic.f1_2;
import app.pool.CollectionUtils;
import app.presetname.BackStack;
import app.util2.OnboardingScreen;
import app.util2.OnboardingUiModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mc.Continuation;
import nc.CoroutineSingletons;
import coroutines.internal.SuspendLambda;

public final class UpdateOnboardingStateLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the BackStack.StackChange bound by create; invokeSuspend casts it back before use.
     */
    public Object event;
    public final OnboardingController owner;

    public UpdateOnboardingStateLambda(OnboardingController onboardingController, Continuation continuation) {
        super(2, continuation);
        this.owner = onboardingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateOnboardingStateLambda lambda = new UpdateOnboardingStateLambda(this.owner, continuation);
        lambda.event = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateOnboardingStateLambda) create((BackStack.StackChange) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CollectionUtils.throwOnFailure(obj);
        BackStack.StackChange stackChange = (BackStack.StackChange) this.event;
        // uiStateFlow is shared with the owner, so another writer can change it between the read
        // and the write below.
        f1_2 uiStateFlow = this.owner.uiStateFlow;
        OnboardingUiModel onboardingUiModel;
        boolean z;
        // retries until the state is swapped without a concurrent change
        do {
            // The current value is read again on every pass, so fields changed by another writer
            // are kept in the new copy instead of being overwritten with stale data.
            value = uiStateFlow.getValue();
            onboardingUiModel = (OnboardingUiModel) value;
            z = stackChange.forward;
        } while (!uiStateFlow.h(value, OnboardingUiModel.copy(onboardingUiModel, (OnboardingScreen) stackChange.top, z, null, null, 12)));
        return Unit.INSTANCE;
    }
}
