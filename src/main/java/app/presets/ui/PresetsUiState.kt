/*
 * Holds the presets screen state as an immutable data class, with DEFAULT as its starting value.
 */
package app.presets.ui

import ui.preset.DeleteDialogState

data class PresetsUiState(
    val isPresetsLoading: Boolean,
    val dotIndicatorVisible: Boolean,
    val proBannerState: ProBannerState,
    val presets: List<PresetItem>,
    val workouts: List<FeaturedItem>,
    val deleteDialogState: DeleteDialogState,
) {
    /**
     * Prints the class under the name UiState rather than PresetsUiState.
     */
    override fun toString(): String =
        "UiState(isPresetsLoading=$isPresetsLoading, dotIndicatorVisible=$dotIndicatorVisible, " +
            "proBannerState=$proBannerState, presets=$presets, workouts=$workouts, " +
            "deleteDialogState=$deleteDialogState)"

    companion object {
        /**
         * Starts out loading, with no presets or workouts, no dot indicator, and both the banner
         * and the delete dialog hidden.
         */
        val DEFAULT = PresetsUiState(
            isPresetsLoading = true,
            dotIndicatorVisible = false,
            proBannerState = ProBannerState.Hidden,
            presets = emptyList(),
            workouts = emptyList(),
            deleteDialogState = DeleteDialogState.Hidden,
        )
    }
}
