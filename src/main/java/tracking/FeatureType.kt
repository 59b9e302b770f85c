package tracking

/** The feature on whose behalf a system permission screen is opened. */
enum class FeatureType {
    /** The timer notification: kept alive by ignoring battery optimization. */
    NOTIFICATION,
}
