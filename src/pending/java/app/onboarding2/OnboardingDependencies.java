/*
 * Takes three providers and drops them; it keeps no state.
 */
package app.onboarding2;

import jc.Provider;

public final class OnboardingDependencies {
    public OnboardingDependencies(Provider provider, Provider provider2, Provider provider3) {
    }
}
