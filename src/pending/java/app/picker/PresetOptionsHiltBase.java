package app.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.datastore.preferences.protobuf.x0_2;
import androidx.lifecycle.k0_2;

import app.base.BaseBottomSheetFragment;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet;

/**
 * Base for PresetOptionsBottomSheet. It keeps one lazily built component manager and one wrapped
 * context, and runs the injection step once per instance.
 */
public abstract class PresetOptionsHiltBase extends BaseBottomSheetFragment implements hc.c_2 {
    public ec.k componentContext;
    public boolean contextInjected;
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
        // Before attach, with no raw context and the flag unset, callers get null instead of a
        // wrapper around null.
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
            this.contextInjected = x0_2.P(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ec.k contextWrapper = this.componentContext;
        // This runs before initComponentContext, so a wrapper kept from an earlier attach is
        // compared with the new activity. Reattaching to a different one fails here.
        g9.a_2.m(contextWrapper == null || ec.j_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            // The flag is set before the lookup, so a second attach skips injection. The casts
            // fail at once if the component or this instance has another type.
            this.injected = true;
            PresetOptionsInjector presetOptionsInjector = (PresetOptionsInjector) b();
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
            PresetOptionsInjector presetOptionsInjector = (PresetOptionsInjector) b();
            PresetOptionsBottomSheet presetOptionsBottomSheet = (PresetOptionsBottomSheet) this;
            presetOptionsInjector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this sheet get a fresh wrapper each call, built around the inflater.
        return onGetLayoutInflater.cloneInContext(new ec.k(onGetLayoutInflater, this));
    }
}
