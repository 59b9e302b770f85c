package app.premium.gate

/**
 * The promo decisions the screens ask for (FeatureAccessChecker answers them): the names the
 * startup, onboarding, rating and finish screens use for FeatureAccessProvider's checks.
 */
interface PromoController : FeatureAccessProvider {
    /** Workouts finished in this run; the constructor promo waits for two. */
    var finishedWorkoutsCount: Int

    suspend fun shouldShowPromo(trigger: PromoTrigger): Boolean = checkFeature(trigger) is PromoResult.Show

    suspend fun getPromo(trigger: PromoTrigger): PromoResult = checkFeature(trigger)

    /** Records the promo as shown. */
    suspend fun checkFeature(feature: PromoType) = reportFeature(feature)

    /** Restarts the wait before the next promo (another screen was just offered instead). */
    suspend fun resetPromoRequest()
}
