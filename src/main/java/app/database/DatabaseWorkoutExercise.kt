/*
 * One stored workout exercise: its position, set count and timing durations.
 */
package app.database

data class DatabaseWorkoutExercise(
    val id: Long = 0,
    val workoutId: Long = 0,
    val orderIndex: Int,
    val name: String,
    val sets: Int,
    val workDuration: Long,
    val restDuration: Long,
    val lastRestDuration: Long
)
