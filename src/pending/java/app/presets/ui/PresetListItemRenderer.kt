package app.presets.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.timer.coroutines.exerciseItem
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PresetListItemRenderer(
    private val presets: List<PresetItem>,
    private val onPresetClick: (PresetItem) -> Unit,
    private val onMenuClick: (PresetItem) -> Unit,
) {
    @Composable
    fun LazyItemScope.Render(index: Int) {
        val preset = presets[index]
        exerciseItem(
            preset.name,
            preset.timeText,
            preset.typeText,
            preset.freeAttemptState,
            Modifier.animateItem(fadeInSpec = tween(750))
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
            { onPresetClick(preset) },
            { onMenuClick(preset) },
            "preset_list_item_${index + 1}",
            "preset_menu_button_${index + 1}",
            currentComposer,
            0,
        )
    }
}
