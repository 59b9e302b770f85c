/*
 * Receives the timer notification's broadcasts: the scheduled refresh, the pause/resume action and
 * the timer-expired event. The companion builds explicit intents for these three broadcasts,
 * addressed to this receiver. They differ only in their action string, and onReceive compares
 * those action strings to choose what to do. Work runs in the injected coroutine scope: for
 * pause/resume and expiry, the matching use case runs first, and then NotificationModel handles
 * the intent so the notification is redrawn.
 */
package com.zenrolio.interval.timer.feature.notifications

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notifications.NotificationModel
import app.notifications.NotificationReceiverBase
import app.flow.transform.TimerUseCaseDependencies
import app.bravetia.RefreshTimerUseCase
import app.bravetia.ToggleTimerPauseUseCase

@AndroidEntryPoint
class NotificationEvents() : NotificationReceiverBase() {

    @Inject
    lateinit var notificationModel: NotificationModel

    override fun onReceive(receiverContext: Context, receiverIntent: Intent) {
        // Events are ignored when the application is not a Hilt component holder
        if (Contexts.getApplication(receiverContext.applicationContext) !is GeneratedComponentManager<*>) {
            return
        }

        // Hilt injects an entry-point receiver's fields inside super.onReceive, so no lateinit
        // field here may be read before this call.
        super.onReceive(receiverContext, receiverIntent)

        // The launched work runs after onReceive has returned. An unmatched action, such as the
        // update action, skips both use cases and only reaches notificationModel.handle.
        coroutineScope.launch {
            // The Pause/Resume action toggles the stored timer and the expiry alarm brings it up to
            // date (marks it expired); every event then refreshes the notification.
            if (receiverIntent.action == createStartPauseIntent(receiverContext).action) {
                toggleTimerPauseUseCase()
            } else if (receiverIntent.action == createTimerExpiredIntent(receiverContext).action) {
                refreshTimerUseCase()
            }
            notificationModel.handle(receiverIntent)
        }
    }

    /**
     * Each call creates a new explicit Intent. Comparing its action with the received one
     * identifies the event without any extras.
     */
    companion object IntentFactory {

        /**
         * AlarmCanceller uses this intent for both scheduling and cancelling the notification
         * refresh, so the action string must stay the same for both.
         */
        fun createUpdateIntent(context: Context): Intent = Intent(
            "com.zenrolio.interval.timer.feature.notifications.UPDATE_NOTIFICATION",
            null,
            context,
            NotificationEvents::class.java,
        )

        fun createStartPauseIntent(context: Context): Intent = Intent(
            "com.zenrolio.interval.timer.feature.notifications.START_PAUSE_TIMER",
            null,
            context,
            NotificationEvents::class.java,
        )

        /**
         * AlarmScheduler delivers this intent either through an alarm or through a Handler post.
         */
        fun createTimerExpiredIntent(context: Context): Intent = Intent(
            "com.zenrolio.interval.timer.feature.notifications.TIMER_EXPIRED",
            null,
            context,
            NotificationEvents::class.java,
        )
    }

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var timerUseCaseDependencies: TimerUseCaseDependencies

    @Inject
    lateinit var toggleTimerPauseUseCase: ToggleTimerPauseUseCase

    @Inject
    lateinit var refreshTimerUseCase: RefreshTimerUseCase
}
