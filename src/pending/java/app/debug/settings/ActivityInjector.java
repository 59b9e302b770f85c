package app.debug.settings;

import app.analytics2.RequestCallbacks;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import app.bravetia.WorkoutScreenState;
import app.flags.InAppController;
import android.content.Context;
import app.notifications.NotificationComponentEntry;
import app.settings.proto.SettingsController;
import app.timer.control.ActivityComponentEntry;
import base.BaseActivity;
import app.whatsnew.WhatsNewComponentEntry;

import com.zenrolio.interval.timer.feature.changelog.ChangelogActivity;
import com.zenrolio.interval.timer.feature.debug.DebugMenuActivity;
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity;
import com.zenrolio.interval.timer.feature.notifications.BatteryOptProxyActivity;

/// Injects the target activity's members once its context is available.
public final class ActivityInjector implements OnContextAvailableListener {
    public final BaseActivity target;

    /**
     * The int picks the activity type that onContextReady casts target to. It must match the real
     * class of the activity, or the cast throws ClassCastException.
     */
    public ActivityInjector(BaseActivity activity, int i) {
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
                if (!activity.injectionDone) {
                    activity.injectionDone = true;
                    DebugMenuComponentEntry component = (DebugMenuComponentEntry) activity.generatedComponent();
                }
                return;
            }
            case 1: {
                FullscreenActivity activity = (FullscreenActivity) target;
                if (!activity.injectionDone) {
                    activity.injectionDone = true;
                    activity.screenState = (WorkoutScreenState) ((ActivityComponent) (ActivityComponentEntry) activity.generatedComponent()).applicationComponent.workoutScreenStateProvider.get();
                }
                return;
            }
            case 2: {
                BatteryOptProxyActivity activity = (BatteryOptProxyActivity) target;
                if (!activity.injectionDone) {
                    activity.injectionDone = true;
                    // All three fields come from the same application component, so they are read
                    // in one pass after a single component lookup.
                    ApplicationComponent applicationComponent = ((ActivityComponent) (NotificationComponentEntry) activity.generatedComponent()).applicationComponent;
                    activity.analytics = (RequestCallbacks) applicationComponent.requestCallbacksProvider.get();
                    activity.settings = (SettingsController) applicationComponent.settingsControllerProvider.get();
                    activity.stateStore = ApplicationComponent.provideStore(applicationComponent);
                }
                return;
            }
            default: {
                ChangelogActivity activity = (ChangelogActivity) target;
                if (!activity.injectionDone) {
                    activity.injectionDone = true;
                    WhatsNewComponentEntry component = (WhatsNewComponentEntry) activity.generatedComponent();
                    activity.inAppController = (InAppController) ((ActivityComponent) component).applicationComponent.inAppControllerProvider.get();
                }
                return;
            }
        }
    }
}
