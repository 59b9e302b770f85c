/*
 * Bundles many unrelated one-argument callbacks into a single class. Each instance stores an
 * integer kind and two captured values, and invoke casts those values and its argument to the
 * types that kind expects before running the matching branch. The branches cover drawing, emitting
 * interactions, scroll deltas, measuring lazy grid lines and items, building analytics parameters,
 * placing pages and placeables, styling and clipping links, clicks on sheet buttons, regex match
 * bookkeeping and semantics. Any kind without its own branch falls to the last branch, which
 * updates a plan selection. Each kind must be paired with values and arguments of the matching
 * types, or a cast exception is thrown when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics

import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.interaction.Interaction
import app.picker.PresetOptionsClickRunnable
import app.settings.proto.Utils2
import app.tier.isPaid
import androidx.compose.ui.semantics.stateDescription
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import adapters.ItemAdapter
import app.analytics2.ParamsBuilder as EventBuilder
import android.os.Handler
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import badges.BadgeType
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.zenrolio.interval.timer.feature.workouts.internal.SharedPreset
import items.BadgedItemState
import items.ItemUiModel
import kotlin.jvm.internal.Ref
import pager.PlanPagerState
import plans.PlanSelection
import app.presets.PresetListViewModel as PresetImportViewModel
import app.base.BaseBottomSheetFragment.Companion as SheetTiming
import app.finish.SoundAlerts as SoundChoice
import app.settings.Settings2 as SoundSettings
import tracking.ChangeTracker
import app.audio.AudioStreams
import androidx.compose.ui.text.SpanStyle
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [payload] and [extra] hold the captured values.
 */
class DispatchLambda2 : Function1<Any?, Any?> {
    /**
     * Chooses the branch of invoke; the values 2, 3, 6, 7, 11, 12, 17 and 25, and any value above
     * 28 or below 0, all reach the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * First captured value, whose type depends on kind; a wrong pairing only shows up as a
     * ClassCastException when invoke runs.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val extra: Any?

    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Fixes kind to 19, the link-styling branch, and keeps only the range and the observer; the
     * scope argument is not stored.
     */
    internal constructor(scope: androidx.compose.foundation.text.TextLinkScope, range: AnnotatedString.Range<*>, observer: androidx.compose.foundation.text.LinkStateInteractionSourceObserver) {
        this.kind = 19
        this.payload = range
        this.extra = observer
    }

    /**
     * Most branches return Unit, but 9 returns a list of item index and constraints pairs, 10 the
     * measured item, 18 the dispose result, and 27 an empty string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            // The content is drawn first, so the outline path painted with the brush lies on top
            // of it.
            0 -> {
                val outline = payload as androidx.compose.ui.graphics.Outline.Generic
                val brush = extra as androidx.compose.ui.graphics.Brush
                argument as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                argument.drawContent()
                argument.drawPath(outline.path, brush)
                return Unit
            }
            1 -> {
                val interactionSource = payload as MutableInteractionSource
                val interaction = extra as Interaction
                // The Boolean result of tryEmit is ignored, so an emission that is not accepted is
                // not retried.
                interactionSource.tryEmit(interaction)
                return Unit
            }
            4 -> {
                val consumer = payload as NestedScrollScope
                val node = extra as ScrollingLogic
                // The drag delta is reduced to an offset along the scrolling logic's single axis
                // and scrolled as user input, so overscroll can take whatever the scroll leaves
                // unconsumed.
                val delta = (argument as DragEvent.DragDelta).delta
                val offset = with(node) { delta.singleAxisOffset() }
                consumer.scrollByWithOverscroll(offset, NestedScrollSource.UserInput)
                return Unit
            }
            5 -> {
                val owner = payload as UpdatableAnimationState
                val function = extra as Function1<Float, Unit>
                argument as Long
                // The pending value is read and reset to zero before the callback runs, so each
                // accumulated amount is delivered exactly once; the frame time argument is cast
                // but not used.
                val pending = owner.value
                owner.value = 0.0f
                function.invoke(pending)
                return Unit
            }
            8 -> {
                val function = payload as () -> Unit
                val state = extra as MutableState<YouTubePlayer>
                argument as YouTubePlayer
                // The player is stored and the global change flag is set before the callback runs,
                // so the callback already sees the new player.
                state.value = argument
                ChangeTracker.changed = true
                function.invoke()
                return Unit
            }
            9 -> {
                val spanProvider = payload as LazyGridSpanLayoutProvider
                val lineProvider = extra as LazyGridMeasuredLineProvider
                // Example: a line that starts at item 5 with spans 2 and 1 yields (5, constraints
                // for slots 0 to 1) and (6, constraints for slot 2), because startSlot grows by
                // each span.
                val line = spanProvider.getLineConfiguration(argument as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                val size = spans.size
                var startSlot = 0
                for (index in 0 until size) {
                    val span = spans[index].currentLineSpan
                    val constraints = lineProvider.childConstraints(startSlot, span)
                    result.add(Pair(itemIndex, constraints))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            10 -> {
                val lineProvider = payload as LazyGridMeasuredLineProvider
                val itemProvider = extra as LazyGridMeasuredItemProvider
                argument as Int
                val spanProvider = lineProvider
                // The item is measured on its own at lane 0, with constraints that start at slot 0
                // and are as wide as its span.
                val span = spanProvider.spanOf(argument)
                return itemProvider.getAndMeasure(argument, 0, span, lineProvider.childConstraints(0, span))
            }
            13 -> {
                val sound = payload as SoundSettings
                val model = extra as FinishViewModel
                argument as EventBuilder
                val soundName = AudioStreams.typeName(sound)
                with(argument) { addParam("sound".stringParam(soundName)) }
                // The comment flag is true when the note has any non-whitespace character.
                with(argument) { addParam("comment".booleanParam(!model.noteText.isBlank())) }
                val comment = model.noteText
                // A blank note reports length "0" instead of counting its whitespace; for example
                // "  " gives "0" and "ok " gives "3".
                with(argument) { addParam("commentLength".stringParam((if (!comment.isBlank()) comment else "").length.toString())) }
                // The mood is mapped by ordinal, and an ordinal above 3 throws
                // NoWhenBranchMatchedException.
                val mood = when (model.mood.ordinal) {
                    0 -> "none"
                    1 -> "hard"
                    2 -> "good"
                    3 -> "easy"
                    else -> throw NoWhenBranchMatchedException()
                }
                with(argument) { addParam("mood".stringParam(mood)) }
                return Unit
            }
            14 -> {
                val state: State<*> = payload as MutableState<*>
                val list = extra as ArrayList<*>
                argument as Placeable.PlacementScope
                // Each measured page is placed inside the motion frame of reference placement
                // scope, in list order.
                val placement = { scope: Placeable.PlacementScope -> list.forEach { (it as androidx.compose.foundation.pager.MeasuredPage).place(scope) } }
                argument.withMotionFrameOfReferencePlacement {
                placement.invoke(argument)
                }
                // Reading the state subscribes this placement to its changes.
                state.value
                return Unit
            }
            15 -> {
                // The cancellation handler of a lock request: the lock taken for it is released.
                val mutex = payload as kotlinx.coroutines.sync.Mutex
                mutex.unlock()
                return Unit
            }
            16 -> {
                // The captured value is the one the incoming value is compared against.
                val previous = payload as TextFieldValue?
                val function = extra as Function1<TextFieldValue?, Unit>
                argument as TextFieldValue?
                if (previous != argument) function.invoke(argument)
                return Unit
            }
            // Registers a dispose handler: if a press is still recorded when the effect leaves, a
            // Cancel for that press is emitted and the recorded press is cleared. With no
            // interaction source, the press is cleared without emitting anything.
            18 -> {
                val state = payload as MutableState<Boolean>
                val interactionSource = extra as MutableInteractionSource?
                return (argument as DisposableEffectScope).onDispose { (state as MutableState<PressInteraction.Press?>).run { value?.let { interactionSource?.tryEmit(PressInteraction.Cancel(it)); value = null } } }
            }
            19 -> {
                val range = payload as AnnotatedString.Range<*>
                val interactionState = extra as androidx.compose.foundation.text.LinkStateInteractionSourceObserver
                argument as AnnotatedString.Builder
                // The range item must be a link annotation; if the link has no styles, every step
                // below stays null and no style is added.
                val link = range.item as androidx.compose.ui.text.LinkAnnotation
                val linkStyles = link.styles
                val baseStyle: SpanStyle? = linkStyles?.style

                // Each set interaction flag merges one more of the link's styles on top.
                var focusedStyle: SpanStyle? = null
                if (interactionState.isFocused) focusedStyle = link.styles?.focusedStyle
                // Example: with focus set, a base colour merged with a focused underline gives
                // both; with no base style, the focused style carries on alone.
                if (baseStyle != null) focusedStyle = baseStyle.merge(focusedStyle)

                var hoveredStyle: SpanStyle? = null
                if (interactionState.isHovered) hoveredStyle = link.styles?.hoveredStyle
                if (focusedStyle != null) hoveredStyle = focusedStyle.merge(hoveredStyle)

                var pressedStyle: SpanStyle? = null
                if (interactionState.isPressed) pressedStyle = link.styles?.pressedStyle
                // If none of the earlier steps produced a style, the pressed style is used alone,
                // or null when the link is not pressed.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

                // The merged style covers exactly the link's range in the builder.
                if (mergedStyle != null) argument.addStyle(mergedStyle, range.start, range.end)
                return Unit
            }
            20 -> {
                val linkScope = payload as androidx.compose.foundation.text.TextLinkScope
                val range = extra as AnnotatedString.Range<*>
                argument as androidx.compose.ui.graphics.GraphicsLayerScope
                val text = linkScope.text
                val layoutState = linkScope
                val layout = layoutState.textLayoutResult
                val layoutText = layout?.layoutInput?.text
                var path: androidx.compose.ui.graphics.Path? = null
                // A path is built only when the layout was produced for the current text; a stale
                // or missing layout leaves the layer unclipped.
                if (text == layoutText) {
                    val currentLayout = layoutState.textLayoutResult
                    if (currentLayout != null) {
                        val paragraphs = currentLayout.multiParagraph
                        // The range is clipped to the last laid-out offset. For example, if the
                        // last line ends at 40, the range 35..50 becomes 35..40 and a range
                        // starting at 45 gets no path.
                        val clipped = currentLayout.getLineEnd(currentLayout.lineCount - 1).let { last -> if (range.start < last) range.copy(end = minOf(range.end, last)) else null }
                        if (clipped != null) {
                            val end = clipped.end
                            val start = clipped.start
                            path = currentLayout.getPathForRange(start, end)
                            val firstBox = currentLayout.getBoundingBox(start)
                            val lastIndex = end - 1
                            val lastBox = currentLayout.getBoundingBox(lastIndex)
                            // When the first and last characters are on the same line, the left
                            // edge is the smaller of their box lefts; a range that crosses lines
                            // uses 0.
                            val left = if (paragraphs.getLineForOffset(start) == paragraphs.getLineForOffset(lastIndex)) Math.min(lastBox.left, firstBox.left) else 0.0f
                            val top = firstBox.top
                            val offset = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            // Negates both packed coordinates.
                            path.translate(androidx.compose.ui.geometry.Offset(-left, -top))
                        }
                    }
                }
                // The path, moved so that its left and top sit at the layer origin, becomes the
                // layer shape, and clipping is turned on.
                if (path != null) {
                    argument.shape = path.let { p -> androidx.compose.foundation.shape.GenericShape { _, _ -> addPath(p) } }
                    argument.clip = true
                }
                return Unit
            }
            21 -> {
                val placeables = payload as List<*>?
                val deferredPlaceables = extra as List<*>?
                argument as Placeable.PlacementScope
                // Placeables with fixed offsets are placed before the deferred ones, and a null
                // list is skipped.
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val pair = placeables[index] as Pair<*, *>
                        with(argument) { (pair.first as Placeable).place(pair.second as IntOffset) }
                    }
                }
                if (deferredPlaceables != null) {
                    val size = deferredPlaceables.size
                    for (index in 0 until size) {
                        val pair = deferredPlaceables[index] as Pair<*, *>
                        val placeable = pair.first as Placeable
                        // The position provider is called only now, during placement, so the
                        // position it returns reflects the current state.
                        val positionProvider = pair.second as Function0<*>?
                        // Without a provider the placeable goes to the zero offset.
                        val position = if (positionProvider != null) (positionProvider.invoke() as IntOffset) else IntOffset.Zero
                        with(argument) { placeable.place(position) }
                    }
                }
                return Unit
            }
            22 -> {
                val importer = payload as PresetImportViewModel
                val preset = extra as SharedPreset
                argument as EventBuilder
                // Two or more exercises count as "multi". For example, three exercises with a paid
                // state give "multi_to_pro", and one exercise with an unpaid state gives
                // "single_to_free".
                val workoutCount = if (preset.preset.exercises.size >= 2) "multi" else "single"
                val premiumStatus = if (importer.premiumState.isPaid()) "pro" else "free"

                with(argument) { addParam("type".stringParam("${workoutCount}_to_${premiumStatus}")) }

                // The context parameter is added only when the shared preset has a source.
                preset.source?.also {
                    with(argument) { addParam("context".stringParam("${it}_to_android")) }
                }
                return Unit
            }
            23 -> {
                val haptics = payload as HapticFeedback
                val sheet = extra as PresetOptionsBottomSheet
                val button = argument as PresetOptionsBottomSheet.Config.Button
                haptics.performHapticFeedback(HapticFeedbackType(-1))

                (sheet.buttonsEnabled as MutableState<Boolean>).value = false
                sheet.isCancelable = false
                // requireView throws if the sheet has no view; the click runnable is posted on
                // that view's handler and runs after the collapse delay.
                val handler: Handler = sheet.requireView().handler
                val delayMillis = SheetTiming.collapseDelay.inWholeMilliseconds
                handler.postDelayed(PresetOptionsClickRunnable(sheet, button), delayMillis)
                return Unit
            }
            24 -> {
                val function = payload as Function1<SoundChoice, Unit>
                val visible = extra as MutableState<Boolean>
                // The choice is delivered before the visibility flag is cleared.
                function.invoke(argument as SoundChoice)
                visible.value = false
                return Unit
            }
            26 -> {
                val item = payload as ItemUiModel
                val function = extra as Function1<BadgeType, Unit>
                argument as ItemAdapter.ViewHolder

                val state = item.state
                // Non-badged states and badged states with a null badge both fall back to NONE.
                val badgeType = (if (state is BadgedItemState) state.badgeType else null) ?: BadgeType.NONE
                argument.badgeType = badgeType
                argument.onItemClick = function
                return Unit
            }
            // Records where the first match starts, using -1 as the unset marker, and the offset
            // right after the latest match. For example, matches at 3..5 and 9..10 leave 3 and 11.
            // Returning an empty string makes a replace remove each match.
            27 -> {
                val firstStart = payload as Ref.IntRef
                val nextStart = extra as Ref.IntRef
                argument as MatchResult
                if (firstStart.element == -1) firstStart.element = argument.range.first
                nextStart.element = argument.range.last + 1
                return ""
            }
            28 -> {
                val description = payload as String
                val stateDescription = extra as String
                argument as SemanticsPropertyReceiver
                Utils2.applyTestTag(argument, "\$this\$semantics", argument, description, argument)
                argument.stateDescription = stateDescription
                // The indeterminate range reports progress that has no known value.
                argument.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                return Unit
            }
            else -> {
                // Fallback for every kind without its own branch: the index is stored in the
                // selection and copied to the pager state when one is present.
                val selection = payload as PlanSelection
                val pagerState = extra as PlanPagerState?
                argument as Int
                selection.selectedIndex = argument
                pagerState?.selectedIndex = argument
                return Unit
            }
        }
    }
}
