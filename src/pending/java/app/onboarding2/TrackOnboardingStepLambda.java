/*
 * Logs an analytics event each time the onboarding back stack changes, chosen by the screen now on
 * top. invoke binds the stack change to a new instance through create, then invokeSuspend reads
 * the owner's analytics and records one fixed event name.
 */
package app.onboarding2;

import app.analytics.CommonUtils;
import app.analytics2.RequestCallbacks;
import app.presetname.BackStack;
import app.util2.OnboardingScreen;
import app.pool.CollectionUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mc.Continuation;
import nc.CoroutineSingletons;
import coroutines.internal.SuspendLambda;

public final class TrackOnboardingStepLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the BackStack.StackChange bound by create; invokeSuspend casts it back.
     */
    public Object event;
    public final OnboardingController owner;

    public TrackOnboardingStepLambda(OnboardingController onboardingController, Continuation continuation) {
        super(2, continuation);
        this.owner = onboardingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the owner so that each run logs to the same controller's analytics.
        TrackOnboardingStepLambda lambda = new TrackOnboardingStepLambda(this.owner, continuation);
        lambda.event = obj;
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackOnboardingStepLambda) create((BackStack.StackChange) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RequestCallbacks analytics;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CollectionUtils.throwOnFailure(obj);
        BackStack.StackChange stackChange = (BackStack.StackChange) this.event;
        analytics = this.owner.analytics;
        // The event is chosen by the position of the top screen in OnboardingScreen, so reordering
        // that enum changes which name gets logged; for example, ordinal 2 logs
        // OnboardingPrePermissionShow.
        int ordinal = ((OnboardingScreen) stackChange.top).ordinal();
        if (ordinal == 0) {
            CommonUtils.registerDefault(analytics, "OnboardingWelcomeScreenShow");
        } else if (ordinal == 1) {
            CommonUtils.registerDefault(analytics, "OnboardingFeatureScreenShow");
        } else if (ordinal == 2) {
            CommonUtils.registerDefault(analytics, "OnboardingPrePermissionShow");
        } else {
            // Only ordinals 0 to 3 are handled; any other top screen throws
            // NoWhenBranchMatchedException and nothing is logged.
            if (ordinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            CommonUtils.registerDefault(analytics, "OnboardingSurveyShow");
        }
        return Unit.INSTANCE;
    }
}
