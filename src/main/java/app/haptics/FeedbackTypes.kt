package app.haptics

/**
 * Implemented by an Application that supplies the click-feedback preferences; ClickFeedbackControl
 * only logs when it is missing and then takes the flags it was given.
 */
interface FeedbackPreferencesProvider

/** The effect class handed to the vibrators for a click (they play their one fixed effect). */
class HapticEffect
