/*
 * Builds the application's objects on demand: each instance carries a scope selector and a binding
 * number, and every get() call picks one branch and constructs that binding's object. Constructor
 * inputs come from the container's Provider fields, read through the private extension properties
 * at the end, which cast each field to the type its consumer takes. Small helpers supply the
 * application context, null-check provided values and find the Application. When a branch runs, it
 * first calls get() on every provider it names. Building one object can therefore pull the
 * database, settings controller or application scope into existence. The instance keeps no state
 * beyond its three constructor values.
 */
package app.di

import app.ads.DefaultAppOpenAdsController
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import app.analytics2.AnalyticsTracker
import app.audio.ActivityTracker
import app.audio.ExecutorVibrator
import app.audio.HapticFeedbackPlayer
import app.audio.NotificationDndProvider
import app.audio.VolumeStateMonitor
import app.audio.WakeLockManager
import app.billing.products.ProductPurchaseStore
import app.billing.products.SubscriptionLauncher
import app.billing.products.UserTierProvider
import app.whatsnew.ChangelogController
import dagger.internal.Preconditions
import app.common.NotificationStatusProvider
import app.common.SubscriptionConfigFactory
import app.common.SubscriptionConfigFactory2
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.di2.AppComponents
import app.flow.transform.TimerActionSet
import app.flow.transform.TimerFlowProvider
import app.flow.transform.TimerFlowSource
import app.flow.transform.TimerRefreshAction
import app.flow.transform.TimerRestartAction
import app.flow.transform.TimerResetAction
import app.flow.transform.TimerStartAction
import app.flow.transform.TimerUseCaseDependencies
import app.flow.transform.TimerUseCaseFactory
import app.flow5.PresetMapper as PresetEntityMapper
import app.flow5.PresetRepository
import app.history.HistoryFragment
import dagger.internal.Provider
import app.playback.TimerCoordinator
import app.playback.TimerFactory
import app.preset.PresetMapper
import app.presets.WorkoutsFragment
import app.presets2.PresetApplier
import app.presets2.PresetByIdFinder
import app.presets2.PresetUpdater
import app.presets2.PresetsFlowProvider
import app.presets2.WorkoutPresetRemover
import app.prefs2.DefaultFlagsProvider
import app.prefs2.FlagsProvider
import app.prefs2.ProductFlags
import app.premium.gate.FeatureAccessChecker
import app.settings.proto.ProtoSettingsStore
import app.settings.proto.SettingsRepository
import app.settings.ui2.NavigationChannels
import app.settings.ui2.SettingsFragment
import app.speech.SpeechNameResolver
import app.speech.SpeechResolver
import app.speech.TtsEngine
import app.subscription4.AlarmOsHandler
import app.subscription4.DiscountConfigProvider
import app.timeformat.DurationFormatter
import app.timeformat.LocalNumberFormatter
import app.timeformat.LocalYearMonthFormatter
import app.timeformat.PaddedTimeComponentFormatter
import app.time2.ActivityHolder
import app.time2.PolicyStub
import app.time2.TimerStub
import app.time2.TimeConverter
import app.timer.data.TimerDatabaseProvider
import app.timer.di.TimerProvider
import app.timer.mapping.TimerMapper
import flow.TimerRepositoryImpl
import app.toast.ToastPresenter
import app.ui6.SpeechLanguageResolver
import app.ui6.ThemeStateHolder
import app.workout.sync.WorkoutRepositoryImpl
import app.workout.mapper.WorkoutMapper
import app.workout.repository.CreateWorkoutUseCaseImpl
import app.workout.repository.DuplicateWorkoutUseCaseImpl
import app.workout.repository.GetWorkoutMapperImpl
import app.workout.repository.GetWorkoutUseCaseImpl
import app.workout.repository.GetWorkoutsForDateUseCaseImpl
import app.workout.repository.GetWorkoutsImpl
import app.workout.repository.WorkoutsDataStoreHolderImpl
import app.workouts.presets.WorkoutPresetCopier
import app.notifications.NotificationContext
import app.notifications.NotificationModel
import app.notifications.TimerNotificationService
import onboarding.FetchableConfig as ConfigFetcher
import app.timer.feature.TimerFragment
import app.settings.SettingsStore
import settings.CoroutineScopeProvider
import settings.settingsProtoDataStore as settingsDataStore
import com.zenrolio.interval.timer.core.player.AsyncRingtonePlayer
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import com.zenrolio.interval.timer.feature.notifications.AlarmCanceller
import com.zenrolio.interval.timer.feature.notifications.AlarmScheduler
import com.google.common.collect.ImmutableSet

/**
 * Switching provider: [scopeId] selects the component scope and [id] the binding
 * that is created on each [get] call.
 */
class ServiceFactory<T>(
    val container: ApplicationComponent,
    val id: Int,
    val scopeId: Int,
) : Provider<T> {
    /**
     * The cast to T is unchecked. T is erased, so the cast does nothing at run time. If an id is
     * paired with the wrong requested type, the ClassCastException appears only where the caller
     * uses the result as its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // scopeId 0 selects the table of three bindings, and any other scopeId value, not only 1,
        // falls through to the larger table. For example, scopeId 1 with id 4 returns a new
        // SettingsRepository, while scopeId 0 with id 4 throws AssertionError(4).
        return when (scopeId) {
            0 -> when (id) {
                // Delegates to Hilt's retained-lifecycle module function and reads nothing from
                // the container.
                0 -> ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
                1 -> ActivityHolder()
                // Calls timerPhaseProvider, typed as TimerFactory, and hands the result to
                // createTimer. Whether that factory is shared with other bindings depends on how
                // the provider behind it caches.
                2 -> TimerProvider.createTimer(timerFactory = container.timerPhase.get())
                else -> throw AssertionError(id)
            }
            else -> when (id) {
                // The subscription factory, survey preferences and sales controller providers are
                // all invoked before the launcher exists. personalizationDataProvider comes from
                // the component's usageSurveyAnswerProvider method, not from a Provider field.
                0 -> {
                    SubscriptionLauncher(
                        userInteractionConfigsProvider = container.subscriptionFactory.get(),
                        usageSurveyPreferences = container.surveyPreferences.get(),
                        salesController = container.salesController.get(),
                        personalizationDataProvider = container.createTimerRepository(),
                    )
                }
                1 -> {
                    // Two helpers are built inline, so every call makes a fresh
                    // SubscriptionConfigFactory and NotificationStatusProvider that no other
                    // binding receives. The discount config provider is asked twice, once for this
                    // object and once for the inline factory; both get one instance only if that
                    // provider returns the same object. The tier and discount results go through
                    // checked casts, which throw ClassCastException if the provided object has
                    // another type.
                    SubscriptionConfigFactory2(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        userTierProvider = container.userTierProvider.get() as app.flags.UserTierProvider,
                        salesConfigProvider = container.discountConfigProvider.get() as app.subscription4.DiscountConfigProvider,
                        settingsController = container.settingsController.get(),
                        personalizedConfigProvider = SubscriptionConfigFactory(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                            salesConfigProvider = container.discountConfigProvider.get() as app.subscription4.DiscountConfigProvider,
                        ),
                        feedbackParamsFactory = NotificationStatusProvider(
                            application = ApplicationLookup.findApplication(container.module.context),
                            settingsController = container.settingsController.get(),
                        ),
                    )
                }
                2 -> {
                    // Guava's ImmutableSet keeps insertion order, so code iterating tierProviders
                    // sees FlagsProvider, then ProductFlags, then DefaultFlagsProvider.
                    // ProductFlags gets its own ProductPurchaseStore, created anew on each call.
                    UserTierProvider(
                        tierProviders = ImmutableSet.of(
                            FlagsProvider(),
                            ProductFlags(
                                productPurchaseStore = ProductPurchaseStore(
                                    context = ProvisionChecks.requireNonNullProvided(container.module.context),
                                ),
                            ),
                            DefaultFlagsProvider(),
                        ),
                    )
                }
                3 -> {
                    // Needs only the application context. requireNonNullProvided throws
                    // NullPointerException if the context factory yields null.
                    DiscountConfigProvider(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                4 -> {
                    // Here container.settingsDataStore is the private extension below that reads
                    // settingsDataStoreProvider. It is not the Context extension that id 5 uses
                    // under the same name.
                    SettingsRepository(
                        settingsDataStore = container.settingsDataStore.get(),
                    )
                }
                5 -> {
                    // In this branch, settingsDataStore is the imported Context extension aliased
                    // from settingsProtoDataStore, read off the application context. The context
                    // and the store are each null-checked before ProtoSettingsStore receives the
                    // store.
                    ProtoSettingsStore(
                        protoDataStore = ProvisionChecks.requireNonNullProvided(
                            ProvisionChecks.requireNonNullProvided(container.module.context).settingsDataStore,
                        ),
                        dispatchers = PolicyStub(),
                    )
                }
                6 -> {
                    // The fully qualified class takes the navigator from createNavigator, which
                    // calls the component's userExperienceProvider method at this moment rather
                    // than reading a Provider field.
                    app.survey.UsageSurveyPreferencesStore(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        navigator = container.createNavigator(),
                        subscription = container.subscriptionFactory.get(),
                    )
                }
                7 -> {
                    AlarmOsHandler()
                }
                8 -> {
                    // PolicyStub() is invoked anew for every binding that takes dispatchers,
                    // instead of being drawn from a container provider.
                    SpeechNameResolver(scope = container.applicationScope.get(), dispatchers = PolicyStub())
                }
                9 -> {
                    // Creates a coroutine scope from a PolicyStub. Other bindings reach their
                    // scope through container.applicationScope, which reads
                    // coroutineScopeProvider.
                    CoroutineScopeProvider.createScope(dispatchers = PolicyStub())
                }
                10 -> {
                    // ConfigFetcher is the local alias for onboarding.FetchableConfig. It receives
                    // the Application found from the context, not the context itself.
                    ConfigFetcher(
                        application = ApplicationLookup.findApplication(container.module.context),
                    )
                }
                11 -> {
                    AnalyticsTracker()
                }
                12 -> {
                    // The vibrator, scope and settings controller are resolved from
                    // hapticPlayerProvider, coroutineScopeProvider and settingsControllerProvider
                    // before the player is constructed.
                    HapticFeedbackPlayer(
                        vibrator = container.hapticPlayer.get(),
                        scope = container.applicationScope.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                13 -> {
                    // Gets the application context and a dispatcher object, and nothing from
                    // container providers.
                    ExecutorVibrator(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        dispatchers = PolicyStub(),
                    )
                }
                14 -> {
                    // Combines the application context with the current scope and settings
                    // controller from their providers.
                    ThemeStateHolder(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        applicationScope = container.applicationScope.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                15 -> {
                    // Takes the same scope and settings controller providers as id 14, without the
                    // context.
                    SettingsStore(
                        scope = container.applicationScope.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                // Returns the Class object itself, not an instance, so the caller receives a type
                // to launch rather than a constructed activity.
                16 -> FullscreenActivity::class.java
                17 -> {
                    // An AlarmCanceller is built inline as the notification builder. It gets its
                    // own context lookup, the timer factory, the number formatter and the activity
                    // class from timerActivityClassProvider. Id 33 uses NotificationContext in the
                    // same role.
                    NotificationModel(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        applicationScope = container.applicationScope.get(),
                        appForegroundStateMonitor = container.activityTracker.get(),
                        observeTimerUseCase = container.observeTimerUseCase.get(),
                        notificationBuilder = AlarmCanceller(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                            timerFactory = container.timerPhase.get(),
                            numberFormatter = container.numberFormatter.get(),
                            timerActivityClass = container.timerActivityClass.get(),
                        ),
                        dispatchers = PolicyStub(),
                    )
                }
                18 -> {
                    // Receives the Application resolved from the context, not the raw context.
                    ActivityTracker(
                        application = ApplicationLookup.findApplication(container.module.context),
                    )
                }
                19 -> {
                    // TimerMapper here is app.timer.mapping.TimerMapper, passed as an object
                    // value. Id 20 instead constructs a new flow.TimerMapper.
                    TimerFlowSource(
                        timerDataStore = container.timerDataStore.get(),
                        timerMapper = TimerMapper,
                        dispatchers = PolicyStub(),
                    )
                }
                20 -> {
                    // The DAO arrives through dataRequestHandler, which casts timerDaoProvider to
                    // DataRequestHandler. Each call makes a new flow.TimerMapper.
                    TimerRepositoryImpl(
                        timerDao = container.dataRequestHandler.get(),
                        timerMapper = flow.TimerMapper(),
                        dispatchers = PolicyStub(),
                    )
                }
                21 -> {
                    // Calls the database provider and reads its timer DAO, so a database must be
                    // obtainable first. A null DAO throws NullPointerException. Ids 50 and 56
                    // follow the same pattern for the workout and preset DAOs.
                    ProvisionChecks.requireNonNullProvided(container.timerDatabase.get().timerDao())
                }
                22 -> {
                    // Creates the database through TimerDatabaseProvider, given only the
                    // application context.
                    TimerDatabaseProvider.createDatabase(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                23 -> {
                    // TimerStub fills the timestampProvider role here and in ids 26, 47, 67 and
                    // 68. Ids 25, 66 and 69 pass it as timerProvider instead.
                    TimerFactory(
                        timestampProvider = TimerStub(),
                        dispatchers = PolicyStub(),
                    )
                }
                24 -> {
                    // Takes no arguments, so each call yields a separate formatter.
                    LocalNumberFormatter()
                }
                25 -> {
                    // Ids 25, 66 and 69 take the same five inputs in the same roles: the timer
                    // data store, a TimerStub, a PolicyStub, the mapping object and the alarm
                    // scheduler from timerAlarmSchedulerProvider.
                    TimerActionSet(
                        timerDataStore = container.timerDataStore.get(),
                        timerProvider = TimerStub(),
                        dispatchers = PolicyStub(),
                        timerMapper = TimerMapper,
                        timerAlarmScheduler = container.timerAlarmScheduler.get(),
                    )
                }
                26 -> {
                    // Pairs the application context with the timer factory from timerPhaseProvider
                    // and a fresh TimerStub as its time source.
                    AlarmScheduler(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        timerFactory = container.timerPhase.get(),
                        timestampProvider = TimerStub(),
                    )
                }
                27 -> {
                    // Gets the data store, dispatchers and mapping object, but no alarm scheduler
                    // or time source, unlike the action bindings.
                    TimerUseCaseDependencies(
                        timerDatastore = container.timerDataStore.get(),
                        dispatchers = PolicyStub(),
                        timerMapper = TimerMapper,
                    )
                }
                28 -> {
                    // This is the widest dependency set in the table. It resolves the scope, the
                    // persistence use case, the timer factory, the hapticFeedbackPlayerProvider
                    // result, settings, the TTS service, the wake lock controller and the assets
                    // installer. It also builds AsyncRingtonePlayer and SpeechLanguageResolver
                    // inline. localeCheckerProvider is asked twice, once for ttsService and once
                    // inside the resolver, and the two share an instance only if that provider
                    // returns the same one.
                    TimerCoordinator(
                        applicationScope = container.applicationScope.get(),
                        observeTimerPersistenceUseCase = container.timerPersistence.get(),
                        timerFactory = container.timerPhase.get(),
                        audioPlayer = AsyncRingtonePlayer(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                            audioStreamProvider = container.createSettingsRepository(),
                        ),
                        hapticFeedback = container.volumeEventListener.get(),
                        settingsController = container.settingsController.get(),
                        ttsService = container.localeChecker.get(),
                        voiceLineProvider = SpeechLanguageResolver(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                            ttsService = container.localeChecker.get(),
                            languageDetector = container.speechResolver.get(),
                        ),
                        dispatchers = PolicyStub(),
                        powerManagerController = container.wakeLockController.get(),
                        assetsModuleInstaller = container.playbackSettings.get(),
                    )
                }
                29 -> {
                    // Receives the same three inputs as id 19 and feeds them to a different
                    // consumer class.
                    TimerFlowProvider(
                        timerDataStore = container.timerDataStore.get(),
                        timerMapper = TimerMapper,
                        dispatchers = PolicyStub(),
                    )
                }
                30 -> {
                    // audioStreamProvider comes from the component's audioStreamSettings method,
                    // the same source used by the ringtone player in id 28 and the monitor in id
                    // 64.
                    TtsEngine(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        scope = container.applicationScope.get(),
                        dispatchers = PolicyStub(),
                        settings = container.settingsController.get(),
                        audioStreamProvider = container.createSettingsRepository(),
                    )
                }
                31 -> {
                    WakeLockManager(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                32 -> {
                    // Constructs the fully qualified app.assets class, which is distinct from
                    // assets.AssetsModuleInstaller, the type the playbackSettings extension casts
                    // to.
                    app.assets.AssetsModuleInstaller()
                }
                33 -> {
                    // batteryOptimizationManager comes from a function on ApplicationComponent
                    // that takes the container as its argument, as in id 35. analytics is read
                    // from requestCallbacksProvider.
                    TimerNotificationService(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        applicationScope = container.applicationScope.get(),
                        appForegroundStateMonitor = container.activityTracker.get(),
                        observeTimerUseCase = container.observeTimerUseCase.get(),
                        notificationBuilder = NotificationContext(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        ),
                        dispatchers = PolicyStub(),
                        batteryOptimizationManager = ApplicationComponent.batteryOptimizationChecker(container),
                        settingsController = container.settingsController.get(),
                        analytics = container.requestCallbacks.get(),
                    )
                }
                34 -> {
                    // Takes only the result of userExperienceProvider, obtained through
                    // createNavigator.
                    DefaultAppOpenAdsController(
                        userInfoProvider = container.createNavigator(),
                    )
                }
                35 -> {
                    // The tier provider result is cast to app.flags.UserTierProvider with a
                    // checked cast, so an object of another type makes get() throw
                    // ClassCastException here.
                    FeatureAccessChecker(
                        tierProvider = container.userTierProvider.get() as app.flags.UserTierProvider,
                        settingsController = container.settingsController.get(),
                        userInfoProvider = container.createNavigator(),
                        batteryOptManager = ApplicationComponent.batteryOptimizationChecker(container),
                    )
                }
                36 -> {
                    // Depends only on numberFormatterProvider, which ids 17 and 45 also read.
                    PaddedTimeComponentFormatter(
                        numberFormatter = container.numberFormatter.get(),
                    )
                }
                37 -> {
                    LocalYearMonthFormatter()
                }
                // Ids 38 through 41 map to fragment classes. Callers get a Class, and this table
                // instantiates nothing for them.
                38 -> TimerFragment::class.java
                39 -> WorkoutsFragment::class.java
                40 -> HistoryFragment::class.java
                41 -> SettingsFragment::class.java
                42 -> NavigationChannels()
                43 -> {
                    // Besides settings and the userExperienceProvider result, receives the
                    // Application resolved from the context.
                    ChangelogController(
                        settingsController = container.settingsController.get(),
                        userInfoProvider = container.createNavigator(),
                        application = ApplicationLookup.findApplication(container.module.context),
                    )
                }
                44 -> {
                    ToastPresenter(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                45 -> {
                    // timeComponentsProvider's result passes a checked cast to
                    // app.time2.TimeComponentsProvider. The time component formatter and number
                    // formatter come from their own providers.
                    DurationFormatter(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        timeComponentsProvider = container.timeComponentsProvider.get() as app.time2.TimeComponentsProvider,
                        timeComponentFormatter = container.timeComponentFormatter.get(),
                        numberFormatter = container.numberFormatter.get(),
                    )
                }
                46 -> {
                    TimeConverter()
                }
                47 -> {
                    // Unlike the reset and restart actions, this takes the settings controller and
                    // passes TimerStub as timestampProvider rather than timerProvider.
                    TimerStartAction(
                        timerDataStore = container.timerDataStore.get(),
                        timerMapper = TimerMapper,
                        timestampProvider = TimerStub(),
                        dispatchers = PolicyStub(),
                        timerAlarmScheduler = container.timerAlarmScheduler.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                48 -> {
                    // This binding and ids 51 to 53, 57, 60, 70 and 71 all read
                    // workoutRepositoryProvider typed as WorkoutRepository, so each depends on
                    // what that provider returns.
                    GetWorkoutsImpl(workoutsDataStore = container.workoutRepository.get())
                }
                49 -> {
                    // The DAO comes from workoutDaoProvider through itemBatchProcessor. The mapper
                    // is a new app.workout.sync.WorkoutMapper, not the app.workout.mapper object
                    // that the other workout bindings pass.
                    WorkoutRepositoryImpl(
                        workoutsDao = container.itemBatchProcessor.get(),
                        dispatchers = PolicyStub(),
                        workoutMapper = app.workout.sync.WorkoutMapper(),
                    )
                }
                50 -> {
                    ProvisionChecks.requireNonNullProvided(container.timerDatabase.get().workoutDao())
                }
                51 -> {
                    // Adds dispatchers to the repository and mapping object that id 52 takes.
                    GetWorkoutsForDateUseCaseImpl(
                        workoutsDataStore = container.workoutRepository.get(),
                        workoutMapper = WorkoutMapper,
                        dispatchers = PolicyStub(),
                    )
                }
                52 -> {
                    GetWorkoutUseCaseImpl(
                        workoutsDataStore = container.workoutRepository.get(),
                        workoutMapper = WorkoutMapper,
                    )
                }
                53 -> {
                    // Passes the repository positionally as the only constructor argument.
                    WorkoutsDataStoreHolderImpl(container.workoutRepository.get())
                }
                54 -> {
                    // PresetMapper here is app.preset.PresetMapper, passed as an object. The
                    // repository in id 55 instead receives app.flow5.PresetMapper under the alias
                    // PresetEntityMapper.
                    PresetByIdFinder(
                        presetsDataStore = container.presetRepository.get(),
                        presetMapper = PresetMapper,
                        dispatchers = PolicyStub(),
                    )
                }
                55 -> {
                    // Reads the preset DAO through syncSource, which casts presetDaoProvider to
                    // SyncSource.
                    PresetRepository(
                        dao = container.syncSource.get(),
                        mapper = PresetEntityMapper,
                        dispatchers = PolicyStub(),
                    )
                }
                56 -> {
                    ProvisionChecks.requireNonNullProvided(container.timerDatabase.get().presetDao())
                }
                57 -> {
                    // Needs createPresetUseCaseProvider in addition to the workout repository, so
                    // both providers are invoked before construction.
                    DuplicateWorkoutUseCaseImpl(
                        workoutsDataStore = container.workoutRepository.get(),
                        createPresetUseCase = container.createPresetUseCase.get(),
                        dispatchers = PolicyStub(),
                        workoutMapper = WorkoutMapper,
                    )
                }
                58 -> {
                    // Applying, updating and listing presets in ids 58, 59 and 61 each pair
                    // presetRepositoryProvider with the app.preset mapping object and a
                    // PolicyStub.
                    PresetApplier(
                        presetsDataStore = container.presetRepository.get(),
                        presetMapper = PresetMapper,
                        dispatchers = PolicyStub(),
                        settingsController = container.settingsController.get(),
                    )
                }
                59 -> {
                    // workoutToPresetLinks reads workoutToPresetLinksProvider typed as
                    // WorkoutPresetCopier, the same class that id 60 constructs. Id 62 takes it as
                    // well.
                    PresetUpdater(
                        presetsDataStore = container.presetRepository.get(),
                        presetMapper = PresetMapper,
                        dispatchers = PolicyStub(),
                        settingsController = container.settingsController.get(),
                        workoutToPresetLinks = container.workoutToPresetLinks.get(),
                    )
                }
                60 -> {
                    // Receives both repositories and no dispatcher or mapper.
                    WorkoutPresetCopier(
                        workoutsDataStore = container.workoutRepository.get(),
                        presetsDataStore = container.presetRepository.get(),
                    )
                }
                61 -> {
                    PresetsFlowProvider(
                        presetsDataStore = container.presetRepository.get(),
                        presetMapper = PresetMapper,
                        dispatchers = PolicyStub(),
                    )
                }
                62 -> {
                    WorkoutPresetRemover(
                        presetsDataStore = container.presetRepository.get(),
                        settingsController = container.settingsController.get(),
                        workoutToPresetLinks = container.workoutToPresetLinks.get(),
                    )
                }
                63 -> {
                    // Gets the application context and a dispatcher object, and nothing from
                    // container providers.
                    AppComponents(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        dispatchers = PolicyStub(),
                    )
                }
                64 -> {
                    // The dndStatusProvider result goes through a checked cast to
                    // app.audio.DndStatusProvider. The scope, settings and audio stream source are
                    // resolved as in ids 28 and 30.
                    VolumeStateMonitor(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        coroutineScope = container.applicationScope.get(),
                        dndStatusProvider = container.dndStatusProvider.get() as app.audio.DndStatusProvider,
                        audioStreamProvider = container.createSettingsRepository(),
                        dispatchers = PolicyStub(),
                        settingsController = container.settingsController.get(),
                    )
                }
                65 -> {
                    NotificationDndProvider(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                66 -> {
                    TimerResetAction(
                        timerDataStore = container.timerDataStore.get(),
                        timerProvider = TimerStub(),
                        dispatchers = PolicyStub(),
                        timerMapper = TimerMapper,
                        timerAlarmScheduler = container.timerAlarmScheduler.get(),
                    )
                }
                67 -> {
                    TimerRefreshAction(
                        timerDataStore = container.timerDataStore.get(),
                        timerMapper = TimerMapper,
                        timestampProvider = TimerStub(),
                        timerFactory = container.timerPhase.get(),
                        timerAlarmScheduler = container.timerAlarmScheduler.get(),
                    )
                }
                // Receives six inputs: the timer data store, the mapping object, the timer factory
                // from timerPhaseProvider, a TimerStub as timestamp provider, a PolicyStub and the
                // alarm scheduler.
                68 -> {
                    // Arguments are bound by name. deps receives the TimerMapper, practices
                    // receives timerPhase, errors receives the TimerStub, and keychain receives
                    // the alarm scheduler, whatever order the parameters are declared in.
                    // parameters are declared in.
                    TimerUseCaseFactory(
                        timerDataStore = container.timerDataStore.get(),
                        timerMapper = TimerMapper,
                        timerFactory = container.timerPhase.get(),
                        timestampProvider = TimerStub(),
                        dispatchers = PolicyStub(),
                        timerAlarmScheduler = container.timerAlarmScheduler.get(),
                    )
                }
                69 -> {
                    TimerRestartAction(
                        timerDataStore = container.timerDataStore.get(),
                        timerProvider = TimerStub(),
                        dispatchers = PolicyStub(),
                        timerMapper = TimerMapper,
                        timerAlarmScheduler = container.timerAlarmScheduler.get(),
                    )
                }
                70 -> {
                    // Takes the same repository and mapping object as id 52 and no other inputs.
                    GetWorkoutMapperImpl(workoutsDataStore = container.workoutRepository.get(), workoutMapper = WorkoutMapper)
                }
                71 -> {
                    // Needs both workoutRepositoryProvider and presetRepositoryProvider to resolve
                    // before the use case is built.
                    CreateWorkoutUseCaseImpl(
                        dispatchers = PolicyStub(),
                        workoutsDataStore = container.workoutRepository.get(),
                        presetsDataStore = container.presetRepository.get(),
                        workoutMapper = WorkoutMapper,
                    )
                }
                else -> throw AssertionError(id)
            }
        } as T
    }
}


/*
 * The names this table reads the container by, joined to the component's provider fields; each
 * value is cast to the type its consumers take, as the generated code's casts do.
 */
private val ApplicationComponent.activityTracker get() = activityTrackerProvider as javax.inject.Provider<app.audio.ActivityObserver>
/**
 * Only the outer cast to Provider is checked. The element type is erased, so a provider of a
 * different element type passes here and fails later, where its result is used as the named type.
 */
private val ApplicationComponent.applicationScope get() = coroutineScopeProvider as javax.inject.Provider<kotlinx.coroutines.CoroutineScope>
private val ApplicationComponent.createPresetUseCase get() = createPresetUseCaseProvider as javax.inject.Provider<app.timer.params.CreatePresetUseCase>
/**
 * dataRequestHandler reads timerDaoProvider and is consumed only by the timer repository in id 20.
 */
private val ApplicationComponent.dataRequestHandler get() = timerDaoProvider as javax.inject.Provider<app.data.room.DataRequestHandler>
private val ApplicationComponent.hapticPlayer get() = hapticPlayerProvider as javax.inject.Provider<app.audio.HapticPlayer>
private val ApplicationComponent.itemBatchProcessor get() = workoutDaoProvider as javax.inject.Provider<app.data.room.ItemBatchProcessor>
private val ApplicationComponent.localeChecker get() = localeCheckerProvider as javax.inject.Provider<app.speech.LocaleChecker>
private val ApplicationComponent.numberFormatter get() = numberFormatterProvider as javax.inject.Provider<app.timeformat.NumberFormatter>
/**
 * observeTimerUseCase and timerPersistence below read two different provider fields, yet both are
 * typed ObserveTimerUseCase.
 */
private val ApplicationComponent.observeTimerUseCase get() = observeTimerUseCaseProvider as javax.inject.Provider<app.bravetia.ObserveTimerUseCase>
private val ApplicationComponent.playbackSettings get() = assetsModuleInstallerProvider as javax.inject.Provider<assets.AssetsModuleInstaller>
private val ApplicationComponent.presetRepository get() = presetRepositoryProvider as javax.inject.Provider<app.flow5.PresetRepository>
private val ApplicationComponent.requestCallbacks get() = requestCallbacksProvider as javax.inject.Provider<app.analytics2.RequestCallbacks>
private val ApplicationComponent.salesController get() = salesControllerProvider as javax.inject.Provider<app.flags.SalesController>
private val ApplicationComponent.settingsController get() = settingsControllerProvider as javax.inject.Provider<app.settings.proto.SettingsController>
private val ApplicationComponent.settingsDataStore get() = settingsDataStoreProvider as javax.inject.Provider<app.settings.proto.SettingsDataStore>
private val ApplicationComponent.speechResolver get() = speechResolverProvider as javax.inject.Provider<app.speech.SpeechResolver>
private val ApplicationComponent.subscriptionFactory get() = subscriptionFactoryProvider as javax.inject.Provider<app.time2.SubscriptionFactory>
private val ApplicationComponent.surveyPreferences get() = surveyPreferencesProvider as javax.inject.Provider<app.survey.SurveyPreferences>
private val ApplicationComponent.syncSource get() = presetDaoProvider as javax.inject.Provider<app.data.room.SyncSource>
private val ApplicationComponent.timeComponentFormatter get() = timeComponentFormatterProvider as javax.inject.Provider<app.timeformat.TimeComponentFormatter>
/**
 * Typed Class<*> so that it can carry an activity class, which id 17 hands to AlarmCanceller.
 */
private val ApplicationComponent.timerActivityClass get() = timerActivityClassProvider as javax.inject.Provider<Class<*>>
private val ApplicationComponent.timerAlarmScheduler get() = timerAlarmSchedulerProvider as javax.inject.Provider<app.playback.TimerAlarmScheduler>
private val ApplicationComponent.timerDataStore get() = timerDataStoreProvider as javax.inject.Provider<app.timer.mapping.TimerDataStore>
/**
 * This is the database provider from which ids 21, 50 and 56 read their DAOs.
 */
private val ApplicationComponent.timerDatabase get() = timerDatabaseProvider as javax.inject.Provider<com.zenrolio.interval.timer.database.TimerDatabase>
private val ApplicationComponent.timerPersistence get() = timerPersistenceProvider as javax.inject.Provider<app.bravetia.ObserveTimerUseCase>
private val ApplicationComponent.timerPhase get() = timerPhaseProvider as javax.inject.Provider<app.playback.TimerFactory>
/**
 * volumeEventListener reads hapticFeedbackPlayerProvider and is passed as hapticFeedback in id 28.
 */
private val ApplicationComponent.volumeEventListener get() = hapticFeedbackPlayerProvider as javax.inject.Provider<app.audio.VolumeEventListener>
private val ApplicationComponent.wakeLockController get() = wakeLockControllerProvider as javax.inject.Provider<app.audio.WakeLockController>
private val ApplicationComponent.workoutRepository get() = workoutRepositoryProvider as javax.inject.Provider<app.workout.mapper.WorkoutRepository>
/**
 * Typed as WorkoutPresetCopier. It is read by the preset update and removal bindings.
 */
private val ApplicationComponent.workoutToPresetLinks get() = workoutToPresetLinksProvider as javax.inject.Provider<app.workouts.presets.WorkoutPresetCopier>

/**
 * The getter has no backing field, so every read calls the module factory again. Each context
 * argument in the table therefore repeats this lookup.
 */
private val ApplicationContextModule.context: android.content.Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

private object ProvisionChecks {
    // Delegates to Dagger's checkNotNullFromProvides, which returns the value unchanged when it is
    // non-null and throws NullPointerException otherwise.
    fun <T> requireNonNullProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}

private object ApplicationLookup {
    /**
     * Uses Hilt's Contexts.getApplication to reach the Application behind the given context. Ids
     * 1, 10, 18 and 43 use it.
     */
    fun findApplication(context: android.content.Context): android.app.Application = Contexts.getApplication(context)
}

/**
 * Calls the component's userExperienceProvider method on every use. Ids 6, 34, 35 and 43 take its
 * result.
 */
private fun ApplicationComponent.createNavigator() = userExperienceProvider()

/**
 * Each call invokes audioStreamSettings anew. Ids 28, 30 and 64 use the result.
 */
private fun ApplicationComponent.createSettingsRepository() = audioStreamSettings()

/**
 * Wraps usageSurveyAnswerProvider. Only id 0 uses it, as the launcher's personalization data
 * provider.
 */
private fun ApplicationComponent.createTimerRepository() = usageSurveyAnswerProvider()
