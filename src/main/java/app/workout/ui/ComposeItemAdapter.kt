/*
 * Shows exactly one row, with stable id 0, that hosts the calendar composable in a ComposeView. On
 * each bind, binder fills the holder's fields first, and the content is then set from those
 * fields, so the calendar shows whatever binder wrote.
 */
package app.workout.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.calendar2.CalendarUiState
import app.compat.WorkoutTheme
import app.calendar3.CalendarView as calendarView
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class ComposeItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var binder: (ComposeItemViewHolder) -> Unit = {}

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ComposeItemViewHolder).apply {
            // This must run before setContent reads uiState: if binder leaves the lateinit field
            // unset, reading it during composition throws.
            binder.invoke(this)
            composeView.setContent {
                WorkoutTheme { calendarView(uiState, onMonthChange = onAction, onDayClick = onItemClick, onClose = onItemLongClick) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ComposeItemViewHolder(ComposeView(parent.context))

    class ComposeItemViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        companion object {
            const val VIEW_TYPE = 0
        }

        // onAction is passed as onMonthChange, onItemClick as onDayClick and onItemLongClick as
        // onClose.
        lateinit var uiState: CalendarUiState
        var onAction: Flow<YearMonth?> = emptyFlow()
        var onItemClick: (LocalDate) -> Unit = {}
        var onItemLongClick: (YearMonth) -> Unit = {}
    }
}
