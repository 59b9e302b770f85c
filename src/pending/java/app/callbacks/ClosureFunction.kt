@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks

import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.coroutines.launch
import androidx.compose.ui.text.SpanStyle
import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.composableLambdaInstance
import android.content.Context
import android.os.Build
import android.os.Handler
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.workouts.internal.SharedPreset
import kotlin.jvm.internal.Ref
import C.K_2
import androidx.compose.foundation.gestures.ScrollScope as M0_2
import C.O0_2
import C.S_2
import C.h_2
import C.i1_2
import androidx.compose.foundation.gestures.FlingBehavior as p_2
import C.t_2
import app.util3.Log2 as EventLogger
import app.util3.ParamsBuilder
import app.calendar3.WorkoutIconStyle
import app.consent.ConsentManager
import app.consent.FlowResult as ConsentResult
import app.logging.AnalyticsEvent
import app.logging.EventParam
import app.exercise4.DispatchLambda
import app.presets.ShowAddWorkout
import app.presets.WorkoutsFragment
import app.session.ExerciseItemLookup
import app.session.LimitedAccess
import app.session.UiState
import app.session.WorkoutBanner
import app.session.WorkoutExerciseItemContent
import app.session.WorkoutItemKeyMapper
import app.settings.ColorRole
import app.timer.ColorItemContent
import app.timer.EmptyItemLambda
import app.timer.IndexedItemLambda
import app.timer.ui3.LazyItemContent
import app.ui.util2.ContextUtils
import share.ShareViewModel
import slider.SliderAnimation
import slider.SliderDefaults
import app.util3.ParamsBuilder as EventBuilder
import ui.preset.ExerciseListContent
import ui.preset.IndexedItemMapper
import ui.preset.ItemIndexAccessor
import ui.preset.LimitedPresetAccess
import ui.preset.PresetBanner
import ui.preset.PresetUiState

/** Single-argument function whose body is chosen by [kind]; the captured values depend on the kind. */
class ClosureFunction(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 0, capturing scroller, completion and scrollScope.
     */
    constructor(scroller: h_2, node: i1_2, completion: Job, scrollScope: O0_2) :
        this(scroller, completion, scrollScope, 0)

    /**
     * Builds kind 1, capturing both refs and scrollScope.
     */
    constructor(previousValue: Ref.FloatRef, scrollScope: M0_2, velocity: Ref.FloatRef, behavior: p_2) :
        this(previousValue, scrollScope, velocity, 1)

    /**
     * Each branch casts the captured values and the argument to the types its kind expects, so a
     * mismatch throws ClassCastException only when the function is invoked, not when it is built.
     */
    override fun invoke(p1: Any?): Any? {
        val o = p1
        return when (kind) {
            0 -> {
                val scroller = captured1 as h_2
                val completion = captured2 as Job
                val scrollScope = captured3 as O0_2
                val delta = o as Float
                // The same sign is applied again to the consumed amount, so consumed is compared
                // with delta in delta's own direction.
                val sign = if (scroller.c) 1.0f else -1.0f
                val reversed = sign * delta
                val logic = scroller.b
                val offset = logic.e(logic.h(reversed))
                val source = P0.j_2.b
                val scrollingLogic = scrollScope.a
                val consumed = logic.g(logic.e(scrollingLogic.c(scrollingLogic.k, offset, source))) * sign
                // Magnitudes are compared, so any direction of shortfall counts. A partly consumed
                // delta hands completion the cancellation, while a fully consumed one leaves it
                // alone.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    completion.cancel(
                        kotlinx.coroutines.CancellationException(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null,
                        ),
                    )
                }
                Unit
            }

            1 -> {
                val previousValue = captured1 as Ref.FloatRef
                val scrollScope = captured2 as M0_2
                val velocity = captured3 as Ref.FloatRef
                val animationScope = o as AnimationScope<Float, AnimationVector1D>
                // delta is measured from the value seen on the previous frame, which is updated
                // only after scrolling. For example, previous 100 and current 130 give delta 30.
                val delta = animationScope.value - previousValue.element
                val consumed = scrollScope.scrollBy(delta)
                previousValue.element = animationScope.value
                // The latest velocity is kept on every frame, so the caller still holds it after
                // the animation ends.
                velocity.element = animationScope.velocity
                // This triggers once more than half a unit of the frame's delta goes unconsumed.
                // With delta 30, consuming 29.4 triggers it, but 29.6 does not.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.cancelAnimation()
                }
                Unit
            }

            2 -> {
                val tracker = captured1 as R0.e_2
                val yTracker = tracker.b
                val xTracker = tracker.a
                val node = captured2 as Q0.H_2
                val handler = captured3 as K_2
                val change = o as Q0.B_2
                R0.f_2.a(tracker, change, 0L)
                val maxVelocity = W0.p_2.f(node as Q0.b0_2).z.e()
                val velocityLimit = t0.a_2.h(maxVelocity, maxVelocity)
                // This is written as !(x > 0) so that a NaN limit also fails the check, not just
                // zero or negative ones.
                if (!(w1.z_2.d(velocityLimit) > 0.0f) || !(w1.z_2.e(velocityLimit) > 0.0f)) {
                    T0.a_2.b("maximumVelocity should be a positive value. You specified=" + w1.z_2.i(velocityLimit))
                }
                // The velocity is read from the samples before they are cleared below, so this
                // must stay ahead of the reset.
                val velocity = t0.a_2.h(
                    xTracker.b(w1.z_2.d(velocityLimit)),
                    yTracker.b(w1.z_2.e(velocityLimit)),
                )
                // Both axis trackers and tracker.c are reset even when channel is null, so the
                // next gesture never sees this gesture's samples.
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                tracker.c = 0L
                val channel = handler.g
                if (channel != null) {
                    // NaN components are sent as 0, so channel never receives a NaN velocity.
                    val cleaned = t0.a_2.h(
                        if (java.lang.Float.isNaN(w1.z_2.d(velocity))) 0.0f else w1.z_2.d(velocity),
                        if (java.lang.Float.isNaN(w1.z_2.e(velocity))) 0.0f else w1.z_2.e(velocity),
                    )
                    channel.o(t_2.c_2(cleaned, null))
                }
                Unit
            }

            3 -> {
                val owner = captured1 as LifecycleOwner
                val effect = captured2 as androidx.lifecycle.compose.LifecycleResumePauseEffectScope
                val onEvent = captured3 as Function1<Any?, Any?>
                // resultRef is shared by the observer and the dispose block so both see the same
                // result (lifecycle-runtime-compose's LifecycleResumeEffectImpl; its observer and
                // dispose result are private there, so they are written through public API).
                val resultRef = Ref.ObjectRef<Any?>()
                val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
                    when (event) {
                        androidx.lifecycle.Lifecycle.Event.ON_RESUME -> resultRef.element = onEvent.invoke(effect)
                        androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> (resultRef.element as androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                        else -> {}
                    }
                }
                owner.lifecycle.addObserver(observer)
                (o as androidx.compose.runtime.DisposableEffectScope).onDispose {
                    owner.lifecycle.removeObserver(observer)
                    (resultRef.element as androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult?)?.runPauseOrOnDisposeEffect()
                }
            }

            4 -> {
                val scope = captured1 as CoroutineScope
                val onValueChange = captured2 as Function1<Any?, Any?>
                val requester = captured3 as BringIntoViewRequester
                val value = o as String
                scope.launch { requester.bringIntoView() }
                onValueChange.invoke(value)
                Unit
            }

            5 -> {
                val state = captured1 as UiState
                val onAction = captured2 as Function1<Any?, Any?>
                val headerState = captured3 as MutableState<Any?>
                val listScope = o as LazyListScope
                // The pro banner appears only for limited access, using the same object as key and
                // content type.
                if (state.access is LimitedAccess) {
                    val banner = WorkoutBanner.ProBanner
                    val bannerContent = A.m0_2(5, state, onAction)
                    listScope.item(banner, banner, composableLambdaInstance(1970149613, true, bannerContent) as @Composable LazyItemScope.() -> Unit)
                }
                val exercises = state.exercises
                val keySelector = G.b_2(15)
                val count = exercises.size
                val keyMapper = WorkoutItemKeyMapper(keySelector, exercises)
                val contentType = ExerciseItemLookup(exercises)
                val itemContent = WorkoutExerciseItemContent(exercises)
                listScope.items(count, keyMapper as (Int) -> Any, contentType as (Int) -> Any?, composableLambdaInstance(-1091073711, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                val header = LazyItemContent(headerState as State<Dp>, 1)
                // The header content is added after the exercise items.
                listScope.item(content = composableLambdaInstance(1858742568, true, header) as @Composable LazyItemScope.() -> Unit)
                Unit
            }

            6 -> {
                val state = captured1 as P.e0_2
                val value = captured2 as app.ime.M_2
                val offsetMapping = captured3 as app.ime.D_2
                val drawScope = o as DrawScope
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.drawContext.canvas
                    val selection = ((state.A as MutableState<Any?>).value as app.billing.model.Y_2).a
                    val highlight = ((state.B as MutableState<Any?>).value as app.billing.model.Y_2).a
                    val textLayout = layoutResult.a
                    val paint = state.y
                    val selectionColor = state.z
                    // Only one range is painted per draw: the selection, else the highlight, else
                    // value.b, whichever first fails Y_2.c.
                    if (!app.billing.model.Y_2.c(selection)) {
                        paint.f(selectionColor)
                        P.w0_2.a_2.a(canvas, selection, offsetMapping, textLayout, paint)
                    } else if (!app.billing.model.Y_2.c(highlight)) {
                        val textColor = textLayout.a.b.b()
                        // 16 marks an unspecified color
                        val color = if (textColor != 16L) textColor else D0.F_2.c
                        // This multiplies D0.F_2.d of the color by 0.2, so a value of 1.0 becomes
                        // 0.2.
                        paint.f(D0.F_2.b(D0.F_2.d(color) * 0.2f, color))
                        P.w0_2.a_2.a(canvas, highlight, offsetMapping, textLayout, paint)
                    } else if (!app.billing.model.Y_2.c(value.b)) {
                        paint.f(selectionColor)
                        P.w0_2.a_2.a(canvas, value.b, offsetMapping, textLayout, paint)
                    }
                    val overflows = textLayout.e() || textLayout.d()
                    val paragraph = textLayout.a
                    var clip = false
                    if (overflows) {
                        if (paragraph.f != t1.J_2.d) {
                            clip = true
                        }
                    }
                    if (clip) {
                        val size = textLayout.c
                        // Both halves of size are ints: the high 32 bits are the width and the low
                        // 32 bits the height. Each is converted to a float and repacked in the
                        // same layout, so a 200 by 50 size becomes the floats 200f and 50f.
                        val widthBits = java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
                        val packedSize = (java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat())
                            .toLong() and 0xffffffffL) or (widthBits shl 32)
                        val bounds = mc.c_2.d(0L, packedSize)
                        // canvas.h() here is matched by canvas.p() in the finally block. Both run
                        // only when clip is set, so they stay paired even if drawing throws.
                        canvas.h()
                        D0.A_2.l(canvas, bounds)
                    }
                    val style = paragraph.b.a
                    val brushStyle = style.a
                    // Unset style fields fall back to fixed defaults.
                    val decoration = style.m ?: t1.y_2.c
                    val shadow = style.n ?: D0.s0_2.e
                    val drawStyle = style.p ?: F0.j_2.a
                    try {
                        val brush = brushStyle.c()
                        val unspecified = t1.B_2.a
                        if (brush != null) {
                            // When brushStyle is the unspecified instance, the brush is drawn at
                            // alpha 1.0, and the color path uses D0.F_2.c.
                            val alpha = if (brushStyle !== unspecified) brushStyle.a() else 1.0f
                            h1.n_2.k(textLayout.b, canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (brushStyle !== unspecified) brushStyle.b() else D0.F_2.c
                            h1.n_2.j(textLayout.b, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.p()
                        }
                    }
                }
                Unit
            }

            7 -> {
                val previousMatched = captured1 as Ref.BooleanRef
                val target = captured2 as AnnotatedString.Range<*>
                val spanStyle = captured3 as SpanStyle?
                val range = o as AnnotatedString.Range<*>
                val result: AnnotatedString.Range<*>
                // A range is replaced only when the range just before it equaled target, and only
                // if this one is a SpanStyle covering exactly target's start and end.
                if (previousMatched.element) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    result = if (item is SpanStyle && start == target.start && end == target.end) {
                        // With no spanStyle given, a SpanStyle built from defaults is used instead.
                        val replacement = spanStyle
                            ?: SpanStyle()
                        AnnotatedString.Range(replacement, start, end)
                    } else {
                        range
                    }
                } else {
                    result = range
                }
                // This is set after the range is handled, so on the next call it describes the
                // range just before.
                previousMatched.element = target == range
                result
            }

            8 -> {
                val editProcessor = captured1 as n1.j_2
                val onValueChange = captured2 as Function1<Any?, Any?>
                val sessionRef = captured3 as Ref.ObjectRef<*>
                val commands = o as List<Any?>
                val session = sessionRef.element as app.ime.T_2?
                val newValue = editProcessor.a(commands)
                // The session is written only if it is still the one held in session.a.b.
                // onValueChange gets the new value even when the session is stale or null.
                if (session != null && (session.a.b.get() as app.ime.T_2?) == session) {
                    session.b.f(null, newValue)
                }
                onValueChange.invoke(newValue)
                Unit
            }

            9 -> {
                val command = captured1 as KeyCommand
                val keyInput = captured2 as TextFieldKeyInput
                val consumed = captured3 as Ref.BooleanRef
                val selection = o as TextFieldPreparedSelection
                // TextFieldKeyInput.process's command block (commandExecutionContext); the edit
                // lists go through the state's processor as TextFieldKeyInput's private apply does.
                val applyCommands = { commands: List<EditCommand> ->
                    (keyInput.state.onValueChange as (TextFieldValue) -> Unit)(keyInput.state.processor.apply(listOf(FinishComposingTextCommand()) + commands))
                }
                when (command) {
                    KeyCommand.COPY -> keyInput.selectionManager.copy(false)
                    KeyCommand.PASTE -> keyInput.selectionManager.paste()
                    KeyCommand.CUT -> keyInput.selectionManager.cut()
                    // Empty text leaves the selection untouched. Branches LEFT_CHAR and RIGHT_CHAR
                    // mirror each other, collapsing a selection to its left or right end.
                    KeyCommand.LEFT_CHAR -> selection.collapseLeftOr { moveCursorLeft() }
                    KeyCommand.RIGHT_CHAR -> selection.collapseRightOr { moveCursorRight() }
                    KeyCommand.LEFT_WORD -> selection.moveCursorLeftByWord()
                    KeyCommand.RIGHT_WORD -> selection.moveCursorRightByWord()
                    KeyCommand.PREV_PARAGRAPH -> selection.moveCursorPrevByParagraph()
                    KeyCommand.NEXT_PARAGRAPH -> selection.moveCursorNextByParagraph()
                    KeyCommand.UP -> selection.moveCursorUpByLine()
                    KeyCommand.DOWN -> selection.moveCursorDownByLine()
                    KeyCommand.PAGE_UP -> selection.moveCursorUpByPage()
                    KeyCommand.PAGE_DOWN -> selection.moveCursorDownByPage()
                    KeyCommand.LINE_START -> selection.moveCursorToLineStart()
                    KeyCommand.LINE_END -> selection.moveCursorToLineEnd()
                    KeyCommand.LINE_LEFT -> selection.moveCursorToLineLeftSide()
                    KeyCommand.LINE_RIGHT -> selection.moveCursorToLineRightSide()
                    KeyCommand.HOME -> selection.moveCursorToHome()
                    KeyCommand.END -> selection.moveCursorToEnd()
                    KeyCommand.DELETE_PREV_CHAR -> {
                        val commands = selection.deleteIfSelectedOr { DeleteSurroundingTextCommand(this.selection.end - getPrecedingCharacterIndex(), 0) }
                        if (commands != null) {
                            applyCommands(commands)
                        }
                    }
                    KeyCommand.DELETE_NEXT_CHAR -> {
                        val commands = selection.deleteIfSelectedOr {
                            val next = getNextCharacterIndex()
                            // No next character: the cursor is at the end of the text, no edit.
                            if (next != BaseTextPreparedSelection.NoCharacterFound) DeleteSurroundingTextCommand(0, next - this.selection.end) else null
                        }
                        if (commands != null) {
                            applyCommands(commands)
                        }
                    }
                    KeyCommand.DELETE_PREV_WORD -> {
                        val commands = selection.deleteIfSelectedOr { getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(this.selection.end - it, 0) } }
                        if (commands != null) {
                            applyCommands(commands)
                        }
                    }
                    KeyCommand.DELETE_NEXT_WORD -> {
                        val commands = selection.deleteIfSelectedOr { getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - this.selection.end) } }
                        if (commands != null) {
                            applyCommands(commands)
                        }
                    }
                    KeyCommand.DELETE_FROM_LINE_START -> {
                        val commands = selection.deleteIfSelectedOr { getLineStartByOffset()?.let { DeleteSurroundingTextCommand(this.selection.end - it, 0) } }
                        if (commands != null) {
                            applyCommands(commands)
                        }
                    }
                    KeyCommand.DELETE_TO_LINE_END -> {
                        val commands = selection.deleteIfSelectedOr { getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - this.selection.end) } }
                        if (commands != null) {
                            applyCommands(commands)
                        }
                    }
                    KeyCommand.NEW_LINE -> {
                        // A multi-line field gets a newline. A single-line one runs its IME action
                        // (the field's own ImeAction is private to TextFieldKeyInput: Default here).
                        if (!keyInput.singleLine) {
                            applyCommands(listOf(CommitTextCommand("\n", 1)))
                        } else {
                            keyInput.state.onImeActionPerformed.invoke(ImeAction.Default)
                        }
                    }
                    KeyCommand.TAB -> {
                        if (!keyInput.singleLine) {
                            applyCommands(listOf(CommitTextCommand("\t", 1)))
                        } else {
                            // The tab is reported as not consumed, so it is left for other
                            // handlers.
                            consumed.element = false
                        }
                    }
                    KeyCommand.SELECT_ALL -> selection.selectAll()
                    // The select branches repeat the moves above, each followed by selectMovement().
                    KeyCommand.SELECT_LEFT_CHAR -> selection.moveCursorLeft().selectMovement()
                    KeyCommand.SELECT_RIGHT_CHAR -> selection.moveCursorRight().selectMovement()
                    KeyCommand.SELECT_LEFT_WORD -> selection.moveCursorLeftByWord().selectMovement()
                    KeyCommand.SELECT_RIGHT_WORD -> selection.moveCursorRightByWord().selectMovement()
                    KeyCommand.SELECT_PREV_PARAGRAPH -> selection.moveCursorPrevByParagraph().selectMovement()
                    KeyCommand.SELECT_NEXT_PARAGRAPH -> selection.moveCursorNextByParagraph().selectMovement()
                    KeyCommand.SELECT_LINE_START -> selection.moveCursorToLineStart().selectMovement()
                    KeyCommand.SELECT_LINE_END -> selection.moveCursorToLineEnd().selectMovement()
                    KeyCommand.SELECT_LINE_LEFT -> selection.moveCursorToLineLeftSide().selectMovement()
                    KeyCommand.SELECT_LINE_RIGHT -> selection.moveCursorToLineRightSide().selectMovement()
                    KeyCommand.SELECT_UP -> selection.moveCursorUpByLine().selectMovement()
                    KeyCommand.SELECT_DOWN -> selection.moveCursorDownByLine().selectMovement()
                    KeyCommand.SELECT_PAGE_UP -> selection.moveCursorUpByPage().selectMovement()
                    KeyCommand.SELECT_PAGE_DOWN -> selection.moveCursorDownByPage().selectMovement()
                    KeyCommand.SELECT_HOME -> selection.moveCursorToHome().selectMovement()
                    KeyCommand.SELECT_END -> selection.moveCursorToEnd().selectMovement()
                    KeyCommand.DESELECT -> selection.deselect()
                    KeyCommand.UNDO -> {
                        // The current text and selection are recorded before stepping back, so
                        // the state being left can be redone.
                        keyInput.undoManager?.makeSnapshot(selection.value)
                        keyInput.undoManager?.undo()?.let { (keyInput.state.onValueChange as (TextFieldValue) -> Unit)(it) }
                    }
                    KeyCommand.REDO -> {
                        keyInput.undoManager?.redo()?.let { (keyInput.state.onValueChange as (TextFieldValue) -> Unit)(it) }
                    }
                    KeyCommand.CHARACTER_PALETTE -> {
                    }
                }
                Unit
            }
            10 -> {
                val fragment = captured1 as WorkoutsFragment
                val training = captured2 as String
                val source = captured3 as String
                val viewModel = fragment.uiModel
                // A string that fails to decode shows nothing and only logs
                // "SharedWorkoutAddError".
                val preset = viewModel.workoutSharer.parsePreset(training)
                if (preset != null) {
                    val sharedPreset = SharedPreset(preset, source)
                    viewModel.sendCommand(ShowAddWorkout(sharedPreset))
                    viewModel.trackPresetEdit(sharedPreset, "SharedMultiWorkoutBottomSheetShow")
                } else {
                    app.analytics.CommonUtils.registerDefault(viewModel.analytics, "SharedWorkoutAddError")
                }
                Unit
            }

            11 -> {
                val consentManager = captured1 as ConsentManager
                val handler = captured2 as Handler
                val formShown = captured3 as Ref.BooleanRef
                // Pending callbacks and messages are removed from handler before the listener is
                // told, so nothing still queued on it runs after the failure is reported.
                val status = consentManager.consentInformation.consentStatus
                val params = arrayOf(EventParam("type", status.toString()))
                EventLogger.logEvent(AnalyticsEvent("GoogleConsentStatusError", *params))
                handler.removeCallbacksAndMessages(null)
                consentManager.listener.onConsentResult(ConsentResult.FAILED_TO_LOAD, formShown.element)
                Unit
            }

            12 -> {
                val menuItems = captured1 as S.c_2
                val context = captured2 as Context
                val menuState = captured3 as S.g_2
                val menuScope = o as B.h_2
                val items = menuItems.a
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as S.b_2
                    if (item is S.d_2) {
                        val label = R6.d_2(item, 4)
                        // An item.c of 0 means the item gets no icon.
                        val icon = if (item.c == 0) {
                            null
                        } else {
                            composableLambdaInstance(-1930700965, true, K9.s_2(item, 2))
                        }
                        B.h_2.b(menuScope, label, icon, A.q_2(17, item, menuState), 6)
                    } else if (item is S.h_2) {
                        // S.h_2 items are added only on API 28 and above. On older versions they
                        // are skipped, as are item types not matched here.
                        if (Build.VERSION.SDK_INT >= 28) {
                            U.r_2.d(menuScope, context, item)
                        }
                    } else if (item is S.f_2) {
                        menuScope.a.add(B.b_2.b)
                    }
                }
                Unit
            }

            13 -> {
                val transformOriginState = captured1 as MutableState<Any?>
                val scaleState = captured2 as State<Any?>
                val alphaState = captured3 as State<Any?>
                val layer = o as GraphicsLayerScope
                layer.scaleX = (scaleState.value as Number).toFloat()
                layer.scaleY = (scaleState.value as Number).toFloat()
                layer.alpha = (alphaState.value as Number).toFloat()
                layer.transformOrigin = transformOriginState.value as TransformOrigin
                Unit
            }

            14 -> {
                val style = captured1 as WorkoutIconStyle
                val text = captured2 as String
                val colorState = captured3 as State<Any?>
                val drawScope = o as DrawScope
                // Text starts at the left edge, or ends at the right edge for right-to-left layouts
                val x = if (drawScope.layoutDirection == LayoutDirection.Rtl) {
                    // Right-to-left text ends at the right edge. With width 300 and a text 120
                    // wide, x is 180.
                    drawScope.size.width - style.textPaint.measureText(text)
                } else {
                    0f
                }
                val canvas = drawScope.drawContext.canvas.nativeCanvas
                val height = style.iconSize
                val paint = style.textPaint
                // The baseline sits so the font's bottom metric meets height. For example, height
                // 40 and bottom 6 give 34.
                val baseline = height - paint.fontMetrics.bottom
                paint.color = (colorState.value as Color).toArgb()
                canvas.drawText(text, x, baseline, paint)
                Unit
            }

            15 -> {
                val haptics = captured1 as androidx.compose.ui.hapticfeedback.HapticFeedback
                val onClick = captured2 as Function1<Any?, Any?>
                val item = captured3 as Jb.a_2
                haptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType(-1))
                onClick.invoke(item.a)
                Unit
            }

            16 -> {
                val padding = captured1 as PaddingValues
                val measureScope = captured2 as MeasureScope
                val placeable = captured3 as Placeable
                val placementScope = o as Placeable.PlacementScope
                val startPadding = padding.calculateStartPadding(measureScope.layoutDirection)
                // The placeable is shifted left by the start padding less 8. With 16 of start
                // padding, x is -m0(8).
                with(placementScope) { placeable.placeRelative(-with(measureScope) { (startPadding - Dp(8f)).roundToPx() }, 0) }
                Unit
            }

            17 -> {
                val viewModel = captured1 as ShareViewModel
                val preset = captured2 as DomainPreset
                val source = captured3 as String
                val event = o as EventBuilder
                // For example, three exercises with pro status give "multi_to_pro", and one
                // exercise without it gives "single_to_free".
                val type = (if (preset.exercises.size >= 2) "multi" else "single") + "_to_" +
                    (if (mc.c_2.W(viewModel.proStatus)) "pro" else "free")
                event.putParam("type", type)
                event.putParam("context", source + "_to_android")
                Unit
            }

            18 -> {
                val keyHandler = captured1 as a0.n_2
                val textState = captured2 as S1.A_2
                val handled = captured3 as Ref.BooleanRef
                val change = o as Q0.B_2
                // handled is only ever set to true here, never cleared, so it stays true once any
                // change is handled.
                if (keyHandler.e(change.c, textState)) {
                    change.a()
                    handled.element = true
                }
                Unit
            }

            19 -> addClipboardActions(o)

            20 -> {
                val trackColorState = captured1 as MutableState<Any?>
                val range = captured2 as Ac.b_2
                val activeColorState = captured3 as MutableState<Any?>
                val drawScope = o as DrawScope
                val isRtl = drawScope.layoutDirection == LayoutDirection.Rtl
                val centerY = java.lang.Float.intBitsToFloat((drawScope.p0() and 0xffffffffL).toInt())
                val leftPoint = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                val width = drawScope.size.width
                val rightCenterY = java.lang.Float.intBitsToFloat((drawScope.p0() and 0xffffffffL).toInt())
                val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
                val rightPoint = (java.lang.Float.floatToRawIntBits(rightCenterY).toLong() and 0xffffffffL) or
                    (widthBits shl 32)
                // The track is a horizontal line at the vertical center, from x 0 to the full
                // width. Its ends swap in right-to-left layouts.
                val trackStart = if (isRtl) rightPoint else leftPoint
                val trackEnd = if (isRtl) leftPoint else rightPoint
                val strokeWidth = drawScope.e0(SliderDefaults.trackStrokeWidth)
                val trackColor = (trackColorState.value as Color).a
                val cap = D0.y0_2.b
                F0.g_2.C0(drawScope, trackColor, trackStart, trackEnd, strokeWidth, cap, 480)
                val startBits = (trackStart shr 32).toInt()
                val startX = java.lang.Float.intBitsToFloat(startBits)
                val endBits = (trackEnd shr 32).toInt()
                // In right-to-left layouts the track runs from width to 0, so length is negative
                // and the fractions count from the right edge. For example, width 200 with
                // fractions 0.25 and 0.75 gives 50..150 left-to-right and 150..50 right-to-left.
                val length = java.lang.Float.intBitsToFloat(endBits) - java.lang.Float.intBitsToFloat(startBits)
                val fractions = range as Ac.a_2
                val activeEndX = fractions.b * length + startX
                val activeEndY = java.lang.Float.intBitsToFloat((drawScope.p0() and 0xffffffffL).toInt())
                val activeEnd = (java.lang.Float.floatToRawIntBits(activeEndX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(activeEndY).toLong() and 0xffffffffL)
                val activeStartOrigin = java.lang.Float.intBitsToFloat(startBits)
                val activeLength = java.lang.Float.intBitsToFloat(endBits) - java.lang.Float.intBitsToFloat(startBits)
                val activeStartX = fractions.a * activeLength + activeStartOrigin
                val activeStartY = java.lang.Float.intBitsToFloat((drawScope.p0() and 0xffffffffL).toInt())
                val activeStart = (java.lang.Float.floatToRawIntBits(activeStartX).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(activeStartY).toLong() and 0xffffffffL)
                F0.g_2.C0(drawScope, (activeColorState.value as Color).a, activeStart, activeEnd, strokeWidth, cap, 480)
                Unit
            }

            21 -> {
                val scope = captured1 as CoroutineScope
                val valueState = captured2 as MutableFloatState
                val animatable = captured3 as Animatable<Float, AnimationVector1D>
                val newValue = o as Float
                (valueState as MutableFloatState).floatValue = newValue
                scope.launch(block = SliderAnimation(animatable, newValue, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            22 -> {
                val scope = captured1 as CoroutineScope
                val target = captured2 as S_2
                val state = captured3 as MutableState<Any?>
                scope.launch(block = app.timer.coroutines.X_2(target, state, null, 5) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            23 -> {
                val currentText = captured1 as String?
                val onValueChange = captured2 as Function1<Any?, Any?>
                val valueState = captured3 as MutableState<Any?>
                val newValue = o as TextFieldValue
                valueState.value = newValue
                // valueState always takes the new value, but onValueChange fires only when the
                // text itself changes.
                if (currentText != newValue.text) {
                    onValueChange.invoke(newValue.text)
                }
                Unit
            }

            24 -> addLazyListItems(o)

            25 -> buildAdsEvent(o)

            26 -> registerKeyedValue(o)

            else -> {
                val selected = captured1 as ColorRole
                val onSelect = captured2 as Function1<Any?, Any?>
                val source = captured3 as String
                val listScope = o as LazyListScope
                val roles = ColorRole.all
                val keySelector = DispatchLambda(6)
                val count = roles.size
                val keyMapper = IndexedItemLambda(keySelector, roles)
                val contentType = EmptyItemLambda(roles)
                val itemContent = ColorItemContent(roles, selected, onSelect, source)
                listScope.items(count, keyMapper as (Int) -> Any, contentType as (Int) -> Any?, composableLambdaInstance(-1091073711, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
        }
    }

    /**
     * Builds the text context menu between two separators. Each action is added only when its
     * condition holds, though every handler is built either way.
     */
    private fun addClipboardActions(o: Any?): Any {
        val selectionManager = captured1 as a0.f0_2
        val scope = captured2 as CoroutineScope
        val context = captured3 as Context
        val menu = o as R.a_2
        val items = menu.a
        val separator = S.f_2.b
        items.g(separator)

        // Cut needs a range that fails Y_2.c, m set, and f not an F_2. Copy has the same rules
        // except for m.
        val canCut = !app.billing.model.Y_2.c(selectionManager.o().b) &&
            ((selectionManager.m as MutableState<Any?>).value as Boolean) &&
            selectionManager.f !is app.ime.F_2
        val cutCommand = A.q_2(scope, app.core2.Y_2(selectionManager, null, 1))
        val resources = context.resources
        val onCut = a0.j0_2(cutCommand, null, 0)
        if (canCut) {
            val label = resources.getString(android.R.string.cut)
            items.g(S.d_2(S.e_2.a, label, android.R.attr.actionModeCutDrawable, onCut))
        }

        val canCopy = !app.billing.model.Y_2.c(selectionManager.o().b) && selectionManager.f !is app.ime.F_2
        val copyCommand = A.q_2(scope, app.core2.Y_2(selectionManager, null, 2))
        val onCopy = a0.j0_2(copyCommand, null, 0)
        if (canCopy) {
            val label = resources.getString(android.R.string.copy)
            items.g(S.d_2(S.e_2.b, label, android.R.attr.actionModeCopyDrawable, onCopy))
        }

        var canPaste = false
        if ((selectionManager.m as MutableState<Any?>).value as Boolean) {
            val clip = (selectionManager.x as MutableState<Any?>).value as X0.t0_2?
            if (clip != null && clip.a.description.hasMimeType("text/*")) {
                canPaste = true
            }
        }
        val pasteCommand = A.q_2(scope, app.core2.Y_2(selectionManager, null, 3))
        val onPaste = a0.j0_2(pasteCommand, null, 0)
        if (canPaste) {
            val label = resources.getString(android.R.string.paste)
            items.g(S.d_2(S.e_2.c, label, android.R.attr.actionModePasteDrawable, onPaste))
        }

        // Select all is offered unless Y_2.d of the range already equals the text length.
        val canSelectAll = app.billing.model.Y_2.d(selectionManager.o().b) != selectionManager.o().a.b.length
        val selectAll = a0.i0_2(selectionManager, 0)
        val afterSelectAll = a0.i0_2(selectionManager, 1)
        val onSelectAll = a0.j0_2(afterSelectAll, selectAll, 0)
        if (canSelectAll) {
            val label = resources.getString(android.R.string.selectAll)
            items.g(S.d_2(S.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
        }

        // Autofill is offered only on API 26 and above, when m is set and the range passes Y_2.c.
        if (Build.VERSION.SDK_INT >= 26) {
            val autofill = P.p0_2.Autofill
            val canAutofill = ((selectionManager.m as MutableState<Any?>).value as Boolean) &&
                app.billing.model.Y_2.c(selectionManager.o().b)
            val onAutofill = a0.j0_2(a0.i0_2(selectionManager, 2), null, 0)
            if (canAutofill) {
                val label = resources.getString(autofill.b)
                items.g(S.d_2(autofill.a, label, autofill.c, onAutofill))
            }
        }
        items.g(separator)
        return Unit
    }

    /**
     * Builds the preset list: an optional pro banner for limited access, one item per preset, then
     * the header.
     */
    private fun addLazyListItems(o: Any?): Any {
        val presetUiState = captured1 as PresetUiState
        val onAction = captured2 as Function1<Any?, Any?>
        val headerState = captured3 as MutableState<Any?>
        val listScope = o as LazyListScope
        if (presetUiState.access is LimitedPresetAccess) {
            val banner = PresetBanner.ProBanner
            val bannerContent = A.m0_2(10, presetUiState, onAction)
            listScope.item(banner, banner, composableLambdaInstance(-1035826167, true, bannerContent) as @Composable LazyItemScope.() -> Unit)
        }
        val presets = presetUiState.presets
        val keySelector = DispatchLambda(3)
        val count = presets.size
        val indexedItemMapper = IndexedItemMapper(keySelector, presets)
        val itemIndexAccessor = ItemIndexAccessor(presets)
        val exerciseListContent = ExerciseListContent(presets)
        listScope.items(count, indexedItemMapper as (Int) -> Any, itemIndexAccessor as (Int) -> Any?, composableLambdaInstance(-1091073711, true, exerciseListContent) as @Composable LazyItemScope.(Int) -> Unit)
        val header = LazyItemContent(headerState as State<Dp>, 2)
        listScope.item(content = composableLambdaInstance(-1290214418, true, header) as @Composable LazyItemScope.() -> Unit)
        return Unit
    }

    /**
     * The error and context params are added only when non-null. type is always added.
     */
    private fun buildAdsEvent(o: Any?): Any {
        val type = captured1 as String
        val errorCode = captured2 as Int?
        val context = captured3 as String?
        val params = o as ParamsBuilder
        params.putParam("type", ContextUtils.toParamValue(type))
        if (errorCode != null) {
            params.putParam("error", errorCode.toString())
        }
        if (context != null) {
            params.putParam("context", context)
        }
        return Unit
    }

    /**
     * Registers entry under captured2 and ignores the argument.
     */
    private fun registerKeyedValue(o: Any?): Any {
        val holder = captured1 as t0.e_2
        val entry = captured3 as t0.k
        val usedKeys = holder.b
        val key = captured2
        // The duplicate check runs before any change, so a repeated key leaves holder untouched.
        if (usedKeys.a(key)) {
            throw IllegalArgumentException("Key $key was used multiple times ")
        }
        holder.a.remove(key)
        holder.b.l(key, entry)
        return t0.f_2(holder, key, entry)
    }
}
