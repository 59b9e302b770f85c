/*
 * Holds a preset's name, set count, work and rest durations, and last-rest flag.
 */
package app.db

data class PresetV4(
    val id: Long,
    val name: String,
    val sets: Int,
    val workDuration: Long,
    val restDuration: Long,
    val skipLastRest: Boolean
)
