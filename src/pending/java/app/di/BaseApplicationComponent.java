package app.di;

import appentry.ApplicationInjector;
import app.notifications.NotificationsComponent;
import app.settings4.TimerResultContract;
import com.zenrolio.interval.timer.feature.notifications.NotificationsInitializer;
import di.provider.ProviderContract;
import generated.GeneratedComponent;
import managers.ServiceBuilder;

/**
 * Application-level component type. It implements ApplicationGeneratedComponent, the type
 * BaseTimerApplication casts the held component to.
 */
public abstract class BaseApplicationComponent implements ApplicationGeneratedComponent, ProviderContract, TimerResultContract.EntryPoint, NotificationsComponent, NotificationsInitializer.ComponentEntryPoint, ApplicationInjector, ServiceBuilder, GeneratedComponent {
}
