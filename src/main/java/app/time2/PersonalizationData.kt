/*
 * Pairs a WorkoutType with an event parameter string, wrapped by the Personalization types.
 */
package app.time2

data class PersonalizationData(
    val type: WorkoutType,
    val eventParam: String,
)
