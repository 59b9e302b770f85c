/*
 * Internal Personalization that returns its wrapped PersonalizationData unchanged from getData.
 */
package app.time2

internal data class StandardPersonalization(
    private val personalizationData: PersonalizationData
) : Personalization { override fun getData() = personalizationData }
