/*
 * Holds one exercise of a timer. It has the same shape as a preset exercise, but it is keyed by
 * timerId. Equality, hashing and text form are written by hand over all eight fields, so two
 * instances match only when every field, ids included, matches.
 */
package app.database

class DatabaseTimerExercise(
    val id: Long = 0,
    val timerId: Long = 0,
    val orderIndex: Int,
    val name: String,
    val sets: Int,
    val workDuration: Long,
    val restDuration: Long,
    val lastRestDuration: Long
) {
    /**
     * Both id and timerId are compared, so two equal exercises in different timers, or one not yet
     * stored with id 0, count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatabaseTimerExercise) return false

        if (id != other.id) return false
        if (timerId != other.timerId) return false
        if (orderIndex != other.orderIndex) return false
        if (name != other.name) return false
        if (sets != other.sets) return false
        if (workDuration != other.workDuration) return false
        if (restDuration != other.restDuration) return false
        if (lastRestDuration != other.lastRestDuration) return false

        return true
    }

    /**
     * Combines the fields in declaration order, times 31 at each step. This keeps it consistent
     * with equals, since every field compared there goes in here.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timerId.hashCode()
        result = 31 * result + orderIndex
        result = 31 * result + name.hashCode()
        result = 31 * result + sets
        result = 31 * result + workDuration.hashCode()
        result = 31 * result + restDuration.hashCode()
        result = 31 * result + lastRestDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "DatabaseTimerExercise(" +
            "id=$id, " +
            "timerId=$timerId, " +
            "orderIndex=$orderIndex, " +
            "name=$name, " +
            "sets=$sets, " +
            "workDuration=$workDuration, " +
            "restDuration=$restDuration, " +
            "lastRestDuration=$lastRestDuration" +
        ")"
    }
}
