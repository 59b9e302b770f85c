package app.notifications;

import Ic.w0_2;
import Ic.w_2;

import app.audio.VolumeSettingsObserver;
import app.billing.listener.TaggedDelegate;
import app.di.ApplicationComponent;
import app.flow.transform.TimerFlowProvider;
import app.platform.AttachStateListener;
import app.playback.PlayerStateLambda;
import app.playback.TimerCoordinator;
import app.playback.TimerStateLambda;
import app.playback.WakeLockLambda;
import app.settings.proto.SettingsRepository;
import app.startup2.StartupTimeLogger;
import app.timer.phase.CoordinatorHandle;
import app.util2.AppUtils;
import lifecycle.ActivityCallbacks;
import lifecycle.WindowDrawListener;

import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer;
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

import kotlinx.coroutines.flow.Flow;

import y2.i_2;
import y2.o_2;
import y2.s_2;
import y2.z_2;

/**
 * One runnable for five deferred jobs, chosen by kind. What the three Object fields hold depends
 * on the kind, and their names fit only some cases.
 */
public final class StartupTask implements Runnable {
    // Selects which deferred task this runnable performs
    public final int kind;
    public final Object obj;
    public final Object startupTimeLogger;
    public final Object window;

    public StartupTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.obj = obj;
        this.startupTimeLogger = obj2;
        this.window = obj3;
    }

    /**
     * Builds the kind 3 task that adds a draw listener to the view.
     */
    public StartupTask(ActivityCallbacks activityCallbacks, View view, StartupTimeLogger startupTimeLogger, Window window) {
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
                NotificationsInitializer.InitializerEntryPoint entryPoint = (NotificationsInitializer.InitializerEntryPoint) this.startupTimeLogger;
                Context context = (Context) this.window;
                ApplicationComponent component = (ApplicationComponent) entryPoint;
                notificationsInitializer.component = (NotificationModel) component.notificationModelProvider.get();
                IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCALE_CHANGED");
                context.registerReceiver(new DelayedUpdateReceiver(notificationsInitializer), intentFilter);
                // Only Samsung devices on API 28 get an observer on nightThemeUri, with its
                // callbacks on the main thread.
                if (Build.MANUFACTURER.equalsIgnoreCase("Samsung") && Build.VERSION.SDK_INT == 28) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    Uri uri = NotificationsInitializer.nightThemeUri;
                    context.getContentResolver().registerContentObserver(uri, false, new VolumeSettingsObserver(notificationsInitializer, handler, 1));
                }
                TimerCoordinator timerCoordinator = (TimerCoordinator) (CoordinatorHandle) component.coordinatorProvider.get();
                // The timer flow passes through TimerStateLambda and then WakeLockLambda. The
                // ringtone player state and the settings each get their own lambda. All three are
                // handed to w_2.l with the coordinator's scope.
                Flow timerFlow = ((TimerFlowProvider) timerCoordinator.timerFlowProvider).timerFlow();
                TimerStateLambda timerStateLambda = new TimerStateLambda(timerCoordinator, null, 0);
                w0_2 timerStateFlow = new w0_2(timerFlow, timerStateLambda);
                WakeLockLambda wakeLockLambda = new WakeLockLambda(timerCoordinator, null);
                w0_2 wakeLockFlow = new w0_2(timerStateFlow, wakeLockLambda);
                Fc.z_2 scope = timerCoordinator.scope;
                w_2.l(wakeLockFlow, scope);
                Ic.e_2 playerFlow = w_2.m(((AsyncRingtonePlayer) timerCoordinator.ringtonePlayer).state);
                PlayerStateLambda playerStateLambda = new PlayerStateLambda(timerCoordinator, null, 0);
                w_2.l(new w0_2(playerFlow, playerStateLambda), scope);
                Flow settingsFlow = ((SettingsRepository) timerCoordinator.settingsRepository).observeSettings();
                TimerStateLambda settingsLambda = new TimerStateLambda(timerCoordinator, null, 1);
                w_2.l(new w0_2(settingsFlow, settingsLambda), scope);
                ((NotificationsStarter) component.notificationsStarterProvider.get()).start();
                return;
            }
            case 1:
                // Kind 1: the first field is a CrashlyticsCore, and the other two Strings are
                // passed on in field order.
                CrashlyticsCore.e((CrashlyticsCore) this.obj, (String) this.startupTimeLogger, (String) this.window);
                return;
            case 2: {
                ActivityCallbacks activityCallbacks = (ActivityCallbacks) this.obj;
                // In kind 2 the second field holds the Window and the third the logger. This is
                // the reverse of the kind 3 field order.
                Window window = (Window) this.startupTimeLogger;
                StartupTimeLogger startupTimeLogger = (StartupTimeLogger) this.window;
                View decorView = window.getDecorView();
                StartupTask startupTask = new StartupTask(activityCallbacks, decorView, startupTimeLogger, window);
                // If the decor view is already attached with a live tree observer, the draw
                // listener is added now. Otherwise an attach listener runs the kind 3 task later.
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
                view.getViewTreeObserver().addOnDrawListener(new WindowDrawListener(startupTimeLogger, window));
                return;
            }
            default: {
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.obj;
                o_2 callback = (o_2) this.startupTimeLogger;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.window;
                try {
                    // Any kind not matched above lands here. The delegate's target must be a
                    // Context.
                    Context context2 = (Context) taggedDelegate.target;
                    i_2 createEmojiCompatConfig = AppUtils.createEmojiCompatConfig(context2);
                    // A null config is treated like any other failure and goes to the catch below.
                    if (createEmojiCompatConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    z_2 loader = (z_2) createEmojiCompatConfig.a;
                    synchronized (loader.d) {
                        loader.f = threadPoolExecutor;
                    }
                    createEmojiCompatConfig.a.a(new s_2(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    callback.a(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            }
        }
    }
}
