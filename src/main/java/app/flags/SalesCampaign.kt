package app.flags

/** The sales campaign a banner or paywall shows: none, Black Friday or New Year (ordinals 0..2). */
enum class SalesCampaign {
    NONE,
    BLACK_FRIDAY,
    NEW_YEAR,
}
