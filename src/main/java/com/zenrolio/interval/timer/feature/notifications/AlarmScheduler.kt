/*
 * Keeps a single timer-expired broadcast pending that matches the TimerModel passed to each
 * scheduleUpdate call. Every call either clears all pending delivery or arms it again from the
 * remaining time that the timer built for that model reports. Two delivery paths share one
 * PendingIntent: a delayed post on a main-looper Handler, and an absolute wall-clock alarm.
 * Because the model is re-evaluated on every call, callers are expected to call again whenever the
 * timer's state changes.
 */
package com.zenrolio.interval.timer.feature.notifications

import app.common.scheduleAlarm
import android.app.AlarmManager
import android.content.Context
import android.os.Handler
import androidx.core.content.ContextCompat
import app.time2.TimeProvider
import app.intent.PendingIntents
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.timer.steps.TimerModel
import app.notifications.PendingIntentRunnable
import app.playback.TimerAlarmScheduler
import android.os.Looper
import app.timer.phase.TimerFactoryContract as PhaseTimerFactory
import app.timer.phase.TimerPhase2

/**
 * Delivers the timer-expired broadcast while the timer is running or expired. It
 * uses a main-thread Handler for short remaining times and AlarmManager otherwise.
 */
internal class AlarmScheduler(
    private val context: Context,
    private val timerFactory: PhaseTimerFactory,
    private val timestampProvider: TimeProvider,
) : TimerAlarmScheduler {

    /**
     * Fetched eagerly at construction, so a missing AlarmManager makes the constructor throw.
     */
    private val alarmManager =
        ContextCompat.getSystemService(context, AlarmManager::class.java) ?: error("The service AlarmManager could not be retrieved.".toString())

    /**
     * removeCallbacksAndMessages(null) on this handler clears every post made through it,
     * including earlier PendingIntentRunnable deliveries.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun scheduleUpdate(model: TimerModel) {
        // The PendingIntent is built the same way on every call, so cancelling it here reaches the
        // one that an earlier call scheduled.
        val intent = PendingIntents.getBroadcastIntent(
            0,
            NotificationEvents.createTimerExpiredIntent(context),
        )

        val phase = model.state
        val isUpdatingState = (phase == TimerPhase2.RUNNING) || (phase == TimerPhase2.EXPIRED)

        // Any phase other than RUNNING or EXPIRED removes the alarm, cancels the PendingIntent and
        // drops all handler posts, so no expiry broadcast arrives.
        if (!isUpdatingState) {
            alarmManager.cancel(intent)
            intent.cancel()
            handler.removeCallbacksAndMessages(null)
        } else {
            val timer = timerFactory.create(model)
            val configuration = timer.getRemainingTime()
            // Short remaining times are handled by the handler instead of an alarm
            if (configuration < 5.toDuration(DurationUnit.SECONDS)) {
                // For example, with 3.2 s remaining the alarm is cancelled, earlier posts are
                // cleared and the broadcast is posted after 3200 ms. Exactly 5 s is not below the
                // limit, so it takes the alarm branch.
                alarmManager.cancel(intent)
                handler.removeCallbacksAndMessages(null)
                val delay = timer.getRemainingTime().inWholeMilliseconds
                handler.postDelayed(PendingIntentRunnable(intent), delay)
            } else {
                // The alarm time is wall-clock: with now = 1_000_000 ms and 30 s remaining, the
                // alarm fires at 1_030_000 ms.
                val currentTimeMillis = timestampProvider.currentTimeMillis()
                val newTimestamp = currentTimeMillis + timer.getRemainingTime().inWholeMilliseconds
                alarmManager.scheduleAlarm(newTimestamp, intent)
            }
        }
    }
}
