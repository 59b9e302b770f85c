/*
 * Immutable record of one exercise's order position, name, set count and its work, rest and last
 * rest durations.
 */
package app.exercise2

import kotlin.time.Duration

data class DataExercise(
    val id: Long,
    val orderIndex: Int,
    val name: String,
    val sets: Int,
    val workDuration: Duration,
    val restDuration: Duration,
    val lastRestDuration: Duration
)
