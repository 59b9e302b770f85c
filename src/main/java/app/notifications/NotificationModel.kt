package app.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.audio.ActivityObserver
import app.bravetia.ObserveTimerUseCase
import app.time2.AppDispatchers
import app.timer.steps.TimerModel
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

    private var foreground = true
    private var timer: TimerModel? = null

    /**
     * Both collections start on construction and stop only when applicationScope is cancelled.
     */
    init {
        appForegroundStateMonitor.foreground
            .onEach {
                foreground = it
                update()
            }
            .launchIn(applicationScope)

        observeTimerUseCase.timers()
            .onEach {
                timer = it
                update()
            }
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

    @SuppressLint("MissingPermission")
    private fun update() {
        val model = timer
        if (foreground || model == null) {
            notificationBuilder.clearPendingUpdates()
            notificationManager.cancel(NOTIFICATION_ID)
            return
        }
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build(model))
        }
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
