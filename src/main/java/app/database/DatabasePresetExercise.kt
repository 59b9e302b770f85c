/*
 * Holds one exercise of a preset: its set count and three durations, its position, and the id of
 * the preset it belongs to. Value semantics are written by hand over all eight fields. The
 * companion copy is the only way shown to move an exercise to another preset.
 */
package app.database

class DatabasePresetExercise(
    val id: Long = 0,
    val presetId: Long = 0,
    val orderIndex: Int,
    val name: String,
    val sets: Int,
    val workDuration: Long,
    val restDuration: Long,
    val lastRestDuration: Long
) {
    companion object {
        @JvmStatic
        fun copyWithPresetId(
            databasePresetExercise: DatabasePresetExercise,
            presetId: Long
        ) = DatabasePresetExercise(
            databasePresetExercise.id,
            presetId,
            databasePresetExercise.orderIndex,
            databasePresetExercise.name,
            databasePresetExercise.sets,
            databasePresetExercise.workDuration,
            databasePresetExercise.restDuration,
            databasePresetExercise.lastRestDuration
        )
    }

    /**
     * All eight fields take part, id and presetId too. An exercise not yet stored, with id 0, is
     * therefore unequal to the same exercise once it has an id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatabasePresetExercise) return false

        if (id != other.id) return false
        if (presetId != other.presetId) return false
        if (orderIndex != other.orderIndex) return false
        if (name != other.name) return false
        if (sets != other.sets) return false
        if (workDuration != other.workDuration) return false
        if (restDuration != other.restDuration) return false
        if (lastRestDuration != other.lastRestDuration) return false

        return true
    }

    /**
     * Int fields are added as they are and Long fields through hashCode. Each step multiplies by
     * 31, so the field order matters.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + presetId.hashCode()
        result = 31 * result + orderIndex
        result = 31 * result + name.hashCode()
        result = 31 * result + sets
        result = 31 * result + workDuration.hashCode()
        result = 31 * result + restDuration.hashCode()
        result = 31 * result + lastRestDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "DatabasePresetExercise(" +
            "id=$id, " +
            "presetId=$presetId, " +
            "orderIndex=$orderIndex, " +
            "name=$name, " +
            "sets=$sets, " +
            "workDuration=$workDuration, " +
            "restDuration=$restDuration, " +
            "lastRestDuration=$lastRestDuration" +
        ")"
    }
}
