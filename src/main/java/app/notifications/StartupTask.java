/*
 * Runnable that performs one of several deferred startup jobs, chosen by kind, using three untyped
 * fields whose meaning depends on that kind. Kind 0 wires up notifications: it fills the
 * initializer's model, listens for locale changes, starts the timer coordinator and begins
 * collecting timer state for the notification service. Kind 1 sets a Crashlytics custom key, kind
 * 2 waits for the window's decor view to attach and then runs kind 3, which adds a draw listener,
 * and any other kind loads EmojiCompat metadata on the executor it is given. Callers must pass
 * arguments in the order each case casts them.
 */
package app.notifications;

import app.audio.VolumeSettingsObserver;
import app.di.ApplicationComponent;
import app.platform.AttachStateListener;
import app.playback.TimerCoordinator;
import app.startup2.StartupTimeLogger;
import app.util2.AppUtils;
import lifecycle.WindowDrawListener;

import com.zenrolio.interval.timer.feature.notifications.NotificationsInitializer;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataLoaderAccess;
import androidx.emoji2.text.MetadataRepo;

public final class StartupTask implements Runnable {
    // Selects which deferred task this runnable performs
    public final int kind;
    public final Object obj;
    /**
     * Field names match only some kinds: for kind 2 this field holds the Window and window holds
     * the StartupTimeLogger, and for kind 1 both hold strings.
     */
    public final Object startupTimeLogger;
    public final Object window;

    public StartupTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.obj = obj;
        this.startupTimeLogger = obj2;
        this.window = obj3;
    }

    /**
     * Builds a kind 3 task; activityCallbacks is accepted but not stored.
     */
    public StartupTask(Object activityCallbacks, View view, StartupTimeLogger startupTimeLogger, Window window) {
        this.kind = 3;
        this.obj = view;
        this.startupTimeLogger = startupTimeLogger;
        this.window = window;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                NotificationsInitializer notificationsInitializer = (NotificationsInitializer) this.obj;
                NotificationsInitializer.ComponentEntryPoint entryPoint = (NotificationsInitializer.ComponentEntryPoint) this.startupTimeLogger;
                Context context = (Context) this.window;
                // The entry point must be the ApplicationComponent itself, since its provider
                // fields are read directly.
                ApplicationComponent component = (ApplicationComponent) entryPoint;
                notificationsInitializer.component = (NotificationModel) component.notificationModelProvider.get();
                IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
                // A locale change broadcast reaches the initializer through DelayedUpdateReceiver.
                context.registerReceiver(new DelayedUpdateReceiver(notificationsInitializer), intentFilter);
                // Only Samsung devices on API level 28 (Android 9) register a content observer on
                // nightThemeUri, with callbacks delivered on the main looper.
                if (Build.MANUFACTURER.equalsIgnoreCase("Samsung") && Build.VERSION.SDK_INT == 28) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    Uri uri = NotificationsInitializer.nightThemeUri;
                    context.getContentResolver().registerContentObserver(uri, false, new VolumeSettingsObserver(notificationsInitializer, handler, 1));
                }
                TimerCoordinator timerCoordinator = (TimerCoordinator) component.timerCoordinatorProvider.get();
                // The coordinator follows the stored timer (cues, wake lock) and the settings in
                // its scope.
                timerCoordinator.start();
                ((TimerNotificationService) component.timerNotificationServiceProvider.get()).collectTimer();
                return;
            }
            case 1:
                ((CrashlyticsCore) this.obj).setCustomKey((String) this.startupTimeLogger, (String) this.window);
                return;
            case 2: {
                Object activityCallbacks = this.obj;
                Window window = (Window) this.startupTimeLogger;
                StartupTimeLogger startupTimeLogger = (StartupTimeLogger) this.window;
                View decorView = window.getDecorView();
                // Reorders the fields into the layout kind 3 expects: the decor view first, then
                // the logger, then the window.
                StartupTask startupTask = new StartupTask(activityCallbacks, decorView, startupTimeLogger, window);
                // If the decor view is already attached and its tree observer is live, the draw
                // listener goes on at once; otherwise an attach-state listener runs the kind 3
                // task later.
                if (decorView.getViewTreeObserver().isAlive() && decorView.isAttachedToWindow()) {
                    startupTask.run();
                    return;
                } else {
                    decorView.addOnAttachStateChangeListener(new AttachStateListener(decorView, startupTask, 1));
                    return;
                }
            }
            case 3: {
                View view = (View) this.obj;
                StartupTimeLogger startupTimeLogger = (StartupTimeLogger) this.startupTimeLogger;
                Window window = (Window) this.window;
                // Kind 3 adds a draw listener that receives the logger and the window.
                view.getViewTreeObserver().addOnDrawListener(new WindowDrawListener(startupTimeLogger, window));
                return;
            }
            default: {
                // Here the middle field is the caller's load callback and the last field is the
                // executor that performs the loading.
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.startupTimeLogger;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.window;
                try {
                    // Any kind not matched above lands here. The first field must be a Context.
                    Context context2 = (Context) this.obj;
                    FontRequestEmojiCompatConfig createEmojiCompatConfig = AppUtils.createEmojiCompatConfig(context2);
                    if (createEmojiCompatConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // Metadata loading runs on the given executor, not on the calling thread.
                    createEmojiCompatConfig.setLoadingExecutor(threadPoolExecutor);
                    // The wrapper forwards both outcomes to the caller's callback and then shuts
                    // down the executor, so the pool is released after either success or failure.
                    MetadataLoaderAccess.loaderOf(createEmojiCompatConfig).load(new EmojiCompat.MetadataRepoLoaderCallback() {
                        @Override
                        public void onLoaded(MetadataRepo metadataRepo) {
                            try {
                                callback.onLoaded(metadataRepo);
                            } finally {
                                // The finally block shuts the pool down even if the callback
                                // throws.
                                threadPoolExecutor.shutdown();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            try {
                                callback.onFailed(throwable);
                            } finally {
                                threadPoolExecutor.shutdown();
                            }
                        }
                    });
                    return;
                } catch (Throwable th) {
                    // Failures before loading starts, including a missing font provider or a wrong
                    // field type, go to onFailed, and the executor is shut down here.
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
        }
    }
}
