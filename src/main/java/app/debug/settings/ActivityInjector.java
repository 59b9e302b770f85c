package app.debug.settings;

import app.analytics2.RequestCallbacks;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import app.bravetia.WorkoutScreenState;
import app.flags.InAppController;
import android.content.Context;
import app.settings.proto.SettingsController;
import base.BaseActivity;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;

import com.zenrolio.interval.timer.feature.changelog.ChangelogActivity;
import com.zenrolio.interval.timer.feature.debug.DebugMenuActivity;
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity;
import com.zenrolio.interval.timer.feature.notifications.BatteryOptProxyActivity;

/// Injects the target activity's members once its context is available.
public final class ActivityInjector implements OnContextAvailableListener {
    public final AppCompatActivity target;

    /**
     * The int picks the activity type that onContextReady casts target to. It must match the real
     * class of the activity, or the cast throws ClassCastException.
     */
    public ActivityInjector(AppCompatActivity activity, int i) {
        this.callbackId = i;
        this.target = activity;
    }

    public final int callbackId;

    @Override
    public final void onContextAvailable(Context context) {
        // 0 is DebugMenuActivity, 1 is FullscreenActivity and 2 is BatteryOptProxyActivity. Any
        // other value is treated as ChangelogActivity.
        switch (callbackId) {
            case 0: {
                DebugMenuActivity activity = (DebugMenuActivity) target;
                // Each branch sets injectionDone before fetching dependencies, so repeated
                // context-ready calls inject only once.
                // Main's DebugMenuActivity has no injected members (and no injection flag): nothing
                // to inject.
                return;
            }
            case 1: {
                FullscreenActivity activity = (FullscreenActivity) target;
                if (!activity.getInjectionDone()) {
                    activity.setInjectionDone(true);
                    activity.screenState = (WorkoutScreenState) ((ActivityComponent) activity.generatedComponent()).applicationComponent.workoutScreenStateProvider.get();
                }
                return;
            }
            case 2: {
                BatteryOptProxyActivity activity = (BatteryOptProxyActivity) target;
                // Main's BatteryOptProxyActivity has no injection flag or component of its own: its
                // lateinit fields stay null until injected, and the components come from the app.
                if (activity.analytics == null) {
                    // All three fields come from the same application component, so they are read
                    // in one pass after a single component lookup.
                    ApplicationComponent applicationComponent = (ApplicationComponent) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
                    activity.analytics = (RequestCallbacks) applicationComponent.requestCallbacksProvider.get();
                    activity.settings = (SettingsController) applicationComponent.settingsControllerProvider.get();
                    activity.stateStore = ApplicationComponent.batteryOptimizationChecker(applicationComponent);
                }
                return;
            }
            default: {
                ChangelogActivity activity = (ChangelogActivity) target;
                // ChangelogActivity keeps no injection flag: inAppController stays null until injected.
                if (activity.inAppController == null) {
                    Object component = activity.generatedComponent();
                    activity.inAppController = (InAppController) ((ActivityComponent) component).applicationComponent.inAppControllerProvider.get();
                }
                return;
            }
        }
    }
}
