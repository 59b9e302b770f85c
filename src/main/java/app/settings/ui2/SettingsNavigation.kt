package app.settings.ui2

import app.base.Command
import app.base.Route

/** Opens the system picker for a custom sound file (OpenAudioFileContract). */
data object OpenAudioFile : Command

/** Asks to show the battery optimisation dialog. */
data object ShowBatteryOptCommand : Command

/** Opens the feedback screen. */
data object FeedbackRoute : Route

/** Opens the usage survey. */
data object SurveyRoute : Route

/** Shows the rating prompt. */
data object RatingRoute : Route

/** Opens the what's new screen from its settings item. */
data object SettingsItemRoute : Route

/** Leaves the current settings child screen. */
data object BackRoute : Route
