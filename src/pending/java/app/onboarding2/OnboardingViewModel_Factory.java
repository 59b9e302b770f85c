/*
 * Builds OnboardingViewModel instances for dependency injection: it holds twelve providers, and
 * get reads ten of them as constructor arguments, one for the toast sink and one for the Context
 * passed to ViewModelLauncher. newInstance is a plain constructor call that skips the last two
 * steps.
 */
package app.onboarding2;

import android.content.Context;

import androidx.lifecycle.S_2;

import app.analytics2.RequestCallbacks;
import app.flags.UserTierProvider;
import app.flow3.PermissionManager;
import app.flow3.PermissionRequester;
import app.premium.gate.PromoController;
import app.settings.proto.SettingsController;
import app.time2.AppDispatchers;
import app.time2.PolicyStub;
import app.toast.MessageSink;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import ic.Factory;
import jc.Provider;

public final class OnboardingViewModel_Factory implements Factory {
    public final Provider contextProvider;
    public final Provider preferencesProvider;
    public final Provider analyticsProvider;
    public final Provider repositoryProvider;
    public final Provider stateProvider;
    public final Provider flowProvider;
    public final Provider surveyProvider;
    public final Provider dispatcherProvider;
    public final Provider trackerProvider;
    public final Provider navigatorProvider;
    public final Provider configProvider;
    public final Provider appContextProvider;

    /**
     * The field names don't match how get uses them (for example, preferencesProvider is cast to
     * AppDispatchers), so the position of each argument, not its name, decides which dependency it
     * supplies.
     */
    public OnboardingViewModel_Factory(Provider contextProvider, Provider preferencesProvider, Provider analyticsProvider, Provider repositoryProvider, Provider stateProvider, Provider flowProvider, Provider surveyProvider, Provider dispatcherProvider, Provider trackerProvider, Provider navigatorProvider, Provider configProvider, Provider appContextProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.flowProvider = flowProvider;
        this.surveyProvider = surveyProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerProvider = trackerProvider;
        this.navigatorProvider = navigatorProvider;
        this.configProvider = configProvider;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public final Object get() {
        // Every call reads each provider once and builds a new view model; a provider that returns
        // an object of the wrong type fails here with a ClassCastException.
        BaseViewModel instance = new OnboardingViewModel((S_2) contextProvider.get(), (AppDispatchers) this.preferencesProvider.get(), (RequestCallbacks) this.analyticsProvider.get(), (SettingsController) this.repositoryProvider.get(), (WorkoutSurveyContract) this.stateProvider.get(), (DeleteDialogState) this.flowProvider.get(), (PermissionRequester) this.surveyProvider.get(), (UserTierProvider) this.dispatcherProvider.get(), (PromoController) this.trackerProvider.get(), (OnboardingLogger) this.navigatorProvider.get());
        // toastController is set on the view model after construction, because the constructor
        // doesn't take it.
        instance.toastController = (MessageSink) configProvider.get();
        // Launching happens only after the view model is built and toastController is set, with
        // the context taken from appContextProvider.
        ViewModelLauncher.launchWithContext(instance, (Context) this.appContextProvider.get());
        return instance;
    }

    /**
     * Unlike get, this passes its arguments straight to the constructor and neither sets
     * toastController nor calls ViewModelLauncher, and several parameter types differ from the
     * casts in get.
     */
    public static OnboardingViewModel newInstance(S_2 savedState, PolicyStub onboardingPreferences, RequestCallbacks analytics, SettingsController onboardingRepository, WorkoutSurveyContract surveyPreferences, OnboardingGate homeNavigation, PermissionManager permissionManager, UserTierProvider paywallPreferences, PromoController promoPreviewManager, OnboardingLogger onboardingLogger) {
        return new OnboardingViewModel(savedState, onboardingPreferences, analytics, onboardingRepository, surveyPreferences, homeNavigation, permissionManager, paywallPreferences, promoPreviewManager, onboardingLogger);
    }
}
