/*
 * Pairs work and rest colors; both presets use blue for rest and differ only in the work color.
 */
package app.settings

data class UserColors(
    val workColor: ColorRole,
    val restColor: ColorRole
) {
    companion object {
        val defaultColors: UserColors = UserColors(ColorRole.GREEN, ColorRole.BLUE)
        val alternateColors: UserColors = UserColors(ColorRole.RED, ColorRole.BLUE)
    }
}
