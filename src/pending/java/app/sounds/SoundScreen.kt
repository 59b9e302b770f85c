package app.sounds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.datastore.preferences.protobuf.x0_2
import app.feedback.response.LambdaWrapper
import app.finish.ui.ComposeContentLambda
import app.flow.AudioStreams
import app.interval.util.AppUtils
import app.pro.RingtoneSettingsViewModel
import app.settings.AlertType
import app.settings.ui2.SettingsNavHost
import app.ui.layout.DispatchFunction
import app.ui5.SliderComposables
import settings2.SettingsCallback
import ui.preset.PresetScreenCallback

@Composable
fun SoundNavHost(navHost: SettingsNavHost) {
    val viewModel = AppUtils.createScopedViewModel<RingtoneSettingsViewModel>()
    // Delegated read, so a new uiState value recomposes this screen.
    val state by AudioStreams.collectState(viewModel.uiState)
    SoundScreen(
        uiState = state,
        onNavigate = remember(viewModel, navHost) { LambdaWrapper(6, viewModel, navHost) },
        onSoundChanged = viewModel::onSoundChanged,
        onAudioStreamClicked = viewModel::onAudioStreamClicked,
        onVolumeChanged = viewModel::onVolumeChanged,
        onAlertTypeChanged = viewModel::onAlertTypeChanged,
        dispatch = remember(navHost) { DispatchFunction(navHost, 12) }
    )
}

/**
 * Every callback has a remembered default, so a caller can pass only uiState and keep stable
 * lambdas across recompositions.
 */
@Composable
fun SoundScreen(
    uiState: SoundUiState,
    onNavigate: () -> Unit = remember { SettingsCallback(5) },
    onSoundChanged: (Boolean) -> Unit = remember { PresetScreenCallback(15) },
    onAudioStreamClicked: () -> Unit = remember { SettingsCallback(6) },
    onVolumeChanged: (Float) -> Unit = remember { PresetScreenCallback(16) },
    onAlertTypeChanged: (AlertType) -> Unit = remember { PresetScreenCallback(17) },
    dispatch: (SoundIntent) -> Unit = remember { PresetScreenCallback(18) }
) {
    // onNavigate serves both as onBack here and as the content's callback below.
    x0_2.e(onBack = onNavigate)
    SliderComposables.sliderContent(
        content = ComposeContentLambda(onNavigate, 12),
        sliderContent = SoundScreenContent(
            uiState,
            onSoundChanged,
            onAudioStreamClicked,
            onVolumeChanged,
            onAlertTypeChanged,
            dispatch
        )
    )
}
