/*
 * Stores promotion notification timestamps in a private SharedPreferences file, with each Long
 * kept as a decimal string in a string set. Reads parse the set back into Longs. Writes copy the
 * current set, add one entry and save it asynchronously with apply.
 */
package app.promo

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.base.AppContext

object PromoNotificationTimes {
    private val prefs: SharedPreferences = AppContext.get().getSharedPreferences("promo_notification_times", MODE_PRIVATE)
    private const val KEY_SHOWED_NOTIFICATION_TIMES = "KEY_SHOWED_NOTIFICATION_TIMES"
    private const val KEY_TRIGGER_TIMES = "KEY_TRIGGER_TIMES"

    val showedNotificationTimes: Collection<Long>
        get() = prefs.getStringSet(KEY_SHOWED_NOTIFICATION_TIMES, null)
            ?.map { it.toLong() } ?: emptySet()

    val triggerTimes: ArrayList<Long>?
        get() = prefs.getStringSet(KEY_TRIGGER_TIMES, null)
            ?.map { it.toLong() }
            .let { it as? ArrayList<Long> }

    fun addShowedNotificationTime(time: Long) {
        val editor = prefs.edit()
        // Identical times collapse into one string, so adding the same time twice leaves the
        // stored set unchanged.
        val set = showedNotificationTimes
            .map { it.toString() }
            .toMutableSet() + time.toString()
        editor.putStringSet(KEY_SHOWED_NOTIFICATION_TIMES, set)
        editor.apply()
    }
}
