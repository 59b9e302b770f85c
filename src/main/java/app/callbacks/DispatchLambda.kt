package app.callbacks

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.IncludeContentScrollableDiscountBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.DiscountBlockConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.Ref
import app.subscription2.SubscriptionLabels
import app.prefs.PurchaseStatusManager
import app.callbacks2.ActionRunnable
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import app.util3.ParamsBuilder
import app.ui.layout.DiscountSubscriptionView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.LayoutCoordinates
import animation2.ShimmerColors
import app.calendar2.UiState
import app.text.ResourceText
import app.workout.ui.ComposeItemAdapter
import app.workout.ui.PlaceholderAdapter
import app.workout.ui.WorkoutHistoryAdapter
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow

/**
 * Every branch casts first to fourth to fixed types for its kind, so a mismatched kind or argument
 * fails with ClassCastException inside invoke.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Function1<Any?, Any?> {

    /* Kind 9 (InfiniteTransition's frame loop, see the end of invoke) is no longer built: Compose runs that loop itself.
    /**
     * Builds kind 9, which the else branch handles; scaleRef goes into first and state into
     * second, the order that branch reads them in.
     */
    constructor(state: MutableState<Any?>, transition: y.O_2, scaleRef: Ref.FloatRef, scope: CoroutineScope) :
        this(9, scaleRef, state, transition, scope)
    */

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            /* Kinds 0 to 2 are Compose internals that Compose runs itself (a fling's scroll consumption,
               a text field's state, TextInputService's session start); nothing in the app builds them.
            0 -> {
                val velocityTracker = first as Ref.FloatRef
                val scroller = second as b0_2
                val scrollScope = third as O0_2
                val shouldCancel = fourth as A9.u_2
                val it = value as y.k
                // The running total in velocityTracker is subtracted, so delta is only the part
                // not yet handled.
                val delta = ((it.e as MutableState<Any?>).getValue() as Number).toFloat() - velocityTracker.element
                if (!Z_2.a(delta)) {
                    // If the part scroller.c leaves unconsumed fails the Z_2.a test, it.a() stops
                    // the run and the total is not advanced.
                    if (!Z_2.a(delta - scroller.c(scrollScope, delta))) {
                        it.a()
                        return Unit
                    }
                    // The total moves only after a full consume, so the next delta is measured
                    // from here.
                    velocityTracker.element += delta
                }
                // The predicate sees the running total even when this frame's delta was skipped.
                if (shouldCancel.invoke(velocityTracker.element) as Boolean) {
                    it.a()
                }
                Unit
            }
            1 -> {
                val checkedHolder = first as K.Y_2
                val placeholder = second as K.G_2
                val holder = third as U0.x0_2
                val passwordSuggestions = fourth as K.v0_2
                val it = value as k0.Q_2
                checkedHolder.d = K.r0_2(placeholder, holder, passwordSuggestions)
                K.M_2(checkedHolder)
            }
            2 -> {
                val strategy = first as P.e0_2
                val service = second as app.ime.N_2
                val fieldValue = third as app.ime.M_2
                val options = fourth as n1.p_2
                val it = value as k0.Q_2
                if (strategy.b()) {
                    val processor = strategy.d
                    val valueCallback = strategy.v
                    val actionCallback = strategy.w
                    // The listener is built before the adapter exists, so it gets an empty ref
                    // that is filled below.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val listener = i_2(processor, valueCallback, sessionRef, 8)
                    val platformService = service.a
                    platformService.b(fieldValue, options, listener, actionCallback)
                    val adapter = app.ime.T_2(service, platformService)
                    // The adapter is published to service.b before sessionRef and strategy.e point
                    // at it.
                    service.b.set(adapter)
                    sessionRef.element = adapter
                    strategy.e = adapter
                }
                // Returned whether or not strategy.b() started a session.
                P.H_2()
            }
            */
            3 -> {
                val cachedHolder = first as UiState
                val note = second as Flow<YearMonth?>
                @Suppress("UNCHECKED_CAST")
                val trailingAccessoryActionListener = third as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onVoiceActionListener = fourth as (Any?) -> Unit
                val it = value as ComposeItemAdapter.ComposeItemViewHolder
                it.uiState = cachedHolder.calendarUiState
                it.onAction = note
                it.onItemClick = trailingAccessoryActionListener
                it.onItemLongClick = onVoiceActionListener
                Unit
            }
            4 -> {
                val headerAdapter = first as ComposeItemAdapter
                val listAdapter = second as WorkoutHistoryAdapter
                val placeholder = third as UiState
                val holder = fourth as PlaceholderAdapter
                val it = value as RecyclerView
                // Row 0 is refreshed on every call, even when the list is the same.
                headerAdapter.notifyItemChanged(0)
                val allNotes = placeholder.workouts
                val changeCallbackRunnable = ActionRunnable(18, holder, placeholder)
                // The list goes to the adapter's differ: an identical list only runs the callback,
                // a null or first list is applied at once, and two lists are diffed in the
                // Each submission bumps the counter, and the background diff below receives it.
                listAdapter.submitList(allNotes, changeCallbackRunnable)
                Unit
            }
            5 -> {
                val text = first as ResourceText
                val text2 = second as MutableIntState
                val text3 = third as MutableIntState
                val nestedList = fourth as MutableState<Any?>
                val coordinates = value as LayoutCoordinates
                // The width of the measured layout, in pixels.
                val width = coordinates.size.width
                val measured = text2 as MutableIntState
                measured.intValue = width
                // With text3 at 100, text is set only once measured passes 30.
                if (measured.intValue > (text3 as MutableIntState).intValue * 0.3f) {
                    nestedList.value = text
                }
                Unit
            }
            6 -> {
                val message = first as String
                val str2 = second as String
                val subscriptionType = third as SubscriptionType
                val str = fourth as String?
                val it = value as ParamsBuilder
                it.putParam("placement", message)
                it.putParam("type", str2)
                it.putParam("planType", SubscriptionLabels.getProductsLayout(subscriptionType))
                it.putParam("contentType", SubscriptionLabels.getFeaturesLayout(subscriptionType))
                it.putParam("toggle", SubscriptionLabels.hasTrialProducts(subscriptionType))
                val layoutID: String
                // The context value depends on whether prices were ready when the event was built.
                layoutID = if (PurchaseStatusManager.getInstance().client.isReady()) "prices_available" else "no_prices"
                it.putParam("context", layoutID)
                // result is added only when one is given.
                if (str != null) {
                    it.putParam("result", str)
                }
                Unit
            }
            7 -> {
                val progress = first as Function0<*>
                @Suppress("UNCHECKED_CAST")
                val colorStops = second as Array<Pair<*, *>>
                val colors = third as ShimmerColors
                val bandWidth = fourth as MutableState<Any?>
                val drawBehind = value as DrawScope
                // With bandWidth 100 and progress 0.5, span is 300, offset 150, and the band runs
                // from 50 to 150. At progress 0 it runs from -100 to 0.
                val span = (bandWidth.value as Number).toFloat() * 3
                val offset = (progress.invoke() as Number).toFloat() * span
                val startX = -(bandWidth.value as Number).toFloat() + offset
                val start = Offset(startX, 0.0f)
                val end = Offset((bandWidth.value as Number).toFloat() + startX, 0.0f)
                val objArr = Arrays.copyOf(colorStops, colorStops.size)
                val tileMode = TileMode.Clamp
                val createBrush = Brush.linearGradient(*objArr as Array<Pair<Float, Color>>, start = start, end = end, tileMode = tileMode)
                // The background fill is drawn before the brush so the band shows on top.
                drawBehind.drawRect(
                    colors.backgroundColor
                )
                drawBehind.drawRect(
                    createBrush
                )
                Unit
            }
            8 -> {
                val scrollableDiscountView = first as DiscountSubscriptionView
                val scrollableViewLayout = second as IncludeContentScrollableDiscountBinding
                val subscriptionConfig = third as SubscriptionConfig
                val context = fourth as Context
                val i = value as Int
                // selectedPosition is stored even when the padding below is skipped.
                scrollableDiscountView.selectedPosition = scrollableViewLayout.container.paddingTop + i
                // Throws unless the config is SubscriptionType.Discount.
                val discountBlockConfig = (subscriptionConfig.type as SubscriptionType.Discount).discountBlockConfig
                val isBase = discountBlockConfig is DiscountBlockConfig.Base
                // Padding changes only for a Base block, on tablets, or in landscape (orientation
                // 2).
                if (!(isBase || with(AppUtils) { context.isTablet })) {
                    if (context.getResources().getConfiguration().orientation != 2) {
                        return Unit
                    }
                }
                scrollableViewLayout.container.setPadding(
                    scrollableViewLayout.container.getPaddingLeft(),
                    scrollableDiscountView.selectedPosition,
                    scrollableViewLayout.container.getPaddingRight(),
                    scrollableViewLayout.container.getPaddingBottom()
                )
                scrollableViewLayout.root.topInset = i
                Unit
            }
            /* Kind 9 is InfiniteTransition's frame loop (its private fields), which Compose runs itself;
               nothing in the app builds it.
            else -> {
                val animatable = second as MutableState<Any?>
                val anim = third as y.O_2
                val scaleRef = first as Ref.FloatRef
                val coroutineScope = fourth as CoroutineScope
                val frameTime = value as Long
                val playTimeState = animatable.getValue() as State<Any?>?
                val playTime = if (playTimeState != null) (playTimeState.getValue() as Number).toLong() else frameTime
                val startTime = anim.c
                val animations = anim.a
                // Long.MIN_VALUE means not yet started. A change of scale also restarts from this
                // frame and flags every child to recapture its start.
                if (startTime == Long.MIN_VALUE || scaleRef.element != y.o0_2.g(coroutineScope.coroutineContext)) {
                    anim.c = frameTime
                    val children = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        (children[index] as y.O_2.a_2).g = true
                    }
                    scaleRef.element = y.o0_2.g(coroutineScope.coroutineContext)
                }
                val scale = scaleRef.element
                if (scale == 0.0f) {
                    // Animations are disabled: jump every child to its end value.
                    val children = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        val child2 = children[index] as y.O_2.a_2
                        val target = child2.e.c
                        (child2.d as MutableState<Any?>).setValue(target)
                        child2.g = true
                    }
                } else {
                    // Play time 1000 after the start with scale 2 gives 500.
                    val scaledPlayTime = ((playTime - anim.c) / scale).toLong()
                    val children = animations.a
                    val size = animations.c
                    // This stays true only if every child has finished. For an empty list anim.d
                    // becomes false.
                    var fNeedsInit = true
                    for (index in 0 until size) {
                        val child = children[index] as y.O_2.a_2
                        if (!child.f) {
                            (child.`this$0`.b as MutableState<Any?>).setValue(false)
                            // A flagged child takes the current time as its own start offset.
                            if (child.g) {
                                child.g = false
                                child.h = scaledPlayTime
                            }
                            val childPlayTime = scaledPlayTime - child.h
                            val childValue = child.e.f(childPlayTime)
                            (child.d as MutableState<Any?>).setValue(childValue)
                            child.f = child.e.e(childPlayTime)
                        }
                        if (!child.f) {
                            fNeedsInit = false
                        }
                    }
                    (anim.d as MutableState<Any?>).setValue(!fNeedsInit)
                }
                Unit
            }
            */
            else -> Unit
        }
    }
}
