/*
 * Static setters that write dependencies directly into the fields of a NotificationEvents
 * instance, one field per method, and return nothing. Each method writes the field whose type
 * matches its argument, which is not always the field its name suggests: setDispatcher fills
 * coroutineScope, setFormatter fills timerUseCaseDependencies and setClock fills
 * toggleTimerPauseUseCase. No argument is checked, so a null is stored as given.
 */
package app.notifications;

import app.bravetia.RefreshTimerUseCase;
import app.bravetia.ToggleTimerPauseUseCase;
import app.flow.transform.TimerUseCaseDependencies;

import com.zenrolio.interval.timer.feature.notifications.NotificationEvents;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationEventsBinder {
    /**
     * The four providers are accepted but not kept, so an instance holds no state.
     */
    public NotificationEventsBinder(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
    }

    public static void setDispatcher(NotificationEvents notificationEvents, CoroutineScope coroutineScope) {
        notificationEvents.coroutineScope = coroutineScope;
    }

    public static void setFormatter(NotificationEvents notificationEvents, TimerUseCaseDependencies timerUseCaseDependencies) {
        notificationEvents.timerUseCaseDependencies = timerUseCaseDependencies;
    }

    public static void setPresenter(NotificationEvents notificationEvents, NotificationModel notificationModel) {
        notificationEvents.notificationModel = notificationModel;
    }

    public static void setClock(NotificationEvents notificationEvents, ToggleTimerPauseUseCase toggleTimerPauseUseCase) {
        notificationEvents.toggleTimerPauseUseCase = toggleTimerPauseUseCase;
    }

    public static void setRefresher(NotificationEvents notificationEvents, RefreshTimerUseCase refreshTimerUseCase) {
        notificationEvents.refreshTimerUseCase = refreshTimerUseCase;
    }
}
