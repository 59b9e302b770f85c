/*
 * Hosts the app's main navigation screen and turns startup commands, routes, deep links and
 * event-bus events into navigation, dialogs and launches of other activities. Creation runs in
 * order: onBeforeCreate holds the splash screen, afterCreate applies debug launch extras once per
 * process, sets the layout and inflates the nav graph, and onActivityReady starts a one-shot
 * collection of startup and settings state in the view model's scope. Most commands and routes act
 * only while the nav host shows its start destination, and several are further gated by x0_2
 * fields. The splash flag, the lazily found nav host view and the x0_2 fields are the state these
 * methods share.
 */
package com.zenrolio.interval.timer.feature.main

import app.actions.LifecycleAction
import app.actions.PromoAction
import app.analytics2.RequestCallbacks
import app.commands.DebugMenuCommand
import app.commands.PromoCommand
import app.commands.RatingCommand
import app.commands.RefreshCommand
import app.commands.SuspendCommand
import app.debugmenu.DebugMenu
import app.startup.InsetsPaddingListener
import events.EventBus
import app.extensions.doOnCreate
import app.extensions.doOnLifecycleEvent
import app.analytics2.logEvent
import app.flags.SubscriptionPlacement as SubscriptionPlacements
import app.insets.setupWindowInsets
import app.navgraph.NavGraphProvider
import app.picker.PromoDialogCloseCondition
import app.picker.PromoDialogController
import app.picker.PromoDialogEventHandler
import app.picker.PromoShownTask
import app.preload.StartupFlowBlock
import app.premium.gate.PromoType
import app.referrer.InstallReferrerListener
import app.results.registerRequestLauncher
import app.router.RouterTask
import app.base.Command
import app.base.Route
import app.screens.RouteReceiver
import screen.ScreenConfig
import app.startup.BaseMainActivity
import app.startup.CompletionHandler
import app.startup.Consent
import app.startup.DiscountMarker
import app.startup.FinishCommand
import app.startup.FullyDrawnCommand
import app.startup.MainLaunchAction as MainAction
import app.startup.MainActivityHandler
import app.startup.MainEventsFlow
import app.startup.MainInsetsListener
import app.startup.PostStartupRoute
import app.startup.Promo
import app.startup.RatingRoute
import app.startup.SharedWorkoutRoute
import app.startup.OnboardingRoute
import app.startup.TimerRoute
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenActivity
import com.zenrolio.interval.timer.feature.onboarding.OnboardingActivity
import app.startup.Refresh
import app.startup.MainActionRunner as RouteAction
import app.startup.showConsent
import app.startup.ActivityResultHandler
import app.startup.Settings
import app.startup.SettingsStateFlow
import app.startup.StartupViewModel
import app.startup.StateCollector
import app.startup.Subscription
import app.startup.Survey
import app.startup.SystemSettings
import app.startup.ViewModelTask
import app.tasks.ActivityTask
import app.transforms.CombineTransform
import delegates.lazyNone
import app.util.registerActivityResult
import app.util.resolveThemeMode
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import androidx.activity.result.launch
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.protobuf.x0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dialogs.DialogMode
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.installreferrer.api.InstallReferrerClient
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogConfig
import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogImage
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.feature.debug.DebugMenuActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainActivity() : BaseMainActivity() {
    
    /**
     * Obtained through viewModels(), so the same instance survives configuration changes;
     * mainViewModel simply exposes it to the rest of the class.
     */
    private val viewModel: StartupViewModel by viewModels()

    @set:Inject
    lateinit var navGraphProvider: NavGraphProvider
    @set:Inject
    lateinit var requestCallbacks: RequestCallbacks
    @set:Inject
    lateinit var promoDialogPresenter: PromoDialogController

    /**
     * Resolved on first access, so it may only be read after setContentView in afterCreate;
     * requireViewById throws if the view is not yet in the layout.
     */
    private val navHostViewHolder: Lazy<View> =
        lazyNone { ActivityCompat.requireViewById<View>(this, R.id.main_nav_host_fragment) }

    val navHostView: FragmentContainerView
        get() = navHostViewHolder.value as FragmentContainerView
    val mainViewModel: StartupViewModel 
        get() = viewModel

    /**
     * Activity result launchers are created in field initializers because they must be registered
     * before the activity reaches STARTED; registering later would throw.
     */
    private val settingsLauncher =
        registerActivityResult(
            MainActivityHandler(this, 1)
        )

    private val notificationLauncher =
        registerRequestLauncher(
            MainActivityHandler(this, 2)
        )
    private val surveyLauncher =
        registerForActivityResult(
            SurveyActivity.Contract(),
            { ActivityResultHandler(this, 0).onActivityResult(it) }
        )

    /**
     * Starts true, which keeps the splash screen up; only FullyDrawnCommand clears it.
     */
    private var fullyDrawnPending = true

    /**
     * Walks the fragment tree depth first: each fragment that is a RouteReceiver gets the intent
     * before its own child fragments do, so nested hosts such as a tab's inner fragments are
     * reached too.
     */
    fun dispatchIntentToFragments(manager: FragmentManager, intent: Intent) {
        for (fragment in manager.fragments) {
            (fragment as? RouteReceiver)?.handleIntent(intent)
            dispatchIntentToFragments(fragment.childFragmentManager, intent)
        }
    }

    override fun handleCommand(command: Command) {
        when (command) {
            is FullyDrawnCommand -> {
                // The flag is cleared before reportFullyDrawn, so the splash screen is released
                // even when that call throws the SecurityException caught below.
                fullyDrawnPending = false
                try {
                    reportFullyDrawn()
                } catch (ignored: SecurityException) {
                    // no-op
                }
            }

            is FinishCommand -> finish()
            is RatingCommand -> {
                val ratingConfig = command.ratingConfig
                // The rating screen is shown only while x0_2.c is true; otherwise the command is
                // dropped without effect.
                if (x0_2.c) {
                    EmpowerRatingScreen.showIfNeeded(this, ratingConfig)
                }
            }

            is DebugMenuCommand -> if (DebugMenu.isEnabled) {
                // An explicit intent with no action and no data, addressed only by the target
                // class.
                val intent = Intent(null, null, this, DebugMenuActivity::class.java)
                startActivity(intent)
            }

            is PromoCommand -> {
                // The promo is shown only when the top back-stack entry's route equals the graph's
                // start route; the comparison uses ==, so a null current route also matches a null
                // start route.
                val navController = navHostView.getFragment<Fragment>().findNavController()
                val currentRoute = navController.currentBackStackEntry?.destination?.route
                if (currentRoute == navController.graph.startDestinationRoute) {
                    showPromo(command.promo)
                }
            }
            is SuspendCommand -> {
                val navController = navHostView.getFragment<Fragment>().findNavController()
                val currentRoute = navController.currentBackStackEntry?.destination?.route
                if (currentRoute == navController.graph.startDestinationRoute) {
                    // Same start-destination check as for promos, after which command.action is
                    // passed to the request launcher registered with MainActivityHandler(this, 2).
                    notificationLauncher.launch(command.action)
                }
            }
        }
    }

    override fun onBeforeCreate() {
        // Keeps the splash screen until the first screen reports it is fully drawn
        installSplashScreen().setKeepOnScreenCondition { fullyDrawnPending }
    }

    override fun afterCreate() {
        prepareWindow()

        val extras = intent

        if (DebugMenu.isEnabled && !x0_2.b) {
            // Applied only once per process.
            x0_2.c = !extras.getBooleanExtra("disableRating", false)
            // Each disable extra is inverted: with no extras every such field becomes true, while
            // disableAds=true sets x0_2.d to false; displayDebugOnStart and enablePRO are copied
            // as given.
            x0_2.d = !extras.getBooleanExtra("disableAds", false)
            x0_2.e_4 =
                !extras.getBooleanExtra("disableSubscription", false)
            x0_2.f = !extras.getBooleanExtra("disableDialogs", false)
            x0_2.g = !extras.getBooleanExtra("disableConsent", false)
            x0_2.h = extras.getBooleanExtra("displayDebugOnStart", false)
            x0_2.i = extras.getBooleanExtra("enablePRO", false)
            x0_2.j_3 = !extras.getBooleanExtra("disableOnboarding", false)
            x0_2.k = !extras.getBooleanExtra("disableSurvey", false)
            // Set only after all fields are written, so a later launch in the same process skips
            // this block and keeps these values.
            x0_2.b = true
            // Called after x0_2.i is written, so the tier refresh runs with the current enablePRO
            // value.
            userTierProvider.refreshTier()
        }

        setContentView(R.layout.activity_main)

        // The graph id comes from the injected navGraphProvider; assigning graph makes the
        // controller navigate to that graph's start destination.
        navHostView.getFragment<NavHostFragment>().navController.apply {
            val navInflater = navInflater
            val navGraph = navInflater.inflate(navGraphProvider.navGraphId)
            graph = navGraph
        }

        // Registered at the end of afterCreate, after the layout and graph exist, so the handler
        // can reach the nav host.
        lifecycle.doOnCreate(MainActivityHandler(this, 0))
    }

    override fun applyWindowInsets() {
        super.applyWindowInsets()

        ActivityCompat.requireViewById<View>(this, android.R.id.content)
            .setupWindowInsets(InsetsPaddingListener())
    }

    override fun onActivityReady() {
        val startupViewModel = mainViewModel
        // The startup block and the settings stream are combined and take(1) keeps only the first
        // combined value, so the state is computed once per activity start.
        val startupFlow = flow(StartupFlowBlock(startupViewModel, null, 4))
        val settingsFlow = SettingsStateFlow(startupViewModel.settingsController.settingsFlow)
        // flowOn applies to everything above it, so the combine and both sources run on the
        // background dispatcher while onEach runs in the collector's context.
        val stateFlow = combine(startupFlow, settingsFlow, CombineTransform(3, null)).take(1)
            .flowOn(startupViewModel.dispatchers.background)
        // Collected in viewModelScope, not lifecycleScope, so the work keeps running if the
        // activity is recreated; any upstream failure goes to CompletionHandler instead of
        // crashing.
        stateFlow.onEach(StateCollector(startupViewModel, null, 1))
            .catch(CompletionHandler(startupViewModel, null, 0))
            .launchIn(startupViewModel.viewModelScope)

        lifecycle.doOnLifecycleEvent(action = LifecycleAction(6, startupViewModel, this))

        // Insets are handled by MainInsetsListener only in edge-to-edge mode; applyWindowInsets
        // separately installs InsetsPaddingListener on the same content view.
        if (isEdgeToEdge()) {
            ActivityCompat.requireViewById<View>(this, android.R.id.content)
                .setupWindowInsets(MainInsetsListener())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        applyTheme(isDark = isDarkTheme(), windowBackgroundColor = getColor(2131099687))

        window.setBackgroundDrawable(ColorDrawable(getColor(2131100758)))
        // Zero is a fully transparent ARGB color, so content drawn behind the status bar stays
        // visible.
        window.statusBarColor = 0
        val lightStatusBars = resources.getBoolean(2131034122)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBars
        // Navigation bar color and light-icon flag are updated only on API 26 and later; older
        // versions keep their current bar.
        if (Build.VERSION.SDK_INT >= 26) {
            window.navigationBarColor = 0
            val lightNavigationBars = resources.getBoolean(2131034121)
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
                lightNavigationBars
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onStart() {
        super.onStart()

        val startupViewModel = mainViewModel
        val context = startupViewModel.context
        // Mode 0 is Context.MODE_PRIVATE; when the referrer-checked flag is already true, onStart
        // returns without connecting to the install referrer service.
        val sharedPreferences = context.getSharedPreferences(startupViewModel.attributionKey, 0)
        if (sharedPreferences.getBoolean(startupViewModel.referrerCheckedKey, false)) {
            return
        }
        val client = InstallReferrerClient.newBuilder(context).build()
        // The listener receives the client and the preferences, so handling the connection result
        // is left entirely to it.
        client.startConnection(InstallReferrerListener(client, startupViewModel, sharedPreferences))
    }

    fun handleDeepLink(intent: Intent) {
        // Only VIEW intents carrying a URI get through; a launcher intent with no data returns
        // here.
        if (intent.action != Intent.ACTION_VIEW || intent.data == null) {
            return
        }

        val route = intent.data?.getQueryParameter("data")
        // A link such as one without a data query parameter, or with an empty one, stops here
        // without storing the intent.
        if (route.isNullOrBlank()) {
            return
        }

        val startupViewModel = mainViewModel
        startupViewModel.sharedWorkoutIntent = intent
        // runBlocking waits for the view model task on the calling thread, so the result is known
        // before choosing whether to pass the intent on.
        val handled = runBlocking(block = ViewModelTask<Boolean?>(startupViewModel, null, 1))
        // Both false and null count as unhandled, and then every RouteReceiver in the fragment
        // tree gets the intent.
        if (handled != true) {
            dispatchIntentToFragments(supportFragmentManager, intent)
        }
    }


    /**
     * Runs the block only while the top back-stack route equals the graph's start route; otherwise
     * the request is silently dropped.
     */
    fun runIfCurrentDestination(navigation: () -> Unit) {
        val navController = navHostView.getFragment<Fragment>().findNavController()
        val currentRoute = navController.currentBackStackEntry?.destination?.route
        if (currentRoute == navController.graph.startDestinationRoute) {
            navigation()
        }
    }

    override fun handleRoute(route: Route) {
        when (route) {
            // A timer is running: its fullscreen screen is opened again.
            is TimerRoute -> startActivity(Intent(this, FullscreenActivity::class.java))

            is OnboardingRoute -> startActivity(Intent(this, OnboardingActivity::class.java))

            // A shared workout's link started the app: the Workouts tab takes it, as after onNewIntent.
            is SharedWorkoutRoute -> dispatchIntentToFragments(supportFragmentManager, intent)

            is Subscription -> {
                runIfCurrentDestination(RouteAction(0, this, route))
            }

            is DiscountMarker -> {
                runIfCurrentDestination(MainAction(this, 0))
            }

            is Consent -> {
                runIfCurrentDestination {
                    showConsent()
                }
            }

            is RatingRoute -> {
                // Same start-destination check written inline, then gated by x0_2.c; a null rating
                // config is passed here, unlike RatingCommand, which passes command.ratingConfig.
                val navController = navHostView.getFragment<Fragment>().findNavController()
                val currentRoute = navController.currentBackStackEntry?.destination?.route
                if (currentRoute == navController.graph.startDestinationRoute) {
                    if (x0_2.c) {
                        EmpowerRatingScreen.showIfNeeded(this, null)
                    }
                }
            }

            is Settings -> {
                runIfCurrentDestination {
                    navHostView.findNavController().navigate(2131362300, null)
                }
            }

            is SystemSettings -> {
                // Opens the launcher registered with MainActivityHandler(this, 1), without the
                // start-destination check the other routes use.
                settingsLauncher.launch()
            }

            is Promo -> {
                runIfCurrentDestination {
                    showPromo(route.promo)
                }
            }

            is PostStartupRoute -> {
                runIfCurrentDestination(MainAction(this, 1))
            }

            is Survey -> {
                runIfCurrentDestination {
                    val config = route.config
                    if (x0_2.k) {
                        // The survey is launched only if x0_2.k is true, and only on the start
                        // destination.
                        surveyLauncher.launch(config)
                    }
                }
            }

            is Refresh -> {
                // The refresh runs in ratingViewModel's own scope, not in the startup view model's
                // scope.
                val router = ratingViewModel
                router.viewModelScope.launch(block = RouterTask(router, null, 2))
            }
        }
    }

    override fun observeEvents() {
        super.observeEvents()

        // Collected in lifecycleScope, so the event subscription ends when the activity is
        // destroyed and is recreated by the next observeEvents call.
        MainEventsFlow(EventBus.events).onEach(ActivityTask(this, null, 3))
            .launchIn(lifecycleScope)
    }

    override fun getScreenConfig(): ScreenConfig? = throw NullPointerException()

    override fun refreshState() {
        super.refreshState()

        val startupViewModel = mainViewModel
        // The startup view model work and the RefreshCommand to ratingViewModel are both started
        // from here; the launch does not wait, so their order of completion is not fixed.
        startupViewModel.viewModelScope.launch(block = ViewModelTask<Unit>(startupViewModel, null, 2))

        ratingViewModel.emitEvent(RefreshCommand)
    }

    fun showPromo(promo: PromoType) {
        // Every type except SUBSCRIPTION returns at the end of this branch; SUBSCRIPTION falls
        // through to the paywall below.
        if (promo != PromoType.SUBSCRIPTION) {
            val presenter = promoDialogPresenter
            val onPrimaryButtonClick = PromoAction(23, promo, this)
            if (x0_2.f) {
                // Promo types are matched by their declaration order
                val info = when (promo.ordinal) {
                    0, 1 -> null
                    2 -> PromoDialogController.PromoDialogConfig(
                        2131952537, 2131952415, 2131231236, 2131952517, "PromoConstructorShow",
                        "PromoConstructorTryItClick", "PromoConstructorCloseClick"
                    )
                    3 -> PromoDialogController.PromoDialogConfig(
                        2131951846, 2131952416, 2131231237, 2131952517, "PromoColorsShow",
                        "PromoColorsTryItClick", "PromoColorsCloseClick"
                    )
                    4 -> PromoDialogController.PromoDialogConfig(
                        2131951848, 2131952417, 2131231238, 2131952517, "PromoSoundsShow",
                        "PromoSoundsTryItClick", "PromoSoundsCloseClick"
                    )
                    5 -> PromoDialogController.PromoDialogConfig(
                        2131952298, 2131952297, 2131231175, 2131951657, "PromoBatteryOptimizShow",
                        "PromoBatteryOptimizAllowClick", "PromoBatteryOptimizClose"
                    )
                    6 -> PromoDialogController.PromoDialogConfig(
                        2131952300, 2131952299, 2131231240, 2131951939, "PromoShareWorkoutShow",
                        "PromoShareWorkoutOkClick", "PromoShareWorkoutClose"
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // The show event is logged first, then an event-bus collector is started that
                // handles dialog events until PromoDialogCloseCondition stops it.
                if (info != null) {
                    requestCallbacks.logEvent(info.showEvent)
                    // The collector is started before InteractionDialog.launch, so one already
                    // exists when the dialog begins emitting events.
                    EventBus.events
                        .onEach(PromoDialogEventHandler(presenter, info, onPrimaryButtonClick, requestCallbacks))
                        .takeWhile(PromoDialogCloseCondition())
                        .launchIn(lifecycleScope)

                    val title = getString(info.titleRes)
                    val builder = InteractionDialogConfig.Builder(title)
                    builder.image = InteractionDialogImage(info.imageRes)
                    builder.message = getString(info.messageRes)
                    builder.primaryButton = InteractionDialogButton(info.buttonTextRes)
                    builder.type = DialogMode.DIALOG
                    // The dialog's dark mode follows the activity's resolved theme mode rather
                    // than a fixed setting.
                    builder.darkTheme = resolveThemeMode(this)
                    builder.style = 2132017924
                    val config = builder.build()
                    InteractionDialog.launch(this, config)

                    // The promo is marked as shown through the presenter in lifecycleScope after
                    // the dialog is launched, so a destroyed activity cancels that task.
                    lifecycleScope.launch(block = PromoShownTask(presenter, promo, null))
                }
            }
            return
        }

        // The paywall is opened with the PROMO_PAYWALL placement value, after which the startup
        // view model records it in its own scope.
        SubscriptionPlacements.PROMO_PAYWALL.let {
            inAppController.showSubscription(this, it.value)
        }
        val startupViewModel = mainViewModel
        startupViewModel.viewModelScope.launch(block = ViewModelTask<Unit>(startupViewModel, null, 3))
    }

}
