package app.time2

/**
 * Personalization variant; as a data class, equal whenever data is equal.
 */
internal data class StandardPersonalization(
    override val data: PersonalizationData
) : Personalization
