package appopenshow

/** Whether the shown app-open ad was clicked, and when it was shown (wall clock), for the continue-to-app event. */
open class AppOpenShowListener {
    var clicked: Boolean = false
    var lastShownMillis: Long = 0L
}
