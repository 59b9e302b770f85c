/*
 * Hosts a RecyclerView inside Compose that shows a calendar header, a pro button, an empty-list
 * banner and the workout rows as one ConcatAdapter list. The adapters and the view are remembered
 * once, while each recomposition rebinds their callbacks to the current uiState and lambdas.
 * Commands from commandFlow drive the header's month and, through a LaunchedEffect, scroll the
 * list. A TopScrollListener reports whether the top item is fully shown.
 */
package app.calendar3

import app.workout.ui.ComposeItemAdapter as CalendarHeaderAdapter
import app.workout.ui.PlaceholderAdapter as EmptyListBannerAdapter
import app.workout.ui.VisibilityAdapter as ProButtonAdapter
import app.workout.ui.WorkoutHistoryAdapter as WorkoutListAdapter
import app.workout.ui.HorizontalSpacingDecoration as WorkoutListItemDecoration
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.interval.timer.commons.ui.widget.recyclerview.SmoothScrollLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator as ListItemAnimator
import kotlinx.coroutines.flow.Flow
import app.base.Command
import app.calendar2.UiState
import app.calendar2.VisibleProBannerState
import app.calendar2.WorkoutItem
import app.flags.SalesCampaign
import app.flags.SubscriptionPlacement
import app.history.ScrollToMonth
import app.history.ScrollToSelectedDate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.time.LocalDate
import java.time.YearMonth
import kotlin.math.roundToInt

@Composable
internal fun WorkoutListScreen(
    uiState: UiState,
    commandFlow: Flow<Command>,
    modifier: Modifier,
    onDateClick: (LocalDate) -> Unit,
    onMonthChanged: (YearMonth) -> Unit,
    onWorkoutClick: (WorkoutItem) -> Unit,
    onWorkoutMenuClick: (WorkoutItem) -> Unit,
    onWorkoutNoteClick: (WorkoutItem) -> Unit,
    onScrolledToTop: (Boolean) -> Unit,
    onProClick: (SubscriptionPlacement) -> Unit
) {
    val context = LocalContext.current
    // The calendar scrolls to the month of a ScrollToMonth, or to the selected date's month (null).
    val monthFlow = remember(commandFlow) {
        commandFlow.filter { it is ScrollToMonth || it is ScrollToSelectedDate }.map { (it as? ScrollToMonth)?.month }
    }
    // remember keeps one adapter, but apply runs on every recomposition, so the binder captures
    // the latest uiState and callbacks rather than those of the first composition.
    val headerAdapter = remember { CalendarHeaderAdapter() }.apply {
        this.binder = { header ->
            header.uiState = uiState.calendarUiState
            header.onAction = monthFlow
            header.onItemClick = onDateClick
            header.onItemLongClick = onMonthChanged
        }
    }
    val proButtonAdapter = remember { ProButtonAdapter() }.apply {
        this.isVisible = uiState.proBannerState is VisibleProBannerState
        // When the banner state is not VisibleProBannerState, the adapter is hidden and the
        // campaign falls back to SalesCampaign.NONE.
        this.onBind = { holder ->
            holder.state = (uiState.proBannerState as? VisibleProBannerState)?.salesCampaign ?: SalesCampaign.NONE
            holder.onClick = onProClick
        }
    }
    val emptyListBanerAdapter = remember { EmptyListBannerAdapter() }
    val listAdapter = remember { WorkoutListAdapter() }.apply {
        // The row's three targets: the workout itself, its menu and its note.
        this.onBind = { item, holder ->
            holder.onBookmark = { onWorkoutClick(item) }
            holder.onRename = { onWorkoutMenuClick(item) }
            holder.onDelete = { onWorkoutNoteClick(item) }
        }
    }
    // Adapter order fixes the positions: the header is position 0, followed by the pro button, the
    // empty banner and the workouts. The top check and the scroll commands rely on this order.
    val concatenateAdapter = remember {
        ConcatAdapter(headerAdapter, proButtonAdapter, emptyListBanerAdapter, listAdapter)
    }
    // Built once with the first composition's context, so the AndroidView factory always returns
    // this same instance.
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
            // Uses the system display metrics, not the context's. At density 2.625, 20dp gives
            // 52.5, which rounds to 53 px. Only the bottom padding is replaced.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            // With clipToPadding off, rows scroll through the bottom padding instead of being cut
            // at its edge.
            clipToPadding = false
            clipChildren = false
            this.layoutManager = layoutManager
            adapter = concatenateAdapter
            addItemDecoration(WorkoutListItemDecoration())
            itemAnimator = ListItemAnimator().apply {
                // With change animations off, the header's notifyItemChanged on every update
                // rebinds in place rather than cross-fading.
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
    // ScrollToTop / ScrollToBottom scroll the list (position 0 is the calendar header), then run
    // the command's callback.
    LaunchedEffect(commandFlow) {
        val scrollAndRun = ScrollAndRunAction(recyclerView, context, concatenateAdapter)
        // Keyed on commandFlow, collection restarts for a new flow and is cancelled when the
        // screen leaves composition.
        commandFlow.collect { command -> scrollAndRun(command) }
    }
    // The update block runs after the factory and again on recompositions, so the workout rows and
    // the empty banner follow uiState.
    AndroidView(
        factory = { recyclerView },
        modifier = modifier,
        update = {
            // The header rebinds with the new calendar state.
            headerAdapter.notifyItemChanged(0)
            listAdapter.submitList(uiState.workouts)
            emptyListBanerAdapter.isVisible = uiState.workouts.isEmpty()
        }
    )
}
