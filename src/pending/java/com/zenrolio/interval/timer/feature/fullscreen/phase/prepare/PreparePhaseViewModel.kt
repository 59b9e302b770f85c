/*
 * Shows the prepare countdown and handles the cross button. Model updates from
 * useCases.observeTimer are passed into timer, while timer's Prepare phases are rounded up to
 * whole seconds, formatted and published through timeText. The cross click gives haptic feedback,
 * logs an event, then stops the timer.
 */
package com.zenrolio.interval.timer.feature.fullscreen.phase.prepare

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import feedback.HapticFeedback
import formatting.DurationFormatter
import formatting.NumberFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import listener.PreparePhaseListener
import providers.DispatcherProvider
import providers.StringProvider
import timing.Timer
import timing.TimerPhase
import tracking.Analytics
import ui.TimeText
import usecases.UseCases
import viewmodel.BaseViewModel

internal class PreparePhaseViewModel(
    savedState: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val stringProvider: StringProvider,
    private val analytics: Analytics,
    private val hapticFeedback: HapticFeedback,
    private val useCases: UseCases,
    private val numberFormatter: NumberFormatter,
    private val durationFormatter: DurationFormatter,
    private val timer: Timer,
) : BaseViewModel(), PreparePhaseListener {

    /**
     * Holds empty text until the first Prepare phase is formatted.
     */
    private val timeTextState = MutableStateFlow(TimeText(""))
    val timeText = timeTextState.asStateFlow()

    init {
        timer.observePhase()
            .filterIsInstance<TimerPhase.Prepare>()
            .onEach { phase ->
                timeTextState.update {
                    // Round the remaining time up to whole seconds
                    val timePassedTimerText = ceil(phase.time.inWholeMilliseconds / 1000f).toLong()
                        .toDuration(DurationUnit.SECONDS)
                    // Values are checked after rounding, so 59.2 s becomes 60 s and goes to
                    // durationFormatter, while 58.4 s becomes 59 s and shows as a plain number.
                    val timePassedText = if (timePassedTimerText < 60.toDuration(DurationUnit.SECONDS)) {
                        numberFormatter.format(timePassedTimerText.inWholeSeconds)
                    } else {
                        durationFormatter.format(timePassedTimerText)
                    }
                    it.copy(timeText = timePassedText)
                }
            }
            .flowOn(dispatcherProvider.background())
            .launchIn(viewModelScope)

        // Each emitted model goes to timer.update, which drives the phases observed above.
        useCases.observeTimer()
            .onEach { timer.update(it) }
            .launchIn(viewModelScope)
    }

    override fun onCrossClick() {
        hapticFeedback.perform()
        analytics.logEvent("TimerCrossClick")
        // stopTimer runs in a coroutine, so the click returns at once; it is cancelled if
        // viewModelScope ends first.
        viewModelScope.launch {
            useCases.stopTimer()
        }
    }
}
