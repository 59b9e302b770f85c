/*
 * Bundles many unrelated callbacks into one two-argument function: the kind field picks a branch
 * and target holds the object that branch acts on. Most branches treat p0 as a Composer and hand
 * emit a content lambda built from target. Other branches handle fragment result bundles, compute
 * a popup transform origin, test rectangle geometry, launch a drag coroutine or check saver
 * output. Both fields are fixed at construction, so an instance always runs the same branch, and
 * each branch casts target, p0 and p1 to the types it expects, failing with a cast exception on
 * any other type.
 */
package app.actions

import android.graphics.RectF
import androidx.compose.ui.graphics.toComposeRect
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.util3.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import app.calendar3.weekdayHeader
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.IssueStage
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditViewModel
import com.zenrolio.interval.timer.feature.preset.preview.PresetPreviewFragment
import com.zenrolio.interval.timer.feature.workout.WorkoutFragment
import androidx.compose.runtime.saveable.SaverScope as SaveScope
import app.screens.ChangelogScreen
import app.screens.getRequiredString
import app.util3.emit
import app.ui.util.VideoScreen
import content.ActionRunner
import app.analytics.DispatchFunction1
import app.analytics.DispatchLambda
import app.exercise.detail.ExerciseDetailViewModel
import com.zenrolio.interval.timer.feature.exercise.edit.ExerciseEditScreen
import adapter.FeedbackPreferences
import mood.WorkoutScreen
import com.zenrolio.interval.timer.feature.fullscreen.FullscreenViewModel
import app.finish.FinishScreenViewModel
import app.finish.WorkoutFinishScreen
import workoutnote.WorkoutFinishViewModel
import gestures.FloatDragAction
import gestures.ScopeHolder
import app.history.HistoryViewModel
import historyui.HistoryUi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lists.ListItems
import app.util2.OnboardingScreen
import app.onboarding2.OnboardingViewModel
import app.layout.SurveyTimestampProvider
import pickers.ContainerHolder
import app.picker.PickerContent
// import pickers.SelectionPickerUi
import app.exercise3.PresetEditCallbacks
import app.preset3.Edit
import app.preset3.PresetViewModel
import app.preset3.WorkoutLoader
import ui.preset.VisiblePresetState
import presetui.PresetPreviewUi
// import app.core2.SelectionCallback
import app.debug.settings.SettingsFragment
import shareevents.ShareAction
import share.WorkoutShareData
import sharing.WorkoutShareService as WorkoutShareManager
import app.sounds.SoundEffectType
import app.flags.SubscriptionPlacement
import textinput.TextRectMatcher
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import app.interval.util.matchesInput
import app.interval.util.toWorkoutExercises
import util.WorkoutPreviewUi
import app.whatsnew.ChangelogViewModel
import app.timer.workout.WorkoutPreviewViewModel
import app.session.RemoveFromHistoryDialog

/**
 * target and kind are read-only after construction; invoke matches on kind, and any value without
 * its own branch, including 11, falls through to the ActionRunner branch at the end.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    // The middle argument is ignored.
    constructor(target: Any?, unused: Int, kind: Int) : this(target, kind)

    /**
     * Covers the unchecked casts to MutableState<TransformOrigin>, List<String>, Function1 and
     * Function2 in the branches below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The return type depends on the branch: Boolean for kinds 2 and 20, Int for the alignment
        // kinds 4 and 5, an ArrayList or null for kind 26, and Unit for every other kind.
        return when (kind) {
            // The composable branches read only p0; p1 is ignored, and target is cast to the state
            // or view model type that the screen takes.
            0 -> { (p0 as Composer).emit { SoundEffectsScreen(target as SoundEffectType) }; Unit }
            1 -> { (p0 as Composer).emit { (target as SettingsFragment).ScreenContent() }; Unit }
            2 -> {
                val holder = target as ScopeHolder
                // The two floats go to FloatDragAction, launched in the holder's own coroutine
                // scope; the branch returns true without waiting for that coroutine.
                holder.coroutineScope.launch(block = FloatDragAction(holder, p0 as Float, p1 as Float, null))
                true
            }
            3 -> { (p0 as Composer).emit { ExerciseEditScreen(target as ExerciseEditViewModel) }; Unit }
            // Aligns a zero-width item in p0 pixels under the direction in p1; for
            // Alignment.CenterHorizontally and p0 = 100 the result is 50.
            4 -> (target as Alignment.Horizontal).align(0, p0 as Int, p1 as LayoutDirection)
            // Same as kind 4 on the vertical axis, with no layout direction; for Alignment.Bottom
            // and p0 = 80 the result is 80.
            5 -> (target as Alignment.Vertical).align(0, p0 as Int)
            6 -> { (p0 as Composer).emit { VideoScreen(target as ExerciseDetailViewModel) }; Unit }
            7 -> {
                val frag = target as WorkoutFragment
                val bundle = p1 as Bundle
                // p0, the result key, is ignored; the chosen option id is read from the bundle in
                // p1, and an id matching none of the four below does nothing.
                when (bundle.getRequiredString("com.zenrolio.interval.timer.feature.workout.KEY_RESULT_OPTIONS")) {
                    "com.zenrolio.interval.timer.feature.workout.KEY_SAVE_ID" -> {
                        val vm = frag.uiModel
                        // Each option logs its analytics event first and only then acts.
                        vm.analytics.requestData("WorkoutBottomSheetOptionsSavePresetClick", SurveyTimestampProvider(8))
                        vm.onComplete(vm.workout.id, null)
                    }
                    "com.zenrolio.interval.timer.feature.workout.KEY_START_ID" -> {
                        val vm = frag.uiModel
                        vm.analytics.requestData("WorkoutBottomSheetOptionsStartClick", SurveyTimestampProvider(10))
                        // When matchesInput holds for the workout's exercises, the subscription
                        // screen opens instead of the workout starting.
                        if (vm.workoutAccessProvider.matchesInput(vm.workout.toWorkoutExercises()))
                            vm.openSubscription(SubscriptionPlacement.NY_SHARE_LIMIT_BANNER)
                        else vm.onStartWorkout()
                    }
                    "com.zenrolio.interval.timer.feature.workout.KEY_REMOVE_ID" -> {
                        val vm = frag.uiModel
                        val analytics = vm.analytics
                        // The dialog-show event is sent before the click event, and only after
                        // both does the UI state change.
                        analytics.requestData("RemoveFromHistoryDialogShow", DispatchFunction1(1))
                        analytics.requestData("WorkoutBottomSheetOptionsRemoveHistoryClick", SurveyTimestampProvider(9))
                        // update derives the new state from the current one, so only
                        // deleteDialogState changes and all other fields are kept.
                        vm.uiStateHolder.state.update { it.copy(deleteDialogState = RemoveFromHistoryDialog) }
                    }
                    "com.zenrolio.interval.timer.feature.workout.KEY_SHARE_ID" -> {
                        val vm = frag.uiModel
                        vm.analytics.requestData("WorkoutBottomSheetOptionsShareClick", DispatchLambda(captured = vm, opcode = 6))
                        // The sharer is cast to WorkoutShareManager only here, so a sharer of
                        // another type fails at this point.
                        val sharer = vm.workoutSharer
                        val workout = vm.workout
                        (sharer as WorkoutShareManager).shareWorkout(workout)
                    }
                }
                Unit
            }
            8 -> { (p0 as Composer).emit { WorkoutPreviewUi.WorkoutPreviewTopBar(target as WorkoutPreviewViewModel) }; Unit }
            9 -> { (p0 as Composer).emit { WorkoutScreen(target as WorkoutFinishViewModel) }; Unit }
            10 -> { (p0 as Composer).emit { app.timer.screen.TimerScreen(target as TimerViewModel) }; Unit }
            /* Kind 11 is a Compose text-selection lambda (its handles over the internal TextFieldSelectionManager); nothing builds it.
            11 -> { SelectionPickerUi.SelectionPicker(target as SelectionCallback, p0 as Composer, updateChangedFlags(1)); Unit }
            */
            // p0 is ignored. Only the offset in p1 is stored.
            12 -> { (target as ContainerHolder).set(p1 as Offset); Unit }
            // PickerContent is called directly with the composer and the flags from
            // updateChangedFlags(1) rather than through emit.
            13 -> { (target as PickerContent).invoke(p0 as Composer, updateChangedFlags(1)); Unit }
            14 -> { (p0 as Composer).emit { app.finish.FinishScreen(target as FinishScreenViewModel) }; Unit }
            15 -> { (p0 as Composer).emit { WorkoutFinishScreen(target as FullscreenViewModel) }; Unit }
            16 -> {
                val transformOriginState = target as MutableState<TransformOrigin>
                val parentBounds = p0 as IntRect
                val menuBounds = p1 as IntRect
                // Pivot at the centre of the part of the menu that lies over its anchor.
                val pivotX = when {
                    // A menu lying wholly to the right of its anchor pivots at its left edge (0),
                    // and one wholly to the left pivots at its right edge (1); a zero-width menu
                    // takes 0, which keeps the division below from dividing by zero.
                    menuBounds.left >= parentBounds.right -> 0.0f
                    menuBounds.right <= parentBounds.left -> 1.0f
                    menuBounds.width == 0 -> 0.0f
                    else -> {
                        // Example: anchor 100..200 and menu 150..350 (width 200) overlap on
                        // 150..200, whose centre is 175, so pivotX = (175 - 150) / 200 = 0.125;
                        // the centre uses integer division, which truncates odd sums.
                        val intersectionCenter = (maxOf(parentBounds.left, menuBounds.left) + minOf(parentBounds.right, menuBounds.right)) / 2
                        (intersectionCenter - menuBounds.left).toFloat() / menuBounds.width
                    }
                }
                // The vertical rules mirror the horizontal ones: a menu below the anchor pivots at
                // its top, one above pivots at its bottom, and a zero-height menu takes 0.
                val pivotY = when {
                    menuBounds.top >= parentBounds.bottom -> 0.0f
                    menuBounds.bottom <= parentBounds.top -> 1.0f
                    menuBounds.height == 0 -> 0.0f
                    else -> {
                        // Example: anchor 0..50 and menu 40..140 (height 100) overlap on 40..50,
                        // whose centre is 45, so pivotY = (45 - 40) / 100 = 0.05.
                        val intersectionCenter = (maxOf(parentBounds.top, menuBounds.top) + minOf(parentBounds.bottom, menuBounds.bottom)) / 2
                        (intersectionCenter - menuBounds.top).toFloat() / menuBounds.height
                    }
                }
                // Writing the MutableState value makes its readers recompose with the new origin.
                transformOriginState.value = TransformOrigin(pivotX, pivotY)
                Unit
            }
            17 -> { (p0 as Composer).emit { HistoryUi.HistoryScreen(target as HistoryViewModel) }; Unit }
            // The unchecked cast does not check the element type; a list holding non-strings
            // passes this line.
            18 -> { (p0 as Composer).emit { weekdayHeader(target as List<String>) }; Unit }
            19 -> {
                val act = target as FeedbackActivity
                // The same Int from p0 becomes the new stageKey and is also the key for looking up
                // config.stages.
                val integer = p0 as Int
                val intValue = integer
                val bool = p1 as Boolean
                val button = act.binding.actionButton
                // The action button is enabled on every call, whichever stage was chosen.
                button.isEnabled = true
                act.stageKey = intValue
                // p1 decides whether the theme helper refreshes the feedback screen before the
                // issue check runs.
                if (bool) act.themeHelper.updateFeedback(act, null, null)
                // The issue flag is set when the chosen stage is an IssueStage or when the key
                // equals the fixed constant compared here; otherwise the flag is left as it was.
                if (act.config.stages[integer] is IssueStage || intValue == 2131951913)
                    // A new FeedbackPreferences instance is created for this single write.
                    FeedbackPreferences().issueWasSelected = true
                Unit
            }
            20 -> {
                val matcher = target as TextRectMatcher
                // Both RectF values are converted to Compose Rects so that the Compose geometry
                // checks below can be used.
                val first = (p0 as RectF).toComposeRect()
                val second = (p1 as RectF).toComposeRect()
                // The matcher's own kind picks the test: 22 checks for overlap, and any other
                // value checks whether the second rect contains the first's centre; for first
                // 0,0,10,10 and second 4,4,20,20 both tests give true, since the centre (5,5) lies
                // inside the second rect.
                when (matcher.kind) {
                    22 -> first.overlaps(second)
                    else -> second.contains(first.center)
                }
            }
            21 -> { (p0 as Composer).emit { OnboardingScreen(target as OnboardingViewModel) }; Unit }
            22 -> {
                (target as Function1<Any?, Any?>).invoke(p0)
                Unit
            }
            23 -> { (p0 as Composer).emit { ListItems.ListTitle(target as String) }; Unit }
            24 -> {
                val ppf = target as PresetPreviewFragment
                val bundle = p1 as Bundle
                // This follows kind 7 for the preset preview sheet: five option ids act and any
                // other id does nothing.
                when (bundle.getRequiredString("com.zenrolio.interval.timer.feature.preset.preview.KEY_RESULT_OPTIONS")) {
                    "com.zenrolio.interval.timer.feature.preset.preview.KEY_DELETE_ID" -> {
                        val vm = ppf.viewModel
                        val analytics = vm.analytics
                        analytics.requestData("WorkoutBottomSheetOptionsDeleteClick", PresetEditCallbacks(21))
                        analytics.requestData("DeleteDialogShow", PresetEditCallbacks(22))
                        // The dialog takes its title from the current UI state inside update, not
                        // from the preset.
                        vm.uiStateHolder.mutableUiState.update { it.copy(deleteDialogState = VisiblePresetState(it.title)) }
                    }
                    "com.zenrolio.interval.timer.feature.preset.preview.KEY_START_ID" -> {
                        val vm = ppf.viewModel
                        vm.analytics.requestData("WorkoutBottomSheetOptionsStartClick", PresetEditCallbacks(23))
                        // The start option either opens the subscription screen or loads the
                        // workout in viewModelScope, so loading is cancelled when that view model
                        // is cleared.
                        if (vm.workoutAccessProvider.matchesInput(vm.preset.toWorkoutExercises()))
                            vm.showSubscription(SubscriptionPlacement.NY_SHARE_LIMIT_BANNER)
                        else vm.viewModelScope.launch { WorkoutLoader(vm).load() }
                    }
                    "com.zenrolio.interval.timer.feature.preset.preview.KEY_EDIT_ID" -> {
                        val vm = ppf.viewModel
                        vm.analytics.requestData("WorkoutBottomSheetOptionsEditClick", PresetEditCallbacks(14))
                        // The Edit route wraps the preset as it is at the moment of the click.
                        vm.sendRoute(Edit(vm.preset))
                    }
                    "com.zenrolio.interval.timer.feature.preset.preview.KEY_RENAME_ID" -> {
                        val vm = ppf.viewModel
                        // The rename option calls onProgress with the preset's id and name before
                        // sending its two events, which is the reverse of the other options'
                        // order.
                        vm.onProgress(vm.preset.id, vm.preset.name)
                        val analytics = vm.analytics
                        analytics.requestData("RenameDialogShow", PresetEditCallbacks(19))
                        analytics.requestData("WorkoutBottomSheetOptionsRenameClick", PresetEditCallbacks(20))
                    }
                    "com.zenrolio.interval.timer.feature.preset.preview.KEY_SHARE_ID" -> {
                        val vm = ppf.viewModel
                        vm.analytics.requestData("WorkoutBottomSheetOptionsShareClick", ShareAction(vm, 28))
                        // Only the preset's name and exercises are shared, wrapped together in
                        // WorkoutShareData.
                        val sharer = vm.workoutSharer
                        val preset = vm.preset
                        (sharer as WorkoutShareManager).shareData(WorkoutShareData(preset.name, preset.exercises))
                    }
                }
                Unit
            }
            // As in kind 13, the screen is called directly with p0 as its composer and does not go
            // through emit.
            25 -> { PresetPreviewUi.PresetPreviewScreen(target as PresetViewModel, p0 as Composer, updateChangedFlags(1)); Unit }
            26 -> {
                val scope = p0 as SaveScope
                // target is a saver function called with the scope and the value in p1, and its
                // result must be a List or the cast fails.
                val result = (target as Function2<Any?, Any?, Any?>).invoke(scope, p1) as List<*>
                // Every non-null item must be saveable by the scope's registry, if it has one.
                for (index in result.indices) {
                    val original = result[index]
                    if (original != null) {
                        val registry: SaveScope? = scope
                        // A failure throws IllegalArgumentException with a message naming the
                        // index and the item, for example "item at index 2 can't be saved: ...".
                        kotlin.require(registry == null || registry.canBeSaved(original)) {
                            "item at index " + index + " can't be saved: " + original
                        }
                    }
                }
                // An empty result is saved as null; any other result is returned as a new
                // ArrayList copy.
                if (result.isNotEmpty()) ArrayList(result) else null
            }
            27 -> { (p0 as Composer).emit { ChangelogScreen(target as ChangelogViewModel) }; Unit }
            else -> {
                (p0 as Composer).emit { (target as ActionRunner).Content() }
                // This fallback handles every kind not matched above, including 11 and anything
                // above 27, so an unexpected kind fails only when its target is not an
                // ActionRunner.
                Unit
            }
        }
    }
}
