/*
 * Maps each onboarding stage to a fixed analytics event name. It then hands that name to the
 * shared analytics helper, along with the injected callbacks.
 */
package app.onboarding2

import app.analytics.CommonUtils
import app.analytics2.RequestCallbacks
import app.model.OnboardingStage

class AnalyticsOnboardingLogger(val analytics: RequestCallbacks) : OnboardingLogger {

    override fun logOnboardingStageShown(stage: OnboardingStage) {
        // The when has no else branch, so a new stage will not compile until it gets an event name
        // here. History reports as a calendar event.
        val event = when (stage) {
            OnboardingStage.Welcome -> "Onboarding2WelcomeShow"
            OnboardingStage.Constructor -> "Onboarding2ConstructorShow"
            OnboardingStage.History -> "Onboarding2CalendarShow"
            OnboardingStage.Voice -> "Onboarding2VoiceShow"
            OnboardingStage.Notifications -> "Onboarding2NotificationShow"
            OnboardingStage.Survey -> "Onboarding2SurveyShow"
        }
        CommonUtils.registerDefault(analytics, event)
    }
}
