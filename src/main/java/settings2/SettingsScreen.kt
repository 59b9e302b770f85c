/*
 * Renders the settings screen from a settings view model's state. SettingsScreen gets a
 * screen-scoped SettingsViewModel and an AppViewModel shared through the application, then asks
 * the settings model to refresh. It collects the UI state and passes it to SettingsContent with
 * callbacks: sound and more-settings go to navHost, and every other action goes to the settings
 * model. SettingsContent has no state of its own and places SettingsList inside ScreenScaffold.
 * AnimatedBanner shows or hides a child inside a column with timed fade and size animations.
 */
package settings2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import app.rating.RatingViewModel as AppViewModel
import components.ScreenScaffold
import app.settings.ui2.SoundScreen
import util.findActivity
import app.settings.ui2.SettingsViewModel
import app.flags.SubscriptionPlacement as SubscriptionId

@Composable
fun SettingsScreen(
    navHost: SoundScreen,
) { val settingsViewModel: SettingsViewModel = viewModel()
    val context = LocalContext.current
    // If findActivity returns null, checkNotNull throws IllegalStateException during composition,
    // so this screen must be hosted in an activity.
    val activity = checkNotNull(context.findActivity())
    // Shared view model scoped to the application, not to this screen
    val appViewModel: AppViewModel = viewModel(
        viewModelStoreOwner = activity.application as ViewModelStoreOwner,
        extras = CreationExtras.Empty,
    )
    // The effect is keyed on the flow object and does not collect it, so refresh runs on entering
    // composition and again only when the eventFlow reference changes.
    LaunchedEffect(appViewModel.eventFlow) { settingsViewModel.refresh() }
    // collectAsState with no initial value reads a StateFlow's current value, and each new state
    // value recomposes the screen.
    val setupEvent = settingsViewModel.settingsUiState.collectAsState().value
    SettingsContent(
        state = setupEvent,
        onSoundClick = { navHost.openSound() },
        onVibrationChanged = settingsViewModel::onVibrationChanged,
        onKeepScreenChanged = settingsViewModel::onKeepScreenChanged,
        onThemeClicked = settingsViewModel::onThemeClicked,
        onMoreSettingsClick = { navHost.openMoreSettings() },
        onPrepareChanged = settingsViewModel::onPrepareChanged,
        onPrepareTimeClicked = settingsViewModel::onPrepareTimeClicked,
        onFeedbackClicked = settingsViewModel::onFeedbackClicked,
        onPrivacyClicked = settingsViewModel::onPrivacyClicked,
        onShareClicked = settingsViewModel::onShareClicked,
        onRateAppClicked = settingsViewModel::onRateAppClicked,
        onSubscriptionClicked = settingsViewModel::onSubscriptionClicked,
        onBatteryOptimizationWarningClicked = settingsViewModel::onBatteryOptimizationWarningClicked
    )
}

/**
 * Every callback defaults to a no-op, so a caller can pass only a state and get a screen that
 * ignores input.
 */
@Composable
internal fun SettingsContent(
    state: SettingsUiState,
    onSoundClick: () -> Unit = {},
    onVibrationChanged: (Boolean) -> Unit = {},
    onKeepScreenChanged: (Boolean) -> Unit = {},
    onThemeClicked: () -> Unit = {},
    onMoreSettingsClick: () -> Unit = {},
    onPrepareChanged: (Boolean) -> Unit = {},
    onPrepareTimeClicked: () -> Unit = {},
    onFeedbackClicked: () -> Unit = {},
    onPrivacyClicked: () -> Unit = {},
    onShareClicked: () -> Unit = {},
    onRateAppClicked: () -> Unit = {},
    onSubscriptionClicked: (SubscriptionId) -> Unit = {},
    onBatteryOptimizationWarningClicked: () -> Unit = {},
) {
    ScreenScaffold(title = { SettingsTitle() }) {
        SettingsList(
            state = state,
            onBatteryOptimizationWarningClicked = onBatteryOptimizationWarningClicked,
            onSubscriptionClicked = onSubscriptionClicked,
            onSoundClick = onSoundClick,
            onVibrationChanged = onVibrationChanged,
            onKeepScreenChanged = onKeepScreenChanged,
            onThemeClicked = onThemeClicked,
            onMoreSettingsClick = onMoreSettingsClick,
            onPrepareChanged = onPrepareChanged,
            onPrepareTimeClicked = onPrepareTimeClicked,
            onRateAppClicked = onRateAppClicked,
            onShareClicked = onShareClicked,
            onFeedbackClicked = onFeedbackClicked,
            onPrivacyClicked = onPrivacyClicked,
        )
    }
}

@Composable
fun ColumnScope.AnimatedBanner(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // tween takes duration, then delay. On enter, the height expands over 0–200 ms and the fade-in
    // runs over 200–400 ms, so the space opens before the content appears. On exit, the fade-out
    // runs over 0–200 ms and the shrink over 200–400 ms.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(200, 200, LinearEasing)) + expandVertically(tween(200)),
        exit = fadeOut(tween(200, easing = LinearEasing)) + shrinkVertically(tween(200, 200)),
    ) { content() }
}
