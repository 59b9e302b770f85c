package app.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.util.ToggleRows
import app.util3.emit

/**
 * Lazy list item body that renders one row for tabs[index]. The row's selected and playing marks
 * come from selection.
 */
class LazyTabItemContent(
    @JvmField val tabs: List<AudioAsset>,
    @JvmField val selection: SoundEffectsUiState,
    @JvmField val onSelect: (AudioAsset) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val scope = itemScope
        val position = index
        val composerImpl = composer
        val changedFlags = changed
        // Mark which arguments changed so the item can be skipped when nothing did.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composerImpl.changed(scope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // Bits 0x30 hold the index change state. When they are unset, the position is compared
        // with the stored one: 32 means changed, 16 means same.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changed(position)) 32 else 16
        }
        // The item can be skipped only when the masked flags are exactly 146. That value has scope
        // unchanged (2), index unchanged (16), bit 128 set and bit 1 clear.
        val mustCompose = (dirty and 0x93) != 146
        if (mustCompose || !composerImpl.skipping) {
            // position must be a valid index into tabs.
            val item = tabs[position]
            composerImpl.startReplaceGroup(-454744485)
            val name = item.name
            val id = item.id
            val isSelected = id == selection.selectedEffect.id
            // A row shows as playing only if it is also the selected effect.
            val isPlaying = selection.isPlaying && id == selection.selectedEffect.id
            composerImpl.startReplaceGroup(1093717948)
            val inputsChanged = composerImpl.changed(onSelect) or composerImpl.changed(item)
            var onClick = composerImpl.rememberedValue()
            // The click callback is rebuilt only when onSelect or item changes. Otherwise the
            // stored instance is reused.
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = DeferredCallback(onSelect, item, 1)
                composerImpl.updateRememberedValue(onClick)
            }
            val clickAction = onClick as () -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.emit { ToggleRows.ToggleRow(name, isSelected, isPlaying, clickAction, null) }
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
