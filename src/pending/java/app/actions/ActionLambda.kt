/*
 * Packs twelve unrelated two-argument callbacks into one class: the kind fixed at construction
 * picks a branch, and the three captured values are cast to that branch's types on every call.
 * Most branches hand the captures and the Composer from the first argument to a composable. Two do
 * work of their own: one keeps a dragged element's offset in step with layout moves, and one
 * dispatches a scroll delta. One more wires per-item actions onto a workout history view holder. A
 * capture of the wrong type fails with a ClassCastException only when invoked, not when built.
 */
package app.actions

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.PauseOrDisposeEffectResult
import app.calendar2.WorkoutItem
import app.calendar3.LambdaThunk
import app.callbacks.Callbacks
import app.callbacks.DragState
import app.callbacks.ProgressOwner
import app.callbacks.ProgressState
import app.core2.SelectionCallback
import app.screens.ScreenUtils
import app.settings.ColorRole
import app.ui.util.PromptDialog
import app.workout.ui.WorkoutHistoryAdapter
import compose.modifier.Modifier2
import composable.ContentLambda
import geometry.PointerOffset
import input.DurationHolder
import kotlin.jvm.internal.Ref
import layout.Layouts
import mood.UiState
import mood.WorkoutScreen
import node.Nodes
import palette.ColorSwatch
import prompts.PromptModel
import scroll.ScrollSource
import selection.SelectionLayout
import tracking.MotionTracker
import tracking.Trackers
import workout.featured.FeaturedWorkouts
import youtube.player.YouTubePlayerScreen
import app.onboarding3.UiState as OnboardingUiState

public class ActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Function2<Any?, Any?, Unit> {
    /**
     * p2 is read only by kinds 1 and 9, and every branch returns Unit.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Unit = when (kind) {
        0 -> {
            val modifier = first as Modifier2
            val error = second as ErrorState
            val state = third as Function0<*>
            val composer = p1 as Composer
            ErrorContent(modifier, error, state, composer, 1)
        }
        1 -> {
            val state = first as DragState
            val accumulated = second as Ref.LongRef
            val durationHolder = third as MotionTracker
            val layoutCoordinates = p1 as DurationHolder
            val gestureState = p2 as PointerOffset
            // Compares the element's current root position with the one stored in the LongRef by
            // the previous call, so the offset also follows moves of the layout itself, not only
            // pointer motion.
            val positionInRoot = Layouts.positionInRoot(Nodes.requireCoordinates(state))
            val changeSize = PointerOffset.isSame(positionInRoot, accumulated.element)
            // Example: stored (10, 20) and now (15, 20) adds the difference (5, 0) to
            // state.offset; equal positions leave the offset untouched.
            if (!changeSize) {
                val size = PointerOffset.minus(positionInRoot, accumulated.element)
                val baseSize = state.offset
                state.offset = PointerOffset.plus(baseSize, size)
            }
            // Stored after the comparison, so the next call measures only movement since this one.
            accumulated.element = positionInRoot
            // Runs after the adjustment above, so the tracker records the corrected offset.
            Trackers.addChange(durationHolder, layoutCoordinates, state.offset)
            val callbacks = state.events
            // events is optional; without it the motion is still tracked but no ActionEvent is
            // offered.
            if (callbacks != null) {
                val event = Callbacks.ActionEvent(gestureState.packedValue, null)
                callbacks.offer(event)
            }
            Unit
        }
        2 -> {
            val progressState = first as Ref.FloatRef
            val overrideState = second as ProgressState
            val parent = third as ProgressOwner
            val gestureDelta = p1 as Float
            // The FloatRef holds what has been consumed so far, so only the part of gestureDelta
            // beyond it is reversed, turned into an offset and dispatched as user input. Its
            // result goes back through toDelta and the same reverse step before being added.
            // Example: gestureDelta 30 with 10 held dispatches the remaining 20, and a consumed
            // amount that maps back to 12 leaves 22 held.
            val stateSize = overrideState.toOffset(overrideState.reverse(gestureDelta - progressState.element))
            val source = ScrollSource.UserInput
            val outcomeFromApplyUndos = parent.state
            val startOffset = overrideState.reverse(overrideState.toDelta(outcomeFromApplyUndos.dispatch(outcomeFromApplyUndos.scope, stateSize, source)))
            progressState.element += startOffset
            Unit
        }
        // The third capture goes to PromptDialog before the second, the reverse of capture order.
        3 -> {
            val modifier = first as PromptModel
            val state = third as Function0<*>
            val errorState = second as Function0<*>
            val composer = p1 as Composer
            PromptDialog(modifier, state, errorState, composer, 1)
        }
        4 -> {
            val url = second as String
            val state = third as Function0<*>
            val modifier = first as Modifier2
            val composer = p1 as Composer
            YouTubePlayerScreen.Player(385, url, composer, state, modifier)
        }
        // The key is passed uncast, so any value, null included, becomes the effect key.
        5 -> {
            val lifecycleOwner = second as LifecycleOwner
            @Suppress("UNCHECKED_CAST")
            val effects = third as LifecycleResumePauseEffectScope.() -> PauseOrDisposeEffectResult
            val key = first
            val composer = p1 as Composer
            LifecycleResumeEffect(key, lifecycleOwner, effects, composer, 1)
        }
        6 -> {
            val uiState = first as UiState
            val callback = second as Function1<*, *>
            val otherCallback = third as Function1<*, *>
            val composer = p1 as Composer
            WorkoutScreen(uiState, callback, otherCallback, composer, 1)
        }
        7 -> {
            val modifier = first as Modifier2
            val selectionCallback = second as SelectionCallback
            val content = third as ContentLambda
            val composer = p1 as Composer
            SelectionLayout(modifier, selectionCallback, content, composer, 385)
        }
        8 -> {
            val workouts = second as List<*>
            val modifier = first as Modifier2
            val state = third as Function1<*, *>
            val composer = p1 as Composer
            FeaturedWorkouts.WorkoutList(1, workouts, composer, state, modifier)
        }
        9 -> {
            val bookmarkCallback = first as Function1<*, *>
            val renameCallback = second as Function1<*, *>
            val deleteCallback = third as Function1<*, *>
            val item = p1 as WorkoutItem
            val viewHolder = p2 as WorkoutHistoryAdapter.WorkoutHistoryViewHolder
            // Each handler is a LambdaThunk with its own kind (0, 1, 2) and the same item, so all
            // three actions call back with the item bound at this call. Binding again replaces all
            // three.
            viewHolder.onBookmark = LambdaThunk(0, bookmarkCallback, item)
            viewHolder.onRename = LambdaThunk(1, renameCallback, item)
            viewHolder.onDelete = LambdaThunk(2, deleteCallback, item)
            Unit
        }
        10 -> {
            val role = first as ColorRole
            val secondRole = second as ColorRole
            val content = third as ContentLambda
            val composer = p1 as Composer
            ColorSwatch(role, secondRole, content, composer, 385)
        }
        else -> {
            val uiState = first as OnboardingUiState
            val state = second as Function0<*>
            val function = third as Function0<*>
            val composer = p1 as Composer
            ScreenUtils.OnboardingContent(uiState, function, state, composer, 1)
        }
    }

}
