package app.onboarding2

/** Decides whether onboarding is shown at start, and records its completion (OnboardingGate). */
interface OnboardingController {
    suspend fun shouldShowOnboarding(): Boolean

    suspend fun complete()
}
