/*
 * Schedules and cancels the one-shot broadcast that refreshes the timer notification, using
 * AlarmManager. Scheduling and both cancel steps each build their PendingIntent from the same
 * update intent and the same flags, so a cancel targets the PendingIntent that scheduling
 * registered. The notification builder contract reaches this code through clearPendingUpdates,
 * which only delegates to cancelUpdate.
 */
package com.zenrolio.interval.timer.feature.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.content.ContextCompat
import app.timeformat.NumberFormatter
import app.intent.PendingIntents
import app.timer.phase.TimerFactoryContract as PhaseTimerFactory
import app.common.scheduleAlarm
import app.notifications.TimerNotificationBuilder

internal class AlarmCanceller(
    val context: Context,
    val timerFactory: PhaseTimerFactory,
    val numberFormatter: NumberFormatter,
    val timerActivityClass: Class<*>,
) : TimerNotificationBuilder {

    /**
     * The AlarmManager is looked up on first use and then reused. If the service is missing, error
     * throws IllegalStateException at that first use, not at construction.
     */
    private val lazyValue = lazy {
        context.getSystemService(AlarmManager::class.java)
            ?: error("The service AlarmManager could not be retrieved.")
    }

    override fun clearPendingUpdates() = cancelUpdate()

    /** A running timer's notification is refreshed once more at the end of its time (NotificationRemoteViews). */
    fun scheduleNotificationUpdate(triggerAtMillis: Long) = lazyValue.value.scheduleAlarm(triggerAtMillis, updateIntent())

    /**
     * FLAG_ONE_SHOT lets the PendingIntent fire only once. FLAG_UPDATE_CURRENT makes a matching,
     * still-live PendingIntent take this intent's extras instead of creating a second one.
     */
    private fun updateIntent(): PendingIntent = PendingIntents.getBroadcastIntent(
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
        NotificationEvents.createUpdateIntent(context),
    )

    /**
     * This method fetches AlarmManager itself instead of using lazyValue, so it throws the same
     * IllegalStateException on every call when the service is missing.
     */
    fun cancelUpdate() {
        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
            ?: throw IllegalStateException("The service AlarmManager could not be retrieved.")

        // The update intent (its action) identifies the pending update. It must match the one
        // used when it was scheduled, or cancel removes nothing.
        val updatePendingIntentFlags = PendingIntents.getBroadcastIntent(
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
            NotificationEvents.createUpdateIntent(context),
        )

        // Removes any scheduled alarm whose PendingIntent matches. If nothing was scheduled, this
        // does nothing.
        alarmManager.cancel(updatePendingIntentFlags)

        val updatePendingIntent = PendingIntents.getBroadcastIntent(
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
            NotificationEvents.createUpdateIntent(context),
        )
        // Cancelling the token itself also stops a PendingIntent that other code already holds
        // from being sent later.
        updatePendingIntent.cancel()
    }
}
