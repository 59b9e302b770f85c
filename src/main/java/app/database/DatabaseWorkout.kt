/*
 * Holds a saved workout record together with its exercises, and exposes those exercises ordered by
 * ascending orderIndex.
 */
package app.database

data class DatabaseWorkout(
    val entity: Entity,
    val exercises: List<DatabaseWorkoutExercise>
) {

    data class Entity(
        val id: Long = 0,
        val presetId: Long,
        val name: String?,
        val date: Long,
        val startTime: Long,
        val note: String?,
        val moodValue: Int,
        val braveTiaId: Int,
        val imported: Boolean
    )

    /**
     * Computed once, when the object is built. Ties keep their input order because sortedWith is
     * stable.
     */
    val sortedExercises = exercises.sortedWith(WorkoutExerciseComparator())

    private class WorkoutExerciseComparator : Comparator<DatabaseWorkoutExercise> {
        override fun compare(o1: DatabaseWorkoutExercise, o2: DatabaseWorkoutExercise) =
            compareValues(o1.orderIndex, o2.orderIndex)
    }
}
