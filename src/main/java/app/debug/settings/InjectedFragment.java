/*
 * Preference-screen base fragment that ties itself to a dependency-injection component. A
 * lock-guarded, lazily built FragmentComponentManager supplies the component, and a context
 * wrapper built from the host context replaces both getContext() and the layout inflater's
 * context. Both onAttach overloads build that wrapper and then fill the fields of
 * SettingsFragment2 from the application component. The wrapper must exist before injection, and
 * injectionDone limits injection to the first attach of each instance.
 */
package app.debug.settings;

import app.analytics2.RequestCallbacks;
import app.di.ApplicationComponent;
import app.di.FragmentComponent;
import app.flags.InAppController;
import app.picker.PromoDialogController;
import app.premium.gate.PromoController;
import app.time2.SubscriptionFactory;
import kotlinx.coroutines.CoroutineScope;
import app.util2.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/// Hilt base fragment: wraps the context and injects the fragment's members on attach.
public abstract class InjectedFragment extends PreferenceFragmentCompat
        implements GeneratedComponentManager<Object> {
    /**
     * Monitor for the double-checked creation in generatedComponent(). It is never reassigned.
     */
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    /**
     * Volatile, so a thread that reads a non-null value without taking the lock still sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean contextReady;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, made under the
        // lock, stops two threads from each building one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    /**
     * Builds the wrapper only once per fragment instance. contextReady keeps the result of
     * isFragmentGetContextFixDisabled for the context present at that moment.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the context present when the wrapper is first built and never refreshed,
            // because this block runs only while componentManager is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and this returns null. After detach it is null
        // again, but if contextReady was recorded as true, the earlier wrapper is still returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectMembers() {
        if (!injectionDone) {
            // Set before the component lookup, so a later attach skips the block even if this one
            // throws partway.
            injectionDone = true;
            Object component = generatedComponent();
            // Injection assumes the concrete class is SettingsFragment2. Any other subclass fails
            // this cast with ClassCastException.
            SettingsFragment2 settings = (SettingsFragment2) this;
            ApplicationComponent applicationComponent = ((FragmentComponent) component).applicationComponent;
            InAppController inAppController = (InAppController) applicationComponent.inAppControllerProvider.get();
            settings.userInteractionConfigsProvider = (SubscriptionFactory) applicationComponent.subscriptionFactoryProvider.get();
            PromoDialogController promoDialogController = new PromoDialogController((CoroutineScope) applicationComponent.coroutineScopeProvider.get(), (PromoController) applicationComponent.promoControllerProvider.get(), (RequestCallbacks) applicationComponent.requestCallbacksProvider.get());
            settings.personalizationDataProvider = applicationComponent.usageSurveyAnswerProvider();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper component = componentManager;
        // When a wrapper already exists, a second attach must come from the same activity. A
        // different activity makes checkState fail with the message shown.
        AppUtils.checkState(component == null || FragmentComponentManager.findActivity(component) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstances) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstances);
        // Inflated views get the wrapper as their context, so they reach the same component as the
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
