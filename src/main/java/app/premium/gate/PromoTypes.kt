package app.premium.gate

/**
 * The in-app promos, each with the code stored in the shown-promo list of the settings
 * ("shownPromoIds", comma separated). MainActivity picks each promo's dialog by declaration order.
 */
enum class PromoType(val code: Int) {
    NONE(0),
    SUBSCRIPTION(1),
    CONSTRUCTOR(2),
    CUSTOM_COLORS(3),
    CUSTOM_SOUNDS(4),
    IGNORE_BATTERY_OPT(6),
    SHARE_WORKOUT(5),
}

/** The same promos under the name the access checker uses. */
typealias FeatureType = PromoType

/** When a promo may be offered: at app start (any promo) or after a workout (the constructor). */
enum class PromoTrigger {
    APP_STARTUP,
    WORKOUT_FINISHED,
}

typealias Durations = PromoTrigger

/** Whether a promo is to be shown now, and which. */
sealed class PromoResult {
    data class Show(val feature: PromoType) : PromoResult()

    data object PromoHidden : PromoResult()
}

/** Decides which promo, if any, is due, and records the ones shown. */
interface FeatureAccessProvider {
    suspend fun checkFeature(duration: PromoTrigger): PromoResult

    suspend fun reportFeature(feature: PromoType)
}
