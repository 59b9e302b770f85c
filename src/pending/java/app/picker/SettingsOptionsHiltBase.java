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

import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet;

/**
 * Base for SettingsOptionsBottomSheet. It keeps one lazily built component manager and one wrapped
 * context, and runs the injection step once per instance.
 */
public abstract class SettingsOptionsHiltBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Null is returned only while both the raw context is missing and the flag is unset. A
        // wrapper around a null context is never handed out.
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
        // The wrapper is created once. The flag comes from the raw context at that same moment and
        // is not recomputed on later attaches.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // This must come before initComponentContext so an existing wrapper is checked against the
        // new activity. A sheet reattached to a different activity fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            // The flag is set before the lookup, so injection runs once. The casts throw if the
            // component or this instance is of another type.
            this.injected = true;
            Object settingsOptionsInjector = generatedComponent();
            SettingsOptionsBottomSheet settingsOptionsBottomSheet = (SettingsOptionsBottomSheet) this;
            settingsOptionsInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object settingsOptionsInjector = generatedComponent();
            SettingsOptionsBottomSheet settingsOptionsBottomSheet = (SettingsOptionsBottomSheet) this;
            settingsOptionsInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflation gets a new wrapper, so inflated views see this sheet's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
