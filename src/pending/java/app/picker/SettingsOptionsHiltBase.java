/*
 * Wires the settings-options sheet into its dependency graph: b() returns a value from a
 * componentManager made lazily under a lock, getContext returns a componentContext built once from
 * the host context, the default ViewModel factory goes through T6.b_2.z, and each inflater is
 * cloned around a new ec.k. On attach it builds componentContext first, then, once per instance,
 * casts the result of b() to SettingsOptionsInjector and itself to SettingsOptionsBottomSheet.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.datastore.preferences.protobuf.x0_2;
import androidx.lifecycle.k0_2;

import app.base.BaseBottomSheetFragment;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.SettingsOptionsBottomSheet;

public abstract class SettingsOptionsHiltBase extends BaseBottomSheetFragment implements hc.c_2 {
    public ec.k componentContext;
    public boolean contextInjected;
    /**
     * volatile so the unlocked first check in b() sees a fully made manager.
     */
    public volatile ec.j_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ec.j_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only while there is no host context and contextInjected is false, as before the
        // first attach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final k0_2 getDefaultViewModelProviderFactory() {
        return T6.b_2.z(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ec.k(super.getContext(), this);
            // Holds x0_2.P applied to the host context; when true, getContext keeps returning
            // componentContext after super.getContext() becomes null.
            this.contextInjected = x0_2.P(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ec.k contextWrapper = this.componentContext;
        // The condition is false only when a wrapper from an earlier attach exists and ec.j_2.c of
        // it is not this activity.
        g9.a_2.m(contextWrapper == null || ec.j_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException unless b() yields a SettingsOptionsInjector and
            // this object is a SettingsOptionsBottomSheet.
            SettingsOptionsInjector settingsOptionsInjector = (SettingsOptionsInjector) b();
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
            SettingsOptionsInjector settingsOptionsInjector = (SettingsOptionsInjector) b();
            SettingsOptionsBottomSheet settingsOptionsBottomSheet = (SettingsOptionsBottomSheet) this;
            settingsOptionsInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Unlike getContext, this builds a new ec.k on each call instead of reusing
        // componentContext.
        return onGetLayoutInflater.cloneInContext(new ec.k(onGetLayoutInflater, this));
    }
}
