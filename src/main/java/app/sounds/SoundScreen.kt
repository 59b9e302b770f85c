/*
 * SoundNavHost gets the ringtone settings view model, collects its UI state flow as Compose state
 * and passes that state, with the view model's handlers, into SoundScreen. SoundScreen sends both
 * the system back gesture and the top bar to the same navigate callback. It hands the state and
 * the other callbacks to the scaffold's content, so each new state emission redraws the screen.
 */
package app.sounds

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.datastore.preferences.protobuf.x0_2
import app.feedback.response.LambdaWrapper
import app.finish.ui.ComposeContentLambda
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pro.RingtoneSettingsViewModel
import app.settings.AlertType
import app.settings.ui2.SettingsNavHost
import app.ui.layout.DispatchFunction
import settings2.SettingsCallback
import ui.preset.PresetScreenCallback

@Composable
fun SoundNavHost(navHost: SettingsNavHost) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same view
    // model is kept across recompositions.
    val viewModel = viewModel<RingtoneSettingsViewModel>()
    // Delegating with `by` reads the latest collected value, and each new emission recomposes this
    // function.
    val state by viewModel.uiState.collectAsState()
    // The remember keys rebuild the navigate and dispatch wrappers only when viewModel or navHost
    // change.
    SoundScreen(
        uiState = state,
        onNavigate = remember(viewModel, navHost) { LambdaWrapper(6, viewModel, navHost) as () -> Unit },
        onSoundChanged = viewModel::onSoundChanged,
        onAudioStreamClicked = viewModel::onAudioStreamClicked,
        onVolumeChanged = viewModel::onVolumeChanged,
        onAlertTypeChanged = viewModel::onAlertTypeChanged,
        dispatch = remember(navHost) { DispatchFunction(navHost, 12) as (SoundIntent) -> Unit }
    )
}

/**
 * Every parameter except uiState has a remembered default, so a caller can supply the state alone.
 */
@Composable
fun SoundScreen(
    uiState: SoundUiState,
    onNavigate: () -> Unit = remember { SettingsCallback(5) },
    onSoundChanged: (Boolean) -> Unit = remember { PresetScreenCallback(15) as (Boolean) -> Unit },
    onAudioStreamClicked: () -> Unit = remember { SettingsCallback(6) },
    onVolumeChanged: (Float) -> Unit = remember { PresetScreenCallback(16) as (Float) -> Unit },
    onAlertTypeChanged: (AlertType) -> Unit = remember { PresetScreenCallback(17) as (AlertType) -> Unit },
    dispatch: (SoundIntent) -> Unit = remember { PresetScreenCallback(18) as (SoundIntent) -> Unit }
) {
    // System back goes through the same onNavigate as the top bar, so both exits behave alike.
    BackHandler(onBack = onNavigate)
    // Scaffold passes its content padding as `it`, and that value is forwarded to the content's
    // invoke.
    Scaffold(
        topBar = { ComposeContentLambda(onNavigate, 12)() },
        content = { SoundScreenContent(
            uiState,
            onSoundChanged,
            onAudioStreamClicked,
            onVolumeChanged,
            onAlertTypeChanged,
            dispatch
        ).invoke(it) }
    )
}
