/*
 * Builds the history tab from HistoryViewModel's ui state, inside WorkoutTheme: a top bar, the
 * calendar-and-workouts list and two dialogs. Each click is logged as an analytics event and then
 * becomes a view-model call, a navigation, or a command sent with sendCommand (ScrollToMonth,
 * ShowMonthPicker, ShowWorkoutOptions). The list is handed viewModel.commandFlow. The remove
 * dialog appears from the ui state's removeDialogState and closes through
 * uiStateHolder.resetState.
 */
package historyui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.analytics2.logEvent
import app.calendar3.TopBar
import app.compat.LocalAppColors
import app.compat.WorkoutTheme
import androidx.compose.foundation.background
import app.calendar3.WorkoutListScreen
import app.history.HistoryViewModel
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import app.calendar2.RemoveDialogState
import app.calendar2.VisibleState
import com.zenrolio.interval.timer.R
import app.history.OpenWorkoutAction
import app.history.ShowMonthPicker
import app.history.ScrollToMonth
import app.history.ShowWorkoutOptions
import app.history.SubscriptionRoute
import java.time.Year
import kotlinx.coroutines.launch

/**
 * Groups the history composables; only HistoryScreen is public.
 */
object HistoryUi {

    /**
     * The history tab: the month title (opens the month picker) with the Today button, then the
     * list of the calendar and the selected day's workouts (WorkoutListScreen). The callbacks do
     * what the history click handlers do (ClickActionHandler 0, 1, 3; ClickHandlerFunction 14, 15;
     * CallbackDispatcher's workout click).
     */
    @Composable
    fun HistoryScreen(viewModel: HistoryViewModel) {
        // The delegated state recomposes the screen on each new ui state, and every child below is
        // fed from this one snapshot.
        val state by viewModel.uiState.collectAsState()
        // The page background is read from LocalAppColors inside WorkoutTheme, not outside it.
        WorkoutTheme {
        // The column fills the screen; the two dialogs at its end open in their own windows, so
        // they take no room in it.
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.surfacePage)) {
            // Today calls showMonth, then selectDate, then sends ScrollToMonth so the list moves
            // to today's month. The month click reads uiState.value at click time, and the
            // picker's year range runs from the calendar's start month year to its end month year.
            TopBar(
                title = state.monthText,
                todayButtonText = state.todayButtonText,
                showTodayButton = state.todayButtonVisible,
                onTodayClick = {
                    viewModel.logger.logEvent("HistoryTodayIconClick")
                    viewModel.showMonth(viewModel.todayMonth())
                    viewModel.selectDate(viewModel.today())
                    viewModel.sendCommand(ScrollToMonth(viewModel.todayMonth()))
                },
                onMonthClick = {
                    viewModel.logger.logEvent("HistoryMonthBottomSheetShow")
                    val calendar = viewModel.uiState.value.calendarUiState
                    viewModel.sendCommand(ShowMonthPicker(viewModel.currentMonth, Year.of(calendar.startMonth.year), Year.of(calendar.endMonth.year)))
                },
            )
            // weight(1f) gives the list all the height the top bar leaves. onMonthChanged calls
            // showMonth only when the month differs from the current one, so settling on the same
            // month again does nothing. Workout and note clicks launch in viewModelScope, so the
            // open call is not cancelled when this composition leaves.
            WorkoutListScreen(
                uiState = state,
                commandFlow = viewModel.commandFlow,
                modifier = Modifier.fillMaxWidth().weight(1f),
                onDateClick = { date -> viewModel.selectDate(date) },
                onMonthChanged = { month -> if (month != viewModel.uiState.value.calendarUiState.currentMonth) viewModel.showMonth(month) },
                onWorkoutClick = { item ->
                    viewModel.analytics.logEvent("HistoryWorkoutClick")
                    viewModel.viewModelScope.launch { OpenWorkoutAction(viewModel, item).openFullscreen() }
                },
                onWorkoutMenuClick = { item ->
                    viewModel.logger.logEvent("HistoryWorkoutOptionsClick")
                    viewModel.logger.logEvent("WorkoutBottomSheetOptionsShow")
                    viewModel.sendCommand(ShowWorkoutOptions(item))
                },
                onWorkoutNoteClick = { item -> viewModel.viewModelScope.launch { OpenWorkoutAction(viewModel, item).openNote() } },
                onScrolledToTop = { },
                onProClick = { placement -> viewModel.navigate(SubscriptionRoute(placement)) },
            )
            // Draws nothing unless removeDialogState is a VisibleState.
            RemoveDialogHost(viewModel, state.removeDialogState)
            // The view model is passed as the dialog's SessionController.
            PresetNameDialogHost(viewModel)
        }
        }
    }

    /**
     * The remove-from-history confirmation (UiUtils.RemoveDialogHost): shown while the options
     * sheet's Remove holds a workout id; Remove deletes it (SwitchedAction 22), Cancel just closes
     * (ClickHandlerFunction 16).
     */
    @Composable
    private fun RemoveDialogHost(viewModel: HistoryViewModel, dialogState: RemoveDialogState) {
        // The smart cast makes dialogState.workoutId readable inside the dialog's callbacks.
        if (dialogState !is VisibleState) return
        // A back press or outside touch logs the same cancel event as the Cancel button and resets
        // the state the same way.
        AlertDialog(
            onDismissRequest = {
                viewModel.logger.logEvent("RemoveFromHistoryDialogCancelClick")
                viewModel.uiStateHolder.resetState()
            },
            title = { Text(stringResource(R.string.history_remove_dialog_title)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.logger.logEvent("RemoveFromHistoryDialogRemoveClick")
                    viewModel.viewModelScope.launch {
                        // The workout id is the one captured when the dialog was composed.
                        viewModel.useCases.deleteWorkoutUseCase(dialogState.workoutId)
                        // The reset waits for the delete to return, so the dialog stays up until
                        // the workout is gone.
                        viewModel.uiStateHolder.resetState()
                    }
                }) { Text(stringResource(R.string.common_remove)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    viewModel.logger.logEvent("RemoveFromHistoryDialogCancelClick")
                    viewModel.uiStateHolder.resetState()
                }) { Text(stringResource(R.string.interval_timer_cancel_action)) }
            },
        )
    }
}
