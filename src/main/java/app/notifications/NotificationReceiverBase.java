/*
 * Broadcast receiver base that injects dependencies into itself on the first broadcast it
 * receives, then hands every broadcast on to the superclass. Injection runs at most once per
 * instance, guarded by a volatile flag and a lock. The application must expose a generated
 * component, or the first onReceive throws IllegalArgumentException.
 */
package app.notifications;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.audio.InjectableReceiver;
import dagger.hilt.android.internal.Contexts;

import com.zenrolio.interval.timer.feature.notifications.NotificationEvents;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NotificationReceiverBase extends InjectableReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The unlocked check skips the lock once injection is done, and the second check inside
        // the lock stops two threads on first delivery from both injecting.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    boolean z = application instanceof GeneratedComponentManager;
                    Class<?> cls = application.getClass();
                    if (z) {
                        NotificationEventsInjector injector = (NotificationEventsInjector) ((GeneratedComponentManager) application).generatedComponent();
                        // The cast means only a NotificationEvents subclass gets past this point.
                        injector.injectNotificationEvents((NotificationEvents) this);
                        // The flag is set only after injection returns, so if injection throws,
                        // the next broadcast tries again.
                        this.injected = true;
                    } else {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + cls);
                    }
                }
            }
        }
        super.onReceive(context, intent);
    }
}
