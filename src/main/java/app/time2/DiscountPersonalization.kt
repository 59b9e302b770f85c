/*
 * Personalization that returns its wrapped PersonalizationData unchanged from getData.
 */
package app.time2

data class DiscountPersonalization(
    private val personalizationData: PersonalizationData,
) : Personalization { override fun getData() = personalizationData }
