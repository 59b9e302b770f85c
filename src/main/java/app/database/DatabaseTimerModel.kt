/*
 * Pairs a stored timer entity with its exercise list and derives those exercises ordered by
 * ascending orderIndex.
 */
package app.database

data class DatabaseTimerModel(
    val entity: Entity,
    val exercises: List<DatabaseTimerExercise>
) {

    data class Entity(
        val id: Int,
        val elapsedTime: Long,
        val lastStartTime: Long,
        val stateValue: Int,
        val prepareDuration: Long,
        val presetId: Long,
        val startTime: Long,
        val braveTiaId: Int
    )

    /**
     * Sorted once, at construction. The sort is stable, so exercises with the same orderIndex keep
     * their input order, and an empty list gives an empty result.
     */
    val sortedExercises = exercises.sortedWith(TimerModelExerciseComparator())

    private class TimerModelExerciseComparator : Comparator<DatabaseTimerExercise> {
        override fun compare(
            o1: DatabaseTimerExercise,
            o2: DatabaseTimerExercise
        ) = compareValues(o1.orderIndex, o2.orderIndex)
    }
}
