/*
 * Stores an issue-was-selected Boolean in the default shared preferences, with false as its
 * default.
 */
package adapter

import androidx.preference.PreferenceManager
import app.base.AppContext
import prefs.PreferenceDelegates

class FeedbackPreferences {
    var issueWasSelected: Boolean by PreferenceDelegates.booleanPreference(
        PreferenceManager.getDefaultSharedPreferences(AppContext.get())
    ) { false }
}
