/*
 * Holds persisted one-off app flags and counters, covering onboarding, changelog versions, rating,
 * workout builder use, battery optimization and shared-workout usage, with promo display state
 * nested as a PersistentPromoState. As an immutable data class, any change means building a new
 * value, for example with copy.
 */
package app.settings

data class PersistentAppState(
    val changelogVersion: String,
    val shouldShowOnboarding: Boolean,
    val userHaveSeenRatingAfterWorkout: Boolean,
    val constructorVisited: Boolean,
    val constructorUsed: Boolean,
    val constructedWorkoutsFinished: Int,
    val featuredWorkoutsFinished: Int,
    val thanksDialogShown: Boolean,
    val workoutsTabVisitedAfterConstructorUpdate: Boolean,
    val changelogVersionFromSettings: String,
    val promoState: PersistentPromoState,
    val batteryOptIgnored: Boolean,
    val batteryOptNotificationShown: Boolean,
    val freeSharedWorkoutUsages: Int,
) {
    companion object {
        /**
         * Starting state: every flag false except shouldShowOnboarding, every counter 0, and
         * promoState set to its own DEFAULT.
         */
        val DEFAULT = PersistentAppState(
            changelogVersion = "",
            shouldShowOnboarding = true,
            userHaveSeenRatingAfterWorkout = false,
            constructorVisited = false,
            constructorUsed = false,
            constructedWorkoutsFinished = 0,
            featuredWorkoutsFinished = 0,
            thanksDialogShown = false,
            workoutsTabVisitedAfterConstructorUpdate = false,
            changelogVersionFromSettings = "",
            promoState = PersistentPromoState.DEFAULT,
            batteryOptIgnored = false,
            batteryOptNotificationShown = false,
            freeSharedWorkoutUsages = 0,
        )
    }
}
