/*
 * Forwards each settings value to upstream only while the owner's timer has not finished; the
 * timer's current state is checked at every emission, not once.
 */
package app.timer.ui4

import app.settings.Settings2
import app.timer.phase.TimerStateFinished
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsFilterCollector(
    private val upstream: FlowCollector<Settings2>,
    private val owner: TimerViewModel,
) : FlowCollector<Settings2> {

    override suspend fun emit(value: Settings2) {
        if (owner.timer.currentState !is TimerStateFinished) {
            upstream.emit(value)
        }
    }
}
