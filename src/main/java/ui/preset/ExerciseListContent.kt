/*
 * Renders one row of a lazy exercise list. For each index it reads the change flags, looks up the
 * exercise and emits an ExerciseTimerCard, or skips the group when nothing changed.
 */
package ui.preset

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.util3.emit
import app.toolbar.ExerciseTimerCard
import app.ui.util2.resolveComposableText
import preset.edit.state.ExerciseItem

class ExerciseListContent(
    private val exercises: List<ExerciseItem>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        var dirty = p4
        // The scope is checked here only when the caller left these bits unset; 4 marks it changed
        // and 2 unchanged.
        if ((p4 and 6) == 0) {
            dirty = (if (p3.changed(p1)) 4 else 2) or p4
        }
        if ((p4 and 0x30) == 0) {
            dirty = dirty or if (p3.changed(p2)) 32 else 16
        }
        // With p4 = 0 and both arguments unchanged, dirty is 18, and 18 and 0x93 is 18, not 146,
        // so the card is emitted again.
        if ((dirty and 0x93) != 146 || !p3.skipping) {
            val item = exercises[p2]
            p3.startReplaceGroup(-1498211084)
            p3.emit { ExerciseTimerCard(
                item.workDuration != null, item.exerciseName.resolveComposableText(), item.workDuration ?: "",
                item.restDuration != null, item.restDuration ?: "",
                item.lastRestDuration != null, item.lastRestDuration ?: "",
                item.sets, isActive = item.proOverlayVisible, showMenuButton = false, showDivider = false,
                menuText = "preset_preview_exercise_item_${p2 + 1}"
            ) }
            p3.endReplaceGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }
}
