/*
 * Decides where the app goes at launch and which prompts follow, sending routes and commands
 * through the base view model. initialization() runs the routing only while the saved completion
 * flag is false, then always sends InitCommand and stores the battery-optimization status, while
 * continueStartup() reruns the routing on demand. Routing reads the first emission of the timers
 * stream: a present timer leads to the timer screen and import of a pending shared workout,
 * otherwise a cascade of onboarding, changelog, discount, shared-workout and welcome checks picks
 * the route. The completion flag and the pending shared-workout intent live in SavedStateHandle,
 * so both outlive process recreation.
 */
package app.startup

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.protobuf.x0_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.RequestCallbacks
import app.analytics2.logEvent
import app.state.savedState
import app.state.savedStateProperty
import app.base.BaseViewModel
import app.flags.SubscriptionPlacement as SubscriptionPlacements
import app.flags.UserTierProvider
import app.onboarding2.OnboardingController
import app.premium.gate.PromoController
import app.premium.gate.PromoResult.Show as PromoOffer
import app.premium.gate.PromoTrigger
import app.premium.gate.PromoType
import app.promo2.PromoScheduler
import app.premium.gate.RatingConfigProvider
import app.rating.ContextEventAction
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import app.timer.params.CreatePresetUseCase
import app.timer.params.TimerParams
import app.rating2.RatingChoice
import app.rating2.RatingRepositoryImpl
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import app.timer.params.ObservePresetsUseCase
import app.bravetia.ObserveTimerUseCase
import app.audio.BatteryOptManager
import app.survey.SurveyController
import app.survey.SurveyPreferences
import app.toast.MessageSink
import app.whatsnew.ChangelogControllerContract
import app.assets.AssetsModuleInstaller
import sharing.WorkoutShareService as PlatformWorkoutSharer
import onboarding.FetchableConfig as AbTestFetcher
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class StartupViewModel(
    savedState: SavedStateHandle,
    override val dispatchers: AppDispatchers,
    override val analytics: RequestCallbacks,
    override val settingsController: SettingsController,
    val context: Application,
    private val abTestFetcher: AbTestFetcher,
    private val changelogController: ChangelogControllerContract,
    private val onboardingController: OnboardingController,
    private val ratingController: RatingConfigProvider,
    private val observePresetsUseCase: ObservePresetsUseCase,
    private val observeTimerUseCase: ObserveTimerUseCase,
    private val createPresetsUseCase: CreatePresetUseCase,
    private val userTierProvider: UserTierProvider,
    private val promoController: PromoController,
    private val assetsModuleInstaller: AssetsModuleInstaller,
    val usageSurveyPreferences: SurveyPreferences,
    private val batteryOptManager: BatteryOptManager,
    private val surveyController: SurveyController,
    val toastPresenter: MessageSink,
    private val workoutSharer: PlatformWorkoutSharer,
) : BaseViewModel() {

    // ─── Ad Attribution ───────────────────────────────────────────────────────

    val attributionKey = "user_attribution"
    val referrerCheckedKey = "referrerChecked"

    /**
     * Kept in SavedStateHandle with a default of false, so a recreated view model skips the
     * routing that already ran.
     */
    private var initializationCompleted: Boolean by savedState.savedStateProperty(KEY_INITIALIZATION_COMPLETED, false)

    /**
     * Set from outside and consumed exactly once, either by handleSharedWorkoutIntent or by the
     * no-timer branch of runStartupFlow, both of which set it back to null.
     */
    var sharedWorkoutIntent: Intent? by savedState.savedState(KEY_SHARED_WORKOUT_INTENT)

    internal fun checkBatteryOptimization(rateButtonOnboarding: ContextEventAction?) {
        // Read synchronously so the analytics event below uses the same value that is persisted in
        // the coroutine.
        val optimizationIgnored = batteryOptManager.isBatteryOptimizationIgnored()
        viewModelScope.launch {
            settingsController.setBatteryOptimizationIgnored(optimizationIgnored)
        }
        // A null action persists the status without logging anything, as initializeStartup does on
        // every launch.
        if (rateButtonOnboarding == null) {
            return
        }
        val eventName = if (optimizationIgnored) "BatteryUsagePermissionGranted"
                        else "BatteryUsagePermissionDenied"
        // The action receives the event builder so the caller can add its own parameters to the
        // granted or denied event.
        analytics.logEvent(eventName) { rateButtonOnboarding(it) }
    }

    // ─── Main Entry Point ─────────────────────────────────────────────────────

    private suspend fun initializeStartup() {
        if (!this.initializationCompleted) {
            runStartupFlow()
        }
        // Set after the routing finishes, so a failure inside runStartupFlow leaves the flag false
        // and the routing runs again next time.
        this.initializationCompleted = true
        sendCommand(InitCommand)
        checkBatteryOptimization(null)
    }

    /**
     * Cold flow that emits no values: each collection runs initializeStartup again, with the saved
     * flag guarding the routing.
     */
    fun initialization(): Flow<Unit> = flow {
        initializeStartup()
    }

    fun continueStartup() {
        viewModelScope.launch {
            runStartupFlow()
        }
    }

    // ─── Startup Routing ──────────────────────────────────────────────────────

    suspend fun runStartupFlow() {
        // Only the first emission counts, and an empty stream gives null, which falls through to
        // the no-timer cascade.
        val existingPreset = observeTimerUseCase.timers().firstOrNull()

        if (existingPreset != null) {
            sendRoute(TimerRoute)
            // Runs only after a timer exists, so an imported workout is added next to the user's
            // timers.
            handleSharedWorkoutIntent()
        } else {
            val needsOnboarding = onboardingController.shouldShowOnboarding()
            if (needsOnboarding && x0_2.j_3) {
                sendRoute(OnboardingRoute)
            } else {
                val needsVersionBump = changelogController.shouldShowChangelog()
                if (needsVersionBump) {
                    // Records the changelog as seen before any routing, so the next launch skips
                    // this branch.
                    changelogController.suspendChecker()
                    if (x0_2.e_4) {
                        sendRoute(Subscription(SubscriptionPlacements.ONBOARDING))
                    }
                    // Launched separately and not awaited, so the subscription route above is sent
                    // before the promo wait is reset.
                    viewModelScope.launch {
                        promoController.resetPromoRequest()
                    }
                } else {
                    val showPromo = PromoScheduler.shouldShowPromo()
                    if (showPromo) {
                        if (x0_2.e_4) {
                            sendRoute(DiscountMarker.INSTANCE)
                        }
                    } else if (sharedWorkoutIntent != null) {
                        // Cleared before routing, so the intent cannot trigger this route on a
                        // later run.
                        sharedWorkoutIntent = null
                        sendRoute(SharedWorkoutRoute)
                    } else {
                        sendRoute(WelcomeRoute)
                    }
                }
            }
        }

        // Checked after every branch, so this route can follow any of the routes sent above.
        if (x0_2.h) {
            sendRoute(PostStartupRoute)
        }
    }

    suspend fun hasTimers(): Boolean = coroutineScope {
        // True when the first emission is non-null; an empty stream yields false.
        observeTimerUseCase.timers().firstOrNull() != null
    }

    // Offers rating, a promo or the usage survey, in that order, once timers are absent.
    fun checkStartupPromotions() {
        viewModelScope.launch {
            if (observeTimerUseCase.timers().firstOrNull() != null) {
                return@launch
            }
            if (ratingController.shouldShowRating()) {
                sendRoute(RatingRoute)
                // Reset in its own coroutine so this one can return at once after sending the
                // rating route.
                viewModelScope.launch {
                    promoController.resetPromoRequest()
                }
                return@launch
            }
            if (!promoController.shouldShowPromo(PromoTrigger.APP_STARTUP)) {
                // The survey is only considered when no startup promo is due, and onSurveyShown
                // runs after the route is sent.
                if (surveyController.shouldShowSurvey()) {
                    sendRoute(Survey(surveyController.surveyConfig))
                    surveyController.onSurveyShown()
                }
                return@launch
            }
            val promo = promoController.getPromo(PromoTrigger.APP_STARTUP)
            // Only a Show result produces a route; any other result of getPromo is dropped.
            if (promo is PromoOffer) {
                sendRoute(Promo(promo.feature))
            }
        }
    }

    /** Records the usage survey as completed (ActivityResultHandler, after a Completed result). */
    fun saveSurveyCompleted() {
        usageSurveyPreferences.setSurveyCompleted()
    }

    /** The startup paywall was opened: the wait before the next promo starts again. */
    suspend fun onSubscriptionShown() {
        promoController.resetPromoRequest()
    }

    fun checkSubscriptionPromo() {
        viewModelScope.launch {
            promoController.checkFeature(PromoType.SUBSCRIPTION)
        }
    }

    // ─── Shared Workout Intent ────────────────────────────────────────────────

    private fun handleSharedWorkoutIntent() {
        val intent = sharedWorkoutIntent ?: return
        // A missing URI or missing data parameter gives null, which skips the import without
        // logging.
        val encoded = intent.data?.getQueryParameter("data")

        if (!encoded.isNullOrBlank()) {
            val domainPreset = workoutSharer.parsePreset(encoded)

            // Logs only for a value that parsing rejects, not for a blank or absent parameter.
            if (domainPreset == null) {
                analytics.logEvent("SharedWorkoutAddError")
            } else {
                val mediaTag = intent.data?.getQueryParameter("media_source")
                // The preset is stored asynchronously, so clearing the intent below does not wait
                // for it.
                viewModelScope.launch {
                    createPresetsUseCase.create(domainPreset, mediaTag)
                }
            }
        }

        // Reached on every path once an intent exists, so a bad or empty link is discarded as well
        // as a good one.
        sharedWorkoutIntent = null
    }

    // A referrer counts as organic unless it carries a click id, a non-organic pid or a paid medium.
    internal fun isOrganicReferrer(referrer: String): Boolean {
        if (referrer.isBlank()) {
            return true
        }
        // The referrer string is placed as the query of a fixed URI so getQueryParameter can read
        // its keys; for example "utm_source=x&utm_medium=CPC" gives medium "cpc".
        val uri = Uri.parse("https://dummy.com/?$referrer")
        val gclid = uri.getQueryParameter("gclid")
        val pid = uri.getQueryParameter("pid")?.lowercase(Locale.ROOT)
        val medium = uri.getQueryParameter("utm_medium")?.lowercase(Locale.ROOT)

        val paidMediums = setOf("cpc", "ppc", "paid", "ad", "affiliate", "display", "remarketing")

        if (!gclid.isNullOrBlank()) return false
        // Lowercased earlier, so "pid=Organic" passes this check while "pid=network" returns
        // false.
        if (pid != null && pid != "organic") return false
        // An absent medium is null, which the set never contains, so it does not count as paid;
        // "cpc" from the example above returns false.
        if (paidMediums.contains(medium)) return false

        return true
    }

    /** Records the current what's-new version as seen, so the changelog is not offered again. */
    private suspend fun ChangelogControllerContract.suspendChecker() =
        settingsController.edit { it.copy(appState = it.appState.copy(changelogVersion = "1.2.0")) }

    /** Rating is offered while the user has made no choice and the screen was not yet shown. */
    private fun RatingConfigProvider.shouldShowRating(): Boolean =
        RatingRepositoryImpl(getRatingConfig().storageName).let {
            // Both conditions must hold: any stored choice, or a screen already shown, suppresses
            // the rating route.
            it.userChoice == RatingChoice.NONE && !it.isRatingScreenDisplayed
        }

    /** Stores the imported preset (the media source is not kept with it). */
    private suspend fun CreatePresetUseCase.create(preset: DomainPreset, mediaSource: String?) =
        applyPresetAndGetDuration(TimerParams(preset, false, false))

    /**
     * Keys for SavedStateHandle; renaming one drops the value saved under the old name on the next
     * restore.
     */
    companion object {
        private const val KEY_INITIALIZATION_COMPLETED = "KEY_INITIALIZATION_COMPLETED"
        private const val KEY_SHARED_WORKOUT_INTENT = "KEY_SHARED_WORKOUT_INTENT"
    }
}
