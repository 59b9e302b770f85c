/*
 * Suspend lambda that takes a back-stack change and answers whether OldOnboardingPaywallConfig
 * reports the base variant. invoke builds a new instance and runs it directly, without suspending.
 */
package app.onboarding2;

import app.pool.CollectionUtils;
import app.presetname.BackStack;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mc.Continuation;
import nc.CoroutineSingletons;
import coroutines.internal.SuspendLambda;
import onboarding.OldOnboardingPaywallConfig;

public final class ShowSurveyPreviewLambda extends SuspendLambda implements Function2 {
    public ShowSurveyPreviewLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is dropped because the result doesn't use it; 2 is the arity for Function2.
        return new ShowSurveyPreviewLambda(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new lambda is created per call and started with Unit as its resume value.
        return ((ShowSurveyPreviewLambda) create((BackStack.StackChange) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CollectionUtils.throwOnFailure(obj);
        // The answer comes only from isBaseVariant on the singleton, so it is the same for every
        // stack change, whichever screen is on top.
        return Boolean.valueOf(OldOnboardingPaywallConfig.INSTANCE.isBaseVariant());
    }
}
