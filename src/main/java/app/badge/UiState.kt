/*
 * Holds whether the presets and settings badges are shown; by default both are hidden.
 */
package app.badge

data class UiState(
    val presetsBadgeVisible: Boolean,
    val settingsBadgeVisible: Boolean,
) {

    companion object {

        val DEFAULT = UiState(
            presetsBadgeVisible = false,
            settingsBadgeVisible = false,
        )
    }
}
