/*
 * Builds the column body of the settings screen from one SettingsUiState and thirteen callbacks.
 * In order, it emits an optional battery-optimization alert, an optional upgrade entry, then the
 * sound, appearance, timer and options groups. Each group hands its body to a section object built
 * on each recomposition, passing along the shared state and the callbacks for that group.
 */
package settings2

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.PlacementBanner
import app.composables.SettingsGroup
import app.flags.SalesCampaign
import app.lambdas.SettingsItemLambda
import app.flags.SubscriptionPlacement
import app.ui.ComposableSection
import app.banner.BannerPlacement
import app.ui5.BatteryOptimizationAlert

internal class SettingsScreenContent(
    private val state: SettingsUiState,
    private val onFirstClick: () -> Unit,
    private val onSelect: (Any) -> Unit,
    private val onSecondClick: () -> Unit,
    private val onToggle: (Any) -> Unit,
    private val onChange: (Any) -> Unit,
    private val onThirdClick: () -> Unit,
    private val onResetClick: () -> Unit,
    private val onModeChange: (Any) -> Unit,
    private val onFourthClick: () -> Unit,
    private val onFifthClick: () -> Unit,
    private val onSixthClick: () -> Unit,
    private val onSeventhClick: () -> Unit,
    private val onEighthClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The alert is shown only while the state flags a battery optimization warning; its click
        // goes to onFirstClick.
        if (state.batteryOptWarningVisible) {
            BatteryOptimizationAlert(
                onClick = onFirstClick,
                modifier = Modifier.padding(16.dp)
            )
        }

        val salesState = state.subscriptionBannerState
        // Any banner state other than SalesCampaignVisible shows no upgrade entry at all.
        if (salesState is SalesCampaignVisible) {
            val campaign = salesState.salesCampaign
            // Without a running campaign a plain group is shown instead of the banner.
            if (campaign == SalesCampaign.NONE) {
                // The plain upgrade button always reports the SETTINGS_ITEM placement, while the
                // banner below passes on whatever placement it is given; both end in onSelect.
                SettingsGroup { UpgradeButton(onClick = { onSelect(SubscriptionPlacement.SETTINGS_ITEM) }) }
            } else {
                PlacementBanner(
                    campaign = campaign,
                    placement = BannerPlacement.SETTINGS,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    onClick = { onSelect(it) }
                )
            }
        }

        SettingsGroup(
            title = stringResource(R.string.settings_group_sound),
            content = { SettingsItemLambda(2, state, onSecondClick, onToggle, onChange).invoke(it) }
        )

        SettingsGroup(
            title = stringResource(R.string.settings_group_appearance),
            content = { ComposableSection(state, onThirdClick, onResetClick, 3).invoke(it) }
        )

        SettingsGroup(
            title = stringResource(R.string.settings_group_timer),
            content = { ComposableSection(state, onModeChange, onFourthClick, 4).invoke(it) }
        )

        // The argument order follows CategoryContent's first constructor: rate the app, share,
        // feedback, then privacy options, reachable only when privacyVisible is true.
        SettingsGroup(
            title = stringResource(R.string.settings_group_options),
            content = { CategoryContent(onFifthClick, onSixthClick, onSeventhClick, state, onEighthClick).invoke(it) }
        )
    }
}
