package com.zenrolio.interval.timer.feature.fullscreen.finish

import androidx.lifecycle.SavedStateHandle

/**
 * Creates the finish screen's view model for one finished run; the application graph supplies
 * every other dependency (app.di.FinishViewModelProvider).
 */
fun interface FinishViewModelFactory {
    fun create(savedStateHandle: SavedStateHandle, timerInfo: FinishViewModel.TimerInfo): FinishViewModel
}

/** How composables reach the factory (through CompatUtils.getEntryPoint). */
interface FinishEntryPoint {
    fun finishViewModelFactory(): FinishViewModelFactory
}
