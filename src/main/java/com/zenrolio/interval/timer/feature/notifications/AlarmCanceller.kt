package com.zenrolio.interval.timer.feature.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.content.ContextCompat
import app.timeformat.NumberFormatter
import app.intent.PendingIntents
import app.timer.phase.TimerFactoryContract as PhaseTimerFactory
import android.app.Notification
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.common.scheduleAlarm
import app.notifications.TimerNotificationBuilder
import app.timer.phase.TimerPhase2
import app.timer.steps.TimerModel
import com.zenrolio.interval.timer.R

internal class AlarmCanceller(
    private val context: Context,
    private val timerFactory: PhaseTimerFactory,
    private val numberFormatter: NumberFormatter,
    private val timerActivityClass: Class<*>,
) : TimerNotificationBuilder {

    private val lazyValue = lazy {
        context.getSystemService(AlarmManager::class.java)
            ?: error("The service AlarmManager could not be retrieved.")
    }

    override fun clearPendingUpdates() = cancelUpdate()

    /**
     * The timer layout (NotificationRemoteViews) with a Pause/Resume action; tapping it opens the
     * timer screen. A running timer keeps one refresh scheduled for the end of its time.
     */
    override fun build(model: TimerModel): Notification {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.notification_channel_timer))
                .build()
        )
        val running = model.state == TimerPhase2.RUNNING
        val views = NotificationRemoteViews(
            context,
            model,
            numberFormatter,
            timerFactory.create(model),
            scheduleNotificationUpdate = { time -> lazyValue.value.scheduleAlarm(time, updateIntent()) },
            cancelPendingUpdates = ::cancelUpdate,
        )
        val openTimer = PendingIntent.getActivity(
            context,
            0,
            Intent(context, timerActivityClass),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val startPause = PendingIntents.getBroadcastIntent(0, NotificationEvents.createStartPauseIntent(context))
        val actionTitle = context.getString(if (running) R.string.notification_action_pause else R.string.notification_action_resume)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_play_small)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(views)
            .setContentIntent(openTimer)
            .addAction(0, actionTitle, startPause)
            .setOngoing(running)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .build()
    }

    private fun updateIntent(): PendingIntent = PendingIntents.getBroadcastIntent(
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
        NotificationEvents.createUpdateIntent(context),
    )

    fun cancelUpdate() {
        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
            ?: throw IllegalStateException("The service AlarmManager could not be retrieved.")

        // The update intent (its action) identifies the pending update. It must match the one
        // used when it was scheduled, or cancel removes nothing.
        val updatePendingIntentFlags = PendingIntents.getBroadcastIntent(
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
            NotificationEvents.createUpdateIntent(context),
        )

        alarmManager.cancel(updatePendingIntentFlags)

        val updatePendingIntent = PendingIntents.getBroadcastIntent(
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT,
            NotificationEvents.createUpdateIntent(context),
        )
        // Cancelling the PendingIntent itself invalidates it for any other holder, not just the
        // alarm.
        updatePendingIntent.cancel()
    }

    companion object {
        const val CHANNEL_ID = "timer"
    }
}
