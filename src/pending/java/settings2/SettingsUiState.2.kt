package settings2

/**
 * Immutable snapshot; UpsellViewModel changes it only through copy.
 */
data class SettingsUiState(
    val sound: Message2,
    val vibrationOn: Boolean,
    val keepScreenOn: Boolean,
    val theme: Message2,
    val prepareOn: Boolean,
    val prepareDuration: String,
    val privacyVisible: Boolean,
    val subscriptionBannerState: SubscriptionBannerState,
    val batteryOptWarningVisible: Boolean,
)
