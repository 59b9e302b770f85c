package app.flags

/** What the user has bought: nothing, the ad removal, or PRO. level orders them. */
enum class UserTier(val level: Int) {
    FREE(0),
    NO_ADS(1),
    PRO(2),
}

/** True while the current tier is below [tier]. */
fun UserTierProvider.isBelowTier(tier: UserTier): Boolean = getTier().level < tier.level
