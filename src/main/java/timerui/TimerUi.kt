/*
 * Draws the timer tab from a TimerUiState: a top bar, then a scrolling column of sets, work and
 * rest rows, a skip-last-rest switch, an optional sales banner, an add button and start. The
 * composables hold no state of their own. Each tap goes out through a callback, and the state
 * decides what is visible or enabled. A banner click becomes a SalesBannerId that carries the
 * placement for the running campaign.
 */
package timerui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.AppTopBar
import app.compat.LocalAppColors
import app.flags.SalesCampaign
import app.flags.SubscriptionPlacement
import app.timer.ui2.PromoBannerVisible
import app.timer.ui2.TimerUiState
import app.ui.card2.CardState
import app.ui5.AnimatedNumberInfo
import app.ui5.AnimatedNumberText
import com.zenrolio.interval.timer.R

/** A clicked sales banner, by the placement the subscription screen opens with. */
class SalesBannerId internal constructor(internal val placement: SubscriptionPlacement)

/** A dialog that asks to confirm an action on [subject] (a preset's name). */
class ConfirmationDialog(val subject: String)

/** The timer tab's state shows no confirmation dialog of its own (its pickers open as sheets). */
val TimerUiState.dialog: Any? get() = null

/** The timer tab's top bar: the title, saving the input as a preset, and PRO. */
@Composable
fun TimerTopBar(state: TimerUiState, onPresetClicked: () -> Unit, onProClicked: () -> Unit) {
    // The save-as-preset action appears only while presetButtonVisible is set; the PRO action is
    // shown unconditionally.
    AppTopBar(
        title = { Text(stringResource(R.string.timer_settings_title), color = LocalAppColors.current.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold) },
        actions = {
            if (state.presetButtonVisible) TextButton(onClick = onPresetClicked) { Text(stringResource(R.string.saveNewPreset)) }
            TextButton(onClick = onProClicked) { Text(stringResource(R.string.get_pro)) }
        },
    )
}

/** The timer tab's inputs: sets, work and rest (minus, plus, tap for a picker), skip last rest, the sales banner and start. */
@Composable
fun TimerContent(
    state: TimerUiState,
    onMinusSetClicked: (Boolean) -> Unit,
    onPlusSetClicked: (Boolean) -> Unit,
    onMinusWorkClicked: (Boolean) -> Unit,
    onPlusWorkClicked: (Boolean) -> Unit,
    onMinusRestClicked: (Boolean) -> Unit,
    onPlusRestClicked: (Boolean) -> Unit,
    onSetsClicked: () -> Unit,
    onWorkClicked: () -> Unit,
    onRestClicked: () -> Unit,
    onSkipLastRestChanged: (Boolean) -> Unit,
    onAddPresetClicked: () -> Unit,
    onSalesBannerClicked: (SalesBannerId) -> Unit,
    onStartTimerClicked: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The column scrolls, so on short screens the rows keep their height and the start button may
    // need scrolling to reach; items sit 12 dp apart.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The three rows differ only in label, number, card state and callbacks; InputRow turns
        // the card state into which of minus and plus are enabled.
        InputRow(stringResource(R.string.sets), state.setsData, state.setsCardState, onMinusSetClicked, onPlusSetClicked, onSetsClicked)
        InputRow(stringResource(R.string.workInterval), state.workData, state.workCardState, onMinusWorkClicked, onPlusWorkClicked, onWorkClicked)
        InputRow(stringResource(R.string.rest), state.restData, state.restCardState, onMinusRestClicked, onPlusRestClicked, onRestClicked)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the label the leftover width and pushes the switch to the row's
            // end.
            Text(stringResource(R.string.skip_last_rest), color = colors.onSurface, modifier = Modifier.weight(1f))
            Switch(checked = state.skipLastRest, onCheckedChange = onSkipLastRestChanged)
        }
        // Copying the banner to a local lets the PromoBannerVisible check smart-cast it for
        // banner.campaign.
        val banner = state.salesBannerState
        if (banner is PromoBannerVisible) {
            // Black Friday and New Year get their own banner placements; any other campaign is
            // reported with MAIN_APP_BAR.
            val placement = when (banner.campaign) {
                SalesCampaign.BLACK_FRIDAY -> SubscriptionPlacement.BF_BANNER_MAIN
                SalesCampaign.NEW_YEAR -> SubscriptionPlacement.NY_BANNER_MAIN
                else -> SubscriptionPlacement.MAIN_APP_BAR
            }
            // A fresh SalesBannerId is built on each click; its constructor is internal, so only
            // this module can create one.
            TextButton(onClick = { onSalesBannerClicked(SalesBannerId(placement)) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.get_pro)) }
        }
        TextButton(onClick = onAddPresetClicked) { Text("+") }
        // The label joins the start text and the formatted total time with two spaces, for example
        // "Start  12:30".
        Button(onClick = onStartTimerClicked, enabled = state.startButtonEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.start) + "  " + state.totalTimeData.text)
        }
    }
}

@Composable
private fun InputRow(label: String, value: AnimatedNumberInfo, cardState: CardState, onMinus: (Boolean) -> Unit, onPlus: (Boolean) -> Unit, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = colors.onSurface, modifier = Modifier.weight(1f))
        // Minus is enabled for ENABLED and PLUS_DISABLED, and plus for ENABLED and MINUS_DISABLED;
        // any other CardState value disables both.
        TextButton(onClick = { onMinus(false) }, enabled = cardState == CardState.ENABLED || cardState == CardState.PLUS_DISABLED) { Text("-") }
        // clickable comes before padding, so the 8 dp on each side is part of the tap area.
        AnimatedNumberText(value, 24.sp, FontWeight.Bold, TextAlign.Center, colors.onSurface, Modifier.clickable(onClick = onClick).padding(horizontal = 8.dp))
        TextButton(onClick = { onPlus(false) }, enabled = cardState == CardState.ENABLED || cardState == CardState.MINUS_DISABLED) { Text("+") }
    }
}
