package app.analytics3

/**
 * The Firebase audience group ("user_group") a user is put in once, at random. Only the fallback
 * group is known here.
 */
enum class FeatureType(val value: String) {
    IN_APP("in_app");

    fun displayName(): String = value

    companion object {
        val knownTypes: List<FeatureType> = entries

        fun availableGroups(): List<FeatureType> = entries
    }
}
