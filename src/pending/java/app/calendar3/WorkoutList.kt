package app.calendar3

import adapters.CalendarHeaderAdapter
import adapters.EmptyListBannerAdapter
import adapters.ProButtonAdapter
import adapters.WorkoutItemEvent
import adapters.WorkoutListAdapter
import adapters.WorkoutListItemDecoration
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.interval.timer.commons.ui.widget.recyclerview.SmoothScrollLayoutManager
import effects.CollectEffect
import itemanimator.ListItemAnimator
import kotlinx.coroutines.flow.Flow
import uistate.NotPro
import app.calendar2.UiState
import uistate.WorkoutItem
import uistate.WorkoutListCommand
import java.time.YearMonth
import java.time.ZonedDateTime
import kotlin.math.roundToInt

@Composable
fun WorkoutListScreen(
    uiState: UiState,
    commandFlow: Flow<WorkoutListCommand>,
    modifier: Modifier,
    onDateClick: (ZonedDateTime) -> Unit,
    onMonthChanged: (YearMonth) -> Unit,
    onWorkoutClick: (WorkoutItem) -> Unit,
    onWorkoutMenuClick: (WorkoutItem) -> Unit,
    onWorkoutNoteClick: (WorkoutItem) -> Unit,
    onScrolledToTop: (Boolean) -> Unit,
    onProClick: (UiState) -> Unit
) {
    val context = LocalContext.current
    // The adapter is remembered, but callbacks are reassigned on each recomposition, so they
    // capture the latest uiState and lambdas.
    val headerAdapter = remember { CalendarHeaderAdapter() }.apply {
        this.onBind = { header -> header.bind(uiState, commandFlow, onDateClick, onMonthChanged) }
    }
    val proButtonAdapter = remember { ProButtonAdapter() }.apply {
        this.isVisible = uiState.proStatus is NotPro
        this.onClick = { _ -> onProClick(uiState) }
    }
    val emptyListBanerAdapter = remember { EmptyListBannerAdapter() }
    val listAdapter = remember { WorkoutListAdapter() }.apply {
        this.onItemEvent = { item, event ->
            when (event) {
                WorkoutItemEvent.CLICK -> onWorkoutClick(item)
                WorkoutItemEvent.MENU -> onWorkoutMenuClick(item)
                WorkoutItemEvent.NOTE -> onWorkoutNoteClick(item)
            }
        }
    }
    val concatenateAdapter = remember {
        // Adapter order sets display order: header, pro button, empty banner, then workouts.
        ConcatAdapter(headerAdapter, proButtonAdapter, emptyListBanerAdapter, listAdapter)
    }
    // The view is built once, and the AndroidView factory returns this same instance.
    val recyclerView = remember {
        val layoutManager = SmoothScrollLayoutManager(context)
        RecyclerView(context).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(4)
            // 20dp of bottom padding so the last item is not stuck to the edge
            val bottomPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                Resources.getSystem().displayMetrics
            ).roundToInt()
            // Only the bottom padding is replaced. The other sides keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            // Items scroll through the bottom padding instead of being cut off at it.
            clipToPadding = false
            clipChildren = false
            this.layoutManager = layoutManager
            adapter = concatenateAdapter
            addItemDecoration(WorkoutListItemDecoration())
            itemAnimator = ListItemAnimator().apply {
                // Changed items rebind in place without a crossfade.
                supportsChangeAnimations = false
            }
            addOnScrollListener(
                TopScrollListener(
                    onScrolledToTop,
                    layoutManager
                )
            )
        }
    }
    CollectEffect(commandFlow) { command ->
        when (command) {
            WorkoutListCommand.ScrollToTop -> {
                val scroller = LinearSmoothScroller(context)
                // Position 0 of the concatenated adapter is the calendar header.
                scroller.targetPosition = 0
                recyclerView.layoutManager?.startSmoothScroll(scroller)
            }

            WorkoutListCommand.Refresh -> {
                // This rebinds every section, not only the workout list.
                concatenateAdapter.notifyDataSetChanged()
            }
        }
    }
    AndroidView(
        factory = { recyclerView },
        modifier = modifier,
        update = {
            headerAdapter.submit(uiState)
            listAdapter.submitList(uiState.workouts)
            emptyListBanerAdapter.isVisible = uiState.workouts.isEmpty()
        }
    )
}
