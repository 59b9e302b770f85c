package app.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.datastore.preferences.protobuf.x0_2;
import androidx.lifecycle.k0_2;

import app.base.BaseBottomSheetFragment;
import di.FragmentComponentImpl;
import app.timeformat.NumberFormatter;

/**
 * Base for IntPickerSheet. It keeps one lazily built component manager and one wrapped context,
 * and fills numberFormatter once per instance.
 */
public abstract class ComponentSheetHiltBase extends BaseBottomSheetFragment implements hc.c_2 {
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
        // This returns null only before attach, and only while the flag is unset. Otherwise it
        // returns the wrapper, never the raw context.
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
        // The wrapper is built only once. Later attaches keep the first one, and the flag is read
        // from the raw context at the same time.
        if (this.componentContext == null) {
            this.componentContext = new ec.k(super.getContext(), this);
            this.contextInjected = x0_2.P(super.getContext());
        }
    }

    public final void injectFields() {
        if (!this.injected) {
            // The flag is set first, so repeated attaches do not replace the formatter. This
            // instance must be an IntPickerSheet, or the cast throws.
            this.injected = true;
            Durations durations = (Durations) b();
            ((IntPickerSheet) this).numberFormatter = (NumberFormatter) ((FragmentComponentImpl) durations).applicationComponent.numberFormatterProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ec.k contextWrapper = this.componentContext;
        // The comparison uses the wrapper from any earlier attach, so it must run before
        // initComponentContext replaces nothing.
        g9.a_2.m(contextWrapper == null || ec.j_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFields();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFields();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ec.k(onGetLayoutInflater, this));
    }
}
