/*
 * Turns each settings value into the alert type the presenter should use: null when sound is
 * disabled, otherwise the configured alert type.
 */
package app.timer.ui4

import app.settings.AlertType
import app.settings.Settings2
import kotlinx.coroutines.flow.FlowCollector

internal class RingtoneMapper(
    private val downstream: FlowCollector<AlertType?>,
) : FlowCollector<Settings2> {
    override suspend fun emit(value: Settings2) {
        downstream.emit(
            if (!value.soundEnabled) null else value.alertType,
        )
    }
}
