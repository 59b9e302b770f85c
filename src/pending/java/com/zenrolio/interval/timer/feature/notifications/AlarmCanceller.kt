package com.zenrolio.interval.timer.feature.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.content.ContextCompat
import app.timeformat.NumberFormatter
import app.intent.PendingIntents
import notification.Cancelable
import timer.PhaseTimerFactory

internal class AlarmCanceller(
    private val context: Context,
    private val timerFactory: PhaseTimerFactory,
    private val numberFormatter: NumberFormatter,
    private val timerActivityClass: Class<*>,
) : Cancelable {

    private val lazyValue = lazy {
        context.getSystemService(AlarmManager::class.java)
            ?: error("The service AlarmManager could not be retrieved.")
    }

    fun cancelUpdate() {
        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
            ?: throw IllegalStateException("The service AlarmManager could not be retrieved.")

        // Request code 5 plus the update intent identify the pending update. Both must match those
        // used when it was scheduled, or cancel removes nothing.
        val updatePendingIntentFlags = PendingIntents.getBroadcastIntent(
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
            5,
            NotificationEvents.createUpdateIntent(context),
        )

        alarmManager.cancel(updatePendingIntentFlags)

        val updatePendingIntent = PendingIntents.getBroadcastIntent(
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
            5,
            NotificationEvents.createUpdateIntent(context),
        )
        // Cancelling the PendingIntent itself invalidates it for any other holder, not just the
        // alarm.
        updatePendingIntent.cancel()
    }
}
