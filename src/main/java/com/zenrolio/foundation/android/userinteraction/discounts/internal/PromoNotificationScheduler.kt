package com.zenrolio.foundation.android.userinteraction.discounts.internal

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.promo.PromoNotificationTimes
import app.promo.saveLastShownTime
import blackfriday.showPromoNotification

/**
 * Plans the sale notification: one alarm at each trigger time; when an alarm fires the
 * notification is shown (PromoNotificationReceiver) and the time recorded as shown.
 */
object PromoNotificationScheduler {

    /** Plans an alarm at each of [triggerMillis] (epoch millis), replacing the ones planned before. */
    fun schedule(context: Context, triggerMillis: List<Long>) {
        cancel(context)
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        triggerMillis.distinct().forEachIndexed { index, time ->
            alarmManager.set(AlarmManager.RTC, time, pendingIntent(context, index))
        }
        planned = triggerMillis.distinct().size
        prefs(context).edit().putInt("planned", planned).apply()
    }

    /** Plans again the trigger times saved by the last schedule that have not passed. */
    fun schedule(context: Context) {
        val now = System.currentTimeMillis()
        schedule(context, PromoNotificationTimes.triggerTimes.orEmpty().filter { it > now })
    }

    fun cancel(context: Context) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        for (index in 0 until maxOf(planned, prefs(context).getInt("planned", 0), 1)) {
            alarmManager.cancel(pendingIntent(context, index))
        }
        planned = 0
        prefs(context).edit().putInt("planned", 0).apply()
    }

    private var planned = 0

    private fun prefs(context: Context) =
        context.getSharedPreferences("promo_notification_scheduler", Context.MODE_PRIVATE)

    private fun pendingIntent(context: Context, index: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context, index, Intent(context, PromoNotificationReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}

/** Shows the sale notification when a planned alarm fires (registered in the manifest). */
class PromoNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        showPromoNotification(context)
        PromoNotificationTimes.saveLastShownTime(System.currentTimeMillis())
    }
}
