package app.di;

import android.content.Context;

import app.analytics.CommonUtils;
import app.analytics2.RequestCallbacks;
import app.audio.AudioStreamSettings;
import app.audio.BatteryOptimizationChecker;
import app.errors.ErrorMessageProvider;
import app.bravetia.ToggleTimerPauseUseCase;
import app.flags.UsageSurveyAnswerProvider;
import app.flags.UserTierProvider;
import app.notifications.NotificationEventsBinder;
import app.notifications.NotificationModel;
import app.presetname.PresetNameDialogViewModel;
import app.settings.proto.SettingsController;
import app.settings.proto.SettingsSyncer;
import app.survey.SurveyPreferences;
import app.time2.PolicyStub;
import app.time2.UserExperienceProvider;
import app.time2.WorkoutAccessPolicy;
import app.flow.transform.TimerUseCaseDependencies;
import app.util.AppCoroutineScope;
import app.util2.AppUtils;
import com.zenrolio.interval.timer.feature.notifications.NotificationEvents;
import inject.Provider3;
import modules.ApplicationModule;

/**
 * Root component. Every app-wide provider is created once in the constructor, and the static and
 * instance methods below build further objects from these providers and the module context.
 */
public final class ApplicationComponent extends BaseApplicationComponent {
    public final ApplicationModule module;

    // Providers whose bound type is not used in this class are named after their binding id.
    public final Provider3 userTierProvider;
    public final Provider3 discountConfigProvider;
    public final Provider3 provider5;
    public final Provider3 settingsControllerProvider;
    public final Provider3 provider1;
    public final Provider3 surveyPreferencesProvider;
    public final Provider3 provider7;
    public final Provider3 provider0;
    public final Provider3 coroutineScopeProvider;
    public final Provider3 speechResolverProvider;
    public final Provider3 abTestFetcherProvider;
    public final Provider3 requestCallbacksProvider;
    public final Provider3 provider13;
    public final Provider3 provider12;
    public final Provider3 provider14;
    public final Provider3 provider15;
    public final Provider3 provider16;
    public final Provider3 provider18;
    public final Provider3 provider22;
    public final Provider3 provider21;
    public final Provider3 provider20;
    public final Provider3 observeTimerUseCaseProvider;
    public final Provider3 provider23;
    public final Provider3 provider24;
    public final Provider3 notificationModelProvider;
    public final Provider3 provider26;
    public final Provider3 toggleTimerPauseUseCaseProvider;
    public final Provider3 timerUseCaseDependenciesProvider;
    public final Provider3 provider29;
    public final Provider3 provider30;
    public final Provider3 provider31;
    public final Provider3 provider32;
    public final Provider3 provider28;
    public final Provider3 provider33;
    public final Provider3 provider34;
    public final Provider3 provider35;
    public final Provider3 provider36;
    public final Provider3 provider37;
    public final Provider3 provider38;
    public final Provider3 provider39;
    public final Provider3 provider40;
    public final Provider3 provider41;
    public final Provider3 provider42;
    public final Provider3 provider43;
    public final Provider3 provider44;
    public final Provider3 provider46;
    public final Provider3 provider45;
    public final Provider3 provider47;
    public final Provider3 provider50;
    public final Provider3 provider49;
    public final Provider3 provider48;
    public final Provider3 provider51;
    public final Provider3 provider52;
    public final Provider3 provider53;
    public final Provider3 provider56;
    public final Provider3 provider55;
    public final Provider3 provider54;
    public final Provider3 provider58;
    public final Provider3 provider57;
    public final Provider3 provider60;
    public final Provider3 provider59;
    public final Provider3 provider61;
    public final Provider3 provider62;
    public final Provider3 provider63;
    public final Provider3 provider65;
    public final Provider3 provider64;
    public final Provider3 deleteTimerUseCaseProvider;
    public final Provider3 goToNextTimerPhaseUseCaseProvider;
    public final Provider3 goToPrevTimerPhaseUseCaseProvider;
    public final Provider3 pauseTimerUseCaseProvider;
    public final Provider3 provider70;
    public final Provider3 provider71;
    public final ApplicationComponent self = this;

    /**
     * The int passed to wrapInState is the binding id, and the field name shows it. For example,
     * userTierProvider is id 2 and settingsControllerProvider is id 4.
     */
    public ApplicationComponent(ApplicationModule applicationModule) {
        // module must be assigned before any provider is created, because the factory methods
        // below read module.context.
        this.module = applicationModule;
        // Assignment order does not follow the ids: 5 comes before 4, 13 before 12, and 19 comes
        // after 20 to 22. Each provider receives this while the constructor is still running. If a
        // provider read another field while it was being created, fields assigned later would
        // still be null, so keep this order when adding bindings.
        this.userTierProvider = CommonUtils.wrapInState(this, 2);
        this.discountConfigProvider = CommonUtils.wrapInState(this, 3);
        this.provider5 = CommonUtils.wrapInState(this, 5);
        this.settingsControllerProvider = CommonUtils.wrapInState(this, 4);
        this.provider1 = CommonUtils.wrapInState(this, 1);
        this.surveyPreferencesProvider = CommonUtils.wrapInState(this, 6);
        this.provider7 = CommonUtils.wrapInState(this, 7);
        // provider0 and provider1 are handed to TimerApplication as timerStoreProvider and
        // timerSettingsProvider. userTierProvider is handed over as timerLoggerProvider.
        this.provider0 = CommonUtils.wrapInState(this, 0);
        this.coroutineScopeProvider = CommonUtils.wrapInState(this, 9);
        this.speechResolverProvider = CommonUtils.wrapInState(this, 8);
        this.abTestFetcherProvider = CommonUtils.wrapInState(this, 10);
        this.requestCallbacksProvider = CommonUtils.wrapInState(this, 11);
        this.provider13 = CommonUtils.wrapInState(this, 13);
        this.provider12 = CommonUtils.wrapInState(this, 12);
        this.provider14 = CommonUtils.wrapInState(this, 14);
        this.provider15 = CommonUtils.wrapInState(this, 15);
        this.provider16 = CommonUtils.wrapInState(this, 16);
        this.provider18 = CommonUtils.wrapInState(this, 18);
        this.provider22 = CommonUtils.wrapInState(this, 22);
        this.provider21 = CommonUtils.wrapInState(this, 21);
        this.provider20 = CommonUtils.wrapInState(this, 20);
        this.observeTimerUseCaseProvider = CommonUtils.wrapInState(this, 19);
        this.provider23 = CommonUtils.wrapInState(this, 23);
        this.provider24 = CommonUtils.wrapInState(this, 24);
        this.notificationModelProvider = CommonUtils.wrapInState(this, 17);
        this.provider26 = CommonUtils.wrapInState(this, 26);
        this.toggleTimerPauseUseCaseProvider = CommonUtils.wrapInState(this, 25);
        this.timerUseCaseDependenciesProvider = CommonUtils.wrapInState(this, 27);
        this.provider29 = CommonUtils.wrapInState(this, 29);
        this.provider30 = CommonUtils.wrapInState(this, 30);
        this.provider31 = CommonUtils.wrapInState(this, 31);
        this.provider32 = CommonUtils.wrapInState(this, 32);
        this.provider28 = CommonUtils.wrapInState(this, 28);
        this.provider33 = CommonUtils.wrapInState(this, 33);
        this.provider34 = CommonUtils.wrapInState(this, 34);
        this.provider35 = CommonUtils.wrapInState(this, 35);
        this.provider36 = CommonUtils.wrapInState(this, 36);
        this.provider37 = CommonUtils.wrapInState(this, 37);
        this.provider38 = CommonUtils.wrapInState(this, 38);
        this.provider39 = CommonUtils.wrapInState(this, 39);
        this.provider40 = CommonUtils.wrapInState(this, 40);
        this.provider41 = CommonUtils.wrapInState(this, 41);
        this.provider42 = CommonUtils.wrapInState(this, 42);
        this.provider43 = CommonUtils.wrapInState(this, 43);
        this.provider44 = CommonUtils.wrapInState(this, 44);
        this.provider46 = CommonUtils.wrapInState(this, 46);
        this.provider45 = CommonUtils.wrapInState(this, 45);
        this.provider47 = CommonUtils.wrapInState(this, 47);
        this.provider50 = CommonUtils.wrapInState(this, 50);
        this.provider49 = CommonUtils.wrapInState(this, 49);
        this.provider48 = CommonUtils.wrapInState(this, 48);
        this.provider51 = CommonUtils.wrapInState(this, 51);
        this.provider52 = CommonUtils.wrapInState(this, 52);
        this.provider53 = CommonUtils.wrapInState(this, 53);
        this.provider56 = CommonUtils.wrapInState(this, 56);
        this.provider55 = CommonUtils.wrapInState(this, 55);
        this.provider54 = CommonUtils.wrapInState(this, 54);
        this.provider58 = CommonUtils.wrapInState(this, 58);
        this.provider57 = CommonUtils.wrapInState(this, 57);
        this.provider60 = CommonUtils.wrapInState(this, 60);
        this.provider59 = CommonUtils.wrapInState(this, 59);
        this.provider61 = CommonUtils.wrapInState(this, 61);
        this.provider62 = CommonUtils.wrapInState(this, 62);
        this.provider63 = CommonUtils.wrapInState(this, 63);
        this.provider65 = CommonUtils.wrapInState(this, 65);
        this.provider64 = CommonUtils.wrapInState(this, 64);
        this.deleteTimerUseCaseProvider = CommonUtils.wrapInState(this, 66);
        this.goToNextTimerPhaseUseCaseProvider = CommonUtils.wrapInState(this, 67);
        this.goToPrevTimerPhaseUseCaseProvider = CommonUtils.wrapInState(this, 68);
        this.pauseTimerUseCaseProvider = CommonUtils.wrapInState(this, 69);
        this.provider70 = CommonUtils.wrapInState(this, 70);
        this.provider71 = CommonUtils.wrapInState(this, 71);
    }

    /**
     * Static factories take the component as an argument and build a new object on every call.
     * Each one passes module.context through requireNonNullProvided before using it.
     */
    public static BatteryOptimizationChecker batteryOptimizationChecker(ApplicationComponent applicationComponent) {
        Context context = applicationComponent.module.context;
        AppUtils.requireNonNullProvided(context);
        return new BatteryOptimizationChecker(context);
    }

    /**
     * module.context is read twice. Both reads give the same context: one goes to the view model
     * and the other to a new ErrorMessageProvider. RequestCallbacks comes from binding 11.
     */
    public static PresetNameDialogViewModel presetNameDialogViewModel(ApplicationComponent applicationComponent) {
        Context context = applicationComponent.module.context;
        AppUtils.requireNonNullProvided(context);
        Context context2 = applicationComponent.module.context;
        AppUtils.requireNonNullProvided(context2);
        ErrorMessageProvider errorMessageProvider = new ErrorMessageProvider(context2);
        RequestCallbacks requestCallbacks = (RequestCallbacks) applicationComponent.requestCallbacksProvider.get();
        return new PresetNameDialogViewModel(context, errorMessageProvider, requestCallbacks);
    }

    public static SettingsSyncer settingsSyncer(ApplicationComponent applicationComponent) {
        Context context = applicationComponent.module.context;
        AppUtils.requireNonNullProvided(context);
        SettingsController settingsController = (SettingsController) applicationComponent.settingsControllerProvider.get();
        // A new PolicyStub is created for each syncer.
        PolicyStub policyStub = new PolicyStub();
        return new SettingsSyncer(context, settingsController, policyStub);
    }

    public static WorkoutAccessPolicy workoutAccessPolicy(ApplicationComponent applicationComponent) {
        // Combines the user tier from binding 2 with the settings controller from binding 4.
        return new WorkoutAccessPolicy((UserTierProvider) applicationComponent.userTierProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get());
    }

    public final AudioStreamSettings audioStreamSettings() {
        // A new AudioStreamSettings on each call, backed by the settings controller from binding
        // 4.
        return new AudioStreamSettings((SettingsController) this.settingsControllerProvider.get());
    }

    /**
     * Sets four dependencies on an existing NotificationEvents object instead of constructing it.
     * They are the NotificationModel (17), the AppCoroutineScope (9), the ToggleTimerPauseUseCase
     * (25) and the TimerUseCaseDependencies (27), taken from the providers with those binding ids.
     */
    public final void injectNotificationEvents(NotificationEvents notificationEvents) {
        NotificationEventsBinder.setPresenter(notificationEvents, (NotificationModel) this.notificationModelProvider.get());
        NotificationEventsBinder.setDispatcher(notificationEvents, (AppCoroutineScope) this.coroutineScopeProvider.get());
        NotificationEventsBinder.setClock(notificationEvents, (ToggleTimerPauseUseCase) this.toggleTimerPauseUseCaseProvider.get());
        NotificationEventsBinder.setFormatter(notificationEvents, (TimerUseCaseDependencies) this.timerUseCaseDependenciesProvider.get());
    }

    public final UsageSurveyAnswerProvider usageSurveyAnswerProvider() {
        // A new provider on each call, reading survey preferences from binding 6.
        return new UsageSurveyAnswerProvider((SurveyPreferences) this.surveyPreferencesProvider.get());
    }

    public final UserExperienceProvider userExperienceProvider() {
        // A new UserExperienceProvider on each call, built from the module context.
        Context context = this.module.context;
        AppUtils.requireNonNullProvided(context);
        return new UserExperienceProvider(context);
    }
}
