/*
 * Holds one timer snapshot as an immutable data class. Equality, hashing and copy come from all
 * eight properties, while toString is written by hand and labels its output DataTimerModel.
 */
package app.timer.model

import app.exercise2.DataExercise
import java.time.LocalDateTime
import kotlin.time.Duration

public data class TimerDataModel(
    public val elapsedTime: Duration,
    public val lastStartTime: Long,
    public val stateValue: Int,
    public val prepareDuration: Duration,
    public val presetId: Long,
    public val startTime: LocalDateTime,
    public val braveTiaId: Int,
    public val exercises: List<DataExercise>
) {
    override fun toString(): String {
        return buildString {
            append("DataTimerModel(")
            append("elapsedTime=")
            // Duration's own toString gives a unit form, e.g. 90 seconds prints as 1m 30s.
            append(elapsedTime.toString())
            append(", lastStartTime=")
            append(lastStartTime)
            append(", stateValue=")
            append(stateValue)
            append(", prepareDuration=")
            append(prepareDuration.toString())
            append(", presetId=")
            append(presetId)
            append(", startTime=")
            append(startTime)
            append(", braveTiaId=")
            append(braveTiaId)
            append(", exercises=")
            // The list prints through its toString, so each DataExercise appears in its own
            // format.
            append(exercises)
            append(")")
        }
    }
}
