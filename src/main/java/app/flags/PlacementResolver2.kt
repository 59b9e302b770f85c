/*
 * Maps a subscription placement to its share-limit variant when the share-limit flag is on and
 * more than one workout was started recently; only the two start-constructor placements are
 * remapped, and every other placement passes through unchanged.
 */
package app.flags

internal class PlacementResolver2 : PlacementResolver {

    override fun resolvePlacement(
        placement: SubscriptionPlacement,
        recentStartedWorkouts: Int,
        isShareLimitFlagEnabled: Boolean,
    ): SubscriptionPlacement {
        if (isShareLimitFlagEnabled && recentStartedWorkouts > 1) {
            when (placement) {
                SubscriptionPlacement.START_CONSTRUCTOR -> return SubscriptionPlacement.SHARE_LIMIT_START_BUTTON
                SubscriptionPlacement.START_CONSTRUCTOR_FROM_BSH -> return SubscriptionPlacement.SHARE_LIMIT_START_BUTTON_FROM_BSH
                else -> Unit
            }
        }

        return placement
    }
}
