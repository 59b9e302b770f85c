/*
 * Reads the stored consent repeat count sent with consent analytics events.
 */
package app.consent

import app.prefs.DebugPreferences

class ConsentSettings(
    val settings: DebugPreferences = DebugPreferences(),
) {
    fun getConsentRepeatCount(): Int = settings.getInt(1, "consent_repeat_count")
}
