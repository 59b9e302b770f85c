/*
 * Packs twenty unrelated two-argument callbacks into one Function2 class. The constructor stores
 * an id and two captured values, and invoke switches on that id, casting the captured values and
 * the two call arguments to the types that branch expects. Most branches draw a composable from
 * the captured values and the composer passed as p1, then return Unit. Cases 2 to 4 are measure or
 * sizing callbacks and return their computed result instead. If the id does not match the stored
 * values or arguments, the call fails at the first cast that does not fit, and any id outside 0 to
 * 18 runs the lifecycle-logging branch.
 */
package app.ui

import Fc.z_2
import I.E_2
import K.N_2
import U.r_2
import U0.P_2
import U0.y0_2
import app.core2.f0_2
import app.core2.q_2
import app.core2.v_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import bannerui.BannerViews
import banners.BannerState
import com.zenrolio.interval.timer.domain.entity.exercise.FeaturedExercise
import com.zenrolio.interval.timer.feature.fullscreen.finish.FinishViewModel
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import crashlogging.LifecycleKeys
import crashlogging.LifecycleLogger
import entries.Entry
import entryactions.EntryActions
import entrylist.EntryListItem
import featured.FeaturedExerciseViews
import finish.FinishScreen
import app.billing.model.Y_2
import icons.IconViews
import itemactions.ItemAction
import app.ui.list.ItemAdapter
import items.ListItem
import k0.A_2
import k0.M0_2
import k0.V0_2
import k0.X0_2
import k0.b1_2
import k0.g1_2
import k0.k1_2
import k0.p_2
import kotlin.jvm.internal.Ref
import layouts.ContentLayouts
import menus.MenuActions
import navigation.Navigator
import app.presets.PresetListViewModel
import screens.Screens
import app.settings.ui2.SettingsViewModel
import vc.n_2
import compose.modifier.t_2
import w1.s_2
import app.presets.ui.WorkoutsUiKt

/** Two-argument lambdas; [id] selects which one runs on [invoke]. */
class FocusStateListener(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // The second argument is not stored.
    constructor(first: Any?, unused: Int, id: Int, second: Any?) : this(id, first, second)

    /**
     * The value of the chosen branch is the return value, so callers of cases 2 to 4 get a measure
     * or size result and every other case yields Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            0 -> {
                val content = first as ItemScopeContent
                val scope = second as ItemScope
                val composer = p1 as p_2
                p2 as Int
                content.Content(scope, composer, A_2.w(1))
                Unit
            }
            1 -> {
                val viewModel = first as SettingsViewModel
                val navigator = second as Navigator
                val composer = p1 as p_2
                p2 as Int
                Screens.SettingsScreen(viewModel, navigator, composer, A_2.w(1))
                Unit
            }
            2 -> {
                val measurePolicy = first as P_2
                val content = second as n_2<*, *, *, *>
                val scope = p1 as y0_2
                val constraints = p2 as w1.b_2
                // Builds an object from the measure scope and constraints, wraps it together with
                // content in a G.u_2 lambda under a fixed key, and passes the result of scope.k to
                // measurePolicy; whatever measure_3p2s80s returns is this branch's result.
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints.a, null)
                val lambda = G.u_2(0, content, boxScope)
                measurePolicy.measure_3p2s80s(scope, scope.k(Unit, s0.c_2(-431986394, true, lambda)), constraints.a)
            }
            3 -> {
                val columns = first as J.b_2
                val spacing = second as G.g_2
                val density = p1 as w1.d_2
                val constraints = p2 as w1.b_2
                // An unbounded width of Int.MAX_VALUE is passed with a message to F.d_2.a before
                // the column math runs, because that math needs a finite width.
                if (w1.b_2.h(constraints.a) == Int.MAX_VALUE) {
                    F.d_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = w1.b_2.h(constraints.a)
                val spacingPx = density.m0(spacing.b())
                // Spacing is added to both the width and the column size so that n columns fit
                // with n-1 gaps. For example, width 1000, spacing 10 and column size 100 give
                // (1010)/(110) = 9 columns, available = 1000 - 8*10 = 920 and baseSize 102, with
                // remainder 2. The first two columns are 103 px and the other seven are 102 px.
                // The count is never below 1.
                val count = Math.max((width + spacingPx) / (density.m0(columns.a) + spacingPx), 1)
                val available = width - (count - 1) * spacingPx
                val baseSize = available / count
                val remainder = available % count
                // The first `remainder` columns get one extra pixel.
                val list = ArrayList<Int>(count)
                for (index in 0 until count) {
                    list.add((if (index < remainder) 1 else 0) + baseSize)
                }
                val sizes = list.toIntArray()
                // positions starts as zeros with one slot per column and goes to spacing.i with
                // the sizes, the width and Ltr direction. Sizes and positions then form the J.G_2
                // that this branch returns.
                val positions = IntArray(sizes.size)
                spacing.i(density, width, sizes, s_2.Ltr, positions)
                J.G_2(sizes, positions)
            }
            4 -> {
                val itemProvider = first as K.G_2
                val measurePolicy = second as N_2
                val scope = p1 as y0_2
                val constraints = p2 as w1.b_2
                // Returns the result of measurePolicy.a run on a K.P_2 built from the item
                // provider and the measure scope.
                measurePolicy.a(K.P_2(itemProvider, scope), constraints.a)
            }
            5 -> {
                // consumed holds the running total already applied, so each call passes on only
                // the part of the new value not yet used. For example, with consumed at 10 and
                // value 25 the delta is 15; if scrollScope.b.a uses 12, consumed becomes 22, and a
                // next value of 30 asks for 8.
                val consumed = first as Ref.FloatRef
                val scrollScope = second as E_2
                val value = p1 as Float
                p2 as Float
                val delta = value - consumed.element
                val used = scrollScope.b.a(delta)
                consumed.element += used
                Unit
            }
            6 -> {
                val info = first as FinishViewModel.TimerInfo
                val model = second as FinishViewModel
                val composer = p1 as p_2
                p2 as Int
                FinishScreen.TimerInfoSection(info, model, composer, A_2.w(1))
                Unit
            }
            7 -> {
                val entry = first as Entry
                val actions = second as EntryActions
                val composer = p1 as p_2
                p2 as Int
                EntryListItem.EntryItem(entry, actions, composer, A_2.w(1))
                Unit
            }
            8 -> {
                val viewModel = first as PresetListViewModel
                val navigator = second as Navigator
                val composer = p1 as p_2
                p2 as Int
                WorkoutsUiKt.WorkoutsScreen(viewModel, navigator, composer, A_2.w(1))
                Unit
            }
            9 -> {
                val state = first as S.g_2
                val colors = second as S.c_2
                val composer = p1 as p_2
                p2 as Int
                U.k.a(state, colors, composer, A_2.w(1))
                Unit
            }
            10 -> {
                val painter = first as r_2
                val drawable = second as Drawable
                val composer = p1 as p_2
                p2 as Int
                painter.b(drawable, composer, A_2.w(49))
                Unit
            }
            11 -> {
                val exercise = first as FeaturedExercise
                val modifier = second as t_2
                val composer = p1 as p_2
                p2 as Int
                FeaturedExerciseViews.FeaturedExerciseCard(exercise, modifier, composer, A_2.w(1))
                Unit
            }
            12 -> {
                val modifier = first as t_2
                val content = second as s0.c_2
                val composer = p1 as p_2
                p2 as Int
                ContentLayouts.ContentBox(modifier, content, composer, A_2.w(49))
                Unit
            }
            13 -> {
                val manager = first as f0_2
                val scope = second as z_2
                val menu = p1 as R.a_2
                val context = p2 as Context
                val editable = (manager.m as k1_2).value as Boolean
                val text: String? = manager.n()?.b
                var range: Y_2? = null
                val current = manager.w
                // With no current selection in manager.w, range stays null, so only
                // actions.invoke(menu) runs below and Q.b_2.a is skipped.
                if (current != null) {
                    // packed holds the two selection ends in its high and low 32 bits. For
                    // example, (3 shl 32) or 7 yields the ends 3 and 7 before mapping.
                    val packed = current.a
                    val offsetMapping = manager.b
                    // Maps both ends of the packed selection through the offset mapping.
                    val mapped = g9.a_2.h(
                        offsetMapping.b((packed shr 32).toInt()),
                        offsetMapping.b((packed and 0xffffffffL).toInt()),
                    )
                    range = Y_2(mapped)
                }
                val behaviors = manager.j
                val actions = MenuActions(manager, scope, context, 19)
                // The platform path needs API 28 or higher, non-null text and range, and a v_2
                // behaviors object. It hands the menu to behaviors.b instead of running actions,
                // then still calls Q.b_2.a.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && behaviors != null && behaviors is v_2) {
                    behaviors.b(menu, text, range.a, actions)
                    Q.b_2.a(menu, context, editable, text, range.a)
                } else {
                    // On the fallback path actions always fills the menu, but Q.b_2.a runs only
                    // when both text and a mapped range exist.
                    actions.invoke(menu)
                    if (text != null && range != null) {
                        Q.b_2.a(menu, context, editable, text, range.a)
                    }
                }
                Unit
            }
            14 -> {
                val state = first as BannerState
                val onClick = second as Function0<*>
                val composer = p1 as p_2
                p2 as Int
                BannerViews.Banner(state, onClick, composer, A_2.w(1))
                Unit
            }
            15 -> {
                val onPrimary = first as Function1<*, *>
                val onSecondary = second as Function1<*, *>
                val item = p1 as ListItem
                val holder = p2 as ItemAdapter.ViewHolder
                // New ItemAction objects are made on every bind and overwrite those from an
                // earlier bind, so a recycled holder drops the previous item's callbacks. Tags 0
                // and 1 keep the primary and secondary actions apart.
                val primaryAction = ItemAction(onPrimary, item, 0)
                holder.primaryAction = primaryAction
                val secondaryAction = ItemAction(onSecondary, item, 1)
                holder.secondaryAction = secondaryAction
                Unit
            }
            16 -> {
                val view = first as RecyclerView
                val adapter = second as androidx.recyclerview.widget.n_2
                p1 as Int
                // Scrolls only when the second argument equals 1; any other value leaves the list
                // where it is.
                if ((p2 as Int) == 1) {
                    view.smoothScrollToPosition(adapter.itemCount)
                }
                Unit
            }
            17 -> {
                val tracker = first as V0_2
                val slots = second as g1_2
                val index = p1 as Int
                // The branch is chosen by the runtime type of p2. k0.l_2 goes to the tracker's
                // f.b, an X0_2 whose a is not a b1_2 is written to slots and passed to tracker.e,
                // and an M0_2 is written to slots and then has d() called. Any other type does
                // nothing.
                if (p2 is k0.l_2) {
                    (tracker as s0.j_2).f.b(p2)
                } else if (p2 is X0_2) {
                    if (p2.a !is b1_2) {
                        k0.u_2.g(slots, index, p2)
                        (tracker as s0.j_2).e(p2)
                    }
                } else if (p2 is M0_2) {
                    k0.u_2.g(slots, index, p2)
                    p2.d()
                }
                Unit
            }
            18 -> {
                val icon = first as I0.b_2
                val modifier = second as t_2
                val composer = p1 as p_2
                p2 as Int
                IconViews.IconBox(icon, modifier, composer, A_2.w(1))
                Unit
            }
            else -> {
                val context = first as Context
                val logger = second as LifecycleLogger
                p1 as androidx.lifecycle.A_2
                val event = p2 as androidx.lifecycle.r_2
                // Both flags come from comparing the event's a() result with RESUMED and STARTED.
                // They go into LifecycleKeys with the context and logger, which is set as
                // Crashlytics custom keys before the event itself is logged as a breadcrumb.
                val resumed = event.a().a(androidx.lifecycle.s_2.RESUMED)
                val started = event.a().a(androidx.lifecycle.s_2.STARTED)
                val firebase = Firebase
                firebase.crashlytics.setCustomKeys(LifecycleKeys(resumed, started, context, logger))
                firebase.crashlytics.log("Application lifecycle: " + event)
                Unit
            }
        }
    }
}
