package com.zenrolio.interval.timer.feature.timer

import android.os.Parcelable
import controller.Controller
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import parcel.DurationParceler
import kotlin.time.Duration

internal class TimerInputController(state: State) : Controller {

    private val stateFlow = MutableStateFlow(state)
    /**
     * Callers get a read-only view; only this class can replace the state.
     */
    val publicState = stateFlow.asStateFlow()

    val state: State
        get() = stateFlow.value

    /**
     * Parcelize has no built-in support for kotlin.time.Duration, so DurationParceler writes both
     * durations.
     */
    @Parcelize
    @TypeParceler<Duration, DurationParceler>()
    data class State(
        val sets: Int,
        val workDuration: Duration,
        val restDuration: Duration,
        val skipLastRest: Boolean,
    ) : Parcelable
}
