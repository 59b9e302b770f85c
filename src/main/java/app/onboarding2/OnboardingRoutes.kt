package app.onboarding2

import app.base.Route

/** Ends the onboarding screen (OnboardingActivity: finish()). */
object Close : Route

/** Ends the onboarding screen and the activities below it in the task (finishAffinity()). */
object CloseAll : Route

/** Opens the subscription screen with the onboarding placement. */
object ShowSubscription : Route

/** The names OnboardingViewModel sends them under. */
typealias OnboardingFinished = Close
typealias OpenSubscription = ShowSubscription
