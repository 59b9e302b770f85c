/*
 * Builds the settings screen's UI state from Settings2 and exposes it as a read-only StateFlow.
 * The state is built once at construction, and after that only the subscription banner field is
 * replaced, each time the user tier flow emits. The banner rule is the same in both places: when
 * isPaywalled() returns false, the banner carries the current sales campaign, otherwise it is
 * hidden.
 */
package settings2

import app.activity.context.ContextProvider
import app.activity.context.CurrentActivityContext
import app.flags.SalesController
import app.flags.UserTierProvider
import app.settings.AlertType
import app.settings.Settings2
import app.timeformat.DurationFormatter
import app.timeformat.TimeSpanFormatter
import app.text.Message2
import com.zenrolio.interval.timer.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpsellViewModel(
    settings: Settings2,
    applicationScope: CoroutineScope,
    private val durationFormatter: DurationFormatter,
    private val gdprConsentController: ContextProvider,
    private val userTierProvider: UserTierProvider,
    private val salesController: SalesController,
) {
    /**
     * Built from the settings snapshot at construction, so later changes to settings are not
     * reflected here; only the banner is refreshed.
     */
    private val state = MutableStateFlow(settings.buildState())

    /**
     * flow for the ui's state
     */
    val uiState: StateFlow<SettingsUiState> = state.asStateFlow()

    init {
        // Keeps the subscription banner in step with the user's tier.
        applicationScope.launch {
            // Runs as long as applicationScope lives. The emitted tier value is ignored and
            // isPaywalled() is queried again on each emission.
            userTierProvider.userTier.collect {
                // update applies the copy atomically, so every other field keeps the value it was
                // built with.
                state.update { current ->
                    current.copy(
                        subscriptionBannerState = if (!userTierProvider.isPaywalled()) {
                            SalesCampaignVisible(salesController.campaign())
                        } else {
                            SubscriptionBannerHidden
                        }
                    )
                }
            }
        }
    }

    fun Settings2.buildState(): SettingsUiState {
        return SettingsUiState(
            sound = when {
                // Mute is checked first, so a muted user with AlertType.SOUND still gets the muted
                // title.
                !soundEnabled -> Message2(R.string.settings_title_alert_sound_muted)
                alertType == AlertType.SOUND -> Message2(R.string.settings_title_alert_sound_notification_sound)
                else -> Message2(R.string.settings_title_alert_sound_tone)
            },
            vibrationOn = vibrationEnabled,
            keepScreenOn = keepScreenAwake,
            theme = Message2(theme.titleResId),
            prepareOn = prepareEnabled,
            prepareDuration = (durationFormatter as TimeSpanFormatter).formatShortWords(prepareDuration),
            privacyVisible = UserMessagingPlatform.getConsentInformation((gdprConsentController as CurrentActivityContext).context)
                .privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED,
            subscriptionBannerState = when {
                // Same rule as the collector in init, so the first state and later updates agree.
                !userTierProvider.isPaywalled() ->
                    SalesCampaignVisible(salesController.campaign())
                else ->
                    SubscriptionBannerHidden
            },
            batteryOptWarningVisible = !appState.batteryOptIgnored
        )
    }
}
