package app.timer.ui2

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
    val deleteDialogState: DeleteDialogState,
    val salesBannerState: CampaignState,
) {
    override fun toString(): String =
        "UiState(setsData=$setsData, workData=$workData, restData=$restData, totalTimeData=$totalTimeData" +
            ", presetSavedHint=$presetSavedHint, skipLastRest=$skipLastRest, setsCardState=$setsCardState" +
            ", workCardState=$workCardState, restCardState=$restCardState, startButtonEnabled=$startButtonEnabled" +
            ", presetButtonVisible=$presetButtonVisible, deleteDialogState=$deleteDialogState" +
            ", salesBannerState=$salesBannerState)"
}
