package app.startup;

import ApplicazioniCR0.ApplicazioniCR;
import ApplicazioniCR0.hidden.Hidden0;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import app.ads.AdsTimerActivity;
import app.billing.listener.TaggedDelegate;

import com.zenrolio.interval.timer.feature.main.MainActivity;

import components.GeneratedComponentManager;
import components.manager.ActivityComponentManager;

/**
 * Base for the main screen. Its component access and lifecycle methods are implemented natively.
 */
public abstract class BaseMainActivity extends AdsTimerActivity implements GeneratedComponentManager {
    public TaggedDelegate viewModelStore;
    /**
     * Volatile, so a manager published by one thread is seen fully built by others.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Registers the native method implementations of this class.
    static {
        ApplicazioniCR.registerNativesForClass(0, BaseMainActivity.class);
        Hidden0.special_clinit_0_60(BaseMainActivity.class);
    }

    public BaseMainActivity() {
        // Registering in the constructor makes injection run before onCreate, because
        // context-available listeners fire first.
        addOnContextAvailableListener(new ActivityInitializer((MainActivity) this, 0));
    }

    public final native ActivityComponentManager F();

    @Override
    public final native Object b();

    @Override
    public final native k0_2 getDefaultViewModelProviderFactory();

    @Override
    public final native void onCreate(Bundle savedInstanceState);

    @Override
    public final native void onDestroy();
}
