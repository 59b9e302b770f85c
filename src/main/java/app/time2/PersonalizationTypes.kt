package app.time2

/** Which subscription screen to show: personalized (DataHolder), standard, or the plain discount. */
interface PersonalizationData2

/** A subscription screen personalized by the user's survey answer (DataHolder.java, getData()). */
typealias Personalization = DataHolder

/** The plain discount screen, with no survey answer. */
object NoPersonalization : PersonalizationData2

/** The kind of training a user picked in the survey. */
enum class WorkoutType {
    HOME,
    STRENGTH,
    RUNNING,
    YOGA,
    REHAB,
    MEDITATION,
    TABATA,
    FOCUS,
}

/** Who the user is: an upgrade from an old version, and how experienced. */
interface UserInfoProvider {
    val hasLegacyVersion: Boolean

    fun getExperienceLevel(): Int
}
