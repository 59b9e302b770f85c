/*
 * Holds the root application component: the ApplicationContextModule plus one provider per
 * application binding. It answers the entry points that code outside injection calls, such as the
 * notification initializer, composables, the finish screen, and Hilt's retained-component and
 * fragment-context lookups. The static helpers and most entry methods build a new object on every
 * call from the module's context and these providers. vibrationSettings and
 * workoutScreenStateProvider each keep a single instance. Every ServiceComponent is created here,
 * and through it ActivityComponent and ActivityScopedComponent reach back to these providers.
 */
package app.di;

import android.content.Context;

import app.analytics.CommonUtils;
import app.analytics2.RequestCallbacks;
import app.audio.AudioStreamSettings;
import app.audio.BatteryOptimizationChecker;
import app.errors.ErrorMessageProvider;
import app.bravetia.RefreshTimerUseCase;
import app.bravetia.ToggleTimerPauseUseCase;
import app.flags.UsageSurveyAnswerProvider;
import app.flags.UserTierProvider;
import app.notifications.NotificationEventsBinder;
import app.notifications.NotificationModel;
import app.presetname.PresetNameDialogViewModel;
import app.settings.proto.SettingsController;
import app.settings.proto.SettingsSyncer;
import app.settings4.TimerResultContract;
import app.survey.SurveyPreferences;
import app.time2.PolicyStub;
import app.time2.UserExperienceProvider;
import app.time2.WorkoutAccessPolicy;
import app.flow.transform.TimerUseCaseDependencies;
import kotlinx.coroutines.CoroutineScope;
import com.zenrolio.interval.timer.feature.notifications.NotificationEvents;
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishEntryPoint;
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModelFactory;
import com.zenrolio.interval.timer.feature.notifications.NotificationsInitializer;
import app.logging.EventLogger;
import app.notifications.TimerNotificationService;
import app.ui.providers.SettingsThemeSettings;
import app.ui.providers.ThemeSettings;
import app.ui6.ThemeSource;
import app.util3.Log2;
import app.vibration.SettingsVibrationSettings;
import app.vibration.VibrationSettings;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationComponent extends BaseApplicationComponent implements TimerResultContract.EntryPoint, NotificationsInitializer.ComponentEntryPoint, ComposeEntryPoint, app.notifications.NotificationEventsInjector, FinishEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The module is the context source for every helper here and in the other components, through
     * ApplicationContextModule_ProvideContextFactory.
     */
    public final ApplicationContextModule module;

    // Providers whose bound type is not used in this class are named after their binding id.
    public final Provider userTierProvider;
    public final Provider discountConfigProvider;
    public final Provider settingsDataStoreProvider;
    public final Provider settingsControllerProvider;
    public final Provider subscriptionFactoryProvider;
    public final Provider surveyPreferencesProvider;
    public final Provider salesControllerProvider;
    public final Provider inAppControllerProvider;
    public final Provider coroutineScopeProvider;
    public final Provider speechResolverProvider;
    public final Provider abTestFetcherProvider;
    public final Provider requestCallbacksProvider;
    public final Provider hapticPlayerProvider;
    public final Provider hapticFeedbackPlayerProvider;
    public final Provider themeStateHolderProvider;
    public final Provider settingsStoreProvider;
    public final Provider timerActivityClassProvider;
    public final Provider activityTrackerProvider;
    public final Provider timerDatabaseProvider;
    public final Provider timerDaoProvider;
    public final Provider timerDataStoreProvider;
    public final Provider observeTimerUseCaseProvider;
    public final Provider timerPhaseProvider;
    public final Provider numberFormatterProvider;
    public final Provider notificationModelProvider;
    public final Provider timerAlarmSchedulerProvider;
    public final Provider toggleTimerPauseUseCaseProvider;
    public final Provider timerUseCaseDependenciesProvider;
    public final Provider timerPersistenceProvider;
    public final Provider localeCheckerProvider;
    public final Provider wakeLockControllerProvider;
    public final Provider assetsModuleInstallerProvider;
    public final Provider timerCoordinatorProvider;
    public final Provider timerNotificationServiceProvider;
    public final Provider appOpenAdsControllerProvider;
    public final Provider promoControllerProvider;
    public final Provider timeComponentFormatterProvider;
    public final Provider yearMonthFormatterProvider;
    public final Provider timerFragmentClassProvider;
    public final Provider workoutsFragmentClassProvider;
    public final Provider historyFragmentClassProvider;
    public final Provider settingsFragmentClassProvider;
    public final Provider navigationChannelsProvider;
    public final Provider changelogControllerProvider;
    public final Provider toastPresenterProvider;
    public final Provider timeComponentsProvider;
    public final Provider durationFormatterProvider;
    public final Provider timerStartActionProvider;
    public final Provider workoutDaoProvider;
    public final Provider workoutRepositoryProvider;
    public final Provider getWorkoutsProvider;
    public final Provider workoutsForDateProvider;
    public final Provider getWorkoutUseCaseProvider;
    public final Provider workoutsDataStoreProvider;
    public final Provider presetDaoProvider;
    public final Provider presetRepositoryProvider;
    public final Provider presetByIdFinderProvider;
    public final Provider createPresetUseCaseProvider;
    public final Provider duplicateWorkoutUseCaseProvider;
    public final Provider workoutToPresetLinksProvider;
    public final Provider presetUpdaterProvider;
    public final Provider presetsFlowProvider;
    public final Provider presetRemoverProvider;
    public final Provider appComponentsProvider;
    public final Provider dndStatusProvider;
    public final Provider volumeStateMonitorProvider;
    public final Provider deleteTimerUseCaseProvider;
    public final Provider goToNextTimerPhaseUseCaseProvider;
    public final Provider goToPrevTimerPhaseUseCaseProvider;
    public final Provider pauseTimerUseCaseProvider;
    public final Provider workoutMapperUseCaseProvider;
    public final Provider createWorkoutUseCaseProvider;
    /**
     * Same object as this. The retained builder's anonymous class passes it to each new
     * ServiceComponent.
     */
    public final ApplicationComponent self = this;
    /** The fullscreen workout's state (FullscreenActivity's screenState): one for the application. */
    public final Provider workoutScreenStateProvider = DoubleCheck.provider((Provider<Object>) () -> new app.bravetia.WorkoutScreenState());

    /**
     * Assigns every provider from CommonUtils.wrapInState, passing this component and the binding
     * id used in comments elsewhere: 16 for the activity class, 17 for the notification model, 33
     * for the notification service. The assignment order is not the id order; 5 is assigned before
     * 4, for example.
     */
    public ApplicationComponent(ApplicationContextModule applicationModule) {
        this.module = applicationModule;
        this.userTierProvider = CommonUtils.wrapInState(this, 2);
        this.discountConfigProvider = CommonUtils.wrapInState(this, 3);
        this.settingsDataStoreProvider = CommonUtils.wrapInState(this, 5);
        this.settingsControllerProvider = CommonUtils.wrapInState(this, 4);
        this.subscriptionFactoryProvider = CommonUtils.wrapInState(this, 1);
        this.surveyPreferencesProvider = CommonUtils.wrapInState(this, 6);
        this.salesControllerProvider = CommonUtils.wrapInState(this, 7);
        this.inAppControllerProvider = CommonUtils.wrapInState(this, 0);
        this.coroutineScopeProvider = CommonUtils.wrapInState(this, 9);
        this.speechResolverProvider = CommonUtils.wrapInState(this, 8);
        this.abTestFetcherProvider = CommonUtils.wrapInState(this, 10);
        this.requestCallbacksProvider = CommonUtils.wrapInState(this, 11);
        this.hapticPlayerProvider = CommonUtils.wrapInState(this, 13);
        this.hapticFeedbackPlayerProvider = CommonUtils.wrapInState(this, 12);
        this.themeStateHolderProvider = CommonUtils.wrapInState(this, 14);
        this.settingsStoreProvider = CommonUtils.wrapInState(this, 15);
        this.timerActivityClassProvider = CommonUtils.wrapInState(this, 16);
        this.activityTrackerProvider = CommonUtils.wrapInState(this, 18);
        this.timerDatabaseProvider = CommonUtils.wrapInState(this, 22);
        this.timerDaoProvider = CommonUtils.wrapInState(this, 21);
        this.timerDataStoreProvider = CommonUtils.wrapInState(this, 20);
        this.observeTimerUseCaseProvider = CommonUtils.wrapInState(this, 19);
        this.timerPhaseProvider = CommonUtils.wrapInState(this, 23);
        this.numberFormatterProvider = CommonUtils.wrapInState(this, 24);
        this.notificationModelProvider = CommonUtils.wrapInState(this, 17);
        this.timerAlarmSchedulerProvider = CommonUtils.wrapInState(this, 26);
        this.toggleTimerPauseUseCaseProvider = CommonUtils.wrapInState(this, 25);
        this.timerUseCaseDependenciesProvider = CommonUtils.wrapInState(this, 27);
        this.timerPersistenceProvider = CommonUtils.wrapInState(this, 29);
        this.localeCheckerProvider = CommonUtils.wrapInState(this, 30);
        this.wakeLockControllerProvider = CommonUtils.wrapInState(this, 31);
        this.assetsModuleInstallerProvider = CommonUtils.wrapInState(this, 32);
        this.timerCoordinatorProvider = CommonUtils.wrapInState(this, 28);
        this.timerNotificationServiceProvider = CommonUtils.wrapInState(this, 33);
        this.appOpenAdsControllerProvider = CommonUtils.wrapInState(this, 34);
        this.promoControllerProvider = CommonUtils.wrapInState(this, 35);
        this.timeComponentFormatterProvider = CommonUtils.wrapInState(this, 36);
        this.yearMonthFormatterProvider = CommonUtils.wrapInState(this, 37);
        this.timerFragmentClassProvider = CommonUtils.wrapInState(this, 38);
        this.workoutsFragmentClassProvider = CommonUtils.wrapInState(this, 39);
        this.historyFragmentClassProvider = CommonUtils.wrapInState(this, 40);
        this.settingsFragmentClassProvider = CommonUtils.wrapInState(this, 41);
        this.navigationChannelsProvider = CommonUtils.wrapInState(this, 42);
        this.changelogControllerProvider = CommonUtils.wrapInState(this, 43);
        this.toastPresenterProvider = CommonUtils.wrapInState(this, 44);
        this.timeComponentsProvider = CommonUtils.wrapInState(this, 46);
        this.durationFormatterProvider = CommonUtils.wrapInState(this, 45);
        this.timerStartActionProvider = CommonUtils.wrapInState(this, 47);
        this.workoutDaoProvider = CommonUtils.wrapInState(this, 50);
        this.workoutRepositoryProvider = CommonUtils.wrapInState(this, 49);
        this.getWorkoutsProvider = CommonUtils.wrapInState(this, 48);
        this.workoutsForDateProvider = CommonUtils.wrapInState(this, 51);
        this.getWorkoutUseCaseProvider = CommonUtils.wrapInState(this, 52);
        this.workoutsDataStoreProvider = CommonUtils.wrapInState(this, 53);
        this.presetDaoProvider = CommonUtils.wrapInState(this, 56);
        this.presetRepositoryProvider = CommonUtils.wrapInState(this, 55);
        this.presetByIdFinderProvider = CommonUtils.wrapInState(this, 54);
        this.createPresetUseCaseProvider = CommonUtils.wrapInState(this, 58);
        this.duplicateWorkoutUseCaseProvider = CommonUtils.wrapInState(this, 57);
        this.workoutToPresetLinksProvider = CommonUtils.wrapInState(this, 60);
        this.presetUpdaterProvider = CommonUtils.wrapInState(this, 59);
        this.presetsFlowProvider = CommonUtils.wrapInState(this, 61);
        this.presetRemoverProvider = CommonUtils.wrapInState(this, 62);
        this.appComponentsProvider = CommonUtils.wrapInState(this, 63);
        this.dndStatusProvider = CommonUtils.wrapInState(this, 65);
        this.volumeStateMonitorProvider = CommonUtils.wrapInState(this, 64);
        this.deleteTimerUseCaseProvider = CommonUtils.wrapInState(this, 66);
        this.goToNextTimerPhaseUseCaseProvider = CommonUtils.wrapInState(this, 67);
        this.goToPrevTimerPhaseUseCaseProvider = CommonUtils.wrapInState(this, 68);
        this.pauseTimerUseCaseProvider = CommonUtils.wrapInState(this, 69);
        this.workoutMapperUseCaseProvider = CommonUtils.wrapInState(this, 70);
        this.createWorkoutUseCaseProvider = CommonUtils.wrapInState(this, 71);
    }

    /**
     * Builds a new checker per call over the application context. A null context throws
     * NullPointerException rather than reaching the checker.
     */
    public static BatteryOptimizationChecker batteryOptimizationChecker(ApplicationComponent applicationComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context);
        return new BatteryOptimizationChecker(context);
    }

    /**
     * Builds a new dialog view model per call. The context is fetched twice, once for the view
     * model and once for its ErrorMessageProvider, and the request callbacks come from binding 11.
     */
    public static PresetNameDialogViewModel presetNameDialogViewModel(ApplicationComponent applicationComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context);
        Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context2);
        ErrorMessageProvider errorMessageProvider = new ErrorMessageProvider(context2);
        RequestCallbacks requestCallbacks = (RequestCallbacks) applicationComponent.requestCallbacksProvider.get();
        return new PresetNameDialogViewModel(context, errorMessageProvider, requestCallbacks);
    }

    /**
     * Each call combines three parts into a new syncer: the context, the settings controller from
     * binding 4, and a new PolicyStub.
     */
    public static SettingsSyncer settingsSyncer(ApplicationComponent applicationComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        Preconditions.checkNotNullFromProvides(context);
        SettingsController settingsController = (SettingsController) applicationComponent.settingsControllerProvider.get();
        PolicyStub policyStub = new PolicyStub();
        return new SettingsSyncer(context, settingsController, policyStub);
    }

    /**
     * Each call builds a new policy over the user tier (binding 2) and settings controller
     * (binding 4) values.
     */
    public static WorkoutAccessPolicy workoutAccessPolicy(ApplicationComponent applicationComponent) {
        return new WorkoutAccessPolicy((UserTierProvider) applicationComponent.userTierProvider.get(), (SettingsController) applicationComponent.settingsControllerProvider.get());
    }

    /**
     * Wraps the settings controller from binding 4 in a new AudioStreamSettings on each call.
     */
    public final AudioStreamSettings audioStreamSettings() {
        return new AudioStreamSettings((SettingsController) this.settingsControllerProvider.get());
    }

    /**
     * Sets five values on the given NotificationEvents through NotificationEventsBinder: binding
     * 17, the coroutine scope (9), the pause toggle (25), the use-case dependencies (27) and
     * binding 67. A repeat call overwrites all five.
     */
    public final void injectNotificationEvents(NotificationEvents notificationEvents) {
        NotificationEventsBinder.setPresenter(notificationEvents, (NotificationModel) this.notificationModelProvider.get());
        NotificationEventsBinder.setDispatcher(notificationEvents, (CoroutineScope) this.coroutineScopeProvider.get());
        NotificationEventsBinder.setClock(notificationEvents, (ToggleTimerPauseUseCase) this.toggleTimerPauseUseCaseProvider.get());
        NotificationEventsBinder.setFormatter(notificationEvents, (TimerUseCaseDependencies) this.timerUseCaseDependenciesProvider.get());
        NotificationEventsBinder.setRefresher(notificationEvents, (RefreshTimerUseCase) this.goToNextTimerPhaseUseCaseProvider.get());
    }

    /**
     * Builds a new provider per call over the survey preferences; BaseTimerApplication keeps the
     * one it gets in onCreate.
     */
    public final UsageSurveyAnswerProvider usageSurveyAnswerProvider() {
        return new UsageSurveyAnswerProvider((SurveyPreferences) this.surveyPreferencesProvider.get());
    }

    /**
     * Builds a new provider per call over the application context, which is checked for null
     * first.
     */
    public final UserExperienceProvider userExperienceProvider() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.module);
        Preconditions.checkNotNullFromProvides(context);
        return new UserExperienceProvider(context);
    }
    /**
     * Builder that Hilt's ActivityRetainedComponentManager asks for: one ServiceComponent per
     * retained activity scope.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder, and build needs no setter to have been called first.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                // The holder is checked for null and then dropped; the ServiceComponent built
                // below does not receive it.
                Preconditions.checkNotNull(savedStateHandleHolder);
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Every build makes a separate ServiceComponent. Each retained scope therefore has
                // its own memoized bindings 0 to 2, its ActivityHolder among them.
                return new ServiceComponent(self);
            }
        };
    }

    /**
     * The fullscreen timer activity class (binding 16).
     */
    @Override
    public Class<?> getActivityClass() {
        return (Class<?>) this.timerActivityClassProvider.get();
    }

    /** NotificationsInitializer's entry point: the notification service (binding 33) and model (17). */
    @Override
    public TimerNotificationService getNotificationsSDK() {
        return (TimerNotificationService) this.timerNotificationServiceProvider.get();
    }

    @Override
    public NotificationModel getNotificationModel() {
        return (NotificationModel) this.notificationModelProvider.get();
    }

    /** ComposeEntryPoint: what composables read; the theme source is the ThemeStateHolder (14). */
    @Override
    public ThemeSettings themeSettings() {
        // Each call wraps the settings controller in a new SettingsThemeSettings, while
        // themeSource returns binding 14's value.
        return new SettingsThemeSettings((SettingsController) this.settingsControllerProvider.get());
    }

    @Override
    public ThemeSource themeSource() {
        return (ThemeSource) this.themeStateHolderProvider.get();
    }

    @Override
    public EventLogger eventLogger() {
        // The logger comes from Log2's INSTANCE, not from a provider of this component.
        return Log2.INSTANCE.getLogger();
    }

    /**
     * Stays null until the first vibrationSettings call, and is only read or written while holding
     * this component's monitor.
     */
    private VibrationSettings vibrationSettings;

    /** One instance for the application, following the settings in the application scope (9). */
    @Override
    public synchronized VibrationSettings vibrationSettings() {
        // The check runs under the method's lock, so two threads making the first call at once
        // still create only one instance.
        if (vibrationSettings == null) {
            vibrationSettings = new SettingsVibrationSettings((SettingsController) this.settingsControllerProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get());
        }
        return vibrationSettings;
    }

    /**
     * FinishEntryPoint: the finish screen's view-model factory (binding 37 of the view-model
     * component); create builds the view-model component on the handle it is given.
     */
    @Override
    public FinishViewModelFactory finishViewModelFactory() {
        // Each call builds a new ServiceComponent and a SwitchingProvider with a null view-model
        // component. FinishViewModelProvider.create then makes an ActivityScopedComponent for the
        // handle it receives, on that ServiceComponent.
        return new FinishViewModelProvider(new SwitchingProvider(this, new ServiceComponent(this), null, 37));
    }

    /** Hilt's fragment context flag: no module sets it, so the fixed getContext behaviour is on. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
