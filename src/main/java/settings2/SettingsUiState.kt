/*
 * Holds the values the settings screen shows: display texts, switch states, a preformatted prepare
 * duration and banner visibility flags.
 */
package settings2

import app.text.UiText

data class SettingsUiState(
    val sound: UiText,
    val vibrationOn: Boolean,
    val keepScreenOn: Boolean,
    val theme: UiText,
    val prepareOn: Boolean,
    val prepareDuration: String,
    val privacyVisible: Boolean,
    val subscriptionBannerState: SubscriptionBannerState,
    val batteryOptWarningVisible: Boolean
)
