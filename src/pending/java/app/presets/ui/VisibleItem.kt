/*
 * Wraps a PresetItem as a visible WorkoutAccessState and prints as Visible(item=...).
 */
package app.presets.ui

internal data class VisibleItem(val item: PresetItem) : WorkoutAccessState {
    override fun toString(): String = "Visible(item=$item)"
}
