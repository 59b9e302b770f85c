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
import C.i1_2
import W0.V0_2
import adapters.ItemAdapter
import app.analytics2.ParamsBuilder as EventBuilder
import android.os.Handler
import androidx.compose.ui.layout.q_2
import badges.BadgeType
import com.zenrolio.interval.timer.commons.ui.bottomsheet.PresetOptionsBottomSheet
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.zenrolio.interval.timer.feature.workouts.internal.SharedPreset
import items.BadgedItemState
import items.ItemUiModel
import kotlin.jvm.internal.Ref
import pager.PlanPagerState
import plans.PlanSelection
import presets.PresetImportViewModel
import sheets.SheetTiming
import sounds.SoundChoice
import sounds.SoundSettings
import tracking.ChangeTracker

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [payload] and [extra] hold the captured values.
 */
class DispatchLambda2 : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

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
     * Fixes kind to 19 and stores range and observer in the slots that branch 19 casts them from.
     */
    constructor(scope: P.P0_2, range: AnnotatedString.Range<*>, observer: P.g0_2) {
        this.kind = 19
        this.payload = range
        this.extra = observer
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Each branch casts payload, extra and argument to the types its kind expects, so a kind
        // paired with the wrong values fails with ClassCastException when invoked.
        when (kind) {
            0 -> {
                val outline = payload as androidx.compose.ui.graphics.Outline.Generic
                val brush = extra as androidx.compose.ui.graphics.Brush
                argument as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                argument.drawContent()
                argument.drawPath(outline.path, brush)
                return Unit
            }
            1 -> {
                val interactionSource = payload as E.k
                val interaction = extra as E.i_2
                (interactionSource as MutableInteractionSource).b(interaction)
                return Unit
            }
            2 -> {
                val owner = payload as C.b_2
                val request = extra as C.h_2.a_2
                owner.a.j(request)
                return Unit
            }
            3 -> {
                val scope = payload as C.m_2
                val state = extra as C.Q_2
                val delta = (argument as C.t_2.a_2).a
                // The delta is negated when state.q is set.
                val scaled = C0.e_2.g(if (state.q) -1.0f else 1.0f, delta)
                // The scaled delta is a packed pair: a vertical orientation reads the low 32 bits
                // and any other reads the high 32 bits, as float bits.
                scope.a(Float.fromBits((if (state.m == C.m0_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()))
                return Unit
            }
            4 -> {
                val consumer = payload as C.O0_2
                val node = extra as C.Q0_2
                val delta = (argument as C.t_2.a_2).a
                val offset = if (node.d == C.m0_2.Horizontal) C0.e_2.a(0.0f, 1, delta) else C0.e_2.a(0.0f, 2, delta)
                consumer.a(P0.j_2.b, offset)
                return Unit
            }
            5 -> {
                val owner = payload as i1_2
                val function = extra as Function1<Float, Unit>
                argument as Long
                // The pending value is cleared before the callback runs, so it is delivered once,
                // and anything written to owner.e during the call is kept for the next invocation.
                val pending = owner.e
                owner.e = 0.0f
                function.invoke(pending)
                return Unit
            }
            6 -> {
                val offset = payload as G.w0_2
                val placeable = extra as q_2
                argument as q_2.a_2
                if (offset.c) {
                    q_2.a_2.l(argument, placeable, argument.m0(offset.a), argument.m0(offset.b))
                } else {
                    argument.g(placeable, argument.m0(offset.a), argument.m0(offset.b), 0.0f)
                }
                return Unit
            }
            7 -> {
                val offset = payload as G.x0_2
                val placeable = extra as q_2
                argument as q_2.a_2
                val position = (offset.a.invoke(argument) as IntOffset).a
                if (offset.b) {
                    // Unpacks x from the high 32 bits and y from the low 32 bits;
                    // 0x0000000A_00000014 places at (10, 20).
                    q_2.a_2.n(argument, placeable, (position shr 32).toInt(), (position and 0xffffffffL).toInt())
                } else {
                    q_2.a_2.w(argument, placeable, (position shr 32).toInt(), (position and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            8 -> {
                val function = payload as () -> Unit
                val state = extra as MutableState<Mb.e_2>
                argument as Mb.e_2
                state.value = argument
                // The flag is set before function runs, so the callback already sees the change
                // recorded.
                ChangeTracker.changed = true
                function.invoke()
                return Unit
            }
            9 -> {
                val spanProvider = payload as J.H_2
                val lineProvider: J.z_2 = extra as J.r_2
                val line = spanProvider.a(argument as Int)
                // Items on a line get consecutive indices starting at line.a, and each starts at
                // the slot sum of earlier spans. For example, spans 1, 2, 1 from item 5 give items
                // 5, 6, 7 at slots 0, 1, 3.
                var itemIndex = line.a
                val spans = line.b
                val result = ArrayList<Pair<Int, w1.b_2>>(spans.size)
                val size = spans.size
                var startSlot = 0
                for (index in 0 until size) {
                    val span = (spans[index] as J.c_2).a.toInt()
                    val constraints = lineProvider.a(startSlot, span)
                    result.add(Pair(itemIndex, w1.b_2(constraints)))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            10 -> {
                val lineProvider: J.z_2 = payload as J.r_2
                val itemProvider: J.x_2 = extra as J.q_2
                argument as Int
                val spanProvider = lineProvider.f
                val span = spanProvider.d(argument)
                // A lone item always starts at slot 0 and covers its full span.
                return itemProvider.d(argument, lineProvider.a(0, span), 0, span, itemProvider.d)
            }
            11 -> {
                val holder = payload as K.m0_2
                holder.c.i(extra)
                return K.n0_2(holder, extra)
            }
            12 -> {
                val registry = payload as t0.h_2
                val stateHolder = extra as t0.e_2
                argument as Map<String, List<Any?>>?
                return K.m0_2(registry, argument, stateHolder)
            }
            13 -> {
                val sound = payload as SoundSettings
                val model = extra as FinishViewModel
                argument as EventBuilder
                val soundName = mc.c_2.E(sound)
                with(argument) { addParam("sound".stringParam(soundName)) }
                // The comment flag is true only for a non-blank comment.
                with(argument) { addParam("comment".booleanParam(!model.screenState.comment.isBlank())) }
                val comment = model.screenState.comment
                // A blank comment reports length "0". Otherwise the untrimmed length is used, so "
                // hi" gives "4".
                with(argument) { addParam("commentLength".stringParam((if (!comment.isBlank()) comment else "").length.toString())) }
                // Only ordinals 0 to 3 are mapped; any other ordinal throws.
                val mood = when (model.screenState.mood.ordinal) {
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
                argument as q_2.a_2
                val placement = L.s_2(0, list)
                // The flag is true only while placement runs and is reset right after.
                argument.a = true
                placement.invoke(argument)
                argument.a = false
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
                val previous = payload as app.ime.M_2?
                val function = extra as Function1<app.ime.M_2?, Unit>
                argument as app.ime.M_2?
                if (previous != argument) function.invoke(argument)
                return Unit
            }
            17 -> {
                val measurables = payload as List<*>
                val measureResult = extra as P.h0_2
                argument as q_2.a_2
                val placements = P.s_2.f(measurables, measureResult.a)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val pair = placements[index] as Pair<*, *>
                        val placeable = pair.first as q_2
                        val positionProvider = pair.second as Function0<*>?
                        // Without a provider the placeable goes to the zero offset.
                        val position = if (positionProvider != null) (positionProvider.invoke() as IntOffset).a else 0L
                        q_2.a_2.j(argument, placeable, position)
                    }
                }
                return Unit
            }
            18 -> {
                val state = payload as MutableState<Boolean>
                val interactionSource = extra as E.k
                return P.D0_2(state, interactionSource)
            }
            19 -> {
                val range = payload as AnnotatedString.Range<*>
                val interactionState = (extra as P.g0_2).b
                argument as P.l0_2
                val link = range.a as h1.l_2
                val linkStyles = link.a()
                val baseStyle: app.billing.model.K_2? = linkStyles?.a

                // Each set interaction flag merges one more of the link's styles on top.
                var focusedStyle: app.billing.model.K_2? = null
                // Bits 1, 2 and 4 of h() select the focused, hovered and pressed styles in that
                // order.
                if (((interactionState as MutableIntState).intValue and 1) != 0) focusedStyle = link.a()?.b
                if (baseStyle != null) focusedStyle = baseStyle.c(focusedStyle)

                var hoveredStyle: app.billing.model.K_2? = null
                if ((interactionState.h() and 2) != 0) hoveredStyle = link.a()?.c
                if (focusedStyle != null) hoveredStyle = focusedStyle.c(hoveredStyle)

                var pressedStyle: app.billing.model.K_2? = null
                if ((interactionState.h() and 4) != 0) pressedStyle = link.a()?.d
                // The chain always starts from the base style, because base.c is applied even when
                // the focus bit is clear. With only bit 4 set, the result is base merged with the
                // pressed style.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle

                val found = Ref.BooleanRef()
                val text = argument.a
                val transform = C.i_2(found, range, mergedStyle, 7)
                val textBuilder = h1.c_2.a_2(text)
                val ranges = textBuilder.c as ArrayList<Any?>
                val size = ranges.size
                for (index in 0 until size) {
                    val entry = ranges[index] as h1.c_2.a_2.b_2<*>
                    // Every range goes through the same transform and is rewritten at the same
                    // index, so the list keeps its length and order.
                    val mapped = transform.invoke(entry.a(Int.MIN_VALUE)) as AnnotatedString.Range<*>
                    ranges[index] = h1.c_2.a_2.b_2(mapped.a, mapped.b, mapped.c, mapped.d)
                }
                argument.b = textBuilder.f()
                return Unit
            }
            20 -> {
                val linkScope = payload as P.P0_2
                val range = extra as AnnotatedString.Range<*>
                argument as D0.q0_2
                val text = linkScope.b
                val layoutState = linkScope.a
                val layout = (layoutState as MutableState<*>).value as app.billing.model.T_2?
                val layoutText = layout?.a?.a
                var path: D0.l_2? = null
                // The path is built only when the layout's text matches the scope's text;
                // otherwise path stays null and nothing is applied below.
                if (text == layoutText) {
                    val currentLayout = layoutState.value as app.billing.model.T_2?
                    if (currentLayout != null) {
                        val paragraphs = currentLayout.b
                        val clipped = P.P0_2.c(range, currentLayout)
                        if (clipped != null) {
                            val end = clipped.c
                            val start = clipped.b
                            path = currentLayout.k(start, end)
                            val firstBox = currentLayout.b(start)
                            // The last box is read at end - 1, which treats end as exclusive.
                            val lastIndex = end - 1
                            val lastBox = currentLayout.b(lastIndex)
                            // Only when start and end - 1 give the same paragraphs.d value does
                            // left take the smaller of the two boxes' left edges; otherwise it
                            // falls back to 0.
                            val left = if (paragraphs.d(start) == paragraphs.d(lastIndex)) Math.min(lastBox.a, firstBox.a) else 0.0f
                            val top = firstBox.b
                            // Packs left into the high 32 bits and top into the low 32 bits as raw
                            // float bits. For example, left 10f and top 20f give a path shift of
                            // (-10f, -20f).
                            val offset = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            // Negates both packed coordinates.
                            path.m(offset xor -0x7fffffff80000000L)
                        }
                    }
                }
                if (path != null) {
                    argument.r(P.O0_2(path))
                    argument.d(true)
                }
                return Unit
            }
            21 -> {
                val placeables = payload as List<*>?
                val deferredPlaceables = extra as List<*>?
                argument as q_2.a_2
                if (placeables != null) {
                    val size = placeables.size
                    for (index in 0 until size) {
                        val pair = placeables[index] as Pair<*, *>
                        // Positions in the first list are fixed values, and these placeables are
                        // placed before any deferred ones.
                        q_2.a_2.j(argument, pair.first as q_2, (pair.second as IntOffset).a)
                    }
                }
                if (deferredPlaceables != null) {
                    val size = deferredPlaceables.size
                    for (index in 0 until size) {
                        val pair = deferredPlaceables[index] as Pair<*, *>
                        val placeable = pair.first as q_2
                        val positionProvider = pair.second as Function0<*>?
                        // Without a provider the placeable goes to the zero offset.
                        val position = if (positionProvider != null) (positionProvider.invoke() as IntOffset).a else 0L
                        q_2.a_2.j(argument, placeable, position)
                    }
                }
                return Unit
            }
            22 -> {
                val importer = payload as PresetImportViewModel
                val preset = extra as SharedPreset
                argument as EventBuilder
                // Zero or one exercise counts as "single"; the type reads like "multi_to_pro".
                val workoutCount = if (preset.preset.exercises.size >= 2) "multi" else "single"
                val premiumStatus = if (mc.c_2.W(importer.premiumState)) "pro" else "free"

                with(argument) { addParam("type".stringParam("${workoutCount}_to_${premiumStatus}")) }

                // The context is added only when the preset has a source; a source x yields
                // "x_to_android".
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
                val handler: Handler = sheet.requireView().handler
                val delayMillis = SheetTiming.actionDelay.inWholeMilliseconds
                handler.postDelayed(R6.u_2(sheet, button), delayMillis)
                return Unit
            }
            24 -> {
                val function = payload as Function1<SoundChoice, Unit>
                val visible = extra as MutableState<Boolean>
                function.invoke(argument as SoundChoice)
                // Hides only after the choice has been passed on.
                visible.value = false
                return Unit
            }
            25 -> {
                val textCallback = payload as Uc.X_2
                val visitor = extra as DataNodeVisitor
                argument as V0_2

                // Both known node types report true; any other type attached under this key
                // throws.
                return when (argument) {
                    is V.a_2 -> {
                        textCallback.invoke(argument.a)
                        true
                    }
                    is V.c_2 -> {
                        visitor.invoke(argument.a)
                        true
                    }
                    else -> {
                        throw IllegalStateException(
                            "TextContextMenuDataNode.TraverseKey key must only be attached to " +
                                    "instances of TextContextMenuDataNode."
                        )
                    }
                }
            }
            26 -> {
                val item = payload as ItemUiModel
                val function = extra as Function1<BadgeType, Unit>
                argument as ItemAdapter.ViewHolder

                val state = item.state
                // Falls back to NONE when the state is not badged or its badge type is null.
                val badgeType = (if (state is BadgedItemState) state.badgeType else null) ?: BadgeType.NONE
                argument.badgeType = badgeType
                argument.onItemClick = function
                return Unit
            }
            27 -> {
                val firstStart = payload as Ref.IntRef
                val nextStart = extra as Ref.IntRef
                argument as MatchResult
                // Using -1 as the unset marker keeps only the first match's start, while nextStart
                // ends one past the last match. Matches at 2..4 and 7..8 give 2 and 9.
                if (firstStart.element == -1) firstStart.element = argument.range.first
                nextStart.element = argument.range.last + 1
                // Returns an empty string for every match.
                return ""
            }
            28 -> {
                val description = payload as String
                val stateDescription = extra as String
                argument as SemanticsPropertyReceiver
                P7.a_2.x(argument, "\$this\$semantics", argument, description, argument)
                e1.F_2.b(argument, stateDescription)
                e1.F_2.c(argument, e1.l_2.f)
                return Unit
            }
            else -> {
                val selection = payload as PlanSelection
                val pagerState = extra as PlanPagerState?
                argument as Int
                selection.selectedIndex = argument
                // The selection is always updated; the pager only when it is present.
                pagerState?.selectedIndex = argument
                return Unit
            }
        }
    }
}
