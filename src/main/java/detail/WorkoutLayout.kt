/*
 * Draws the workout detail screen from WorkoutDetailViewModel's ui state and sends every user
 * action back to it as a route, a command or a call. The top row holds back, the title and the
 * options menu. Below it come the total time, the free tier's remaining runs, the remove dialog,
 * the preset name dialog host and the exercise list. The delete dialog's visibility is part of the
 * ui state, so the dialog opens and closes only through that state.
 */
package detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.LocalAppColors
import app.compat.WorkoutTheme
import androidx.compose.foundation.background
import app.session.Limited
import app.session.Locked
import app.session.RemoveFromHistoryDialog
import app.analytics2.logEvent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.zenrolio.interval.timer.R
import app.text.resolveComposableText
import app.workout.detail.Back
import app.workout.detail.ShowOptions
import app.workout.detail.WorkoutDetailViewModel
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout

object WorkoutLayout {

    /**
     * The workout detail (WorkoutFragment): back, the workout's title and its options menu (start,
     * save or share, remove), the total time, then its exercises with their sets and durations.
     */
    @Composable
    internal fun WorkoutScreen(viewModel: WorkoutDetailViewModel) {
        val state by viewModel.uiState.collectAsState()
        // Always enabled, so system back sends the same Back route as the toolbar arrow instead of
        // leaving it to the activity.
        BackHandler { viewModel.sendRoute(Back) }
        WorkoutTheme {
        // Read inside WorkoutTheme, so the theme's colours apply to every element below.
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxSize().background(LocalAppColors.current.surfacePage)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { viewModel.sendRoute(Back) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.onSurface)
                }
                // weight(1f) takes the space between the two icon buttons, so a long title is cut
                // with an ellipsis and the menu button stays at the end.
                Text(
                    text = state.title.resolveComposableText(),
                    modifier = Modifier.weight(1f),
                    color = colors.onSurface,
                    fontSize = 18.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The options payload is built at click time from the current workout and state. A
                // null name becomes an empty string. One flag is true when the workout's preset id
                // differs from the stub's id, and another is true when access is Locked.
                IconButton(onClick = {
                    val workout = viewModel.currentWorkout
                    viewModel.sendCommand(ShowOptions(workout.id, workout.name.orEmpty(), state.totalTime, workout.presetId != DomainWorkout.Stub.id, state.workoutAccessState is Locked))
                }, modifier = Modifier.testTag("workout_menu")) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colors.onSurface)
                }
            }
            // The total time is a ready-made string; the options command above sends the same
            // value.
            Text(
                text = state.totalTime,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colors.onSurfaceSecondary,
                fontSize = 14.sp,
            )
            // The free tier's runs left of an imported workout (WorkoutDetailViewModel.resolveProLabelState).
            (state.workoutAccessState as? Limited)?.let { limited ->
                Text(
                    text = limited.bannerText.resolveComposableText(),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    color = colors.preset,
                    fontSize = 14.sp,
                )
            }
            // Shown only while the ui state holds RemoveFromHistoryDialog. Dismissing it or
            // pressing Cancel clears it through uiStateHolder. Remove logs the analytics event
            // before onDeleteWorkout runs, and the dialog stays up until the state changes.
            if (state.deleteDialogState == RemoveFromHistoryDialog) {
                // The remove confirmation the options sheet's Remove opened.
                AlertDialog(
                    onDismissRequest = { viewModel.uiStateHolder.clearDialog() },
                    title = { Text(stringResource(R.string.history_remove_dialog_title)) },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.analytics.logEvent("RemoveFromHistoryDialogRemoveClick")
                            viewModel.onDeleteWorkout()
                        }) { Text(stringResource(R.string.common_remove)) }
                    },
                    dismissButton = {
                        TextButton(onClick = { viewModel.uiStateHolder.clearDialog() }) { Text(stringResource(R.string.interval_timer_cancel_action)) }
                    },
                )
            }
            historyui.PresetNameDialogHost(viewModel)
            // weight(1f) gives the list the height left under the rows above, so only the
            // exercises scroll.
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                // The key ties each row to its exercise across state updates; LazyColumn throws on
                // duplicate keys, so exercise ids must be unique in the list.
                items(state.exercises, key = { it.id }) { exercise ->
                    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(text = exercise.name.resolveComposableText(), color = colors.onSurface, fontSize = 16.sp)
                        // listOfNotNull drops the null durations. For example, 3 sets with work
                        // 0:30, rest 0:15 and no last rest gives "× 3  0:30  0:15".
                        Text(
                            text = listOfNotNull("× ${exercise.sets}", exercise.workDuration, exercise.restDuration, exercise.lastRestDuration).joinToString("  "),
                            color = colors.onSurfaceSecondary,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
        }
    }
}
