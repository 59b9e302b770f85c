/*
 * Draws one lazy-list row per exercise by passing the fields of the item at the given index to
 * ExerciseTimerCard. Change flags for the scope and index are merged into one value, which decides
 * whether the row is redrawn or keeps its earlier output.
 */
package app.session

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.toolbar.ExerciseTimerCard

class WorkoutExerciseItemContent(val items: List<WorkoutExerciseItem>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Mark which parameters changed so the item can be skipped when nothing did.
        var dirty = changed
        // Two bits per parameter: if the caller left the scope's bits empty, ask the composer and
        // record 4 if it changed or 2 if not.
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Redraws unless the masked flags equal 0x92; e.g. changed=0, scope same, index new gives
        // 2 or 32 = 34, masked 0x02, so it redraws.
        if (composer.shouldExecute((dirty and 0x93) != 0x92, dirty and 1)) {
            val exerciseItem: WorkoutExerciseItem = items[index]
            composer.startReplaceGroup(1119134513)
            // A null duration hides its row and passes empty text; test tags are one-based, so
            // index 0 gives "workout_exercise_item_1".
            ExerciseTimerCard(
                isWorkDurationVisible = exerciseItem.workDuration != null,
                secondsTitle = exerciseItem.name.asString(composer),
                workDurationText = exerciseItem.workDuration ?: "",
                isRestDurationVisible = exerciseItem.restDuration != null,
                restDurationText = exerciseItem.restDuration ?: "",
                isLastRestDurationVisible = exerciseItem.lastRestDuration != null,
                lastRestDurationText = exerciseItem.lastRestDuration ?: "",
                setsCount = exerciseItem.sets,
                proOverlayVisible = exerciseItem.proOverlayVisible,
                isProOverlayClickable = false,
                isInCountDown = false,
                testTag = "workout_exercise_item_" + (index + 1),
                composer = composer
            )
            // Closes the group opened before the card.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
