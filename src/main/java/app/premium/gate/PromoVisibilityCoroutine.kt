/*
 * Records that a promo was just shown by returning a copy of the state with the current session
 * level, the wall-clock time, the matching "shown" flag and the shown-promo list from promoSource.
 * The receiver is not changed, so callers must store the returned value.
 */
package app.premium.gate

import app.settings.PersistentPromoState
import app.time2.UserExperienceProvider

suspend fun PersistentPromoState.updatePromoVisibility(
    promoSource: FeatureAccessChecker,
    promo: PromoType
): PersistentPromoState {
    // promoSource.userInfoProvider must be a UserExperienceProvider, or the cast throws before any
    // state is built.
    val sessionCount = (promoSource.userInfoProvider as UserExperienceProvider).getExperienceLevel()
    val startTime = System.currentTimeMillis()
    // Each flag is sticky. Once true it stays true, and only the flag for the given promo can flip
    // from false to true.
    val constructorPromoShown = constructorPromoShown || (promo == PromoType.CONSTRUCTOR)
    val customColorsPromoShown = customColorsPromoShown || (promo == PromoType.CUSTOM_COLORS)
    val customSoundsPromoShown = customSoundsPromoShown || (promo == PromoType.CUSTOM_SOUNDS)
    val subscriptionPromoShown = subscriptionPromoShown || (promo == PromoType.SUBSCRIPTION)
    val ignoreBatteryOptimizationsPromoShown = ignoreBatteryOptPromoShown || (promo == PromoType.IGNORE_BATTERY_OPT)
    val shareWorkoutPromoShown = shareWorkoutPromoShown || (promo == PromoType.SHARE_WORKOUT)
    val updatedShownPromoIds = promoSource.updateFeatureList(promo)
    return copy(
        promoLastShownSession = sessionCount,
        promoLastShownTime = startTime,
        constructorPromoShown = constructorPromoShown,
        customColorsPromoShown = customColorsPromoShown,
        customSoundsPromoShown = customSoundsPromoShown,
        subscriptionPromoShown = subscriptionPromoShown,
        ignoreBatteryOptPromoShown = ignoreBatteryOptimizationsPromoShown,
        shareWorkoutPromoShown = shareWorkoutPromoShown,
        shownPromoIds = updatedShownPromoIds
    )
}
