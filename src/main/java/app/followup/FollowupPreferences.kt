/*
 * Keeps the paywall follow-up offer's boolean flags in the private "subscription_followup"
 * preferences file, which AppContext looks up again on each read or write.
 */
package app.followup

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.base.AppContext

/** What the paywall's follow-up offer remembers (e.g. "subscription_followup_offer_shown"). */
object FollowupPreferences {
    private val prefs: SharedPreferences
        get() = AppContext.get().getSharedPreferences("subscription_followup", MODE_PRIVATE)

    val storage: FollowupPreferences get() = this

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    /**
     * apply() queues the write in the background, so it returns before the value reaches disk.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
