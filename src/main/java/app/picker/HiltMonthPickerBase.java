/*
 * Gives a MonthPickerBottomSheet its Hilt fragment component. The first onAttach builds a
 * component-aware ContextWrapper around the host context, then copies two application-scoped
 * providers' results into the sheet's analytics and stringProvider fields. getContext and the
 * layout inflater both hand out that wrapper, and ViewModels are created through Hilt's fragment
 * factory on top of the default one.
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
import app.di.ApplicationComponent;
import app.timeformat.YearMonthFormatter;
import app.analytics2.RequestCallbacks;

import com.zenrolio.interval.timer.commons.ui.bottomsheet.MonthPickerBottomSheet;

public abstract class HiltMonthPickerBase extends BaseBottomSheetFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Written only under componentLock but read outside it; volatile makes the unlocked null check
     * see a fully constructed manager.
     */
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

    @Override
    public final Context getContext() {
        // A null host context yields null unless the fix flag is set; then the wrapper is built or
        // reused regardless.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper at most once; later calls, including those from getContext, do nothing
     * once it exists.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // onAttach(Context) and onAttach(Activity) both reach here, so the flag keeps the sheet's
        // fields from being assigned twice. this must be a MonthPickerBottomSheet, or the cast
        // throws ClassCastException.
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            MonthPickerBottomSheet sheet = (MonthPickerBottomSheet) this;
            ApplicationComponent singletonComponent = ((FragmentComponent) injector).applicationComponent;
            sheet.analytics = (RequestCallbacks) singletonComponent.requestCallbacksProvider.get();
            sheet.stringProvider = (YearMonthFormatter) singletonComponent.yearMonthFormatterProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Checks that any cached wrapper came from this same activity; a retained fragment
        // re-attached elsewhere throws IllegalStateException here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around the wrapper lets views inflated by this fragment resolve the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
