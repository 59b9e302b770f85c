package app.timer.ui2

import app.flags.SalesCampaign
import app.ui.card2.CardState
import app.ui5.AnimatedNumberInfo

/**
 * Overrides the generated toString so logs start with "UiState(" and list every property in
 * declaration order; a new property must be added here by hand to appear.
 */
data class TimerUiState(
    val setsData: AnimatedNumberInfo,
    val workData: AnimatedNumberInfo,
    val restData: AnimatedNumberInfo,
    val totalTimeData: AnimatedNumberInfo,
    val presetSavedHint: Boolean,
    val skipLastRest: Boolean,
    val setsCardState: CardState,
    val workCardState: CardState,
    val restCardState: CardState,
    val startButtonEnabled: Boolean,
    val presetButtonVisible: Boolean,
    val event: TimerEvent,
    val salesBannerState: PromoBannerState,
) {
    override fun toString(): String =
        "UiState(setsData=$setsData, workData=$workData, restData=$restData, totalTimeData=$totalTimeData" +
            ", presetSavedHint=$presetSavedHint, skipLastRest=$skipLastRest, setsCardState=$setsCardState" +
            ", workCardState=$workCardState, restCardState=$restCardState, startButtonEnabled=$startButtonEnabled" +
            ", presetButtonVisible=$presetButtonVisible, event=$event" +
            ", salesBannerState=$salesBannerState)"
}

/** A one-off event of the timer tab; IdleEvent once it has been handled. */
sealed interface TimerEvent

object IdleEvent : TimerEvent

/** The sales banner of the timer tab: hidden, or shown for a sales campaign. */
sealed interface PromoBannerState

object PromoBannerHidden : PromoBannerState

data class PromoBannerVisible(val campaign: SalesCampaign) : PromoBannerState
