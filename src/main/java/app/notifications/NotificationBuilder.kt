package app.notifications

import android.app.Notification
import app.timer.steps.TimerModel

/** The notification builder TimerNotificationService holds (NotificationContext keeps the Context). */
interface NotificationBuilder

/** Builds the ongoing timer notification (AlarmCanceller) and clears its pending refresh. */
interface TimerNotificationBuilder : NotificationBuilder {
    fun build(model: TimerModel): Notification

    fun clearPendingUpdates()
}
