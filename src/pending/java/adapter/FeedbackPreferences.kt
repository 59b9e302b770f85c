package adapter

import androidx.preference.PreferenceManager
import application.AppContext
import prefs.PreferenceDelegates

class FeedbackPreferences : LinearEasing {
    /**
     * Kept in default shared preferences; reads false until first written.
     */
    var issueWasSelected: Boolean by PreferenceDelegates.booleanPreference(
        PreferenceManager.getDefaultSharedPreferences(AppContext.context)
    ) { false }
}
