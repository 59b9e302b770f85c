/*
 * Composable bodies chosen by a kind tag, exposed as four shared instances. Kind 1 shows a pro tag
 * only when the current theme is not pro. Kind 2 renders SettingsContent from a fixed sample
 * state. Every other kind, including CASE_THREE, falls back to the placeholder screen.
 */
package settings2

import androidx.compose.runtime.Composable
import app.compat.LocalThemeE
import app.flags.SalesCampaign
import app.screens.PlaceholderScreen
import app.settings.AlertType
import app.settings.Settings2
import app.settings.ThemeMode
import app.settings3.ProTag
import app.text.Message2
import app.theme.ColorScheme
import app.ui.util2.getTitleResId

internal class ScreenLambda
private constructor(private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> PlaceholderScreen()
            1 -> {
                val theme = LocalThemeE.current as ColorScheme
                if (!theme.isPro()) {
                    ProTag()
                }
            }
            2 -> {
                val settings = Settings2.DEFAULT
                // The alert message depends on whether alerts are on and on the alert type.
                val alertMessageId = if (!settings.enabled) 2131952248 else if (settings.alertType == AlertType.SOUND) 2131952393 else 2131952529
                // Apart from the alert message, every field is a fixed literal, including a
                // visible Black Friday campaign.
                val state = SettingsUiState(Message2(alertMessageId), true, false, Message2(getTitleResId(ThemeMode.LIGHT)), true, "5 sec", true, SalesCampaignVisible(SalesCampaign.BLACK_FRIDAY), false)
                SettingsContent(state)
            }
            else -> PlaceholderScreen()
        }
    }

    companion object {
        internal val CASE_ZERO: ScreenLambda = ScreenLambda(0)
        internal val CASE_ONE: ScreenLambda = ScreenLambda(1)
        internal val CASE_TWO: ScreenLambda = ScreenLambda(2)
        internal val CASE_THREE: ScreenLambda = ScreenLambda(3)
    }
}
