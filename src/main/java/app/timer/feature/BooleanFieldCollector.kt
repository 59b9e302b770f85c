package app.timer.feature

import app.settings.Settings2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each Settings2 as its uiState.presetsTabBadgeVisible value, in order.
 */
class BooleanFieldCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Settings2> {

    override suspend fun emit(value: Settings2) {
        downstream.emit(value.uiState.presetsTabBadgeVisible)
    }
}
