/*
 * Maps a stored string to the FeatureType whose value matches it, falling back to IN_APP.
 */
package app.analytics3

object SourceLookup {
    fun fromValue(value: String): FeatureType = FeatureType.knownTypes.find { it.value == value } ?: FeatureType.IN_APP
}
