/*
 * Tracks promo display state: the session and time a promo was last shown, one flag per promo
 * kind, and the shown ids packed into a single String. PersistentAppState embeds it as promoState.
 */
package app.settings

data class PersistentPromoState(
    val promoLastShownSession: Int,
    val promoLastShownTime: Long,
    val allPromosShownAtLeastOnce: Boolean,
    val constructorPromoShown: Boolean,
    val customColorsPromoShown: Boolean,
    val customSoundsPromoShown: Boolean,
    val subscriptionPromoShown: Boolean,
    val ignoreBatteryOptPromoShown: Boolean,
    val shareWorkoutPromoShown: Boolean,
    val shownPromoIds: String,
) {
    companion object {
        /**
         * Nothing shown yet: session and time are 0 and every flag is false.
         */
        val DEFAULT = PersistentPromoState(
            promoLastShownSession = 0,
            promoLastShownTime = 0L,
            allPromosShownAtLeastOnce = false,
            constructorPromoShown = false,
            customColorsPromoShown = false,
            customSoundsPromoShown = false,
            subscriptionPromoShown = false,
            ignoreBatteryOptPromoShown = false,
            shareWorkoutPromoShown = false,
            shownPromoIds = ""
        )
    }
}
