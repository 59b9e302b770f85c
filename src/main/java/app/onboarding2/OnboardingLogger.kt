package app.onboarding2

import app.model.OnboardingStage

/** Reports each onboarding stage when it is shown (AnalyticsOnboardingLogger). */
interface OnboardingLogger {
    fun logOnboardingStageShown(stage: OnboardingStage)
}
