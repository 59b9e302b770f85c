package app.notifications

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.audio.ActivityObserver
import app.bravetia.ObserveTimerUseCase
import app.time2.AppDispatchers
import app.timer.feature.NotificationUpdateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Shows the ongoing timer notification while a timer is stored and the app is in the background,
 * and removes it otherwise.
 */
class NotificationModel(
    context: Context,
    val applicationScope: CoroutineScope,
    val appForegroundStateMonitor: ActivityObserver,
    val observeTimerUseCase: ObserveTimerUseCase,
    val notificationBuilder: TimerNotificationBuilder,
    val dispatchers: AppDispatchers
) {

    val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Both collections start on construction and stop only when applicationScope is cancelled.
     */
    init {
        appForegroundStateMonitor.foreground
            .onEach { update() }
            .launchIn(applicationScope)

        observeTimerUseCase.timers()
            .onEach { update() }
            .flowOn(dispatchers.io)
            .launchIn(applicationScope)
    }

    /** Called once at start-up (NotificationsInitializer); brings the notification up to date. */
    fun initialize(context: Context) = refresh()

    /** A broadcast from NotificationEvents: a refresh, the Pause/Resume action or the timer's end. */
    fun handle(intent: Intent) = refresh()

    /**
     * Returns at once; the work runs later on io within applicationScope.
     */
    fun refresh() {
        applicationScope.launch(dispatchers.io) {
            update()
        }
    }

    /** Posts, refreshes or removes the notification as the app and the stored timer stand. */
    private suspend fun update() = NotificationUpdateCoroutine(this, 7).invoke(applicationScope)
}
