/*
 * Maps each emitted settings value to its app state's freeSharedWorkoutUsages count and forwards
 * that integer downstream.
 */
package app.presets

import app.settings.Settings
import kotlinx.coroutines.flow.FlowCollector

internal class RepeatCountCollector(val downstream: FlowCollector<Int>) : FlowCollector<Settings> {
    override suspend fun emit(settings: Settings) {
        downstream.emit(settings.appState.freeSharedWorkoutUsages)
    }
}
