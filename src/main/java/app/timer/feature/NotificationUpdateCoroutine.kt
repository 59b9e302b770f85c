/*
 * Runs one suspending block on captured, picked by caseId, and returns its result. Case 0 and the
 * fallback branch read the current settings, from a view model's controller or from a settings
 * repository. Case 1 drains a flow and case 6 animates a value to zero. Case 7 takes the latest
 * timer, then either removes the ongoing timer notification or builds and posts it.
 */
package app.timer.feature

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import app.data.SettingsReader
import app.intent.PendingIntents
import app.notifications.NotificationModel
import app.timer.phase.TimerPhase2
import com.zenrolio.interval.timer.feature.notifications.AlarmCanceller
import com.zenrolio.interval.timer.feature.notifications.NotificationEvents
import com.zenrolio.interval.timer.feature.notifications.NotificationRemoteViews
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * Runs one of several suspending blocks on [captured], selected by [caseId].
 */
class NotificationUpdateCoroutine(
    private val captured: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Cases 0 and else return settings, and cases 1, 6 and 7 return Unit. Any caseId other than 0,
     * 1, 6 or 7 reaches else, so captured must then be a SettingsReader or the cast throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
            when (caseId) {
                0 -> (captured as TimerViewModel).settingsController.currentSettings()
                // collect() with no action suspends until the flow completes, so an endless flow
                // keeps this block suspended until its coroutine is cancelled.
                1 -> {
                    (captured as Flow<*>).collect()
                    Unit
                }
                // Suspends until the animation reaches 0f or the coroutine is cancelled.
                6 -> {
                    (captured as Animatable<Float, *>).animateTo(0f)
                    Unit
                }
                7 -> {
                    val manager = captured as NotificationModel
                    val notifier = manager.notificationBuilder
                    val notificationManager = manager.notificationManager
                    // first() takes only the value timers() gives at this moment, not later
                    // updates.
                    val model = manager.observeTimerUseCase.timers().first()
                    // In the foreground (or with no timer stored) the notification is removed, and
                    // with notifications disabled nothing is posted at all.
                    if (manager.appForegroundStateMonitor.foreground.value || model == null) {
                        // Uses a null tag and the same id passed to notify below, so this removes
                        // the notification the other branch posts; pending updates are cleared
                        // with it.
                        notificationManager.cancel(null, 2147483645)
                        notifier.clearPendingUpdates()
                    } else if (notificationManager.areNotificationsEnabled()) {
                        // The builder must be an AlarmCanceller, or this cast throws
                        // ClassCastException.
                        val timerNotifier = notifier as AlarmCanceller
                        val views = NotificationRemoteViews(
                            timerNotifier.context,
                            model,
                            timerNotifier.numberFormatter,
                            timerNotifier.timerFactory.create(model),
                            timerNotifier::scheduleNotificationUpdate,
                            timerNotifier::clearPendingUpdates,
                        )
                        val context = timerNotifier.context
                        val stackBuilder = TaskStackBuilder.create(context)
                        val activityClass = timerNotifier.timerActivityClass
                        // The parent stack is added before the activity intent, so a tap opens the
                        // timer activity with its declared parents behind it.
                        stackBuilder.addParentStack(activityClass)
                        stackBuilder.addNextIntent(Intent(context, activityClass))
                        // The !! throws NullPointerException if getPendingIntent returns null.
                        val contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)!!
                        val toggleIntent = PendingIntents.getBroadcastIntent(0, NotificationEvents.createStartPauseIntent(context))
                        val state = model.state
                        // A paused timer gets one label; every other state, including running,
                        // gets the other.
                        val toggleTitle = if (state == TimerPhase2.PAUSED) {
                            context.getString(2131952330)
                        } else {
                            context.getString(2131952331)
                        }
                        val toggleAction = NotificationCompat.Action(0, toggleTitle, toggleIntent)
                        val builder = NotificationCompat.Builder(context, "TIMER_NOTIFICATION_CHANNEL")
                        builder.setOngoing(true)
                        builder.setOnlyAlertOnce(true)
                        builder.setSilent(true)
                        builder.setShowWhen(false)
                        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        // An expired timer gets a plain title and text with no toggle action or
                        // custom view; any other state gets the toggle action and the custom
                        // views.
                        if (state == TimerPhase2.EXPIRED) {
                            builder.setContentTitle(context.getString(2131951925))
                            builder.setContentText(context.getString(2131951940))
                        } else {
                            builder.addAction(toggleAction)
                            builder.setCustomContentView(views)
                        }
                        builder.setContentIntent(contentIntent)
                        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        builder.setSmallIcon(2131231138)
                        builder.setColor(ContextCompat.getColor(context, 2131100634))
                        val notification = builder.build()

                        // Importance 3 is the default importance level, and the channel id matches
                        // the one given to the notification builder.
                        val channelBuilder = NotificationChannelCompat.Builder("TIMER_NOTIFICATION_CHANNEL", 3)
                        val channelContext = timerNotifier.context
                        channelBuilder.setName(channelContext.getString(2131951660))
                        val channelCompat = channelBuilder.build()
                        val channelManager = NotificationManagerCompat.from(channelContext)
                        // Notification channels only exist from API 26, so older versions skip
                        // this; on newer ones the channel exists before notify runs.
                        if (Build.VERSION.SDK_INT >= 26) {
                            channelManager.createNotificationChannel(channelCompat)
                        }
                        @Suppress("MissingPermission")
                        notificationManager.notify(2147483645, notification)
                    }
                    // The enabled, disabled and removed paths all return Unit.
                    Unit
                }
                else -> (captured as SettingsReader).settingsRepository.currentSettings()
            }
}
