/*
 * Holds a workout record: its presetId, optional name, timing settings, date, start time, optional
 * note and moodValue.
 */
package app.db

data class WorkoutV4(
    val id: Long,
    val presetId: Long,
    val name: String?,
    val sets: Int,
    val workDuration: Long,
    val restDuration: Long,
    val skipLastRest: Boolean,
    val date: Long,
    val startTime: Long,
    val note: String?,
    val moodValue: Int,
    val braveTiaId: Int
)
