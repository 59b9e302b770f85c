package app.notifications;

import com.zenrolio.interval.timer.feature.notifications.NotificationEvents;

/**
 * What the application component does for the notification receiver (Hilt's generated injector of
 * NotificationEvents); ApplicationComponent implements it.
 */
public interface NotificationEventsInjector {
    void injectNotificationEvents(NotificationEvents notificationEvents);
}
