package app.timer.coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.banner.BannerPlacement
import app.dialog2.InputDialogState
import app.flags.SalesCampaign
import app.text.UiText

// Composable entry points, by the names the debug component gallery (app.debug.settings.SettingsFragment)
// calls, to the compiled-form components of UiHelpersKt.

/** The input dialog (UiHelpersKt inputDialog, JVM name LabeledTextField); its confirm button does nothing. */
@Composable
fun LabeledTextField(title: String, hint: String, state: InputDialogState, onValue: (String) -> Unit, onDismiss: () -> Unit) {
    // defaults 0x40: onConfirm left to the component's own no-op.
    inputDialog(title, hint, state, Modifier, onValue, onDismiss, null, currentComposer, 0, 0x40)
}

/** The placement banner (UiHelpersKt salesCampaignBanner) for [salesCampaign] with [text]; a tap does nothing. */
@Composable
fun ProBanner(salesCampaign: SalesCampaign, placement: BannerPlacement, text: UiText?) {
    // defaults 0x10: onClick left to the component's own no-op.
    salesCampaignBanner(salesCampaign, placement, Modifier, text, null, currentComposer, 0, 0x10)
}
