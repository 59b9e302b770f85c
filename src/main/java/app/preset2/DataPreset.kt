/*
 * Immutable preset record with its id, name, two flags and its exercise list.
 */
package app.preset2

import app.exercise2.DataExercise

data class DataPreset(
    val id: Long,
    val name: String,
    val createdInConstructor: Boolean,
    val imported: Boolean,
    val exercises: List<DataExercise>
)
