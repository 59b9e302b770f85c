/*
 * Gives the preset-options sheet its Hilt wiring: a FragmentComponentManager made lazily under a
 * lock, a component-aware ContextWrapper that getContext returns and the inflater is cloned with,
 * and a default ViewModel factory wrapped by Hilt. On attach it builds the wrapper first and then,
 * once per instance as tracked by injected, fetches the component and casts itself to
 * PresetOptionsBottomSheet, so only that class can extend this base.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBottomSheetFragment;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet;

public abstract class PresetOptionsHiltBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix; when true, getContext returns the wrapper even after
     * super.getContext() becomes null.
     */
    public boolean contextInjected;
    /**
     * volatile pairs with the locked second check so a thread skipping the lock never sees a
     * half-made manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking once a manager exists; the inner one, under
        // componentLock, ensures only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no host context and the fix flag is false, as before
        // the first attach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Later calls keep the first wrapper and flag, even if the host context has changed since.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Guarded so a second onAttach, including the Context overload, does not redo this step.
        if (!this.injected) {
            this.injected = true;
            Object presetOptionsInjector = generatedComponent();
            PresetOptionsBottomSheet presetOptionsBottomSheet = (PresetOptionsBottomSheet) this;
            presetOptionsInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object presetOptionsInjector = generatedComponent();
            PresetOptionsBottomSheet presetOptionsBottomSheet = (PresetOptionsBottomSheet) this;
            presetOptionsInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
