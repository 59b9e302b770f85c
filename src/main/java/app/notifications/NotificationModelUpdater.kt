/*
 * Runnable that refreshes the initializer's notification model when run; DelayedUpdateReceiver
 * posts it with a delay.
 */
package app.notifications

import com.zenrolio.interval.timer.feature.notifications.NotificationsInitializer

class NotificationModelUpdater(
    val initializer: NotificationsInitializer
) : Runnable {
    override fun run() {
        initializer.notificationModel.refresh()
    }
}
