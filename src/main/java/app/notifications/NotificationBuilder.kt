package app.notifications


/** The notification builder TimerNotificationService holds (NotificationContext keeps the Context). */
interface NotificationBuilder

/** Clears the timer notification's pending refresh (AlarmCanceller; NotificationUpdateCoroutine kind 7 builds the notification). */
interface TimerNotificationBuilder : NotificationBuilder {
    fun clearPendingUpdates()
}
