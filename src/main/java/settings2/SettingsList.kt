/*
 * Draws the settings list in the caller's column by handing the typed callbacks to
 * SettingsScreenContent. The callbacks with an argument are wrapped in lambdas that cast it to
 * SubscriptionPlacement or Boolean before forwarding. The no-argument callbacks pass through
 * unchanged.
 */
package settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.flags.SubscriptionPlacement

/**
 * The settings list (SettingsScreenContent) in the scaffold's column: the battery warning, the
 * sales banner or PRO group, then the sound, appearance, timer and other groups.
 */
@Composable
internal fun ColumnScope.SettingsList(
    state: SettingsUiState,
    onBatteryOptimizationWarningClicked: () -> Unit,
    onSubscriptionClicked: (SubscriptionPlacement) -> Unit,
    onSoundClick: () -> Unit,
    onVibrationChanged: (Boolean) -> Unit,
    onKeepScreenChanged: (Boolean) -> Unit,
    onThemeClicked: () -> Unit,
    onMoreSettingsClick: () -> Unit,
    onPrepareChanged: (Boolean) -> Unit,
    onPrepareTimeClicked: () -> Unit,
    onRateAppClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onFeedbackClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
) {
    // SettingsScreenContent returns column content, and invoking it with this places the list in
    // the scaffold's column. An argument of another type makes its cast throw ClassCastException.
    SettingsScreenContent(
        state,
        onBatteryOptimizationWarningClicked,
        { onSubscriptionClicked(it as SubscriptionPlacement) },
        onSoundClick,
        { onVibrationChanged(it as Boolean) },
        { onKeepScreenChanged(it as Boolean) },
        onThemeClicked,
        onMoreSettingsClick,
        { onPrepareChanged(it as Boolean) },
        onPrepareTimeClicked,
        onRateAppClicked,
        onShareClicked,
        onFeedbackClicked,
        onPrivacyClicked,
    ).invoke(this)
}
