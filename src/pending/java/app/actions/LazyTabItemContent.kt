/*
 * Composes one row of a lazy tab list: the tab at the given index is shown as a toggle row. The
 * row is selected when its id equals the selected effect's id, and playing only when
 * selection.isPlaying is also true. The click callback is a DeferredCallback over onSelect and
 * that tab, rebuilt only when the checks on either return true or the slot holds k0.o_2.a.
 */
package app.actions

import androidx.compose.foundation.lazy.a_2
import app.ui.util.ToggleRows
import k0.r_2

class LazyTabItemContent(
    @JvmField val tabs: List<AudioAsset>,
    @JvmField val selection: SoundEffectsUiState,
    @JvmField val onSelect: (AudioAsset) -> Unit
) : vc.o_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val scope = itemScope as a_2
        val position = (index as Number).toInt()
        val composerImpl = composer as r_2
        val changedFlags = (changed as Number).toInt()
        // Mark which arguments changed so the item can be skipped when nothing did.
        var dirty = if ((changedFlags and 6) == 0) {
            (if (composerImpl.f(scope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (composerImpl.d(position)) 32 else 16
        }
        // Skipping is possible only when dirty has 0x80, 0x10 and 0x02 set and 0x01 clear (masked
        // by 0x93 to 146); e.g. changed 0x80 with both checks false yields 0x80|2|16 = 146, so
        // mustCompose is false.
        val mustCompose = (dirty and 0x93) != 146
        if (composerImpl.W(dirty and 1, mustCompose)) {
            val item = tabs[position]
            composerImpl.f0(-454744485)
            val name = item.name
            val id = item.id
            val isSelected = id == selection.selectedEffect.getId()
            val isPlaying = selection.isPlaying && id == selection.selectedEffect.getId()
            composerImpl.f0(1093717948)
            val inputsChanged = composerImpl.f(onSelect) or composerImpl.f(item)
            var onClick = composerImpl.R()
            if (inputsChanged || onClick === k0.o_2.a) {
                onClick = DeferredCallback(onSelect, item, 1)
                composerImpl.q0(onClick)
            }
            val clickAction = onClick as () -> Unit
            composerImpl.q(false)
            ToggleRows.ToggleRow(name, isSelected, isPlaying, clickAction, null, composerImpl, 0)
            composerImpl.q(false)
        } else {
            composerImpl.Z()
        }
        return Unit
    }
}
