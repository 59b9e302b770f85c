package app.flags

/** Picks the paywall placement to report for a start/share action. */
internal interface PlacementResolver {
    fun resolvePlacement(
        placement: SubscriptionPlacement,
        recentStartedWorkouts: Int,
        isShareLimitFlagEnabled: Boolean,
    ): SubscriptionPlacement
}

/** The app's resolver under the names its users give it. */
internal typealias DefaultPlacementResolver = PlacementResolver2

internal typealias SubscriptionPlacementResolver = PlacementResolver
