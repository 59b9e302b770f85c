package app.startup;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ads.AdsTimerActivity;

import com.zenrolio.interval.timer.feature.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the main screen. Its component access and lifecycle methods are implemented natively.
 * ActivityComponent), the saved-state holder of the retained component, and the view-model
 * factory that consults the component first.
 */
public abstract class BaseMainActivity extends AdsTimerActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelStore;
    /**
     * Volatile, so a manager published by one thread is seen fully built by others.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMainActivity() {
        // Registering in the constructor makes injection run before onCreate, because
        // context-available listeners fire first.
        addOnContextAvailableListener(new ActivityInitializer((MainActivity) this, 0));
    }

    /**
     * Creates the component manager once, under the lock.
     */
    public final ActivityComponentManager F() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return F().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained component's saved-state holder gets this activity's creation extras when it
        // has none yet (first creation, or after the previous extras were cleared).
        this.viewModelStore = F().getSavedStateHandleHolder();
        if (this.viewModelStore.isInvalid()) {
            this.viewModelStore.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.viewModelStore != null) {
            this.viewModelStore.clear();
        }
    }
}
