/*
 * Renders one workout history row by gathering display values from the WorkoutItem and callbacks
 * from the view holder, then passing them to HistoryItem. The two change flags come from the
 * adapter's payload handling and are false on a full bind.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import app.calendar2.WorkoutItem
import app.timer.coroutines.HistoryItem
import app.ui.util2.resolveComposableText
import app.ui.util2.resolveText

internal class HistoryItemContent(
    private val item: WorkoutItem,
    private val holder: WorkoutHistoryAdapter.WorkoutHistoryViewHolder,
    private val isBookmarkChanged: Boolean,
    private val isNameChanged: Boolean,
    private val position: Int,
) {
    @Composable
    operator fun invoke() {
        val context = holder.composeView.context
        val name = resolveText(item.name, context)
        val bookmarkVisible = item.bookmarkVisible
        val time = item.timeText
        val type = item.typeText.resolveComposableText()
        val note = item.noteText
        val mood = item.mood
        val freeAttemptStatus = item.freeAttemptState
        // Callbacks are read from the holder when this composes, so they are the ones onBind set
        // just before setContent.
        val onBookmark = holder.onBookmark
        val onRename = holder.onRename
        val onDelete = holder.onDelete
        // Tags are one-based: position 0 gives history_workout_1, history_workout_menu_1 and
        // history_workout_note_1.
        val workoutTestTag =
            "history_workout_${position + 1}"
        val menuTestTag =
            "history_workout_menu_${position + 1}"
        val noteTestTag =
            "history_workout_note_${position + 1}"

        // The argument after freeAttemptInfo is passed by position as null.
        HistoryItem(
            name = name,
            bookmarkVisible = bookmarkVisible,
            time = time,
            type = type,
            note = note,
            mood = mood,
            freeAttemptInfo = freeAttemptStatus,
            null,
            isBookmarkChanged = isBookmarkChanged,
            isNameChanged = isNameChanged,
            onBookmark = onBookmark,
            onRename = onRename,
            onDelete = onDelete,
            workoutTestTag = workoutTestTag,
            menuTestTag = menuTestTag,
            noteTestTag = noteTestTag,
        )
    }
}
