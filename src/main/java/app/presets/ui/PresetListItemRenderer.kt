/*
 * Draws the preset at a given index as an ExerciseItem in a lazy list and passes that preset to
 * the click and menu callbacks.
 */
package app.presets.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PresetListItemRenderer(
    private val presets: List<PresetItem>,
    private val onPresetClick: (PresetItem) -> Unit,
    private val onMenuClick: (PresetItem) -> Unit,
) {
    @Composable
    fun LazyItemScope.Render(index: Int) {
        // Index must lie within presets, or the lookup throws.
        val preset = presets[index]
        // Test tags are one-based, so index 0 gives preset_list_item_1 and preset_menu_button_1,
        // and the item fades in over 750 ms when animated.
        ExerciseItem(
            title = preset.name,
            subtitle = preset.timeText,
            subtitleSecondary = preset.typeText,
            iconResId = preset.freeAttemptState,
            modifier = Modifier.animateItem(fadeInSpec = tween(750))
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
            onClick = { onPresetClick(preset) },
            onMenuClick = { onMenuClick(preset) },
            testTag = "preset_list_item_${index + 1}",
            buttonTestTag = "preset_menu_button_${index + 1}",
        )
    }
}
