package app.onboarding2;

import app.compat.WorkoutThemeKt;
import app.timer.coroutines.OnboardingMarketingScreenKt;
import app.util2.AppUtils;
import k0.Composer;
import k0.ComposerImpl;
import k0.x0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import onboarding.OldOnboardingPaywallConfig;

/**
 * One class serves two composable bodies: arity 0 draws the welcome content, any other value the
 * feature content.
 */
public final class OnboardingLambda implements Function2 {
    public static final OnboardingLambda INSTANCE_WELCOME = new OnboardingLambda(0);
    public static final OnboardingLambda INSTANCE_FEATURE = new OnboardingLambda(1);
    public final int arity;

    public OnboardingLambda(int i) {
        this.arity = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) obj;
                // skips the group when the inputs are unchanged and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).F()) {
                    x0_2 compositionLocal = k0.u_2.a;
                    // The old variant is tested first, so it wins if both flags are true; with
                    // neither flag an empty group is emitted.
                    if (OldOnboardingPaywallConfig.INSTANCE.isOldVariant()) {
                        ((ComposerImpl) composer).f0(1049768094);
                        AppUtils.OnboardingScreen(null, (ComposerImpl) composer, 0);
                        ((ComposerImpl) composer).q(false);
                    } else if (OldOnboardingPaywallConfig.INSTANCE.isBaseVariant()) {
                        ((ComposerImpl) composer).f0(1049770719);
                        OnboardingMarketingScreenKt.OnboardingMarketingScreen(null, (ComposerImpl) composer, 0);
                        ((ComposerImpl) composer).q(false);
                    } else {
                        ((ComposerImpl) composer).f0(-1816809962);
                        ((ComposerImpl) composer).q(false);
                    }
                } else {
                    ((ComposerImpl) composer).Z();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).F()) {
                    x0_2 compositionLocal2 = k0.u_2.a;
                    // Touching INSTANCE makes sure OnboardingComposables has run its static
                    // initializer before welcomeLambda is read.
                    OnboardingComposables.INSTANCE.getClass();
                    // The feature branch renders through the workout theme, passing 6 as the
                    // change flags.
                    WorkoutThemeKt.WorkoutTheme(OnboardingComposables.welcomeLambda, composer2, 6);
                } else {
                    ((ComposerImpl) composer2).Z();
                }
                return Unit.INSTANCE;
        }
    }

}
