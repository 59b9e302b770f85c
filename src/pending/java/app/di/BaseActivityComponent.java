package app.di;

import app.debug.settings.DebugSettingsListener;
import app.notifications.NotificationListener;
import app.onboarding2.OnboardingListener;
import app.startup.StartupListener;
import app.time2.ActivityHolder;
import app.timer.control.TimerControlListener;
import app.whatsnew.WhatsNewListener;
import entry.ActivityInjector;
import entry.ViewModelInjector;
import generated.GeneratedComponent;
import managers.ComponentBase;

/**
 * Activity-level component type. It implements every activity-scoped listener and injector
 * interface, so one component object serves them all.
 */
public abstract class BaseActivityComponent implements ActivityHolder.ActivityListener, WhatsNewListener, DebugSettingsListener, TimerControlListener, StartupListener, NotificationListener, OnboardingListener, ActivityInjector, ViewModelInjector, ComponentBase.Listener, GeneratedComponent {
}
