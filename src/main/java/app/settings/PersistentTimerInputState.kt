/*
 * Keeps the last timer input (sets, work and rest durations, and the skip-last-rest choice);
 * PersistentUiState embeds it.
 */
package app.settings

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class PersistentTimerInputState(
    val sets: Int,
    val workDuration: Duration,
    val restDuration: Duration,
    val skipLastRest: Boolean
) {

    companion object {
        /**
         * Defaults to 8 sets of 20 s work and 10 s rest.
         */
        val DEFAULT = PersistentTimerInputState(
            sets = 8,
            workDuration = 20.toDuration(DurationUnit.SECONDS),
            restDuration = 10.toDuration(DurationUnit.SECONDS),
            skipLastRest = true
        )
    }
}
