package app.di

import app.ads.DefaultAppOpenAdsController
import app.alarm.AlarmFlowObservable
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
import app.checks.ProvisionChecks
import app.common.NotificationStatusProvider
import app.common.SubscriptionConfigFactory
import app.common.SubscriptionConfigFactory2
import app.context.ApplicationLookup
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
import app.flow5.PresetEntityMapper
import app.flow5.PresetRepository
import app.history.HistoryFragment
import app.inject.InstanceProvider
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
import app.timer.repository.TimerObservable
import flow.TimerRepositoryImpl
import app.toast.ToastPresenter
import app.ui6.SpeechLanguageResolver
import app.ui6.ThemeStateHolder
import app.workout.data.WorkoutEntityMapper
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
import onboarding.ConfigFetcher
import app.timer.feature.TimerFragment
import app.settings.SettingsStore
import settings.CoroutineScopeProvider
import app.settings.settingsDataStore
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
) : InstanceProvider<T> {
    /**
     * Builds a new object on every call and caches nothing, so a shared instance can only come
     * from whatever wraps this provider. The cast to T is unchecked because T is erased at
     * runtime. Pairing an id with the wrong T does not fail here; it fails with a
     * ClassCastException where the caller first uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Only scopeId 0 selects the first table. Every other value, negative ones included,
        // reaches the second table, so the same id builds a different object depending on whether
        // scopeId is zero.
        return when (scopeId) {
            // This table covers ids 0 to 2. Any other id throws an AssertionError carrying that
            // id.
            0 -> when (id) {
                0 -> AlarmFlowObservable.create()
                1 -> ActivityHolder()
                // timerPhase is read from the container when get() runs, so the timer is built
                // with whatever that provider returns at that moment.
                2 -> TimerProvider.provideTimer(timerPhase = container.timerPhase.get())
                else -> throw AssertionError(id)
            }
            else -> when (id) {
                // This table covers ids 0 to 71. Any other id throws an AssertionError carrying
                // that id. usageSurveyAnswerProvider is filled by a direct createTimerRepository()
                // call, not by a provider field.
                0 -> {
                    SubscriptionLauncher(
                        subscriptionFactory = container.subscriptionFactory.get(),
                        surveyPreferences = container.surveyPreferences.get(),
                        salesController = container.salesController.get(),
                        usageSurveyAnswerProvider = container.createTimerRepository(),
                    )
                }
                // SubscriptionConfigFactory and NotificationStatusProvider are built inline for
                // this entry only, so no other binding receives these instances. The context is
                // null-checked separately for each constructor that takes it.
                1 -> {
                    SubscriptionConfigFactory2(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        userTierProvider = container.userTierProvider.get(),
                        discountConfigProvider = container.discountConfigProvider.get(),
                        settingsController = container.settingsController.get(),
                        subscriptionConfigFactory = SubscriptionConfigFactory(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                            discountConfigProvider = container.discountConfigProvider.get(),
                        ),
                        notificationStatusProvider = NotificationStatusProvider(
                            application = ApplicationLookup.findApplication(container.module.context),
                            settingsController = container.settingsController.get(),
                        ),
                    )
                }
                // ImmutableSet keeps insertion order, so the tier providers iterate as
                // FlagsProvider, ProductFlags, DefaultFlagsProvider. A new ProductPurchaseStore is
                // built on every call rather than taken from the container.
                2 -> {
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
                    DiscountConfigProvider(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                // Takes the data store through the container's settingsDataStore provider. Entry 5
                // instead reads settingsDataStore straight off the context.
                4 -> {
                    SettingsRepository(
                        settingsDataStore = container.settingsDataStore.get(),
                    )
                }
                // Two null checks run in order. The context must be non-null first, then the
                // settingsDataStore read from that context must be non-null. ProtoSettingsStore is
                // never built with a null store.
                5 -> {
                    ProtoSettingsStore(
                        dataStore = ProvisionChecks.requireNonNullProvided(
                            ProvisionChecks.requireNonNullProvided(container.module.context).settingsDataStore,
                        ),
                        policyStdlib = PolicyStub(),
                    )
                }
                // Uses the fully qualified name because this type is not imported. navigator comes
                // from a direct createNavigator() call, as in entries 34, 35 and 43.
                6 -> {
                    app.prefs3.UsageSurveyPreferencesStore(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        navigator = container.createNavigator(),
                        subscription = container.subscriptionFactory.get(),
                    )
                }
                7 -> {
                    AlarmOsHandler()
                }
                8 -> {
                    // The scope is the shared application scope from the container. The PolicyStub
                    // is new for each resolver.
                    SpeechNameResolver(scope = container.applicationScope.get(), policy = PolicyStub())
                }
                9 -> {
                    // Builds a new scope provider on every call. Shared use depends on the
                    // applicationScope binding that wraps it.
                    CoroutineScopeProvider.create(policy = PolicyStub())
                }
                10 -> {
                    ConfigFetcher(
                        sdkContext = ApplicationLookup.findApplication(container.module.context),
                    )
                }
                11 -> {
                    AnalyticsTracker()
                }
                12 -> {
                    // The haptic player and settings controller both come from the container, so
                    // feedback follows whatever those bindings provide.
                    HapticFeedbackPlayer(
                        hapticPlayer = container.hapticPlayer.get(),
                        scope = container.applicationScope.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                13 -> {
                    ExecutorVibrator(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        policy = PolicyStub(),
                    )
                }
                14 -> {
                    // The theme holder is tied to applicationScope, so its work lives as long as
                    // that scope does.
                    ThemeStateHolder(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        scope = container.applicationScope.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                15 -> {
                    SettingsStore(
                        scope = container.applicationScope.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                // Returns the Class object, not an activity instance, so T for this id has to be a
                // Class type.
                16 -> FullscreenActivity::class.java
                17 -> {
                    // AlarmCanceller is built inline with its own checked context for each
                    // NotificationModel, not fetched from the container.
                    NotificationModel(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        scope = container.applicationScope.get(),
                        activityTracker = container.activityTracker.get(),
                        observeTimerUseCase = container.observeTimerUseCase.get(),
                        alarmCanceller = AlarmCanceller(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                            timerPhase = container.timerPhase.get(),
                            numberFormatter = container.numberFormatter.get(),
                            timerActivityClass = container.timerActivityClass.get(),
                        ),
                        policyStdlib = PolicyStub(),
                    )
                }
                18 -> {
                    ActivityTracker(
                        activity = ApplicationLookup.findApplication(container.module.context),
                    )
                }
                // Each timer entry (19, 25, 27, 29, 47, 66, 67, 68, 69) builds its own
                // TimerMapper, PolicyStub and, where used, TimerStub. These helpers are never
                // shared between bindings or between calls.
                19 -> {
                    TimerFlowSource(
                        timerDataStore = container.timerDataStore.get(),
                        timerMapper = TimerMapper(),
                        policy = PolicyStub(),
                    )
                }
                20 -> {
                    TimerRepositoryImpl(
                        itemBatchProcessor = container.dataRequestHandler.get(),
                        timerObservable = TimerObservable(),
                        policy = PolicyStub(),
                    )
                }
                // The DAO is taken from the database the container returns on this call. The null
                // check makes a missing DAO fail here rather than inside the repository that
                // receives it.
                21 -> {
                    ProvisionChecks.requireNonNullProvided(container.timerDatabase.get().timerDao())
                }
                22 -> {
                    TimerDatabaseProvider.createDatabase(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                23 -> {
                    TimerFactory(
                        supervisor = TimerStub(),
                        policy = PolicyStub(),
                    )
                }
                24 -> {
                    LocalNumberFormatter()
                }
                // The alarm scheduler is the only collaborator here taken from the container apart
                // from the data store. A change to the timerAlarmScheduler binding reaches every
                // timer action at once.
                25 -> {
                    TimerActionSet(
                        timerDataStore = container.timerDataStore.get(),
                        supervisor = TimerStub(),
                        policy = PolicyStub(),
                        processor = TimerMapper(),
                        scheduler = container.timerAlarmScheduler.get(),
                    )
                }
                26 -> {
                    AlarmScheduler(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        timerPhase = container.timerPhase.get(),
                        reporter = TimerStub(),
                    )
                }
                27 -> {
                    TimerUseCaseDependencies(
                        timerDataStore = container.timerDataStore.get(),
                        policy = PolicyStub(),
                        processor = TimerMapper(),
                    )
                }
                28 -> {
                    // AsyncRingtonePlayer and SpeechLanguageResolver are built inline for each
                    // coordinator. localeChecker is read from the container twice, once for the
                    // coordinator and once for the resolver. Both audio consumers get their
                    // settings from a direct createSettingsRepository() call.
                    TimerCoordinator(
                        scope = container.applicationScope.get(),
                        timerPersistenceUseCase = container.timerPersistence.get(),
                        timerPhase = container.timerPhase.get(),
                        asyncRingtonePlayer = AsyncRingtonePlayer(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                            audioStreamSettings = container.createSettingsRepository(),
                        ),
                        volumeEventListener = container.volumeEventListener.get(),
                        settingsController = container.settingsController.get(),
                        localeChecker = container.localeChecker.get(),
                        speechLanguageResolver = SpeechLanguageResolver(
                            sdkContext = ProvisionChecks.requireNonNullProvided(container.module.context),
                            localeChecker = container.localeChecker.get(),
                            speechResolver = container.speechResolver.get(),
                        ),
                        policy = PolicyStub(),
                        wakeLockController = container.wakeLockController.get(),
                        playbackSettings = container.playbackSettings.get(),
                    )
                }
                29 -> {
                    TimerFlowProvider(
                        timerDataStore = container.timerDataStore.get(),
                        timerMapper = TimerMapper(),
                        policy = PolicyStub(),
                    )
                }
                30 -> {
                    TtsEngine(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        scope = container.applicationScope.get(),
                        policy = PolicyStub(),
                        settingsController = container.settingsController.get(),
                        audioStreamSettings = container.createSettingsRepository(),
                    )
                }
                31 -> {
                    WakeLockManager(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                32 -> {
                    SpeechResolver()
                }
                33 -> {
                    // batteryOptimizationChecker comes from the static
                    // ApplicationComponent.provideStore(container), not from a provider field.
                    // Entry 35 uses the same call.
                    TimerNotificationService(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        scope = container.applicationScope.get(),
                        activityTracker = container.activityTracker.get(),
                        observeTimerUseCase = container.observeTimerUseCase.get(),
                        notificationContext = NotificationContext(
                            context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        ),
                        policyStdlib = PolicyStub(),
                        batteryOptimizationChecker = ApplicationComponent.provideStore(container),
                        settingsController = container.settingsController.get(),
                        requestCallbacks = container.requestCallbacks.get(),
                    )
                }
                34 -> {
                    DefaultAppOpenAdsController(
                        navigator = container.createNavigator(),
                    )
                }
                35 -> {
                    FeatureAccessChecker(
                        userTierProvider = container.userTierProvider.get(),
                        settingsController = container.settingsController.get(),
                        navigator = container.createNavigator(),
                        batteryOptimizationChecker = ApplicationComponent.provideStore(container),
                    )
                }
                36 -> {
                    PaddedTimeComponentFormatter(
                        numberFormatter = container.numberFormatter.get(),
                    )
                }
                37 -> {
                    LocalYearMonthFormatter()
                }
                // Ids 38 to 41 return fragment Class objects rather than fragments, so T for these
                // ids has to be a Class type.
                38 -> TimerFragment::class.java
                39 -> WorkoutsFragment::class.java
                40 -> HistoryFragment::class.java
                41 -> SettingsFragment::class.java
                42 -> NavigationChannels()
                43 -> {
                    ChangelogController(
                        settingsController = container.settingsController.get(),
                        navigator = container.createNavigator(),
                        sdkContext = ApplicationLookup.findApplication(container.module.context),
                    )
                }
                44 -> {
                    ToastPresenter(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                    )
                }
                45 -> {
                    DurationFormatter(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        timeComponentsProvider = container.timeComponentsProvider.get(),
                        timeComponentFormatter = container.timeComponentFormatter.get(),
                        numberFormatter = container.numberFormatter.get(),
                    )
                }
                46 -> {
                    TimeConverter()
                }
                47 -> {
                    TimerStartAction(
                        timerDataStore = container.timerDataStore.get(),
                        processor = TimerMapper(),
                        supervisor = TimerStub(),
                        policy = PolicyStub(),
                        scheduler = container.timerAlarmScheduler.get(),
                        settingsController = container.settingsController.get(),
                    )
                }
                48 -> {
                    GetWorkoutsImpl(workoutRepository = container.workoutRepository.get())
                }
                // Each workout repository gets a fresh WorkoutEntityMapper. The batch processor
                // comes from the container's itemBatchProcessor provider.
                49 -> {
                    WorkoutRepositoryImpl(
                        itemBatchProcessor = container.itemBatchProcessor.get(),
                        policy = PolicyStub(),
                        processor = WorkoutEntityMapper(),
                    )
                }
                // Same pattern as the timer DAO: a null workout DAO fails here, before any workout
                // repository receives it.
                50 -> {
                    ProvisionChecks.requireNonNullProvided(container.timerDatabase.get().workoutDao())
                }
                51 -> {
                    GetWorkoutsForDateUseCaseImpl(
                        getWorkout = container.workoutRepository.get(),
                        workoutMapper = WorkoutMapper(),
                        policy = PolicyStub(),
                    )
                }
                52 -> {
                    GetWorkoutUseCaseImpl(
                        workoutRepository = container.workoutRepository.get(),
                        workoutMapper = WorkoutMapper(),
                    )
                }
                53 -> {
                    WorkoutsDataStoreHolderImpl(container.workoutRepository.get())
                }
                54 -> {
                    PresetByIdFinder(
                        presetRepository = container.presetRepository.get(),
                        processor = PresetMapper(),
                        policy = PolicyStub(),
                    )
                }
                55 -> {
                    // Each preset repository gets a fresh PresetEntityMapper. Its data comes
                    // through the container's syncSource provider.
                    PresetRepository(
                        syncSource = container.syncSource.get(),
                        processor = PresetEntityMapper(),
                        policy = PolicyStub(),
                    )
                }
                // Same pattern again for the preset DAO, which is null-checked before it reaches
                // PresetRepository.
                56 -> {
                    ProvisionChecks.requireNonNullProvided(container.timerDatabase.get().presetDao())
                }
                57 -> {
                    // Creating a duplicate depends on both the workout repository and the
                    // preset-creation use case, so both bindings must resolve before this one can
                    // be built.
                    DuplicateWorkoutUseCaseImpl(
                        workoutRepository = container.workoutRepository.get(),
                        createPresetUseCase = container.createPresetUseCase.get(),
                        policy = PolicyStub(),
                        processor = WorkoutMapper(),
                    )
                }
                58 -> {
                    PresetApplier(
                        presetRepository = container.presetRepository.get(),
                        processor = PresetMapper(),
                        policy = PolicyStub(),
                        settingsController = container.settingsController.get(),
                    )
                }
                59 -> {
                    // Shares the workoutToPresetLinks binding with entry 62, so updates and
                    // removals work against the same link source the container provides.
                    PresetUpdater(
                        presetRepository = container.presetRepository.get(),
                        processor = PresetMapper(),
                        policy = PolicyStub(),
                        settingsController = container.settingsController.get(),
                        workoutToPresetLinks = container.workoutToPresetLinks.get(),
                    )
                }
                60 -> {
                    // Copies between workouts and presets using only the two repositories from the
                    // container. No mapper is built for this entry.
                    WorkoutPresetCopier(
                        workoutRepository = container.workoutRepository.get(),
                        presetRepository = container.presetRepository.get(),
                    )
                }
                61 -> {
                    PresetsFlowProvider(
                        presetRepository = container.presetRepository.get(),
                        processor = PresetMapper(),
                        policy = PolicyStub(),
                    )
                }
                62 -> {
                    WorkoutPresetRemover(
                        presetRepository = container.presetRepository.get(),
                        settingsController = container.settingsController.get(),
                        workoutToPresetLinks = container.workoutToPresetLinks.get(),
                    )
                }
                63 -> {
                    AppComponents(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        policy = PolicyStub(),
                    )
                }
                64 -> {
                    // The DND provider comes from the container (entry 65 builds
                    // NotificationDndProvider). Audio stream settings come from a direct
                    // createSettingsRepository() call, as in entries 28 and 30.
                    VolumeStateMonitor(
                        context = ProvisionChecks.requireNonNullProvided(container.module.context),
                        scope = container.applicationScope.get(),
                        dndStatusProvider = container.dndStatusProvider.get(),
                        audioStreamSettings = container.createSettingsRepository(),
                        policy = PolicyStub(),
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
                        supervisor = TimerStub(),
                        policy = PolicyStub(),
                        processor = TimerMapper(),
                        scheduler = container.timerAlarmScheduler.get(),
                    )
                }
                67 -> {
                    TimerRefreshAction(
                        timerDataStore = container.timerDataStore.get(),
                        processor = TimerMapper(),
                        supervisor = TimerStub(),
                        timerPhase = container.timerPhase.get(),
                        scheduler = container.timerAlarmScheduler.get(),
                    )
                }
                68 -> {
                    // Arguments are bound by name. deps receives the TimerMapper, practices
                    // receives timerPhase, errors receives the TimerStub, and keychain receives
                    // the alarm scheduler, whatever order the parameters are declared in.
                    TimerUseCaseFactory(
                        timerDataStore = container.timerDataStore.get(),
                        deps = TimerMapper(),
                        practices = container.timerPhase.get(),
                        errors = TimerStub(),
                        policy = PolicyStub(),
                        keychain = container.timerAlarmScheduler.get(),
                    )
                }
                69 -> {
                    TimerRestartAction(
                        timerDataStore = container.timerDataStore.get(),
                        supervisor = TimerStub(),
                        policy = PolicyStub(),
                        processor = TimerMapper(),
                        scheduler = container.timerAlarmScheduler.get(),
                    )
                }
                70 -> {
                    GetWorkoutMapperImpl(workoutRepository = container.workoutRepository.get(), processor = WorkoutMapper())
                }
                71 -> {
                    // Needs both the workout and preset repositories. Each call builds a new
                    // WorkoutMapper and PolicyStub.
                    CreateWorkoutUseCaseImpl(
                        policy = PolicyStub(),
                        workoutRepository = container.workoutRepository.get(),
                        presetRepository = container.presetRepository.get(),
                        processor = WorkoutMapper(),
                    )
                }
                else -> throw AssertionError(id)
            }
        } as T
    }
}
