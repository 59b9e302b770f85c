/*
 * Lists workout history rows through a ListAdapter whose diffing is done by
 * WorkoutItemDiffCallback. Each bind first calls onBind, so the holder's bookmark, rename and
 * delete callbacks belong to the current item. It then sets Compose content with
 * HistoryItemContent. A full bind passes both change flags as false. A partial bind reads them
 * from the payload Bundle that the diff callback built.
 */
package app.workout.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.calendar2.WorkoutItem
import app.compat.WorkoutTheme
import app.workout.ui.WorkoutItemDiffCallback.Companion.KEY_BOOKMARK_CHANGED
import app.workout.ui.WorkoutItemDiffCallback.Companion.KEY_NAME_CHANGED

class WorkoutHistoryAdapter :
    ListAdapter<WorkoutItem, WorkoutHistoryAdapter.WorkoutHistoryViewHolder>(WorkoutItemDiffCallback()) {

    var onBind: (WorkoutItem, WorkoutHistoryViewHolder) -> Unit = { _, _ -> }

    init {
        setHasStableIds(true)
    }

    /**
     * The id is WorkoutItem.id, so an item keeps its id when it moves.
     */
    override fun getItemId(position: Int) =
        currentList[position].id

    /**
     * The item and position are captured by the content lambda, so a later rebind replaces both.
     */
    private fun bindItem(holder: WorkoutHistoryViewHolder, position: Int) {
        onBind.invoke(currentList[position], holder)
        val item = currentList[position]
        holder.composeView.setContent {
            WorkoutTheme { HistoryItemContent(
                item = item,
                holder = holder,
                isBookmarkChanged = false,
                isNameChanged = false,
                position = position,
            ).invoke() }
        }
    }

    override fun onBindViewHolder(holder: WorkoutHistoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * An empty payload list means a full rebind, which goes through bindItem.
     */
    override fun onBindViewHolder(
        holder: WorkoutHistoryViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read. It is cast to Bundle, which is the type
            // WorkoutItemDiffCallback.getChangePayload returns.
            val bundle = payloads.first() as Bundle
            onBind.invoke(currentList[position], holder)
            val item = currentList[position]
            val isBookmarkChanged = bundle.getBoolean(KEY_BOOKMARK_CHANGED)
            val isNameChanged = bundle.getBoolean(KEY_NAME_CHANGED)
            holder.composeView.setContent {
                WorkoutTheme { HistoryItemContent(
                    item = item,
                    holder = holder,
                    isBookmarkChanged = isBookmarkChanged,
                    isNameChanged = isNameChanged,
                    position = position,
                ).invoke() }
            }
        } else {
            bindItem(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WorkoutHistoryViewHolder(ComposeView(parent.context))

    class WorkoutHistoryViewHolder(val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView) {
        companion object {
            const val VIEW_TYPE = 0
        }

        // These do nothing until onBind replaces them; HistoryItemContent reads them at
        // composition.
        var onBookmark: () -> Unit = {}
        var onRename: () -> Unit = {}
        var onDelete: () -> Unit = {}
    }
}
