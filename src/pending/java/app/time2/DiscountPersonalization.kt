package app.time2

/**
 * Personalization variant; as a data class, equal whenever data is equal.
 */
data class DiscountPersonalization(
    override val data: PersonalizationData,
) : Personalization
