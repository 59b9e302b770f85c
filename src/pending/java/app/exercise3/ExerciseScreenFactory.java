/*
 * Dagger factory that builds a PresetEditViewModel from thirteen injected providers. Each get()
 * reads eleven providers in a fixed order and passes their values to the constructor. It then
 * assigns toastController from adsProvider and finally hands the view model and the Context from
 * toastContextProvider to ViewModelLauncher.launchWithContext. The static create builds a view
 * model directly from already-resolved arguments, without either of those two follow-up steps.
 */
package app.exercise3;

import app.time2.AttemptPolicy;
import app.time2.WorkoutAccessPolicy;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseScreenFactory implements Factory {
    /**
     * The cast in get() fixes what each provider must supply, not the field name. For example,
     * settingsProvider must yield AppDispatchers, purchaseProvider a SettingsController,
     * fileProvider an AttemptPolicy and adsProvider a MessageSink. A wrong type fails with
     * ClassCastException when get() runs.
     */
    public final Provider contextProvider;
    public final Provider lifecycleProvider;
    public final Provider settingsProvider;
    public final Provider analyticsProvider;
    public final Provider purchaseProvider;
    public final Provider preferencesProvider;
    public final Provider presetRepositoryProvider;
    public final Provider exerciseRepositoryProvider;
    public final Provider fileProvider;
    public final Provider exerciseOptionsProvider;
    public final Provider exerciseListProvider;
    public final Provider adsProvider;
    public final Provider toastContextProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() is called.
     */
    public ExerciseScreenFactory(Provider context,
                                 Provider lifecycle,
                                 Provider settings,
                                 Provider analytics,
                                 Provider purchase,
                                 Provider preferences,
                                 Provider presetRepository,
                                 Provider exerciseRepository,
                                 Provider file,
                                 Provider exerciseOptions,
                                 Provider exerciseList,
                                 Provider ads,
                                 Provider toastContext) {
        this.contextProvider = context;
        this.lifecycleProvider = lifecycle;
        this.settingsProvider = settings;
        this.analyticsProvider = analytics;
        this.purchaseProvider = purchase;
        this.preferencesProvider = preferences;
        this.presetRepositoryProvider = presetRepository;
        this.exerciseRepositoryProvider = exerciseRepository;
        this.fileProvider = file;
        this.exerciseOptionsProvider = exerciseOptions;
        this.exerciseListProvider = exerciseList;
        this.adsProvider = ads;
        this.toastContextProvider = toastContext;
    }

    /**
     * Passes its arguments to the constructor in the order get() uses. No toastController is
     * assigned and launchWithContext is not called here.
     */
    public static PresetEditViewModel create(
            Context context,
            SavedStateHandle savedState,
            app.time2.PolicyStub policyStub,
            app.analytics2.RequestCallbacks requestCallbacks,
            app.settings.proto.SettingsController settingsController,
            app.presetname.PresetNameDialogViewModel presetNameDialogViewModel,
            app.flags.UserTierProvider userTierProvider,
            PresetUseCases presetUseCases,
            WorkoutAccessPolicy workoutAccessPolicy,
            app.flags.SalesController salesController,
            preset.edit.state.UiStateHolder uiStateHolder) {
        return new PresetEditViewModel(context, savedState, policyStub, requestCallbacks, settingsController, presetNameDialogViewModel, userTierProvider, presetUseCases, workoutAccessPolicy, salesController, uiStateHolder);
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        SavedStateHandle savedState = (SavedStateHandle) lifecycleProvider.get();
        app.time2.AppDispatchers dispatchers = (app.time2.AppDispatchers) settingsProvider.get();
        app.analytics2.RequestCallbacks requestCallbacks = (app.analytics2.RequestCallbacks) analyticsProvider.get();
        app.settings.proto.SettingsController settingsController = (app.settings.proto.SettingsController) purchaseProvider.get();
        app.presetname.SessionController sessionController = (app.presetname.SessionController) preferencesProvider.get();
        app.flags.UserTierProvider userTierProvider = (app.flags.UserTierProvider) presetRepositoryProvider.get();
        PresetUseCases presetUseCases = (PresetUseCases) exerciseRepositoryProvider.get();
        AttemptPolicy attemptPolicy = (AttemptPolicy) fileProvider.get();
        app.flags.SalesController salesController = (app.flags.SalesController) exerciseOptionsProvider.get();
        preset.edit.state.UiStateHolder uiStateHolder = (preset.edit.state.UiStateHolder) exerciseListProvider.get();
        PresetEditViewModel viewModel = new PresetEditViewModel(context, savedState, dispatchers, requestCallbacks, settingsController, sessionController, userTierProvider, presetUseCases, attemptPolicy, salesController, uiStateHolder);
        // The sink is set only after the constructor returns, so constructor code does not see
        // this value. launchWithContext runs last, after the sink is in place.
        viewModel.toastController = (app.toast.MessageSink) adsProvider.get();
        app.base.ViewModelLauncher.launchWithContext(viewModel, (Context) toastContextProvider.get());
        return viewModel;
    }
}
