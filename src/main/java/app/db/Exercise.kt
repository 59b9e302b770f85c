/*
 * Holds one exercise row: parent id, position, name, sets and durations.
 */
package app.db

data class Exercise(
    val id: Long,
    val parentId: Long,
    val index: Int,
    val name: String,
    val sets: Int,
    val workDuration: Long,
    val restDuration: Long,
    val lastRestDuration: Long
)
