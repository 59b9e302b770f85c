/*
 * Tells the history ListAdapter which rows are the same workout, by id, and whether their shown
 * fields changed.
 */
package app.workout.ui

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.calendar2.WorkoutItem

class WorkoutItemDiffCallback : DiffUtil.ItemCallback<WorkoutItem>() {
    /**
     * Seven displayed fields are compared; any difference counts as a change for that row.
     */
    override fun areContentsTheSame(oldItem: WorkoutItem, newItem: WorkoutItem): Boolean =
        oldItem.name == newItem.name
                && oldItem.typeText == newItem.typeText
                && oldItem.timeText == newItem.timeText
                && oldItem.bookmarkVisible == newItem.bookmarkVisible
                && oldItem.mood == newItem.mood
                && oldItem.noteText == newItem.noteText
                && oldItem.freeAttemptState == newItem.freeAttemptState

    override fun areItemsTheSame(oldItem: WorkoutItem, newItem: WorkoutItem): Boolean =
        oldItem.id == newItem.id

    /**
     * Marks only name and bookmark changes. For example, if only noteText differs, both flags are
     * false and the row recomposes with no change flags.
     */
    override fun getChangePayload(oldItem: WorkoutItem, newItem: WorkoutItem): Any =
        Bundle().apply {
            putBoolean(KEY_NAME_CHANGED, oldItem.name != newItem.name)
            putBoolean(KEY_BOOKMARK_CHANGED, oldItem.bookmarkVisible != newItem.bookmarkVisible)
        }

    companion object {
        const val KEY_NAME_CHANGED = "KEY_NAME_CHANGED"
        const val KEY_BOOKMARK_CHANGED = "KEY_BOOKMARK_CHANGED"
    }
}
