/*
 * Lays out the preset edit screen as a full-size exercise list with a save bar drawn over its
 * bottom edge. The save bar reports a height through a callback. That height is kept in composable
 * state and passed to the list, so the list recomposes with the latest value.
 */
package preset.edit.state

import com.zenrolio.interval.timer.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.x0_2
import app.compat.LocalTheme
import app.ui.exercises.ExerciseList
import app.ui.util2.resolveComposableText
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets

@Suppress("FunctionName")
@Composable
internal fun PresetEditContent(
    uiState: UiState,
    onBackClick: () -> Unit,
    onTitleChange: (String) -> Unit,
    onDurationChange: (Long) -> Unit,
    onSetsChange: (Int) -> Unit,
    onRemoveExercise: (Long) -> Unit,
    onSaveClick: () -> Unit
) = Box(modifier = Modifier.fillMaxSize()) {
    // Starts at 0.dp and changes on each report from the save bar, which recomposes the list.
    var totalTimeRowHeight by remember { mutableStateOf(0.dp) }
    // Null when the state carries no tooltip text.
    val tooltip = uiState.tooltipText?.let { it.resolveComposableText() }
    ExerciseList(
        tooltip = tooltip,
        items = uiState.exercises,
        modifier = Modifier.fillMaxSize(),
        presetTotalTimeRowHeight = totalTimeRowHeight,
        presetAccessState = uiState.presetAccessState,
        onBackClick = onBackClick,
        onTitleChange = onTitleChange,
        onDurationChange = onDurationChange,
        onSetsChange = onSetsChange,
        onRemoveExercise = onRemoveExercise
    )
    // Bottom-centred at full width with 16dp side and 24dp bottom margins. Navigation bar insets
    // are added only when the current theme asks for them.
    val saveButtonModifier = Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        .let { modifier ->
            if (LocalTheme.current.needsNavigationInset()) {
                modifier.then(Modifier.navigationBarInsets())
            } else {
                modifier
            }
        }
    // Receives the total time, save label, click handler, modifier and enabled flag; its lambda
    // argument writes into totalTimeRowHeight.
    x0_2.k(
        uiState.totalTimeData,
        2131231082,
        R.string.action_save,
        onSaveClick,
        saveButtonModifier,
        { totalTimeRowHeight = it },
        uiState.saveButtonEnabled
    )
}
