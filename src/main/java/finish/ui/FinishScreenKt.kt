/*
 * Builds the end-of-workout screen in Compose: an animation area above a body with totals, a mood
 * picker, a note field and a finish button, with a close button and a share tooltip layered on
 * top. FinishScreen gets a FinishViewModel from an entry-point factory and collects its UI state.
 * It passes that state, with callbacks that forward to the model, to the stateless FinishContent.
 * A separate effect finishes the activity when the model emits CloseScreen. FinishContent holds
 * local state: contentReady, which gates the tooltip and the navigation bar icon styling, and a
 * TooltipState anchored to the share icon. System bar appearance is set during composition through
 * the system UI controller.
 */
package finish.ui

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.platform.LocalContext
import app.compat.CompatUtils
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishEntryPoint
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zenrolio.interval.timer.R
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import android.app.Activity
import androidx.compose.runtime.LaunchedEffect
import com.zenrolio.interval.timer.feature.fullscreen.finish.CloseScreen
import app.mood.picker.MoodPicker
import textfield.AppTextField
import theme.AnimatedIconButton
import theme.CloseButton
import theme.HandleFinishCommands
import app.compat.LocalAppColors
import app.compat.LocalAppHapticFeedback
import theme.PrimaryButton
import theme.ProvideIconButtonSize
import tooltip.FinishAnimation
import tooltip.Tooltip
import tooltip.TooltipState
import com.zenrolio.interval.timer.domain.entity.workout.WorkoutMood.Companion.orderedMoods

/**
 * Places the share button and, when presetVisible, the preset toggle side by side. The share icon
 * reports its layout coordinates each time it is positioned, so the caller can keep the tooltip
 * anchored to it.
 */
@Composable
fun presetIconSection(
    presetVisible: Boolean,
    isPreset: Boolean,
    onShareClick: () -> Unit,
    onPresetClick: () -> Unit,
    onShareIconPositioned: (LayoutCoordinates) -> Unit,
    modifier: Modifier
) {
    Row(modifier = modifier) {
        IconButton(onClick = onShareClick, modifier = Modifier.size(42.dp).onGloballyPositioned(onShareIconPositioned)) {
            Icon(painterResource(R.drawable.ic_share), contentDescription = stringResource(R.string.share), tint = LocalAppColors.current.onSurface)
        }
        // When presetVisible is false the preset button is left out of composition rather than
        // hidden, so the row holds only the share button.
        if (presetVisible) {
            AnimatedIconButton(isPreset, onPresetClick, Modifier.size(42.dp), 21, 28, "finish_preset_icon")
        }
    }
}

/**
 * Animates the status bar toward surfacePage at 40% alpha while dimmed, and toward fully
 * transparent otherwise. The setter runs on every recomposition, including each frame of the color
 * animation.
 */
@Composable
fun StatusBarColor(dimmed: Boolean) {
    val systemUiController = rememberSystemUiController()
    val targetColor = if (dimmed) {
        LocalAppColors.current.surfacePage.copy(alpha = 0.4f)
    } else {
        LocalAppColors.current.surfacePage.copy(alpha = 0f)
    }
    val statusBarColor by animateColorAsState(targetColor, label = "Status bar color")
    // Icon darkness is recomputed from the animated color on every frame, so it can switch partway
    // through the transition once luminance crosses 0.5.
    systemUiController.setStatusBarColor(statusBarColor, darkIcons = statusBarColor.luminance() > 0.5f)
}

/**
 * Renders a FinishState and sends every user action out through callbacks. The callbacks default
 * to no-ops, so a preview can call it with a state alone.
 */
@Composable
fun FinishContent(
    state: FinishState,
    onCloseClick: () -> Unit = {},
    onFinishClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onPresetClick: () -> Unit = {},
    onMoodSelect: (WorkoutMood) -> Unit = {},
    onNoteChange: (String) -> Unit = {},
    onShareTooltipHidden: () -> Unit = {}
) {
    // Inspection mode is read so previews can skip waiting for the animation and layout signals.
    val inspectionMode = LocalInspectionMode.current
    // Starts true in previews and false otherwise. It turns true on the first of two signals: the
    // animation finishing or the body being positioned. Since it uses remember, it starts over
    // whenever this composition is recreated.
    val contentReady = remember { mutableStateOf(inspectionMode) }
    // One TooltipState for this composition: the body writes the share icon's coordinates into it
    // and Tooltip reads them.
    val tooltipState = remember { TooltipState() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                // While the tooltip is shown, any touch hides it
                if (tooltipState.isVisible) {
                    // This modifier exists only while the tooltip is visible; once isVisible turns
                    // false it is removed and its gesture loop is cancelled.
                    Modifier.pointerInput(Unit) {
                        awaitEachGesture {
                            // The Initial pass sees the down before any child does, so hiding is
                            // reported even when the touch lands on a button. The down is not
                            // consumed, so the child still handles it.
                            awaitFirstDown(pass = PointerEventPass.Initial)
                            onShareTooltipHidden()
                        }
                    }
                } else {
                    Modifier
                }
            )
            .statusBarsPadding()
    ) {
        // zIndex 1 draws the tooltip above the Column and the close button, which keep the default
        // zIndex of 0.
        Tooltip(
            visible = state.shareTooltipVisible && contentReady.value,
            state = tooltipState,
            modifier = Modifier.zIndex(1f)
        )
        Column {
            // weight(1f) gives this box whatever height the body leaves over, so the animation
            // area shrinks as the body grows.
            Box(
                modifier = Modifier
                    .background(LocalAppColors.current.surfacePage)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The animation is square, 75% of the width and centered; its completion is one of
                // the two signals that set contentReady.
                FinishAnimation(
                    onFinished = { contentReady.value = true },
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .aspectRatio(1f)
                        .align(Alignment.Center)
                )
            }

            // The body animates size changes with a spring of stiffness 400, for example when a
            // total hides or the note grows. Being positioned also sets contentReady.
            finishBody(
                workText = state.totalWorkText,
                restText = state.totalRestText,
                isPreset = state.isPreset,
                workVisible = state.workVisible,
                restVisible = state.restVisible,
                mood = state.mood,
                noteText = state.noteText,
                presetVisible = state.presetVisible,
                modifier = Modifier
                    .animateContentSize(
                        spring(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold)
                    )
                    .onGloballyPositioned { contentReady.value = true },
                onFinishClick = onFinishClick,
                onShareClick = onShareClick,
                onPresetClick = onPresetClick,
                onMoodSelect = onMoodSelect,
                onNoteChange = onNoteChange,
                onShareIconPositioned = { tooltipState.updateAnchor(it) }
            )
        }
        // Composed after the Column, so the 70×70 close button sits at the Box's top-start, above
        // the content.
        ProvideIconButtonSize(DpSize(70.dp, 70.dp)) {
            CloseButton(onClick = onCloseClick)
        }
        // Dark navigation bar icons are allowed only after contentReady turns true.
        NavigationBarAppearance(contentReady.value)
    }
}

/**
 * The default model comes from finishViewModel. Because viewModel returns an existing instance for
 * the same owner, timerInfo only matters when that model is first created.
 */
@Composable
fun FinishScreen(
    timerInfo: FinishViewModel.TimerInfo,
    model: FinishViewModel = finishViewModel(timerInfo)
) {
    // Each callback here and below is built once per model instance, so FinishContent gets stable
    // lambdas across recompositions.
    BackHandler(onBack = remember(model) { CrossCloseFunction(model) })
    HandleFinishCommands(model)
    HandleFinishEvents(model)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest state.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    FinishContent(
        state = uiState,
        onCloseClick = remember(model) { CrossClickFunction(model) },
        onFinishClick = remember(model) { BackFunction(model) },
        onShareClick = remember(model) { SummaryFunction(model) },
        onPresetClick = remember(model) { SaveClickFunction(model) },
        onMoodSelect = remember(model) { MoodSelectFunction(model) },
        onNoteChange = remember(model) { NoteTextFunction(model) },
        onShareTooltipHidden = remember(model) { HideDeleteDialogFunction(model) }
    )
}

/** Closes the fullscreen run when the view model asks for it. */
@Composable
private fun HandleFinishEvents(model: FinishViewModel) {
    // If the context is not an Activity, activity is null and CloseScreen routes are ignored.
    val activity = LocalContext.current as? Activity
    // Keyed on model, so collection restarts if a different model instance is passed in.
    LaunchedEffect(model) {
        model.routeFlow.collect { route ->
            if (route is CloseScreen) activity?.finish()
        }
    }
}

/** The finish view model for this run, made by the application graph's FinishViewModelFactory. */
@Composable
private fun finishViewModel(timerInfo: FinishViewModel.TimerInfo): FinishViewModel {
    // The entry point is looked up on each composition; only the factory it returns is used.
    val factory = CompatUtils.getEntryPoint(LocalContext.current, FinishEntryPoint::class.java).finishViewModelFactory()
    // The initializer runs only when the current ViewModelStoreOwner has no FinishViewModel yet.
    // createSavedStateHandle gives it that owner's saved state.
    return viewModel(factory = viewModelFactory { initializer { factory.create(createSavedStateHandle(), timerInfo) } })
}

/**
 * Shows a bold heading, then a MoodPicker over orderedMoods. A null mood is shown as
 * WorkoutMood.EMPTY, so the picker always gets a non-null selection. Picks go straight to
 * onMoodSelect.
 */
@Composable
fun MoodSection(
    mood: WorkoutMood?,
    onMoodSelect: (WorkoutMood) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(vertical = 16.dp)) {
        Text(
            text = stringResource(2131951950),
            color = LocalAppColors.current.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(16.dp))
        MoodPicker(
            list = WorkoutMood.orderedMoods,
            selectedMood = mood ?: WorkoutMood.EMPTY,
            onSelectMood = onMoodSelect
        )
    }
}

/**
 * Sets both system bar icon flags on every composition. Status bar icons follow surfacePage
 * luminance whatever enabled is.
 */
@Composable
fun NavigationBarAppearance(enabled: Boolean) {
    val isLight = LocalAppColors.current.isLight
    val systemUiController = rememberSystemUiController()
    systemUiController.statusBarDarkContentEnabled = LocalAppColors.current.surfacePage.luminance() > 0.5f
    // Dark navigation bar icons need API 26 or later, content ready and a light theme; if any of
    // the three fails the icons stay light.
    systemUiController.navigationBarDarkContentEnabled =
        Build.VERSION.SDK_INT >= 26 && enabled && isLight
}

/**
 * Lays out the title row, the totals, the mood section, the note field and the finish button in
 * one padded column. It owns the note-focus flag that dims the status bar.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun finishBody(
    workText: String,
    restText: String,
    isPreset: Boolean,
    workVisible: Boolean,
    restVisible: Boolean,
    mood: WorkoutMood?,
    noteText: String,
    presetVisible: Boolean,
    modifier: Modifier,
    onFinishClick: () -> Unit,
    onShareClick: () -> Unit,
    onPresetClick: () -> Unit,
    onMoodSelect: (WorkoutMood) -> Unit,
    onNoteChange: (String) -> Unit,
    onShareIconPositioned: (LayoutCoordinates) -> Unit
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .background(LocalAppColors.current.surface)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            // Tapping outside the note field drops its focus
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        // Tracks note focus; StatusBarColor reads it, so the status bar dims while the note field
        // is focused.
        val isNoteFocused = remember { mutableStateOf(false) }
        StatusBarColor(isNoteFocused.value)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131951940),
                modifier = Modifier.padding(vertical = 16.dp),
                color = LocalAppColors.current.onSurface,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )
            // Icon buttons inside this block get a provided size of 60×60.
            ProvideIconButtonSize(DpSize(60.dp, 60.dp)) {
                presetIconSection(
                    presetVisible = presetVisible,
                    isPreset = isPreset,
                    onShareClick = {
                        focusManager.clearFocus()
                        onShareClick()
                    },
                    onPresetClick = onPresetClick,
                    onShareIconPositioned = onShareIconPositioned,
                    modifier = Modifier
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The totals wrap onto a new line when both don't fit, with 32dp gaps across and 18dp gaps
        // down. Either total, or both, may be absent.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            if (workVisible) {
                StatItem(
                    label = stringResource(R.string.total_work),
                    value = workText,
                    color = LocalAppColors.current.workText
                )
            }
            if (restVisible) {
                StatItem(
                    label = stringResource(R.string.total_rest),
                    value = restText,
                    color = LocalAppColors.current.restText
                )
            }
        }
        // The mood section adds its own 16dp vertical padding around the heading and the picker.
        MoodSection(mood, onMoodSelect)
        val placeholder = stringResource(2131951648)
        // Multi-line note, up to 4 visible lines. onFocusChanged comes before padding, so focus is
        // tracked for the whole field, and every change updates isNoteFocused.
        AppTextField(
            value = noteText,
            onValueChange = onNoteChange,
            modifier = Modifier
                .onFocusChanged { isNoteFocused.value = it.isFocused }
                .padding(bottom = 18.dp),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
            placeholder = placeholder,
            singleLine = false,
            maxLines = 4
        )
        // The haptic handle is read during composition because composition locals cannot be read
        // inside onClick.
        val haptic = LocalAppHapticFeedback.current
        // Vibrates before forwarding, so the feedback comes even if onFinishClick closes the
        // screen.
        PrimaryButton(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onFinishClick()
            }
        ) {
            Text(text = stringResource(R.string.finish))
        }
        // Height is the navigation bar inset plus 16dp, which keeps the finish button clear of the
        // navigation bar.
        Spacer(Modifier.navigationBarsPadding().height(16.dp))
    }
}

/**
 * The label is uppercased, colored by the caller and cut to one ellipsized line. The value uses
 * onSurface and may wrap.
 */
@Composable
fun StatItem(
    label: String,
    value: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = label.uppercase(),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = value,
            color = LocalAppColors.current.onSurface,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
