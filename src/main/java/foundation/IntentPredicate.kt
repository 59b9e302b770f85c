package foundation

/** Decides whether an intent is left out (not tracked). */
interface IntentPredicate {
    fun isIgnored(intent: android.content.Intent): Boolean
}
