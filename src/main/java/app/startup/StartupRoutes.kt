package app.startup

import app.base.Command
import app.base.Route

/** Startup found a timer in progress: its fullscreen screen is reopened. */
data object TimerRoute : Route

/** First start: onboarding is shown. */
data object OnboardingRoute : Route

/** A shared workout link came in and is imported into the workouts tab. */
data object SharedWorkoutRoute : Route

/** Nothing else to show: the main tabs are shown as they are. */
data object WelcomeRoute : Route

/** Debug runs that asked for it ("displayDebugOnStart") get the debug menu after startup. */
data object PostStartupRoute : Route

/** The rating prompt is due. */
data object RatingRoute : Route

/** Startup routing has run; the screen may report itself drawn. */
data object InitCommand : Command

/** A promo of [promo]'s kind is shown (a dialog, or the subscription screen for SUBSCRIPTION). */
data class Promo(val promo: app.premium.gate.PromoType) : Route

/** The consent form is shown. */
data object Consent : Route

/** The settings destination is opened. */
data object Settings : Route

/** The system's app settings are opened. */
data object SystemSettings : Route

/** The state is refreshed from the router view model. */
data object Refresh : Route

/** The first screen is drawn: the splash screen may go. */
data object FullyDrawnCommand : Command

/** The main screen finishes. */
data object FinishCommand : Command
