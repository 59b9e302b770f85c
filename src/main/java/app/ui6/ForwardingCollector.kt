/*
 * Adapts a TimerConfig collector to a Settings2 flow by forwarding only each emitted value's theme
 * field.
 */
package app.ui6

import app.settings.Settings2
import app.settings.TimerConfig
import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(
    private val delegate: FlowCollector<TimerConfig>,
) : FlowCollector<Settings2> {
    override suspend fun emit(
        value: Settings2,
    ) {
        delegate.emit(value.theme)
    }
}
