/*
 * Receives fragment results for the settings screen and routes them by kind, fixed at
 * construction: 0 handles a prepare duration, 1 a theme, and any other value an audio stream. Each
 * branch reads its value from the bundle and applies the change in a coroutine launched in the
 * view model's scope rather than inline. The key argument is not consulted, so kind alone picks
 * the branch.
 */
package app.settings.ui2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.callbacks.SettingsEdit
import app.core2.SetPrepareTime
import app.events.SetTimeEvent
import app.screens.getRequiredInt
import app.screens.getRequiredLong
import app.settingsevents.SelectThemeEvent
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SettingsResultListener(
    private val fragment: SettingsFragment,
    private val kind: Int
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // Handle the prepare duration picker result
                val viewModel = fragment.uiModel
                // The bundle holds whole seconds as a long, e.g. 15 becomes a 15-second duration.
                val duration = bundle.getRequiredLong("com.zenrolio.interval.timer.commons.ui.KEY_DATA")
                    .toDuration(DurationUnit.SECONDS)
                val analytics = viewModel.analytics
                val event = SetTimeEvent(duration, 5)
                analytics.requestData("SettingsPrepareSetTime", event)
                viewModel.viewModelScope.launch(block = SetPrepareTime(viewModel, duration, null, 2))
            }
            1 -> {
                // Handle the theme picker result
                val viewModel = fragment.uiModel
                val selectedTheme = bundle.getRequiredInt()
                val analytics = viewModel.analytics
                val event = SelectThemeEvent(selectedTheme, 1)
                analytics.requestData("SettingsThemeSelected", event)
                viewModel.viewModelScope.launch {
                    viewModel.settingsController.edit(SettingsEdit(selectedTheme, null, 2))
                }
            }
            else -> {
                val viewModel = fragment.uiModel
                // Unlike the theme branch, a stream selection is stored without an analytics
                // request.
                val selectedStream = bundle.getRequiredInt()
                viewModel.viewModelScope.launch {
                    viewModel.settingsController.edit(SettingsEdit(selectedStream, null, 1))
                }
            }
        }
    }
}
