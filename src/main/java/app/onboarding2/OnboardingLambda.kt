package app.onboarding2

import androidx.compose.runtime.Composable
import app.compat.WorkoutTheme
import app.timer.coroutines.OnboardingMarketingScreen
import app.util2.AppUtils
import onboarding.OldOnboardingPaywallConfig

/**
 * One class serves two composable bodies: arity 0 draws the welcome content, any other value the
 * feature content.
 */
class OnboardingLambda(@JvmField val arity: Int) {

    @Composable
    fun Content() {
        when (arity) {
            0 -> {
                // The old variant is tested first, so it wins if both flags are true; with
                // neither flag an empty group is emitted.
                if (OldOnboardingPaywallConfig.isOld) {
                    AppUtils.OnboardingScreen(null)
                } else if (OldOnboardingPaywallConfig.isBase) {
                    OnboardingMarketingScreen(null)
                }
            }

            else -> {
                // Touching INSTANCE makes sure OnboardingComposables has run its static
                // initializer before welcomeLambda is read.
                // The feature branch renders through the workout theme.
                WorkoutTheme(OnboardingComposables.welcomeLambda)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE_WELCOME = OnboardingLambda(0)

        @JvmField
        val INSTANCE_FEATURE = OnboardingLambda(1)
    }
}
