/*
 * Decides which single promotional feature, if any, to offer and records what has been offered,
 * keeping all state in the promo section of the settings read and written through
 * SettingsController. checkFeature is the entry point: after a workout it checks only the
 * constructor, and at startup resolveFeatureAccess walks a fixed priority list. Most checks
 * compare the experience level and current time with the session and time saved by
 * resetPromoRequest. Shown promos are tracked twice, as per-promo flags and as a comma-separated
 * code list, and the constructor reconciles the two once by blocking on settings reads.
 */
package app.premium.gate

import app.audio.BatteryOptManager
import app.debugmenu.DebugMenu
import app.flags.UserTier
import app.flags.UserTierProvider
import app.prefs.DebugPreferences
import app.settings.PersistentPromoState
import app.settings.proto.SettingsController
import app.time2.UserInfoProvider
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import app.tier.isPremium

/**
 * Checks current availability of promotional features.
 * Decides which promo will be shown to user
 */
class FeatureAccessChecker(

    private val tierProvider: UserTierProvider,

    private val settingsController: SettingsController,

    val userInfoProvider: UserInfoProvider,

    private val batteryOptManager: BatteryOptManager,

) : PromoController {
    /**
     * Backing store for finishedWorkoutsCount, which getConstructorAccess compares against
     * DEFAULT_STATE + 2; it is held only in memory and starts at DEFAULT_STATE.
     */
    var step: Int = DEFAULT_STATE
    override var finishedWorkoutsCount: Int
        get() = step
        set(value) { step = value }

    init {
        // Blocks the constructing thread until the first settings value is read.
        val s: PersistentPromoState? = runBlocking { getUserSettings() }

        // Build the shown-promo list from the per-promo flags while it is still blank
        if (s != null && s.shownPromoIds.isBlank()) {
            // When every promo is already marked shown, the four codes are seeded without
            // SHARE_WORKOUT; otherwise each code is included only if its own flag is set.
            val reportedFeatures = if (s.allPromosShownAtLeastOnce) {
                listOfNotNull(
                    FeatureType.SUBSCRIPTION.code.takeIf { true },
                    FeatureType.CONSTRUCTOR.code.takeIf { true },
                    FeatureType.CUSTOM_COLORS.code.takeIf { true },
                    FeatureType.CUSTOM_SOUNDS.code.takeIf { true },
                )
            } else {
                listOfNotNull(
                    FeatureType.SUBSCRIPTION.code.takeIf { s.subscriptionPromoShown },
                    FeatureType.CONSTRUCTOR.code.takeIf { s.constructorPromoShown },
                    FeatureType.CUSTOM_COLORS.code.takeIf { s.customColorsPromoShown },
                    FeatureType.CUSTOM_SOUNDS.code.takeIf { s.customSoundsPromoShown },
                    FeatureType.SHARE_WORKOUT.code.takeIf { s.shareWorkoutPromoShown },
                )
            }

            // Each code is appended in its own edit with a leading comma, so a blank start yields
            // a string beginning with a comma; parseFeatureList drops that empty entry. An empty
            // code list writes nothing, so the field stays blank.
            runBlocking(EmptyCoroutineContext) {
                reportedFeatures.forEach {
                    settingsController.edit { s -> val featProvider = s.appState
                        s.copy(appState = featProvider.copy(promoState = featProvider.promoState.copy(
                            shownPromoIds = featProvider.promoState.shownPromoIds + "," + it
                        )))
                    }
                }
            }
        }
    }

    fun parseFeatureList(s: String): ArrayList<Int> {
        val res : ArrayList<Int> = ArrayList<Int> ()
        // Entries that are not integers, including the empty ones from leading or doubled commas,
        // are skipped, so ",3,5" gives [3, 5] and "" gives an empty list.
        s.split(",").forEach { e -> e.toIntOrNull()?.let { res.add(it) } }
        return res
    }

    suspend fun getUserSettings(): PersistentPromoState = settingsController.getFirst().appState.promoState

    /**
     * Only builds the string and does not store it. A code already present returns the stored text
     * as is; otherwise the list is rejoined, so ",3" plus code 5 becomes "3,5".
     */
    suspend fun updateFeatureList(feture: FeatureType): String {
        val s_ = getUserSettings()
        val features = parseFeatureList(s_.shownPromoIds)
        if (features.contains(feture.code))
            return s_.shownPromoIds
        val updated = ArrayList<Int>(features)
        updated.add(feture.code)
        return updated.joinToString(",")
    }

    suspend fun hasAllFeatures(): Boolean {
        val s = getUserSettings()
        // All five flags must be set; reportFeature uses this to raise allPromosShownAtLeastOnce.
        return s.subscriptionPromoShown &&
                s.constructorPromoShown &&
                s.customColorsPromoShown &&
                s.customSoundsPromoShown &&
                s.shareWorkoutPromoShown
    }

    suspend fun getTrialDaysLeft(): Int {
        val userDaysLeft = userInfoProvider.getExperienceLevel()
        val promoExperience = getUserSettings().promoLastShownSession
        // Counts how far the experience level has grown since resetPromoRequest saved it, for
        // example level 12 with a saved session of 4 gives 8.
        return userDaysLeft - promoExperience
    }

    suspend fun isBillingWindowExpired(
        isPremium: Boolean
    ): Boolean {
        val now = System.currentTimeMillis()
        val lastShown = getUserSettings().promoLastShownTime
        val timeElapsed = now - lastShown
        // The lazy delegate with the && below means DebugPreferences is read only when the debug
        // menu is enabled.
        val showAlways by lazy { DebugPreferences().getBoolean("debug_promo_interval_time", false) }
        val isTestMode = DebugMenu.isEnabled && showAlways
        val windowDurationMs = when {
            // Test mode: 1-minute window
            isTestMode -> {
                1.minutes.inWholeMilliseconds
            }

            // 12-hour window
            isPremium -> {
                12.hours.inWholeMilliseconds
            }

            else -> {
                3.days.inWholeMilliseconds
            }
        }
        // A negative elapsed time, from a clock set back, also counts as expired. With isPremium
        // the window is 43,200,000 ms, so 43,200,001 ms elapsed returns true.
        return !(timeElapsed in 0..windowDurationMs)
    }

    suspend fun isFeatureEnabled(feature:FeatureType): Boolean {
        val shownPromoList = parseFeatureList(getUserSettings().shownPromoIds)
        return shownPromoList.contains(feature.code)
    }

    override suspend fun reportFeature(feature: FeatureType) {
        if (FeatureType.NONE == feature) return

        // The promo's flag, its code in the shown list and the session and time of the show are stored.
        val shown = getUserSettings().updatePromoVisibility(this, feature)
        // The second settings read in hasAllFeatures below runs after this edit, so it sees the
        // flag just stored.
        settingsController.edit { s -> s.copy(appState = s.appState.copy(promoState = shown)) }

        if (hasAllFeatures()) {
            settingsController.edit { provider ->
                provider.copy(appState = provider.appState.copy(promoState = provider.appState.promoState.copy(
                    allPromosShownAtLeastOnce = true
                )))
            }
        }
    }

    suspend fun hasEnoughSessions(): Boolean {
        // Needs a count of at least 8 and, via isPremium false, the 3-day window rather than 12
        // hours.
        if (getTrialDaysLeft() < 8) return false
        val isExpired = isBillingWindowExpired(false)
        return isExpired
    }

    suspend fun decideFeatureVisibility(
        feature: FeatureType,
        isPromoAlreadyShown: Boolean,
        requiredSessions: Int
    ): Boolean {
        if (isPromoAlreadyShown) return false

        // Once a feature's code is in the shown list it falls back to the stricter 8-session,
        // 3-day rule. Otherwise the per-feature threshold and the 12-hour window apply, for
        // example the constructor with a count of 5 and 13 hours elapsed returns true.
        if (isFeatureEnabled(feature)) {
            return hasEnoughSessions()
        }
        val hasReachedSessionThreshold = getTrialDaysLeft() >= requiredSessions
        val windowExpired = isBillingWindowExpired(true)
        return hasReachedSessionThreshold && windowExpired
    }

    /**
     * Thresholds per promo: constructor 5, sounds 3, colors 2, share workout 1.
     */
    suspend fun shouldShowConstructor() = decideFeatureVisibility(
        FeatureType.CONSTRUCTOR,
        getUserSettings().constructorPromoShown,
        5)

    suspend fun shouldShowCustomColors() =
        decideFeatureVisibility(
            FeatureType.CUSTOM_COLORS,
            getUserSettings().customColorsPromoShown,
            2)

    suspend fun shouldShowCustomSounds() =
        decideFeatureVisibility(
            FeatureType.CUSTOM_SOUNDS,
            getUserSettings().customSoundsPromoShown,
            3)

    suspend fun shouldShowShareWorkout() =
        decideFeatureVisibility(
            FeatureType.SHARE_WORKOUT,
            getUserSettings().shareWorkoutPromoShown,
            1)

    suspend fun shouldShowSubscription(): Boolean {
        if (getUserSettings().subscriptionPromoShown) return false
        return hasEnoughSessions()
    }

    /**
     * Unlike the other checks this has no session or time condition, so tiers at or above NO_ADS
     * get the share promo whenever its code is absent.
     */
    suspend fun isFeatureMissing() = !isFeatureEnabled(FeatureType.SHARE_WORKOUT)

    suspend fun isBatteryPromptDue(): Boolean {
        // All three must hold: the battery promo was not flagged shown, the system is not already
        // ignoring optimizations, and the count is at least 1.
        return !getUserSettings().ignoreBatteryOptPromoShown &&
            !batteryOptManager.isBatteryOptimizationIgnored() && getTrialDaysLeft() >= 1
    }

    suspend fun getConstructorAccess(): FeatureType {
        // PRO users have the constructor already: no upsell.
        if (tierProvider.isPremium)
            return FeatureType.NONE
        if ( getUserSettings().allPromosShownAtLeastOnce )
            return FeatureType.NONE
        // The constructor is offered only once step reaches DEFAULT_STATE + 2. step is the count of
        // finished workouts (finishedWorkoutsCount).
        if ( step < DEFAULT_STATE + 2 )
            return FeatureType.NONE
        return if (shouldShowConstructor()) FeatureType.CONSTRUCTOR else FeatureType.NONE
    }

    suspend fun resolveFeatureAccess(): FeatureType {
        val currentTier = tierProvider.stateFlow.value
        return when {
            // The order of the branches is the priority, and each branch may read settings again;
            // the first match wins.
            currentTier.level >= UserTier.NO_ADS.level -> {
                // Share workout promo not shown yet
                if (isFeatureMissing()) return FeatureType.SHARE_WORKOUT
                // Show battery prompt even for paid users
                if (isBatteryPromptDue()) return FeatureType.IGNORE_BATTERY_OPT
                FeatureType.NONE
            }
            shouldShowConstructor() -> FeatureType.CONSTRUCTOR
            shouldShowShareWorkout() -> FeatureType.SHARE_WORKOUT
            shouldShowCustomColors() -> FeatureType.CUSTOM_COLORS
            shouldShowCustomSounds() -> FeatureType.CUSTOM_SOUNDS
            shouldShowSubscription() -> FeatureType.SUBSCRIPTION
            isBatteryPromptDue() -> FeatureType.IGNORE_BATTERY_OPT
            else -> FeatureType.NONE
        }
    }

    override suspend fun checkFeature(duration: Durations): PromoResult {
        // The code below is the priority order described here.
        val requiredFeature = when (duration) {
            // After a workout only the constructor promo is checked; at start the full priority list runs.
            Durations.WORKOUT_FINISHED -> getConstructorAccess()
            Durations.APP_STARTUP -> resolveFeatureAccess()
        }

        return if (requiredFeature != FeatureType.NONE) {
            PromoResult.Show(requiredFeature)
        } else {
            PromoResult.PromoHidden
        }
    }


    override suspend fun resetPromoRequest() {
        val session = userInfoProvider.getExperienceLevel()
        // Saving the current level and time restarts both the count in getTrialDaysLeft and the
        // windows in isBillingWindowExpired.
        settingsController.edit { it.copy(appState = it.appState.copy(promoState = it.appState.promoState.copy(
            promoLastShownSession = session, promoLastShownTime = System.currentTimeMillis()))) }
    }

    suspend fun isFeatureGranted(dur: Durations): Boolean {
        // Runs the full check, including all its settings reads, and keeps only whether a promo
        // would be shown.
        return checkFeature(dur) is PromoResult.Show
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
