package app.layout

/**
 * Capture-free lambdas R8 merged into one class; [kind] selects the body. Kinds 8, 9 and 10 are the
 * parameter blocks of the workout-options events (save as preset, remove from history, start), which
 * carry no parameters; kind 17 is the callback SettingsFragment hands to the survey launcher, which
 * returns nothing. Every kind returns Unit.
 */
class SurveyTimestampProvider(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
