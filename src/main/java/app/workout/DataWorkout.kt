/*
 * Holds one stored workout with its preset, date, optional name, start time and note, mood value,
 * import flag and exercises.
 */
package app.workout

import app.exercise2.DataExercise
import java.time.LocalDate
import java.time.LocalTime

data class DataWorkout(
    val id: Long,
    val presetId: Long,
    val name: String?,
    val date: LocalDate,
    val startTime: LocalTime?,
    val note: String?,
    val moodValue: Int,
    val braveTiaId: Int,
    val imported: Boolean,
    val exercises: List<DataExercise>,
)
