/*
 * Holds the timer input in a state flow. Collectors get a read-only view, and state gives a
 * snapshot of the current value.
 */
package com.zenrolio.interval.timer.feature.timer

import android.os.Parcelable
import com.zenrolio.interval.timer.commons.ui.bottomsheet.DurationParceler
import controller.Controller
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import kotlin.time.Duration

internal class TimerInputController(state: State) : Controller {

    val mutableState = MutableStateFlow(state)
    /**
     * Callers read publicState; the input handlers replace the state through mutableState.
     */
    val publicState = mutableState.asStateFlow()

    /**
     * Returns the value at the moment of reading and does not follow later updates.
     */
    val state: State
        get() = mutableState.value

    @Parcelize
    @TypeParceler<Duration, DurationParceler>()
    /**
     * Parcelable so the input can be saved and restored; the Duration fields are written through
     * DurationParceler.
     */
    data class State(
        val sets: Int,
        val workDuration: Duration,
        val restDuration: Duration,
        val skipLastRest: Boolean,
    ) : Parcelable
}
