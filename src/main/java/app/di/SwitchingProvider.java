/*
 * Builds the view models and their helper factories for one activity-scoped graph: the id fixed at
 * construction picks the case, and each get() constructs the object with new from the providers of
 * the application, service and activity-scoped components. Most view model cases finish in
 * injected(), which sets the toast sink and then hands the view model and the application context
 * to ViewModelLauncher. Cases 0 and 36 skip that step, and case 14 sets only the sink. Factory
 * cases return plain objects, while view model cases take their factories from the activity-scoped
 * component's numbered provider fields instead of building them inline. Unknown ids end in an
 * AssertionError.
 */
package app.di;

import android.content.Context;

import app.analytics2.RequestCallbacks;
import app.base.BaseViewModel;
import app.base.ViewModelLauncher;
import app.assets.AssetsModuleInstaller;
import app.bravetia.CreateAndStartTimerUseCase;
import app.bravetia.ObserveTimerUseCase;
import app.common.SubscriptionConfigFactory2;
import app.startup.StartupViewModel;
import app.survey.UsageSurveyController;
import app.timer.params.ObservePresetsUseCase;
import dagger.hilt.android.internal.Contexts;
import onboarding.FetchableConfig;
import app.flags.SalesController;
import app.onboarding2.OnboardingGate;
import app.premium.gate.PromoController;
import app.premium.gate.RatingConfigFactory;
import app.rating.RatingViewModel;
import app.time2.SubscriptionFactory;
import app.settings.ui2.NavigationChannels;
import app.survey.SurveyPreferences;
import app.time2.LocaleFirstDayProvider;
import app.timeformat.LocalTimeOfDayFormatter;
import feature.settings.colors.ColorsSettingsViewModel;
import app.flags.UserTierProvider;
import app.settings.proto.SettingsController;
import app.time2.PolicyStub;
import app.timeformat.NumberFormatter;
import app.timeformat.TimeSpanFormatter;
import app.timer.feature.TimerUseCases;
import app.timer.params.CreatePresetUseCase;
import app.timer.params.DeletePresetUseCase;
import app.toast.MessageSink;
import app.whatsnew.ChangelogControllerContract;
import app.whatsnew.ChangelogViewModel;
import com.zenrolio.interval.timer.feature.timer.TimerViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import uistate.TimerStateHolderFactory;

/**
 * The view-model component's switching provider: {@link #id} selects the binding that each get()
 * builds. The view models' ids follow the keys of ActivityComponent.viewModelKeys() (sorted by
 * class name); a view model's assisted factory or view-model-scoped helper has the id after it:
 * <pre>
 *  0 RatingViewModel                 1 ChangelogViewModel
 *  2 ExerciseEditViewModel (3 its state-holder factory)
 *  4 FullscreenViewModel             5 app.timer.ui4.TimerViewModel (6 TimerPresenterFactory)
 *  7 StartupViewModel                8 HistoryViewModel (9 its calendar factory)
 * 10 PresetListViewModel (11 its list state holder, 12 its preset-name dialog, view-model scoped)
 * 13 app.main.tabs.TimerViewModel   14 PresetEditViewModel (15 UiStateHolderFactory)
 * 16 app.preset3.PresetViewModel (17 its state-holder factory)
 * 18 RingtoneSettingsViewModel (19 RingtoneStateHolderFactory)
 * 20 OnboardingViewModel            21 SettingsViewModel          22 ColorsSettingsViewModel
 * 23 WorkoutFinishViewModel (24)    25 SoundEffectsViewModel      26 WorkoutNoteViewModel
 * 27 WorkoutDetailViewModel (28 WorkoutStateHolderFactory)
 * 29 feature.timer.TimerViewModel (30 TimerStateHolderFactory)
 * 31 WorkoutPreviewViewModel (32 its state-holder factory)      33 ExerciseDetailViewModel
 * 34 FeaturedViewModel (35) = 31       36 FlowViewModel              37 FinishViewModel's factory
 * </pre>
 * Every view model gets the toast sink and is launched as Hilt's member injection does.
 */
public final class SwitchingProvider implements Provider<Object> {
    /**
     * Source of every shared service that the cases cast from Object; its module also yields the
     * application context.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * Read only by cases 4 and 5, for the Timer from provider2, and by case 21, for the activity
     * holder.
     */
    public final ServiceComponent serviceComponent;
    /**
     * Supplies each view model's savedStateHandle, the permission helpers and the numbered
     * provider fields that hand over state-holder factories.
     */
    public final ActivityScopedComponent activityScopedComponent;
    /**
     * Fixed for the provider's life, so one instance always builds the same kind of object. The
     * switch in get() reads it, and the shared 31/34 case reads it again to pick its factory
     * source.
     */
    public final int id;

    /**
     * No argument is checked here. A null component fails only when a case dereferences it, and an
     * id without a case fails only at get().
     */
    public SwitchingProvider(ApplicationComponent applicationComponent, ServiceComponent serviceComponent, ActivityScopedComponent activityScopedComponent, int id) {
        this.applicationComponent = applicationComponent;
        this.serviceComponent = serviceComponent;
        this.activityScopedComponent = activityScopedComponent;
        this.id = id;
    }

    /**
     * Resolves the application context from the component's module on each call, so every helper
     * and case that needs a context repeats this lookup.
     */
    private Context context() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.module);
        // Throws if the module's provider returned null, so callers never receive a null context.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    /** Hilt's member injection of BaseViewModel: the toast sink, then the setup launch. */
    private Object injected(BaseViewModel viewModel) {
        // The sink is cast from the shared provider and stored on the view model before the launch
        // below, so it is already set when ViewModelLauncher receives the view model.
        viewModel.toastController = (MessageSink) applicationComponent.toastPresenterProvider.get();
        ViewModelLauncher.launch(viewModel, context());
        // Returned as Object so each case can return the injected view model straight from get().
        return viewModel;
    }

    /**
     * Each of these small helpers reads and casts the application component's provider on every
     * call; a provider of the wrong type shows up as a ClassCastException at that call.
     */
    private RequestCallbacks requestCallbacks() {
        return (RequestCallbacks) applicationComponent.requestCallbacksProvider.get();
    }

    private SettingsController settings() {
        return (SettingsController) applicationComponent.settingsControllerProvider.get();
    }

    /**
     * Read directly by several view models and also wrapped in each new FreeTierGate built below.
     */
    private UserTierProvider userTier() {
        return (UserTierProvider) applicationComponent.userTierProvider.get();
    }

    /**
     * Also passed into the duration, exercise-text and calendar helpers, which therefore read the
     * same provider.
     */
    private NumberFormatter numbers() {
        return (NumberFormatter) applicationComponent.numberFormatterProvider.get();
    }

    /** The long-form duration texts (the presets list, the settings rows). */
    private app.timeformat.DurationFormatter durations() {
        // Returns a new DurationFormatter on each call, so cases 10 and 21 each get their own,
        // built from the time-component providers plus numbers().
        return new app.timeformat.DurationFormatter(context(), (app.time2.TimeComponentsProvider) applicationComponent.timeComponentsProvider.get(),
                (app.timeformat.TimeComponentFormatter) applicationComponent.timeComponentFormatterProvider.get(), numbers());
    }

    /** The history list's rows (the history screen and its calendar). */
    private app.calendar2.WorkoutItemsMapperImpl workoutItemMapper() {
        // Builds a new mapper, with its own exercise-text, time-of-day and free-tier helpers, on
        // each call. Case 8 calls it twice, so the history view model and its calendar factory
        // hold separate mappers.
        return new app.calendar2.WorkoutItemsMapperImpl((TimeSpanFormatter) applicationComponent.durationFormatterProvider.get(), new app.ui6.ExerciseTextFormatter(context(), numbers()),
                new LocalTimeOfDayFormatter(new LocaleFirstDayProvider(context())), settings(), new app.ui6.FreeTierGate(userTier()));
    }

    /**
     * get() keeps no cache: every call constructs a fresh object with new, so any reuse depends on
     * how the caller holds this provider.
     */
    @Override
    public Object get() {
        // Short local names for the two components that the cases read most; the service component
        // is read through its field.
        ApplicationComponent app = applicationComponent;
        ActivityScopedComponent scoped = activityScopedComponent;
        // Case order does not matter. Ids 9, 11, 12, 24 and 26 have no case and fall to default,
        // as does any id below 0 or above 37.
        switch (id) {
            // Built without injected(), so this view model gets neither the toast sink nor the
            // setup launch, and its RatingConfigFactory is a new one on each get().
            case 0:
                // Held in the application's store for every activity; its rating controller is the
                // RatingConfigFactory over the subscription configs (as the settings screen builds it).
                return new RatingViewModel((SettingsController) app.settingsControllerProvider.get(), new RatingConfigFactory((SubscriptionFactory) app.subscriptionFactoryProvider.get()),
                        (PromoController) app.promoControllerProvider.get(), (RequestCallbacks) app.requestCallbacksProvider.get());
            // Like most view model cases, the first four arguments are the saved state, a new
            // PolicyStub, the request callbacks and the settings controller, so each view model
            // holds its own PolicyStub.
            case 1:
                return injected(new ChangelogViewModel(scoped.savedStateHandle, new PolicyStub(), (RequestCallbacks) app.requestCallbacksProvider.get(), (SettingsController) app.settingsControllerProvider.get(), (ChangelogControllerContract) app.changelogControllerProvider.get(), app.userExperienceProvider()));
            // This is the only case that passes the toast sink as a constructor argument as well
            // as through injected(). It also casts the subscription factory provider's result both
            // to SubscriptionFactory and to SubscriptionConfigFactory2, so that result must
            // implement both or get() throws a ClassCastException.
            case 7:
                return injected(new StartupViewModel(scoped.savedStateHandle, new PolicyStub(), (RequestCallbacks) app.requestCallbacksProvider.get(), (SettingsController) app.settingsControllerProvider.get(),
                        Contexts.getApplication(context()), (FetchableConfig) app.abTestFetcherProvider.get(), (ChangelogControllerContract) app.changelogControllerProvider.get(),
                        new OnboardingGate((SettingsController) app.settingsControllerProvider.get(), app.userExperienceProvider()), new RatingConfigFactory((SubscriptionFactory) app.subscriptionFactoryProvider.get()),
                        (ObservePresetsUseCase) app.presetsFlowProvider.get(), (ObserveTimerUseCase) app.observeTimerUseCaseProvider.get(), (CreatePresetUseCase) app.createPresetUseCaseProvider.get(),
                        (UserTierProvider) app.userTierProvider.get(), (PromoController) app.promoControllerProvider.get(), (AssetsModuleInstaller) app.assetsModuleInstallerProvider.get(),
                        (SurveyPreferences) app.surveyPreferencesProvider.get(), ApplicationComponent.batteryOptimizationChecker(app),
                        new UsageSurveyController(context(), app.userExperienceProvider(), ((SubscriptionConfigFactory2) app.subscriptionFactoryProvider.get()).createSurveyConfig()),
                        (MessageSink) app.toastPresenterProvider.get(),
                        ActivityScopedComponent.workoutSharer(scoped)));
            // Takes only the four common arguments plus the user experience provider.
            case 13:
                return injected(new app.main.tabs.TimerViewModel(scoped.savedStateHandle, new PolicyStub(), (RequestCallbacks) app.requestCallbacksProvider.get(), (SettingsController) app.settingsControllerProvider.get(), app.userExperienceProvider()));
            // Builds its own OnboardingGate and LocaleFirstDayProvider, both new on each get();
            // the permission manager comes from the activity-scoped component.
            case 20:
                return injected(new app.onboarding2.OnboardingViewModel(scoped.savedStateHandle, new PolicyStub(), (RequestCallbacks) app.requestCallbacksProvider.get(), (SettingsController) app.settingsControllerProvider.get(),
                        new LocalTimeOfDayFormatter(new LocaleFirstDayProvider(context())), new OnboardingGate((SettingsController) app.settingsControllerProvider.get(), app.userExperienceProvider()),
                        (SurveyPreferences) app.surveyPreferencesProvider.get(), scoped.permissionManager(), (UserTierProvider) app.userTierProvider.get(), (PromoController) app.promoControllerProvider.get()));
            // Receives the duration formatter provider's result typed as TimeSpanFormatter, as the
            // state-holder factories below do.
            case 22:
                return injected(new ColorsSettingsViewModel(scoped.savedStateHandle, new PolicyStub(), (RequestCallbacks) app.requestCallbacksProvider.get(), (SettingsController) app.settingsControllerProvider.get(),
                        (TimeSpanFormatter) app.durationFormatterProvider.get(), (UserTierProvider) app.userTierProvider.get(), (NavigationChannels) app.navigationChannelsProvider.get()));
            // Unlike case 20, it skips injected(), takes the settings controller only inside its
            // OnboardingGate and has no time-of-day formatter.
            case 36:
                // The marketing onboarding's view model (key app.onboarding2.FlowViewModel), built like OnboardingViewModel (20).
                return new app.onboarding2.FlowViewModel(scoped.savedStateHandle, new PolicyStub(), (RequestCallbacks) app.requestCallbacksProvider.get(),
                        new OnboardingGate((SettingsController) app.settingsControllerProvider.get(), app.userExperienceProvider()), (SurveyPreferences) app.surveyPreferencesProvider.get(),
                        scoped.permissionManager(), (UserTierProvider) app.userTierProvider.get(), (PromoController) app.promoControllerProvider.get());
            // Its state-holder factory is read from the activity-scoped provider30 rather than
            // built here; case 30 is where this switch builds a TimerStateHolderFactory.
            case 29:
                // TimerUseCases bundles the results of the start, create and delete providers, in
                // that order.
                return injected(new TimerViewModel(scoped.savedStateHandle, new PolicyStub(), (RequestCallbacks) app.requestCallbacksProvider.get(), (SettingsController) app.settingsControllerProvider.get(),
                        new TimerUseCases((CreateAndStartTimerUseCase) app.timerStartActionProvider.get(), (CreatePresetUseCase) app.createPresetUseCaseProvider.get(), (DeletePresetUseCase) app.presetRemoverProvider.get()),
                        ApplicationComponent.presetNameDialogViewModel(app), ActivityScopedComponent.notificationPermissionHandler(scoped), ActivityScopedComponent.exactAlarmsPermissionController(scoped),
                        (UserTierProvider) app.userTierProvider.get(), (TimerStateHolderFactory) scoped.provider30.get()));
            // Returned without injected(), as is every factory case here, since these objects are
            // not view models.
            case 30:
                return new TimerStateHolderFactory((TimeSpanFormatter) app.durationFormatterProvider.get(), (NumberFormatter) app.numberFormatterProvider.get(), (UserTierProvider) app.userTierProvider.get(), (SalesController) app.salesControllerProvider.get());
            // Passes this provider itself, so the factory can reach the same three components and
            // id that built it.
            case 37:
                // FinishViewModel's assisted factory: it builds the view model for a run's TimerInfo.
                return new FinishViewModelProvider(this);
            // DeleteWorkoutUseCase is cast from workoutsDataStoreProvider, so that provider's
            // result must be one or the cast fails. userTier() is read twice here, once directly
            // and once for the calendar factory.
            case 8:
                return injected(new app.history.HistoryViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        new app.history.WorkoutUseCases((workout.GetWorkoutsUseCase) app.getWorkoutsProvider.get(), (workout.GetWorkoutsForDateUseCase) app.workoutsForDateProvider.get(),
                                (workout.GetWorkoutUseCase) app.getWorkoutUseCaseProvider.get(), (workout.DeleteWorkoutUseCase) app.workoutsDataStoreProvider.get(),
                                (CreateAndStartTimerUseCase) app.timerStartActionProvider.get(), (app.timer.params.GetPresetByIdUseCase) app.presetByIdFinderProvider.get(),
                                (workout.CreatePresetFromWorkoutUseCase) app.duplicateWorkoutUseCaseProvider.get()),
                        ActivityScopedComponent.notificationPermissionHandler(scoped), ActivityScopedComponent.exactAlarmsPermissionController(scoped),
                        ApplicationComponent.workoutAccessPolicy(app), new app.flags.PlacementResolver2(), ApplicationComponent.presetNameDialogViewModel(app),
                        userTier(), ActivityScopedComponent.workoutSharer(scoped), workoutItemMapper(),
                        new app.calendar2.CalendarViewModelFactory(numbers(), (app.timeformat.YearMonthFormatter) app.yearMonthFormatterProvider.get(), workoutItemMapper(),
                                new LocaleFirstDayProvider(context()), userTier(), (SalesController) app.salesControllerProvider.get())));
            // Two classes named PresetListViewModel meet here: the injected one from app.presets
            // and, as an argument, the one from app.presets.ui, built with a fresh durations() and
            // its own FreeTierGate.
            case 10:
                return injected(new app.presets.PresetListViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        new app.presets.PresetUseCases((CreateAndStartTimerUseCase) app.timerStartActionProvider.get(), (ObservePresetsUseCase) app.presetsFlowProvider.get(),
                                (DeletePresetUseCase) app.presetRemoverProvider.get(), (CreatePresetUseCase) app.createPresetUseCaseProvider.get(),
                                (app.timer.params.UpdatePresetUseCase) app.presetUpdaterProvider.get(), (app.timer.params.GetPresetByIdUseCase) app.presetByIdFinderProvider.get()),
                        ActivityScopedComponent.notificationPermissionHandler(scoped), ActivityScopedComponent.exactAlarmsPermissionController(scoped),
                        new app.presets.ui.PresetListViewModel(settings(), durations(), new app.ui6.ExerciseTextFormatter(context(), numbers()), app.userExperienceProvider(),
                                (SalesController) app.salesControllerProvider.get(), new app.ui6.FreeTierGate(userTier())),
                        ApplicationComponent.presetNameDialogViewModel(app), userTier(), ActivityScopedComponent.workoutSharer(scoped),
                        ApplicationComponent.workoutAccessPolicy(app), new app.flags.PlacementResolver2()));
            // Besides cases 4 and 5, this is the only case that reads the service component: its
            // activity holder feeds CurrentActivityContext together with the application context.
            case 21:
                return injected(new app.settings.ui2.SettingsViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        new app.time2.RingtoneNameExtractor(context()), durations(),
                        new app.activity.context.CurrentActivityContext(context(), (app.time2.ActivityHolder) serviceComponent.activityHolderProvider.get()),
                        userTier(), (SalesController) app.salesControllerProvider.get()));
            // Case 34 takes its factory from provider35 and case 31 from provider32. Cases 32 and
            // 35 below build that factory the same way, so both ids yield equally built view
            // models.
            case 31:
            case 34:
                // 34 is the key featuredmodel.FeaturedViewModel: the featured preview's view model under the name its
                // second version (WorkoutFeaturedFragment, FeaturedExercisesScreen) asks for, the same class.
                return injected(new app.timer.workout.WorkoutPreviewViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        new app.timer.workout.TimerUseCases((CreateAndStartTimerUseCase) app.timerStartActionProvider.get()),
                        ActivityScopedComponent.notificationPermissionHandler(scoped), ActivityScopedComponent.exactAlarmsPermissionController(scoped),
                        (AssetsModuleInstaller) app.assetsModuleInstallerProvider.get(), new app.assets.AssetsModuleInstallerLogger(requestCallbacks()),
                        (app.timer.workout.state.StateHolderFactory) (id == 34 ? scoped.provider35 : scoped.provider32).get()));
            // Shared by ids 32 and 35: both give a StateHolderFactory over the duration formatter
            // and the assets installer.
            case 32:
            case 35:
                return new app.timer.workout.state.StateHolderFactory((TimeSpanFormatter) app.durationFormatterProvider.get(), (AssetsModuleInstaller) app.assetsModuleInstallerProvider.get());
            // Receives only the four common arguments.
            case 33:
                return injected(new app.exercise.detail.ExerciseDetailViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings()));
            // The repository provider's result is cast to WorkoutRepository, whereas the history
            // and detail cases reach workouts through separate use-case providers.
            case 23:
                // The workout note screen's view model (WorkoutNoteFragment asks for workoutnote.WorkoutFinishViewModel,
                // whose key is this id): a past workout's mood and note, stored through the workout repository.
                return injected(new workoutnote.WorkoutFinishViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        (app.workout.mapper.WorkoutRepository) app.workoutRepositoryProvider.get()));
            // The application context comes first here, before the saved state, unlike most view
            // model cases; its state-holder factory is read from provider28.
            case 27:
                return injected(new app.workout.detail.WorkoutDetailViewModel(context(), scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        new app.workout.detail.WorkoutUseCases((workout.GetWorkoutsForDateUseCase) app.workoutsForDateProvider.get(), (workout.DeleteWorkoutUseCase) app.workoutsDataStoreProvider.get(),
                                (CreateAndStartTimerUseCase) app.timerStartActionProvider.get(), (workout.CreatePresetFromWorkoutUseCase) app.duplicateWorkoutUseCaseProvider.get()),
                        ApplicationComponent.presetNameDialogViewModel(app), ActivityScopedComponent.notificationPermissionHandler(scoped), ActivityScopedComponent.exactAlarmsPermissionController(scoped),
                        userTier(), ActivityScopedComponent.workoutSharer(scoped), ApplicationComponent.workoutAccessPolicy(app), (SalesController) app.salesControllerProvider.get(),
                        new app.flags.PlacementResolver2(), (app.session.WorkoutStateHolderFactory) scoped.provider28.get()));
            // Needs only the duration formatter provider's result.
            case 28:
                return new app.session.WorkoutStateHolderFactory((TimeSpanFormatter) app.durationFormatterProvider.get());
            // Cases 4 and 5 read their Timer from the same serviceComponent.provider2, so whether
            // they share one Timer depends on that provider.
            case 4:
                // The fullscreen run's phases: the retained scope's timer (service binding 2), fed the stored run.
                return injected(new com.zenrolio.interval.timer.feature.fullscreen.FullscreenViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        (app.timer.phase.Timer) serviceComponent.provider2.get(), (ObserveTimerUseCase) app.observeTimerUseCaseProvider.get()));
            // The fourth argument here is the activity-scoped timerUseCases(scoped), with the
            // settings controller later in the list; the haptic feedback provider's result is cast
            // to VolumeEventListener.
            case 5:
                return injected(new app.timer.ui4.TimerViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), ActivityScopedComponent.timerUseCases(scoped),
                        (app.audio.VolumeEventListener) app.hapticFeedbackPlayerProvider.get(), settings(), ApplicationComponent.settingsSyncer(app),
                        (app.timer.phase.Timer) serviceComponent.provider2.get(), (app.ui2.TimerPresenterFactory) scoped.provider6.get()));
            // Given the application-wide coroutine scope from coroutineScopeProvider, as case 19's
            // factory is.
            case 6:
                return new app.ui2.TimerPresenterFactory(context(), (TimeSpanFormatter) app.durationFormatterProvider.get(), numbers(),
                        (kotlinx.coroutines.CoroutineScope) app.coroutineScopeProvider.get(), (app.speech.LocaleChecker) app.localeCheckerProvider.get());
            // Its state-holder factory is read from provider3.
            case 2:
                return injected(new com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        (app.exercise.ExerciseEditStateHolderFactory) scoped.provider3.get()));
            // Gets a new ErrorMessageProvider over the application context on each get().
            case 3:
                return new app.exercise.ExerciseEditStateHolderFactory((TimeSpanFormatter) app.durationFormatterProvider.get(), numbers(), new app.errors.ErrorMessageProvider(context()));
            // The braces scope the local editor, which is needed because the sink is assigned
            // after construction rather than through injected().
            case 14: {
                // Member injection without the setup launch: this view model's initialize() stores the
                // edited preset (its save), so launched at creation it stored every new preset twice
                // (an empty copy at opening) and kept discarded ones.
                app.exercise3.PresetEditViewModel editor = new app.exercise3.PresetEditViewModel(context(), scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        ApplicationComponent.presetNameDialogViewModel(app), userTier(),
                        new app.exercise3.PresetUseCases((CreatePresetUseCase) app.createPresetUseCaseProvider.get(), (app.timer.params.UpdatePresetUseCase) app.presetUpdaterProvider.get()),
                        ApplicationComponent.workoutAccessPolicy(app), (SalesController) app.salesControllerProvider.get(), (preset.edit.state.UiStateHolderFactory) scoped.provider15.get());
                // Sets only the toast sink, the first half of injected(), so the returned editor
                // has its sink but is never passed to ViewModelLauncher.
                editor.toastController = (MessageSink) app.toastPresenterProvider.get();
                return editor;
            }
            case 15:
                return new preset.edit.state.UiStateHolderFactory((TimeSpanFormatter) app.durationFormatterProvider.get());
            // PresetUseCases bundles the observe, delete, update and start-timer results, in that
            // order; the state-holder factory comes from provider17.
            case 16:
                return injected(new app.preset3.PresetViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        new app.preset3.PresetUseCases((ObservePresetsUseCase) app.presetsFlowProvider.get(), (DeletePresetUseCase) app.presetRemoverProvider.get(),
                                (app.timer.params.UpdatePresetUseCase) app.presetUpdaterProvider.get(), (CreateAndStartTimerUseCase) app.timerStartActionProvider.get()),
                        (TimeSpanFormatter) app.durationFormatterProvider.get(),
                        ActivityScopedComponent.notificationPermissionHandler(scoped), ActivityScopedComponent.exactAlarmsPermissionController(scoped),
                        ApplicationComponent.presetNameDialogViewModel(app), userTier(), ActivityScopedComponent.workoutSharer(scoped),
                        ApplicationComponent.workoutAccessPolicy(app), (SalesController) app.salesControllerProvider.get(), new app.flags.PlacementResolver2(),
                        (ui.preset.PresetUiStateHolderFactory) scoped.provider17.get()));
            case 17:
                return new ui.preset.PresetUiStateHolderFactory((TimeSpanFormatter) app.durationFormatterProvider.get());
            // Gets the volume manager cast from volumeStateMonitorProvider and the shared settings
            // syncer; its state-holder factory comes from provider19.
            case 18:
                return injected(new app.pro.RingtoneSettingsViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        (app.audio.DeviceVolumeManager) app.volumeStateMonitorProvider.get(), ApplicationComponent.settingsSyncer(app),
                        (NavigationChannels) app.navigationChannelsProvider.get(), (app.sounds.RingtoneStateHolderFactory) scoped.provider19.get()));
            // Receives the locale checker and the application-wide coroutine scope.
            case 19:
                return new app.sounds.RingtoneStateHolderFactory((app.speech.LocaleChecker) app.localeCheckerProvider.get(), (kotlinx.coroutines.CoroutineScope) app.coroutineScopeProvider.get());
            // Builds a new AsyncRingtonePlayer over the audio stream settings, and a new
            // WorkoutServices with its own PolicyStub and request callbacks, on each get().
            case 25:
                // The screen's effect type comes in the saved state (SoundEffectsScreen's default arguments).
                return injected(new app.soundeffects.SoundEffectsViewModel(scoped.savedStateHandle, new PolicyStub(), requestCallbacks(), settings(),
                        Contexts.getApplication(context()), new com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer(context(), app.audioStreamSettings()),
                        new app.time2.WorkoutServices(context(), new PolicyStub(), requestCallbacks()),
                        (AssetsModuleInstaller) app.assetsModuleInstallerProvider.get(), new app.assets.AssetsModuleInstallerLogger(requestCallbacks()),
                        ApplicationComponent.settingsSyncer(app), userTier(), (NavigationChannels) app.navigationChannelsProvider.get()));
            // The id is boxed into the AssertionError's message; for example, get() on a provider
            // built with id 9 throws an AssertionError whose message is 9.
            default:
                // The other view models' bindings are not joined yet (see the table above).
                throw new AssertionError(id);
        }
    }
}
