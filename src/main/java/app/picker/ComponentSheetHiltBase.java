/*
 * Gives the integer picker sheet its Hilt wiring: a FragmentComponentManager made lazily under a
 * lock, a component-aware ContextWrapper that getContext returns and the layout inflater is cloned
 * with, and a default ViewModel factory wrapped by Hilt. Either onAttach overload first builds the
 * wrapper and then calls injectFields, which reads a NumberFormatter from the application
 * component and stores it on the IntPickerSheet subclass. The injected flag keeps that to one
 * assignment per instance, even if both overloads run.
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
import app.di.FragmentComponent;
import app.timeformat.NumberFormatter;

public abstract class ComponentSheetHiltBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the host context has become null.
     */
    public boolean contextInjected;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once a manager exists, and the inner one
        // stops two threads that both saw null from each making one.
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
        // Before the first attach both tests pass, so callers get null instead of a wrapper around
        // a null base context.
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
        // Built once: a later attach to another activity would keep the old base context, which
        // the onAttach(Activity) check turns into an IllegalStateException.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!this.injected) {
            this.injected = true;
            // The cast on the next line means only IntPickerSheet can extend this base; any other
            // subclass throws ClassCastException here.
            Object durations = generatedComponent();
            ((IntPickerSheet) this).numberFormatter = (NumberFormatter) ((FragmentComponent) durations).applicationComponent.numberFormatterProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFields();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the re-attach check.
        initComponentContext();
        injectFields();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
