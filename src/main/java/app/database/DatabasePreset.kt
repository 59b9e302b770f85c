/*
 * Models a stored workout preset as its row fields plus its exercises, and keeps a copy of the
 * exercises sorted by order index for display. Equality, hashing and text form are written by hand
 * over the row and the exercise list as given.
 */
package app.database

class DatabasePreset(
    val entity: Entity,
    val exercises: List<DatabasePresetExercise>
) {

    data class Entity(
        val id: Long = 0,
        val name: String,
        val createdInConstructor: Boolean,
        val imported: Boolean
    )

    /**
     * The list is sorted once, when the object is built. Equal order indexes keep their input
     * order because the sort is stable.
     */
    private val sortedExercises = exercises.sortedWith(
        compareBy(DatabasePresetExercise::orderIndex)
    )

    fun getSortedExercises() = sortedExercises

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatabasePreset) return false

        if (entity != other.entity) return false
        // This compares the list as passed in, so the same exercises in another order make two
        // presets unequal.
        if (exercises != other.exercises) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entity.hashCode()
        result = 31 * result + exercises.hashCode()
        return result
    }

    override fun toString(): String {
        return "DatabasePreset(entity=$entity, exercises=$exercises)"
    }
}
