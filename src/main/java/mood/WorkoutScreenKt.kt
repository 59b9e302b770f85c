/*
 * Renders a screen for choosing a workout's mood, writing a note and saving them. WorkoutScreen
 * collects the view model's UI state and passes it, with the view model's handlers, down through
 * WorkoutScaffold into WorkoutContent and ToolbarButton, so these composables keep no editing
 * state of their own. Mood taps and note edits go straight to the handlers, and the shown values
 * change only when new state is collected. The system back gesture and the top bar's back button
 * call the same handler.
 */
package mood

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.PrimaryButton
import app.compat.AppShapes
import app.compat.LocalAppColors
import app.compat.LocalThemeConfig
import app.theme.rememberWindowSize
import scaffold.AppScaffold
import textfield.AppTextField
import app.effects.SystemBarsEffect
import app.mood.picker.MoodPicker
import workoutnote.WorkoutFinishViewModel
import app.screens.BackScaffold as BackTopBar
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.commons.ui.compose.layout.navigationBarInsets
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import kotlinx.coroutines.launch

@Composable
fun ToolbarButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val defaultBottomPadding = 24.dp
    // Starts at the 24dp default and is replaced once the effect below has run, so the first frame
    // uses the default.
    val bottomPadding = remember { mutableStateOf(defaultBottomPadding) }
    val view = LocalView.current
    val windowSize = rememberWindowSize()
    // Adjusts the bottom padding of the button to the window
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once while the button stays in composition and does not
        // recompute when the window size changes later.
        bottomPadding.value = windowSize.navigationBarPadding(view, defaultBottomPadding)
    }
    val focusManager = LocalFocusManager.current
    val paddedModifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = bottomPadding.value)
    PrimaryButton(
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        modifier = if (LocalThemeConfig.current.isEdgeToEdge()) {
            // Navigation bar insets are added only in edge-to-edge mode, on top of the computed
            // bottom padding.
            paddedModifier.then(Modifier.navigationBarInsets())
        } else {
            paddedModifier
        },
    ) { Text(stringResource(R.string.action_save)) }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WorkoutContent(
    state: UiState,
    onMoodSelected: (WorkoutMood) -> Unit,
    onNoteChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.large)
            .background(LocalAppColors.current.surfacePage)
            .padding(16.dp),
    ) {
        // Offers every mood in WorkoutMood.orderedMoods and marks the one in the current state; a
        // tap is only reported, not applied here.
        MoodPicker(
            WorkoutMood.orderedMoods,
            state.mood,
            onSelectMood = onMoodSelected,
        )
        Spacer(modifier = Modifier.height(16.dp))
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val coroutineScope = rememberCoroutineScope()
        AppTextField(
            value = state.noteText,
            onValueChange = remember {
                { note: String ->
                    coroutineScope.launch {
                        // bringIntoView suspends, so it runs in the remembered scope; each edit
                        // scrolls the field back into view as the multi-line text grows.
                        bringIntoViewRequester.bringIntoView()
                    }
                    // The scroll request is fired first but not awaited, so the note handler runs
                    // at once.
                    onNoteChanged(note)
                }
            },
            modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
            label = stringResource(R.string.note_field_hint),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
            singleLine = false,
            maxLines = 6,
            readOnly = false,
        )
    }
}

@Composable
fun WorkoutScreen(
    viewModel: WorkoutFinishViewModel = viewModel(),
) {
    BackHandler(onBack = viewModel::onBackClicked)
    // Reading value here makes the screen recompose on each new state the view model emits.
    val state = viewModel.uiState.collectAsState().value
    WorkoutScaffold(
        state = state,
        onSave = viewModel::onSaveClicked,
        onBack = viewModel::onBackClicked,
        onMoodSelected = viewModel::onMoodClicked,
        onNoteChanged = viewModel::onNoteChanged,
    )
}

@Composable
fun WorkoutScaffold(
    state: UiState,
    onSave: () -> Unit,
    onBack: () -> Unit,
    onMoodSelected: (WorkoutMood) -> Unit,
    onNoteChanged: (String) -> Unit,
) {
    AppScaffold(
        topBar = {
            BackTopBar(onBackClick = onBack)
        },
        content = {
            Column {
                WorkoutContent(
                    state = state,
                    onMoodSelected = onMoodSelected,
                    onNoteChanged = onNoteChanged,
                )
                // Placed in the same column directly below the content card, so it follows the
                // card's height.
                ToolbarButton(onClick = onSave)
            }
        },
    )
    SystemBarsEffect()
}
