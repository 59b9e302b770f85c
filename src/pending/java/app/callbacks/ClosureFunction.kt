/*
 * Implements a single-argument callback whose body is chosen by the integer kind, with up to three
 * captured values that each branch casts to the types it needs. The branches cover scroll and
 * fling handling, drawing text selections and slider tracks, text-editing key commands with undo
 * and redo, context menus, lazy list content, consent failure, and analytics parameters. Captured
 * values and the argument must match the types the kind expects, or the casts throw
 * ClassCastException. Branches return Unit, except kind 3 (the I2.g_2 result), kind 7 (a range)
 * and kind 26 (a t0.f_2).
 */
package app.callbacks

import android.content.Context
import android.os.Build
import android.os.Handler
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.feature.workouts.internal.SharedPreset
import kotlin.jvm.internal.Ref
import C.K_2
import C.M0_2
import C.O0_2
import C.S_2
import C.h_2
import C.i1_2
import C.p_2
import C.t_2
import app.analytics.EventLogger
import app.analytics.ParamsBuilder
import app.calendar3.WorkoutIconStyle
import app.consent.ConsentManager
import app.consent.ConsentResult
import app.events.AnalyticsEvent
import app.events.EventParam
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
import data.SharedPresetDecoder
import share.ShareViewModel
import slider.SliderAnimation
import slider.SliderDefaults
import tracking.EventBuilder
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
     * Builds a kind 0 instance that stores scroller, completion and scrollScope in the three
     * captured slots, in the order branch 0 reads them back.
     */
    constructor(scroller: h_2, node: i1_2, completion: Fc.g0_2, scrollScope: O0_2) :
        this(scroller, completion, scrollScope, 0)

    /**
     * Builds a kind 1 instance whose captured slots hold previousValue, scrollScope and velocity,
     * matching the casts in branch 1.
     */
    constructor(previousValue: Ref.FloatRef, scrollScope: M0_2, velocity: Ref.FloatRef, behavior: p_2) :
        this(previousValue, scrollScope, velocity, 1)

    /**
     * Dispatches on kind and casts p1 to whatever that branch expects. Any kind not listed,
     * including negative values, falls to the final else branch, which builds the color-role list.
     */
    override fun invoke(p1: Any?): Any? {
        val o = p1
        return when (kind) {
            0 -> {
                val scroller = captured1 as h_2
                val completion = captured2 as Fc.g0_2
                val scrollScope = captured3 as O0_2
                val delta = o as Float
                // When scroller.c is false the delta is mirrored before scrolling, so a delta of
                // 10 becomes -10.
                val sign = if (scroller.c) 1.0f else -1.0f
                val reversed = sign * delta
                val logic = scroller.b
                val offset = logic.e(logic.h(reversed))
                val source = P0.j_2.b
                val scrollingLogic = scrollScope.a
                // Multiplying by sign again maps the consumed amount back to the caller's
                // direction, so it can be compared with the original delta.
                val consumed = logic.g(logic.e(scrollingLogic.c(scrollingLogic.k, offset, source))) * sign
                // The scroll was only partly consumed, for example delta 10 with consumed 4. In
                // that case completion receives the value built from the cancellation message. A
                // fully consumed delta leaves completion untouched.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    completion.a(
                        M5.d_2.b(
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
                val animationScope = o as y.k
                // The animation yields an absolute value, so the delta for this frame is the
                // change since the last frame. For example, a current value of 120 after a
                // previous value of 100 gives a delta of 20.
                val delta = ((animationScope.e as k0.k1_2).value as Number).toFloat() - previousValue.element
                val consumed = scrollScope.a(delta)
                // Storing the new value after scrolling keeps the next frame's delta incremental
                // rather than cumulative.
                previousValue.element = ((animationScope.e as k0.k1_2).value as Number).toFloat()
                // Velocity is read on every frame by evaluating animationScope.a's b at
                // animationScope.f. The caller therefore sees the velocity of the last frame
                // processed.
                velocity.element = ((animationScope.a as y.C0_2).b.invoke(animationScope.f) as Number).toFloat()
                // If requested and consumed differ by more than 0.5, for example delta 20 with
                // consumed 19, animationScope.a() is called. Smaller gaps let the animation
                // continue.
                if (Math.abs(delta - consumed) > 0.5f) {
                    animationScope.a()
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
                // Records this pointer change in the tracker before any velocity is computed, so
                // the latest sample is included.
                R0.f_2.a(tracker, change, 0L)
                // The velocity limit comes from node's configuration and is packed with the same
                // value on both axes.
                val maxVelocity = W0.p_2.f(node as Q0.b0_2).z.e()
                val velocityLimit = t0.a_2.h(maxVelocity, maxVelocity)
                // Both components must be strictly positive. A zero, negative or NaN limit fails
                // the check and triggers T0.a_2.b with the offending value.
                if (!(w1.z_2.d(velocityLimit) > 0.0f) || !(w1.z_2.e(velocityLimit) > 0.0f)) {
                    T0.a_2.b("maximumVelocity should be a positive value. You specified=" + w1.z_2.i(velocityLimit))
                }
                // Each axis tracker computes its velocity bounded by its own component of the
                // limit, and the two results are packed into one value.
                val velocity = t0.a_2.h(
                    xTracker.b(w1.z_2.d(velocityLimit)),
                    yTracker.b(w1.z_2.e(velocityLimit)),
                )
                // Clearing both sample buffers, their indices and tracker.c means the next gesture
                // starts without samples left over from this one.
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                tracker.c = 0L
                // A velocity is only sent when handler.g is non-null; otherwise the computed
                // velocity is dropped.
                val channel = handler.g
                if (channel != null) {
                    // NaN components, for example from too few samples, are replaced with 0 so the
                    // receiver never gets NaN.
                    val cleaned = t0.a_2.h(
                        if (java.lang.Float.isNaN(w1.z_2.d(velocity))) 0.0f else w1.z_2.d(velocity),
                        if (java.lang.Float.isNaN(w1.z_2.e(velocity))) 0.0f else w1.z_2.e(velocity),
                    )
                    channel.o(t_2.c_2(cleaned, null))
                }
                Unit
            }

            3 -> {
                val owner = captured1 as androidx.lifecycle.A_2
                val effect = captured2 as I2.j_2
                val onEvent = captured3 as Function1<Any?, Any?>
                // resultRef is shared by the observer and I2.g_2, so a value written by one is
                // visible to the other.
                val resultRef = Ref.ObjectRef<Any?>()
                val observer = I2.f_2(effect, resultRef, onEvent, 0)
                // The observer is registered on owner's lifecycle before I2.g_2 receives it, and
                // the branch returns I2.g_2's result instead of Unit.
                owner.lifecycle.a(observer)
                I2.g_2(owner, observer, resultRef)
            }

            4 -> {
                val scope = captured1 as Fc.z_2
                val onValueChange = captured2 as Function1<Any?, Any?>
                val requester = captured3 as M.a_2
                val value = o as String
                // Hands a job built on requester to mc.c_2.X in scope first, then forwards the
                // typed string to onValueChange.
                mc.c_2.X(scope, null, A.N_2(requester, null, 11), 3)
                onValueChange.invoke(value)
                Unit
            }

            5 -> {
                val state = captured1 as UiState
                val onAction = captured2 as Function1<Any?, Any?>
                val headerState = captured3 as k0.t0_2
                val listScope = o as I.k
                // The pro banner is added only under LimitedAccess. The banner object serves as
                // both its key and its content type.
                if (state.access is LimitedAccess) {
                    val banner = WorkoutBanner.ProBanner
                    val bannerContent = A.m0_2(5, state, onAction)
                    listScope.d(banner, banner, s0.c_2(1970149613, true, bannerContent))
                }
                val exercises = state.exercises
                val keySelector = G.b_2(15)
                // One lazy item is added per exercise, so an empty list adds no items. Keys come
                // from WorkoutItemKeyMapper using G.b_2(15).
                val count = exercises.size
                val keyMapper = WorkoutItemKeyMapper(keySelector, exercises)
                val contentType = ExerciseItemLookup(exercises)
                val itemContent = WorkoutExerciseItemContent(exercises)
                listScope.f(count, keyMapper, contentType, s0.c_2(-1091073711, true, itemContent))
                val header = LazyItemContent(headerState, 1)
                // The header content is added after the banner and the exercise items, in that
                // order.
                I.k.e(listScope, null, s0.c_2(1858742568, true, header), 3)
                Unit
            }

            6 -> {
                val state = captured1 as P.e0_2
                val value = captured2 as app.ime.M_2
                val offsetMapping = captured3 as app.ime.D_2
                val drawScope = o as F0.g_2
                // Without a layout result, nothing is drawn, neither the selection nor the text.
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.f0().a()
                    val selection = ((state.A as k0.k1_2).value as app.billing.model.Y_2).a
                    val highlight = ((state.B as k0.k1_2).value as app.billing.model.Y_2).a
                    val textLayout = layoutResult.a
                    val paint = state.y
                    val selectionColor = state.z
                    // At most one range is painted. The selection wins, otherwise the highlight,
                    // otherwise value.b. A range is skipped when Y_2.c reports true for it.
                    if (!app.billing.model.Y_2.c(selection)) {
                        paint.f(selectionColor)
                        P.w0_2.a_2.a(canvas, selection, offsetMapping, textLayout, paint)
                    } else if (!app.billing.model.Y_2.c(highlight)) {
                        val textColor = textLayout.a.b.b()
                        // 16 marks an unspecified color
                        val color = if (textColor != 16L) textColor else D0.F_2.c
                        // The highlight color is the text color, or the D0.F_2.c fallback, with
                        // its D0.F_2.d component scaled by 0.2 and rebuilt through D0.F_2.b.
                        paint.f(D0.F_2.b(D0.F_2.d(color) * 0.2f, color))
                        P.w0_2.a_2.a(canvas, highlight, offsetMapping, textLayout, paint)
                    } else if (!app.billing.model.Y_2.c(value.b)) {
                        paint.f(selectionColor)
                        P.w0_2.a_2.a(canvas, value.b, offsetMapping, textLayout, paint)
                    }
                    // Clipping is needed only when either overflow check on the layout is true and
                    // paragraph.f is not t1.J_2.d.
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
                        // The layout size packs integer width in the high 32 bits and height in
                        // the low 32 bits. This rebuilds it as packed floats, so width 300 and
                        // height 40 become 300f and 40f in the same halves.
                        val widthBits = java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
                        val packedSize = (java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat())
                            .toLong() and 0xffffffffL) or (widthBits shl 32)
                        val bounds = mc.c_2.d(0L, packedSize)
                        // canvas.h() is paired with canvas.p() in the finally block. The clip set
                        // here is therefore undone even if drawing the text throws.
                        canvas.h()
                        D0.A_2.l(canvas, bounds)
                    }
                    val style = paragraph.b.a
                    val brushStyle = style.a
                    // A style with no decoration, shadow or draw style uses the default value for
                    // each, so the paint calls never get null.
                    val decoration = style.m ?: t1.y_2.c
                    val shadow = style.n ?: D0.s0_2.e
                    val drawStyle = style.p ?: F0.j_2.a
                    try {
                        val brush = brushStyle.c()
                        val unspecified = t1.B_2.a
                        // Text with a brush is painted with that brush and an alpha. The alpha is
                        // 1.0 when brushStyle is the unspecified instance. Otherwise the text is
                        // painted with a plain color, falling back to D0.F_2.c.
                        if (brush != null) {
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
                val target = captured2 as h1.c_2.c_3
                val spanStyle = captured3 as app.billing.model.K_2?
                val range = o as h1.c_2.c_3
                val result: h1.c_2.c_3
                // The replacement applies only to the element right after one equal to target. It
                // must be a K_2 item with target's start and end. For example, given [target, span
                // over the same bounds], the second element is replaced.
                if (previousMatched.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    result = if (item is app.billing.model.K_2 && start == target.b && end == target.c) {
                        // A null spanStyle is replaced by a freshly built K_2 with default fields.
                        val replacement = spanStyle
                            ?: app.billing.model.K_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, null, null, 65535, null,
                            )
                        h1.c_2.c_3(replacement, start, end)
                    } else {
                        range
                    }
                } else {
                    result = range
                }
                // This is updated after the decision, so it always describes the element just
                // processed for the next call.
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
                // The session is updated only while it is still the one held in session.a.b, so a
                // replaced session is not written to. onValueChange runs either way.
                if (session != null && (session.a.b.get() as app.ime.T_2?) == session) {
                    session.b.f(null, newValue)
                }
                onValueChange.invoke(newValue)
                Unit
            }

            9 -> {
                val command = captured1 as P.V_2
                val keyInput = captured2 as P.z0_2
                val consumed = captured3 as Ref.BooleanRef
                val selection = o as app.core2.W_2
                // The command's ordinal is mapped through a switch table to the case numbers
                // below. Cases 48 and 49 do nothing, and an unmapped ordinal throws
                // NoWhenBranchMatchedException.
                when (P.y0_2.`$SwitchMap$P$V_2`[command.ordinal]) {
                    1 -> keyInput.b.f(false)
                    2 -> keyInput.b.q()
                    3 -> keyInput.b.h()
                    // With non-empty text, if Y_2.c is true for the range, selection.g() runs.
                    // Otherwise the selection collapses to its start or its end, chosen by
                    // selection.e().
                    4 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (app.billing.model.Y_2.c(selection.f)) {
                                selection.g()
                            } else if (selection.e()) {
                                val start = app.billing.model.Y_2.f(selection.f)
                                selection.w(start, start)
                            } else {
                                val end = app.billing.model.Y_2.e(selection.f)
                                selection.w(end, end)
                            }
                        }
                    }
                    // Mirror of case 4. A range for which Y_2.c is true goes to selection.o().
                    // Otherwise the collapse uses the opposite end of the one case 4 picks.
                    5 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (app.billing.model.Y_2.c(selection.f)) {
                                selection.o()
                            } else if (selection.e()) {
                                val end = app.billing.model.Y_2.e(selection.f)
                                selection.w(end, end)
                            } else {
                                val start = app.billing.model.Y_2.f(selection.f)
                                selection.w(start, start)
                            }
                        }
                    }
                    6 -> selection.h()
                    7 -> selection.p()
                    8 -> selection.m()
                    9 -> selection.j()
                    // Cases 10 to 13 need non-empty text and a layout. They move the caret one
                    // step back (-1) or forward (1), via selection.f on the layout or selection.z
                    // on layoutState, and collapse the selection there.
                    10 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, -1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, 1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (selection.g.b.length > 0) {
                            val layoutState = selection.i
                            if (layoutState != null) {
                                val offset = selection.z(layoutState, -1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (selection.g.b.length > 0) {
                            val layoutState = selection.i
                            if (layoutState != null) {
                                val offset = selection.z(layoutState, 1)
                                selection.w(offset, offset)
                            }
                        }
                    }
                    14 -> selection.u()
                    15 -> selection.r()
                    16 -> selection.s()
                    17 -> selection.t()
                    // Collapses the selection to offset 0 when there is text. selection.e.a is
                    // cleared first, as in cases 4, 5, 28, 43 and 45.
                    18 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.w(0, 0)
                        }
                    }
                    19 -> selection.q()
                    // Cases 20 to 25 ask selection.y for commands for K8.f_2 values 16 to 21. A
                    // null result sends nothing to keyInput.
                    20 -> {
                        val commands = selection.y(K8.f_2(16))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.y(K8.f_2(17))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.y(K8.f_2(18))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.y(K8.f_2(19))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.y(K8.f_2(20))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    25 -> {
                        val commands = selection.y(K8.f_2(21))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    // When keyInput.e is false, a newline is inserted. Otherwise the key is handed
                    // to keyInput.a.x with keyInput.l, and whether it was consumed comes from that
                    // call's Boolean result.
                    26 -> {
                        if (!keyInput.e) {
                            keyInput.a(listOf(n1.b_2("\n", 1)))
                        } else {
                            consumed.element = keyInput.a.x.invoke(n1.o_2(keyInput.l)) as Boolean
                        }
                    }
                    // Inserts a tab when keyInput.e is false. Otherwise the key is reported as not
                    // consumed, so it can be handled elsewhere.
                    27 -> {
                        if (!keyInput.e) {
                            keyInput.a(listOf(n1.b_2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    // Selects from 0 to the text length. Empty text leaves the selection
                    // unchanged.
                    28 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            selection.w(0, text.b.length)
                        }
                    }
                    // Cases 29 to 44 repeat earlier movement cases and then call selection.v().
                    29 -> {
                        selection.g()
                        selection.v()
                    }
                    30 -> {
                        selection.o()
                        selection.v()
                    }
                    31 -> {
                        selection.h()
                        selection.v()
                    }
                    32 -> {
                        selection.p()
                        selection.v()
                    }
                    33 -> {
                        selection.m()
                        selection.v()
                    }
                    34 -> {
                        selection.j()
                        selection.v()
                    }
                    35 -> {
                        selection.u()
                        selection.v()
                    }
                    36 -> {
                        selection.r()
                        selection.v()
                    }
                    37 -> {
                        selection.s()
                        selection.v()
                    }
                    38 -> {
                        selection.t()
                        selection.v()
                    }
                    39 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, -1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    40 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.f(layout, 1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    41 -> {
                        if (selection.g.b.length > 0) {
                            val layoutState = selection.i
                            if (layoutState != null) {
                                val offset = selection.z(layoutState, -1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    42 -> {
                        if (selection.g.b.length > 0) {
                            val layoutState = selection.i
                            if (layoutState != null) {
                                val offset = selection.z(layoutState, 1)
                                selection.w(offset, offset)
                            }
                        }
                        selection.v()
                    }
                    43 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.w(0, 0)
                        }
                        selection.v()
                    }
                    44 -> {
                        selection.q()
                        selection.v()
                    }
                    45 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            val range = selection.f
                            // Only the low 32 bits of the packed range are used as the caret
                            // position. A low word of 7 puts the caret at 7.
                            val end = (range and 0xffffffffL).toInt()
                            selection.w(end, end)
                        }
                    }
                    46 -> {
                        // The current text, selection and composition are recorded through
                        // undoManager.a before undoing. Undo then steps back from that newest
                        // entry.
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            undoManager.a(app.ime.M_2.a(selection.h, selection.g, selection.f, 4))
                        }
                        val history = keyInput.h
                        if (history != null) {
                            var restored: app.ime.M_2? = null
                            val current = history.b
                            // An entry with no previous one cannot be undone, so undo needs at
                            // least two entries in the history.
                            if (current != null) {
                                val previous = current.a
                                if (previous != null) {
                                    history.b = previous
                                    // history.d tracks the total text length held in the undo
                                    // chain. For example, 50 minus a current text of length 12
                                    // leaves 38.
                                    history.d -= current.b.a.b.length
                                    val currentValue = current.b
                                    val redoStack = history.c
                                    // The undone entry goes onto the redo stack in history.c, so
                                    // case 47 can restore it.
                                    history.c = P.W0_2.a_2(redoStack, currentValue)
                                    restored = previous.b
                                }
                            }
                            if (restored != null) {
                                // The restored value goes out through keyInput.k only when a step
                                // was actually taken.
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        val history = keyInput.h
                        if (history != null) {
                            var restored: app.ime.M_2? = null
                            // Redo pops the newest entry from history.c, pushes it onto the undo
                            // chain, and adds its text length back to history.d.
                            val next = history.c
                            if (next != null) {
                                history.c = next.a
                                val nextValue = next.b
                                val undoStack = history.b
                                history.b = P.W0_2.a_2(undoStack, nextValue)
                                val length = history.d
                                history.d = next.b.a.b.length + length
                                restored = next.b
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    48, 49 -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            10 -> {
                val fragment = captured1 as WorkoutsFragment
                val training = captured2 as String
                val source = captured3 as String
                val viewModel = fragment.viewModel()
                // Decodes the shared training string. A null result means it could not be decoded,
                // and only the error event is logged.
                val preset = (viewModel.presetDecoder as SharedPresetDecoder).decode(training)
                if (preset != null) {
                    val sharedPreset = SharedPreset(preset, source)
                    // A decoded preset opens the add-workout command and is logged with source, in
                    // that order.
                    viewModel.sendCommand(ShowAddWorkout(sharedPreset))
                    viewModel.logSharedPreset(sharedPreset, "SharedMultiWorkoutBottomSheetShow")
                } else {
                    A.A_2.w(viewModel.analytics, "SharedWorkoutAddError")
                }
                Unit
            }

            11 -> {
                val consentManager = captured1 as ConsentManager
                val handler = captured2 as Handler
                val formShown = captured3 as Ref.BooleanRef
                // Logs the numeric consent state code as the "type" parameter of the error event.
                val status = consentManager.consentState.code()
                val params = arrayOf(EventParam("type", status.toString()))
                EventLogger.logEvent(AnalyticsEvent("GoogleConsentStatusError", params))
                // Passing null to removeCallbacksAndMessages clears every pending callback and
                // message on this handler before the listener is told of the failure.
                handler.removeCallbacksAndMessages(null)
                // formShown is read at failure time, so the listener gets its value from that
                // moment.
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
                // Items are walked in order. Entries of other types than S.d_2, S.h_2 and S.f_2
                // add nothing.
                for (index in 0 until size) {
                    val item = items[index] as S.b_2
                    if (item is S.d_2) {
                        val label = R6.d_2(item, 4)
                        // An item whose c is 0 gets no icon; any other value gets a composable
                        // icon.
                        val icon = if (item.c == 0) {
                            null
                        } else {
                            s0.c_2(-1930700965, true, K9.s_2(item, 2))
                        }
                        B.h_2.b(menuScope, label, icon, A.q_2(17, item, menuState), 6)
                    } else if (item is S.h_2) {
                        // S.h_2 items are added only on API level 28 and above; on lower levels
                        // they are skipped.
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
                val transformOriginState = captured1 as k0.t0_2
                val scaleState = captured2 as k0.s1_2
                val alphaState = captured3 as k0.s1_2
                val layer = o as D0.q0_2
                // The same scale value is passed to both layer.l and layer.n. Alpha goes to
                // layer.a and the transform origin to layer.w, all read at each invocation.
                layer.l((scaleState.value as Number).toFloat())
                layer.n((scaleState.value as Number).toFloat())
                layer.a((alphaState.value as Number).toFloat())
                layer.w((transformOriginState.value as D0.E0_2).a)
                Unit
            }

            14 -> {
                val style = captured1 as WorkoutIconStyle
                val text = captured2 as String
                val colorState = captured3 as k0.s1_2
                val drawScope = o as F0.g_2
                // Text starts at the left edge, or ends at the right edge for right-to-left layouts
                val x = if (drawScope.layoutDirection == w1.s_2.Rtl) {
                    // Width comes from the high 32 bits of the packed size. With width 200 and a
                    // measured text width of 50, the text starts at x 150.
                    java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - style.paint.measureText(text)
                } else {
                    0f
                }
                val canvas = D0.c_2.a(drawScope.f0().a())
                val height = style.height
                val paint = style.paint
                // Android's fontMetrics.bottom is measured downward from the baseline, so
                // subtracting it keeps descenders inside the height. A height of 40 with bottom 9
                // gives baseline 31.
                val baseline = height - paint.fontMetrics.bottom
                paint.color = D0.o0_2.q((colorState.value as D0.F_2).a)
                canvas.drawText(text, x, baseline, paint)
                Unit
            }

            15 -> {
                val haptics = captured1 as L0.a_2
                val onClick = captured2 as Function1<Any?, Any?>
                val item = captured3 as Jb.a_2
                // The haptic step comes before onClick, which receives item.a rather than the item
                // itself.
                androidx.datastore.preferences.protobuf.x0_2.F(L0.c_2.b)
                haptics.a(-1)
                onClick.invoke(item.a)
                Unit
            }

            16 -> {
                val padding = captured1 as G.C0_2
                val measureScope = captured2 as androidx.compose.ui.layout.n_2
                val placeable = captured3 as androidx.compose.ui.layout.q_2
                val placementScope = o as androidx.compose.ui.layout.q_2.a_2
                val startPadding = androidx.compose.foundation.layout.d_2.g(padding, measureScope.layoutDirection)
                // Moves the placeable left by the start padding less 8, converted by m0, so a
                // start padding of 24 shifts it by 16. Its vertical position stays 0.
                androidx.compose.ui.layout.q_2.a_2.l(placementScope, placeable, -measureScope.m0(startPadding - 8), 0)
                Unit
            }

            17 -> {
                val viewModel = captured1 as ShareViewModel
                val preset = captured2 as DomainPreset
                val source = captured3 as String
                val event = o as EventBuilder
                // Two or more exercises count as "multi". The pro part depends on mc.c_2.W of
                // proStatus. For example, three exercises with W true give "multi_to_pro".
                val type = (if (preset.exercises.size >= 2) "multi" else "single") + "_to_" +
                    (if (mc.c_2.W(viewModel.proStatus)) "pro" else "free")
                event.add(EventBuilder.param("type", type))
                event.add(EventBuilder.param("context", source + "_to_android"))
                Unit
            }

            18 -> {
                val keyHandler = captured1 as a0.n_2
                val textState = captured2 as S1.A_2
                val handled = captured3 as Ref.BooleanRef
                val change = o as Q0.B_2
                // Only when keyHandler.e accepts the change is change.a() called and handled set.
                // handled otherwise keeps its earlier value.
                if (keyHandler.e(change.c, textState)) {
                    change.a()
                    handled.element = true
                }
                Unit
            }

            19 -> addClipboardActions(o)

            20 -> {
                val trackColorState = captured1 as k0.t0_2
                val range = captured2 as Ac.b_2
                val activeColorState = captured3 as k0.t0_2
                val drawScope = o as F0.g_2
                val isRtl = drawScope.layoutDirection == w1.s_2.Rtl
                // The vertical center comes from the low 32 bits of p0(). The track runs
                // horizontally at that height.
                val centerY = java.lang.Float.intBitsToFloat((drawScope.p0() and 0xffffffffL).toInt())
                val leftPoint = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                val width = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt())
                val rightCenterY = java.lang.Float.intBitsToFloat((drawScope.p0() and 0xffffffffL).toInt())
                val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
                val rightPoint = (java.lang.Float.floatToRawIntBits(rightCenterY).toLong() and 0xffffffffL) or
                    (widthBits shl 32)
                // In right-to-left layouts the ends swap, so the track starts at the right edge.
                val trackStart = if (isRtl) rightPoint else leftPoint
                val trackEnd = if (isRtl) leftPoint else rightPoint
                val strokeWidth = drawScope.e0(SliderDefaults.trackStrokeWidth)
                val trackColor = (trackColorState.value as D0.F_2).a
                val cap = D0.y0_2.b
                // The full track is drawn first in the track color, so the active segment drawn
                // later covers it.
                F0.g_2.C0(drawScope, trackColor, trackStart, trackEnd, strokeWidth, cap, 480)
                val startBits = (trackStart shr 32).toInt()
                val startX = java.lang.Float.intBitsToFloat(startBits)
                val endBits = (trackEnd shr 32).toInt()
                val length = java.lang.Float.intBitsToFloat(endBits) - java.lang.Float.intBitsToFloat(startBits)
                val fractions = range as Ac.a_2
                // Active ends are fractions of the track length measured from trackStart. With
                // width 200, a 0.25 and b 0.75, the segment spans 50 to 150 in LTR. In RTL the
                // length is -200, which gives 150 to 50.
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
                F0.g_2.C0(drawScope, (activeColorState.value as D0.F_2).a, activeStart, activeEnd, strokeWidth, cap, 480)
                Unit
            }

            21 -> {
                val scope = captured1 as Fc.z_2
                val valueState = captured2 as k0.q0_2
                val animatable = captured3 as y.d_2
                val newValue = o as Float
                (valueState as k0.h1_2).i(newValue)
                mc.c_2.X(scope, null, SliderAnimation(animatable, newValue, null, 1), 3)
                Unit
            }

            22 -> {
                val scope = captured1 as Fc.z_2
                val target = captured2 as S_2
                val state = captured3 as k0.t0_2
                mc.c_2.X(scope, null, app.timer.coroutines.X_2(target, state, null, 5), 3)
                Unit
            }

            23 -> {
                val currentText = captured1 as String?
                val onValueChange = captured2 as Function1<Any?, Any?>
                val valueState = captured3 as k0.t0_2
                val newValue = o as app.ime.M_2
                // The new value is stored on every call, including selection-only changes.
                // onValueChange fires only when the text differs from currentText. For example,
                // "ab" followed by "ab" with a moved caret does not fire it.
                valueState.value = newValue
                if (currentText != newValue.a.b) {
                    onValueChange.invoke(newValue.a.b)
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
                val listScope = o as I.k
                // Builds one item per ColorRole.all entry, with keys from DispatchLambda(6). Every
                // item gets the current selection, onSelect and source.
                val roles = ColorRole.all
                val keySelector = DispatchLambda(6)
                val count = roles.size
                val keyMapper = IndexedItemLambda(keySelector, roles)
                val contentType = EmptyItemLambda(roles)
                val itemContent = ColorItemContent(roles, selected, onSelect, source)
                listScope.f(count, keyMapper, contentType, s0.c_2(-1091073711, true, itemContent))
                Unit
            }
        }
    }

    /**
     * Fills the text context menu between two separators with cut, copy, paste, select-all and, on
     * API 26 and above, autofill. Each entry is added only when its condition holds.
     */
    private fun addClipboardActions(o: Any?): Any {
        val selectionManager = captured1 as a0.f0_2
        val scope = captured2 as Fc.z_2
        val context = captured3 as Context
        val menu = o as R.a_2
        val items = menu.a
        val separator = S.f_2.b
        items.g(separator)

        // Cut requires Y_2.c to be false for the current selection range and selectionManager.m to
        // be true. selectionManager.f must also not be an F_2. Copy needs the same except m.
        val canCut = !app.billing.model.Y_2.c(selectionManager.o().b) &&
            ((selectionManager.m as k0.k1_2).value as Boolean) &&
            selectionManager.f !is app.ime.F_2
        // Each action's command is built even when its entry is not added; only the menu entry
        // depends on the condition.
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
        if ((selectionManager.m as k0.k1_2).value as Boolean) {
            val clip = (selectionManager.x as k0.k1_2).value as X0.t0_2?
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

        // Select-all is offered only when Y_2.d of the selection differs from the text length.
        val canSelectAll = app.billing.model.Y_2.d(selectionManager.o().b) != selectionManager.o().a.b.length
        val selectAll = a0.i0_2(selectionManager, 0)
        val afterSelectAll = a0.i0_2(selectionManager, 1)
        // The select-all handler combines selectAll and afterSelectAll, both built on
        // selectionManager with different kinds.
        val onSelectAll = a0.j0_2(afterSelectAll, selectAll, 0)
        if (canSelectAll) {
            val label = resources.getString(android.R.string.selectAll)
            items.g(S.d_2(S.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
        }

        if (Build.VERSION.SDK_INT >= 26) {
            val autofill = P.p0_2.Autofill
            // Autofill is offered only when m is true and Y_2.c holds for the selection range.
            val canAutofill = ((selectionManager.m as k0.k1_2).value as Boolean) &&
                app.billing.model.Y_2.c(selectionManager.o().b)
            val onAutofill = a0.j0_2(a0.i0_2(selectionManager, 2), null, 0)
            if (canAutofill) {
                val label = resources.getString(autofill.b)
                items.g(S.d_2(autofill.a, label, autofill.c, onAutofill))
            }
        }
        // The closing separator is added even if no action entry was added between the two
        // separators.
        items.g(separator)
        return Unit
    }

    /**
     * Preset counterpart of kind 5. It adds a pro banner under LimitedPresetAccess, then one item
     * per preset keyed through DispatchLambda(3), then the header, in that order.
     */
    private fun addLazyListItems(o: Any?): Any {
        val presetUiState = captured1 as PresetUiState
        val onAction = captured2 as Function1<Any?, Any?>
        val headerState = captured3 as k0.t0_2
        val listScope = o as I.k
        if (presetUiState.access is LimitedPresetAccess) {
            val banner = PresetBanner.ProBanner
            val bannerContent = A.m0_2(10, presetUiState, onAction)
            listScope.d(banner, banner, s0.c_2(-1035826167, true, bannerContent))
        }
        val presets = presetUiState.presets
        val keySelector = DispatchLambda(3)
        val count = presets.size
        val indexedItemMapper = IndexedItemMapper(keySelector, presets)
        val itemIndexAccessor = ItemIndexAccessor(presets)
        val exerciseListContent = ExerciseListContent(presets)
        listScope.f(count, indexedItemMapper, itemIndexAccessor, s0.c_2(-1091073711, true, exerciseListContent))
        val header = LazyItemContent(headerState, 2)
        I.k.e(listScope, null, s0.c_2(-1290214418, true, header), 3)
        return Unit
    }

    /**
     * Builds ads event parameters. The type is always added, converted by
     * ContextUtils.toParamValue. The error code and context are added only when they are non-null.
     */
    private fun buildAdsEvent(o: Any?): Any {
        val type = captured1 as String
        val errorCode = captured2 as Int?
        val context = captured3 as String?
        val params = o as ParamsBuilder
        params.put("type", ContextUtils.toParamValue(type))
        if (errorCode != null) {
            params.put("error", errorCode.toString())
        }
        if (context != null) {
            params.put("context", context)
        }
        return Unit
    }

    /**
     * Registers entry under the captured key in holder and returns the t0.f_2 built from holder,
     * key and entry.
     */
    private fun registerKeyedValue(o: Any?): Any {
        val holder = captured1 as t0.e_2
        val entry = captured3 as t0.k
        val usedKeys = holder.b
        val key = captured2
        // If usedKeys.a reports the key as present in holder.b, IllegalArgumentException is
        // thrown. A second registration with the same key fails before holder is changed.
        if (usedKeys.a(key)) {
            throw IllegalArgumentException("Key $key was used multiple times ")
        }
        // The key is removed from holder.a before it is recorded with entry in holder.b.
        holder.a.remove(key)
        holder.b.l(key, entry)
        return t0.f_2(holder, key, entry)
    }
}
