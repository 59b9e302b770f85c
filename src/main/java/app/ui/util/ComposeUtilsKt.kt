/*
 * Collects standalone helpers used across the UI. They cover saturating Duration subtraction over
 * raw Long timestamps, conversions between Android and Compose rects and between an Android Matrix
 * and a 16-float column-major layout, mapping of CustomerInfo into purchase and entitlement maps,
 * and small Compose blocks for settings rows, sound lists, calendars, lazy grids, video and system
 * bars. The helpers share no state. The Duration functions build on one another: subtractSaturated
 * and subtractInfinite first screen the Long.MAX_VALUE and Long.MIN_VALUE markers, then fall back
 * to subtractWithOverflow. toGlMatrix and transposeMatrixValues are inverses over the same
 * caller-owned buffer of at least 16 floats.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui.util

import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.FinalSnappingItem
import androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.scrollingContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.ErrorCode
import app.billing.Purchase2 as Purchase
import app.billing.PurchaseState
import app.billing.state.StoreProductMapper
import app.calendar.CalendarSnapLayoutInfoProvider
import app.calendar.CalendarState
import app.calendar.ContentHeightMode
import app.calendar.monthItems
import scaffold.AppScaffold
import app.components.ValueSlider
import app.fragment.FragmentArgumentDelegateFactory
import app.settings.SettingsItemDefaults
import app.finish.ui.EqualizerBars
import app.systembars.rememberSystemBarsController
import app.theme.AppButton
import app.compat.AppTopBar
import app.compat.LocalAppColors
import app.compat.LocalClickFeedback
import app.theme.NavigationBackButton
import app.theme.cornerShape
import app.ui.indicator.selectionIndicator
import app.video.VideoViewModel
import app.video.ui.VideoPlayer
import app.video.ui.VideoState
import app.video.ui.VideoTopBar
import com.zenrolio.foundation.inapppurchase.revenuecat.internal.EntitlementInfo
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreProduct
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.DisposableHandle

/**
 * Picks the main-axis coordinate of the item's placement offset, y for a vertical grid and x
 * otherwise, so callers can compare positions without checking orientation.
 */
internal val androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem.mainAxisOffset: Int
    get() {
        val offset = this.offset
        return if (isVertical) offset.y
            else offset.x
    }

/**
 * Android actions other than down and up, such as ACTION_MULTIPLE, become Unknown so Compose key
 * handlers can ignore them.
 */
public fun KeyEvent.mapKeyAction(): KeyEventType {
    return when (action) {
        KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        KeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }
}

/**
 * Runs block after timeMillis on the coroutines default delay; disposing the returned handle
 * cancels the pending run.
 */
public fun scheduleDelayed(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
    return DefaultDelay.invokeOnTimeout(timeMillis, block, context)
}

/**
 * Keeps only the receiver's sign: negatives give negative infinity, while zero and positives give
 * positive infinity. The subtraction helpers below use it to saturate.
 */
public fun Long.infiniteNanos(): Duration {
    return when {
        this < 0L -> -Duration.INFINITE
        else -> Duration.INFINITE
    }
}

internal fun isEitherType(type: androidx.compose.ui.focus.CustomDestinationResult): Boolean {
    return type == androidx.compose.ui.focus.CustomDestinationResult.Redirected || type == androidx.compose.ui.focus.CustomDestinationResult.RedirectCancelled
}

@Composable
public fun isNightModeEnabled(): Boolean {
    // Masking uiMode to its night bits makes an undefined night mode count as day. Reading
    // LocalConfiguration makes callers recompose when the configuration changes.
    return (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

// Splits the difference at millisecond precision when the raw subtraction overflows.
private fun Long.subtractWithOverflow(other: Long, unit: DurationUnit): Duration {
    var result = this - other
    // Sign test for subtraction: the raw difference overflowed only if its sign differs from this
    // and matches other, which makes the masked value negative; otherwise the Long difference is
    // exact.
    if ((result xor this) and (result xor other).inv() >= 0L) {
        return result.toDuration(unit)
    }
    else if (unit < DurationUnit.MILLISECONDS) {
        val halvedResult = 1L.toDuration(DurationUnit.MILLISECONDS).toLong(unit)
        // Example in nanoseconds with this = Long.MAX_VALUE and other = -1: the divisor is
        // 1,000,000. Whole parts give 9223372036854 - 0 ms and remainders give 775807 - (-1) =
        // 775808 ns, and their sum is the exact difference.
        val result1 = this / halvedResult - other / halvedResult
        val result2 = this % halvedResult - other % halvedResult
        return result1.toDuration(DurationUnit.MILLISECONDS) + result2.toDuration(unit)
    }
    else {
        // Millisecond and coarser units saturate instead. The wrapped difference has the opposite
        // sign of the true one, so negating its infinity points the right way: a positive value
        // minus a large negative one wraps negative and ends as positive infinity.
        return -result.infiniteNanos()
    }
}

public fun Long.subtractSaturated(other: Long, unit: DurationUnit): Duration {
    // The mask test holds only for Long.MAX_VALUE and Long.MIN_VALUE (MIN_VALUE - 1 wraps to
    // MAX_VALUE), which stand for infinite timestamps. Subtracting the maximum gives negative
    // infinity, and subtracting the minimum gives positive infinity.
    if ((other - 1L or 1L) == Long.MAX_VALUE) {
        return -other.infiniteNanos()
    }
    else {
        return this.subtractWithOverflow(other, unit)
    }
}

public fun Long.subtractInfinite(other: Long, unit: DurationUnit): Duration {
    if ((other - 1L or 1L) == Long.MAX_VALUE) {
        // Unlike subtractSaturated, two equal infinite markers cancel to zero instead of
        // saturating.
        if (this == other) {
            return Duration.ZERO
        }
        return -other.infiniteNanos()
    }
    else if ((this - 1L or 1L) == Long.MAX_VALUE) {
        // An infinite receiver minus a finite value keeps the receiver's sign, e.g. Long.MAX_VALUE
        // minus 5 gives positive infinity.
        return this.infiniteNanos()
    }
    else {
        return this.subtractWithOverflow(other, unit)
    }
}

public val KeyEvent.isCtrlDown: Boolean
    public get() = isCtrlPressed

public val KeyEvent.isShiftDown: Boolean
    public get() = isShiftPressed

public val KeyEvent.key: Key
    get() = Key(keyCode)

// Loads a 4x4 column-major matrix into this 3x3 matrix, then restores the first nine buffer values.
public fun Matrix.transposeMatrixValues(orderBuffer: FloatArray): Unit {
    // The locals are named after the Android slot they are read from, not the matrix entry they
    // end up in. Slots 9 to 11 and 14 are never read.
    val a = orderBuffer[Matrix.MSCALE_X]
    val b = orderBuffer[Matrix.MSKEW_X]
    val c = orderBuffer[Matrix.MTRANS_X]
    val d = orderBuffer[Matrix.MSKEW_Y]
    val e = orderBuffer[Matrix.MSCALE_Y]
    val f = orderBuffer[Matrix.MTRANS_Y]
    val g = orderBuffer[Matrix.MPERSP_0]
    val h = orderBuffer[Matrix.MPERSP_1]
    val i = orderBuffer[Matrix.MPERSP_2]
    val m12 = orderBuffer[12]
    val m13 = orderBuffer[13]
    val m15 = orderBuffer[15]

    // Puts entries into the row-major order setValues expects, mirroring toGlMatrix. For example,
    // buffer[4], where toGlMatrix wrote the x skew, lands back in MSKEW_X, and buffer[12] becomes
    // the x translation.
    orderBuffer[Matrix.MSCALE_X] = a
    orderBuffer[Matrix.MSKEW_X] = e
    orderBuffer[Matrix.MTRANS_X] = m12
    orderBuffer[Matrix.MSKEW_Y] = b
    orderBuffer[Matrix.MSCALE_Y] = f
    orderBuffer[Matrix.MTRANS_Y] = m13
    orderBuffer[Matrix.MPERSP_0] = d
    orderBuffer[Matrix.MPERSP_1] = h
    orderBuffer[Matrix.MPERSP_2] = m15
    this@transposeMatrixValues.setValues(orderBuffer)

    // Only indices 0 to 8 were overwritten, so afterwards the buffer holds exactly what the caller
    // passed in.
    orderBuffer[Matrix.MSCALE_X] = a
    orderBuffer[Matrix.MSKEW_X] = b
    orderBuffer[Matrix.MTRANS_X] = c
    orderBuffer[Matrix.MSKEW_Y] = d
    orderBuffer[Matrix.MSCALE_Y] = e
    orderBuffer[Matrix.MTRANS_Y] = f
    orderBuffer[Matrix.MPERSP_0] = g
    orderBuffer[Matrix.MPERSP_1] = h
    orderBuffer[Matrix.MPERSP_2] = i
}

public fun Matrix.toGlMatrix(orderBuffer: FloatArray): Unit {
    // getValues fills slots 0 to 8 in Android's row-major order. The same buffer is then rewritten
    // as the 4x4 result, so it must hold at least 16 floats.
    this@toGlMatrix.getValues(orderBuffer)

    // Matrix layout:
    // |a b c|
    // |d e f|
    // |g h i|
    val a = orderBuffer[Matrix.MSCALE_X]
    val b = orderBuffer[Matrix.MSKEW_X]
    val c = orderBuffer[Matrix.MTRANS_X]
    val d = orderBuffer[Matrix.MSKEW_Y]
    val e = orderBuffer[Matrix.MSCALE_Y]
    val f = orderBuffer[Matrix.MTRANS_Y]
    val g = orderBuffer[Matrix.MPERSP_0]
    val h = orderBuffer[Matrix.MPERSP_1]
    val i = orderBuffer[Matrix.MPERSP_2]

    // Each run of four floats is one column. The 2D translation goes to indices 12 and 13, the
    // perspective terms to 3, 7 and 15, and the z axis passes through unchanged. Example: a
    // translate by (10, 20) yields the identity with buffer[12] = 10 and buffer[13] = 20.
    orderBuffer[0] = a
    orderBuffer[1] = d
    orderBuffer[2] = 0f
    orderBuffer[3] = g
    orderBuffer[4] = b
    orderBuffer[5] = e
    orderBuffer[6] = 0f
    orderBuffer[7] = h
    orderBuffer[8] = 0f
    orderBuffer[9] = 0f
    orderBuffer[10] = 1f
    orderBuffer[11] = 0f
    orderBuffer[12] = c
    orderBuffer[13] = f
    orderBuffer[14] = 0f
    orderBuffer[15] = i
}

/**
 * toInt truncates toward zero, so 1.9 becomes 1 and -1.5 becomes -1; fractional edges move toward
 * zero by up to one pixel.
 */
public fun ComposeRect.toRect(): Rect = Rect(
    left.toInt(),
    top.toInt(),
    right.toInt(),
    bottom.toInt()
)

public fun IntRect.toRect(): Rect = Rect(left, top, right, bottom)

public fun ComposeRect.toRectF(): RectF = RectF(left, top, right, bottom)

public fun Rect.toRect2(): ComposeRect {
    return ComposeRect(
        left.toFloat(),
        top.toFloat(),
        right.toFloat(),
        bottom.toFloat()
    )
}

public fun RectF.boundsToRect(): ComposeRect {
    return ComposeRect(
        left,
        top,
        right,
        bottom
    )
}

/**
 * Keeps only the active flag and billing-issue time of each entitlement, under the same identifier
 * key CustomerInfo uses.
 */
internal fun CustomerInfo.entitlementsToMap(): Map<String, EntitlementInfo> {
    return entitlements.all.mapValues {
        EntitlementInfo(
            active = it.value.isActive,
            billingIssueDetectedAt = it.value.billingIssueDetectedAt
        )
    }
}

public fun CustomerInfo.purchasesToMap(
    storeProducts: List<StoreProduct>
): Map<String, Purchase> {
    // One-time purchases are keyed by product id. If an id repeats, associate keeps the last
    // transaction. A missing store transaction id becomes an empty string.
    val iapPurchases = nonSubscriptionTransactions.associate { transaction ->
        transaction.productIdentifier to Purchase(
            StoreProductMapper.filterBySku(storeProducts, transaction.productIdentifier),
            transaction.purchaseDate.time,
            transaction.storeTransactionId.orEmpty(),
            false,
            "",
            1,
            PurchaseState.PURCHASED
        )
    }
    // Anything from the first colon on is dropped, e.g. "premium:monthly" becomes "premium"; ids
    // without a colon stay whole. This lets them match the keys of
    // subscriptionsByProductIdentifier.
    val activeSubscriptions = activeSubscriptions.map { subscription -> subscription.substringBefore(':') }
    // Only subscriptions listed as active are mapped. Each passes its willRenew flag where
    // one-time purchases pass false.
    val subscriptions = subscriptionsByProductIdentifier.filterKeys {
        it in activeSubscriptions
    }.map {
        val subscriptionId = it.key
        val details = it.value
        subscriptionId to Purchase(
            StoreProductMapper.filterBySku(storeProducts, subscriptionId),
            details.purchaseDate.time,
            details.storeTransactionId.orEmpty(),
            details.willRenew,
            "",
            1,
            PurchaseState.PURCHASED
        )
    }.toMap()
    // Map addition lets a subscription replace a one-time purchase stored under the same id.
    return iapPurchases + subscriptions
}

public fun MutableRect.toComposeRect(): ComposeRect = ComposeRect(left, top, right, bottom)

@Composable
public fun SettingsItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    val clickFeedback = LocalClickFeedback.current
    // Remembering the wrapper per onClick and feedback avoids a new lambda on each recomposition;
    // the haptic feedback fires before the caller's handler.
    val onItemClick = remember(onClick, clickFeedback) {
        {
            clickFeedback.performHapticFeedback()
            onClick()
        }
    }
    // clickable precedes padding, so the padded area also responds to taps. A subtitle raises the
    // minimum row height.
    Row(
        modifier = modifier
            .clickable(onClick = onItemClick)
            .fillMaxWidth()
            .heightIn(min = if (subtitle != null) SettingsItemDefaults.MinHeightWithSubtitle else SettingsItemDefaults.MinHeight)
            .padding(horizontal = SettingsItemDefaults.HorizontalPadding, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            SettingsItemDefaults.Title(title)
            if (subtitle != null) {
                Spacer(Modifier.height(4.dp))
                SettingsItemDefaults.Subtitle(subtitle)
            }
        }
        Spacer(Modifier.width(16.dp))
        // Trailing content brings its own 8 dp gap before the icon; without it only the 16 dp gap
        // after the text remains.
        if (trailingContent != null) {
            trailingContent()
            Spacer(Modifier.width(8.dp))
        }
        Icon(
            painter = painterResource(2131231070),
            contentDescription = null,
            tint = LocalAppColors.current.onSurface,
        )
    }
}

@Composable
public fun SoundListItem(
    title: String,
    selected: Boolean,
    isPlaying: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clickFeedback = LocalClickFeedback.current
    val colors = LocalAppColors.current
    val onItemClick = remember(onClick, clickFeedback) {
        {
            clickFeedback.performHapticFeedback()
            onClick()
        }
    }
    // The background is applied before clickable so the ripple draws over it, and the padding lies
    // inside the tappable area.
    Row(
        modifier = modifier
            .heightIn(min = 56.dp)
            .background(colors.surface, RectangleShape)
            .clickable(onClick = onItemClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(16.dp))
        // The equalizer keeps its slot and only fades, so the title width does not jump when
        // playback starts or stops.
        EqualizerIndicator(isPlaying)
        Spacer(Modifier.width(8.dp))
        // The empty Spacer serves as a 24 dp canvas for the selection indicator modifier.
        Spacer(Modifier.size(24.dp).selectionIndicator(selected = selected, color = colors.onSurface))
    }
}

/**
 * Uses the whole image from its origin at full size, e.g. a 200x100 bitmap gives a 200x100 source
 * region, drawn with the given filtering.
 */
public fun bitmapPainterOf(image: ImageBitmap, filterQuality: FilterQuality): BitmapPainter {
    return BitmapPainter(image, IntOffset.Zero, IntSize(image.width, image.height), filterQuality)
}

@Composable
private fun CalendarMonthsRow(
    modifier: Modifier,
    state: CalendarState,
    calendarScrollPaged: Boolean,
    userScrollEnabled: Boolean,
    contentPadding: PaddingValues,
    contentHeightMode: ContentHeightMode,
    dayContent: @Composable (Any?) -> Unit,
    monthHeader: (@Composable (Any?) -> Unit)?,
    monthContainer: (@Composable (Any?, @Composable () -> Unit) -> Unit)?,
) {
    val listState = state.listState
    // Paged mode snaps through a provider remembered per list state. Otherwise the default fling
    // decelerates without snapping.
    val flingBehavior = if (calendarScrollPaged) {
        val snapLayoutInfoProvider = remember(listState) {
            CalendarSnapLayoutInfoProvider(SnapLayoutInfoProvider(listState))
        }
        rememberSnapFlingBehavior(snapLayoutInfoProvider)
    } else {
        ScrollableDefaults.flingBehavior()
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = false,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
    ) {
        monthItems(state, contentHeightMode, dayContent, monthHeader, monthContainer)
    }
}

@Composable
public fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    // Full width and a 56 dp minimum height are added after the caller's modifier.
    AppButton(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        background = SolidColor(Color(0xFF007AEA)),
        contentColor = Color.White,
        shape = cornerShape(0.24f),
        onClick = onClick,
    ) {
        Text(text = text)
    }
}

@Composable
public fun EqualizerIndicator(visible: Boolean) {
    // Alpha animates between 0 and 1. Reading it inside the graphicsLayer block updates only the
    // layer each frame instead of recomposing the bars.
    val animatedAlpha = androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        label = "Equalizer alpha",
    )
    EqualizerBars.drawEqualizer(
        LocalAppColors.current.accentGreen.value.toLong(),
        Modifier.graphicsLayer { alpha = animatedAlpha.value },
        0f, currentComposer, 0,
    )
}

@Composable
public fun TitleTopBar(onBackClick: () -> Unit, title: String) {
    AppTopBar(
        navigationIcon = { NavigationBackButton(onClick = onBackClick) },
        title = { Text(text = title) },
    )
}

@Composable
public fun VideoScreen(viewModel: VideoViewModel = viewModel()) {
    // Once set, SystemBarsAppearance puts back the bar styles it captured when the screen first
    // composed.
    val restoreSystemBars = remember { mutableStateOf(false) }
    // The system back gesture and the top bar both use this callback, so either path restores the
    // bars before the view model closes the screen.
    val onBack = remember(viewModel) {
        {
            restoreSystemBars.value = true
            viewModel.onCloseClick()
        }
    }
    SystemBarsAppearance(restoreSystemBars.value)
    BackHandler(onBack = onBack)
    val state = viewModel.state.collectAsState().value
    VideoScreenContent(state, onBack, viewModel::onVideoInitialized)
}

@Composable
public fun VideoScreenContent(state: VideoState, onBack: () -> Unit, onVideoInitialized: () -> Unit) {
    AppScaffold(
        backgroundColor = LocalAppColors.current.surfacePage,
        topBar = { VideoTopBar(state, onBack) },
        content = { VideoPlayer(state, onVideoInitialized) },
    )
}

/**
 * Public entry that delegates to the private row, with defaults of paged scrolling, enabled user
 * scroll and wrapped content height.
 */
@Composable
public fun MonthCalendarRow(
    modifier: Modifier,
    state: CalendarState,
    calendarScrollPaged: Boolean = true,
    userScrollEnabled: Boolean = true,
    contentPadding: PaddingValues,
    contentHeightMode: ContentHeightMode = ContentHeightMode.Wrap,
    dayContent: @Composable (Any?) -> Unit,
    monthHeader: (@Composable (Any?) -> Unit)?,
    monthContainer: (@Composable (Any?, @Composable () -> Unit) -> Unit)?,
) {
    CalendarMonthsRow(
        modifier,
        state,
        calendarScrollPaged,
        userScrollEnabled,
        contentPadding,
        contentHeightMode,
        dayContent,
        monthHeader,
        monthContainer,
    )
}

@Composable
public fun LazyListLayout(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: LazyListScope.() -> Unit,
) {
    // Compose's own lazy list; in this Compose version overscroll comes from LocalOverscrollConfiguration.
    androidx.compose.foundation.lazy.LazyList(
        modifier, state, contentPadding, false, isVertical, flingBehavior, userScrollEnabled, 0,
        horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content,
    )
}

@Composable
public fun LazyGridLayout(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    content: LazyGridScope.() -> Unit,
) {
    // The cache is rebuilt only when columns, horizontalArrangement or contentPadding change.
    val slotsCache = remember(columns, horizontalArrangement, contentPadding) {
        // Width is measured without start and end padding, which is always resolved as
        // left-to-right. Example: a 1000 px max width with 20 px on each side leaves 960 px;
        // GridCells.Fixed(3) with Arrangement.Start gives sizes [320, 320, 320] and positions [0,
        // 320, 640].
        androidx.compose.foundation.lazy.grid.GridSlotCache { constraints -> val width = constraints.maxWidth - contentPadding.calculateStartPadding(androidx.compose.ui.unit.LayoutDirection.Ltr).roundToPx() - contentPadding.calculateEndPadding(androidx.compose.ui.unit.LayoutDirection.Ltr).roundToPx(); val sizes = with(columns) { calculateCrossAxisCellSizes(width, horizontalArrangement.spacing.roundToPx()) }.toIntArray(); val positions = IntArray(sizes.size); with(horizontalArrangement) { arrange(width, sizes, androidx.compose.ui.unit.LayoutDirection.Ltr, positions) }; androidx.compose.foundation.lazy.grid.LazyGridSlots(sizes, positions) }
    }
    androidx.compose.foundation.lazy.grid.LazyGrid(
        modifier,
        state,
        slotsCache,
        contentPadding, false, true,
        flingBehavior,
        userScrollEnabled,
        verticalArrangement,
        horizontalArrangement,
        content,
    )
}

@Composable
public fun VerticalLazyGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) {
    LazyGridLayout(
        columns,
        modifier,
        state,
        contentPadding,
        verticalArrangement,
        horizontalArrangement,
        flingBehavior,
        userScrollEnabled,
        rememberOverscrollEffect(),
        content,
    )
}

@Composable
public fun ScrollableSettingsColumn(content: @Composable ColumnScope.() -> Unit) {
    // The padding comes after verticalScroll, so the 40 dp sits at the end of the scrolled content
    // rather than shrinking the viewport.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 40.dp),
    ) {
        content()
    }
}

@Composable
public fun SystemBarsAppearance(restoreInitial: Boolean) {
    val controller = rememberSystemBarsController()
    // Remembered without keys, so both styles are captured once when the composable first enters
    // and are not updated by later changes.
    val initialLightStatusBars = remember {
        controller.insetsController?.isAppearanceLightStatusBars == true
    }
    val initialLightNavigationBars = remember { controller.isLightNavigationBars() }
    val isLight = LocalAppColors.current.isLight
    // Runs during composition, on every recomposition while the flag is set, putting back the
    // captured styles.
    if (restoreInitial) {
        controller.setLightStatusBars(initialLightStatusBars)
        controller.setLightNavigationBars(initialLightNavigationBars)
    }
    // Keyed only on the controller, so the theme's lightness is applied on entry and again only
    // for a new controller, not when isLight later changes.
    LaunchedEffect(controller) {
        controller.setLightStatusBars(isLight)
        controller.setLightNavigationBars(isLight)
    }
}

@Composable
public fun SliderSettingsItem(
    value: Float,
    valueFrom: Float,
    valueTo: Float,
    enabled: Boolean,
    onValueChangeFinished: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = SettingsItemDefaults.MinHeight)
            .padding(horizontal = SettingsItemDefaults.HorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231156),
            contentDescription = null,
            tint = LocalAppColors.current.onSurface,
        )
        Spacer(Modifier.width(12.dp))
        // For valueFrom 0 and valueTo 10, the last argument is (10 - 0).roundToInt() - 1 = 9, one
        // less than the rounded span.
        ValueSlider(
            value,
            enabled,
            valueFrom..valueTo,
            onValueChangeFinished,
            null,
            null,
            (valueTo - valueFrom).roundToInt() - 1,
        )
    }
}

// Flattens the parameters into alternating key and value entries.
public fun Throwable.buildErrorParams(
    errorCode: ErrorCode?
): Array<Any?> {
    // Entries are collected as pairs so optional ones can be skipped. Example: IOException("disk")
    // with no error code gives exception_name, IOException, description, disk, stack_trace and the
    // printed trace, six entries. The simple name is empty for anonymous classes, and the
    // description may be null.
    val params = buildList<Pair<String, Any?>> {
        add("exception_name" to this@buildErrorParams::class.java.simpleName)
        add("description" to message)
        // printStackTrace writes the whole trace, including any causes, into an in-memory writer.
        val stackTrace = StringWriter().apply {
            printStackTrace(PrintWriter(this))
        }.toString()
        if (stackTrace.isNotEmpty()) {
            add("stack_trace" to stackTrace)
        }
        if (errorCode != null) {
            add("error_code" to errorCode.code)
        }
    }
    return params.flatMap { listOf(it.first, it.second) }.toTypedArray()
}

public fun Double.isSentinelValue(): Boolean {
    // Exact comparison: only -2.0 and -3.0 match, while NaN and nearby values such as -2.0000001
    // give false.
    return this == -2.0 || this == -3.0
}

public fun Int.computeScrollDelta(
    y: Int,
    prevOffset: Int,
    contentAlign: Boolean
): Int {
    // While y has not dropped below prevOffset, aligned mode gives 0 and unaligned mode gives
    // prevOffset - y, which is zero or negative.
    return if (y >= prevOffset) {
        if (contentAlign) {
            0
        } else {
            prevOffset - y
        }
    } else if (if (contentAlign) prevOffset - y > this else y <= this) {
        if (contentAlign) this else this - y
    } else if (if (contentAlign) y > this else prevOffset - y <= this) {
        if (contentAlign) prevOffset - y else 0
    } else if (contentAlign) {
        this - y
    } else {
        this
    }
}

public fun <T : Any> Fragment.argumentDelegate(): FragmentArgumentDelegateFactory<T> {
    // Each call makes a new factory with a null argument; nothing is shared between calls.
    return FragmentArgumentDelegateFactory(null)
}

public fun Modifier.blurWithEdges(radius: Dp, edgeTreatment: BlurredEdgeTreatment): Modifier {
    val tileMode: TileMode
    val clip: Boolean
    // With a shape, the blur clamps edge pixels and clips to that shape. Without one, Decal treats
    // pixels outside the bounds as transparent and the layer is not clipped.
    if (edgeTreatment.shape != null) {
        tileMode = TileMode.Clamp
        clip = true
    } else {
        tileMode = TileMode.Decal
        clip = false
    }
    // A non-positive radius without a shape returns the modifier unchanged, so no layer is added.
    return if ((radius > 0.dp && radius > 0.dp) || clip) {
        // The radius is converted to pixels inside the layer block with the layer's density, and a
        // missing shape falls back to a rectangle.
        graphicsLayer { val px = radius.toPx(); renderEffect = androidx.compose.ui.graphics.BlurEffect(px, px, tileMode); shape = edgeTreatment.shape ?: RectangleShape; this.clip = clip }
    } else {
        this
    }
}

internal fun finalSnappingItem(velocity: Float, density: Density): FinalSnappingItem {
    // Slow releases settle on the closest item. The threshold is MinFlingVelocityDp in pixels, so
    // at density 3 it is three times its dp value.
    if (abs(velocity) < density.run { MinFlingVelocityDp.toPx() }) {
        return FinalSnappingItem.ClosestItem
    }
    // Past the threshold, the direction alone decides: positive velocity moves to the next item,
    // negative to the previous.
    if (velocity > 0f) {
        return FinalSnappingItem.NextItem
    }
    return FinalSnappingItem.PreviousItem
}

public fun cancelWithoutCause(job: kotlinx.coroutines.CancellableContinuation<*>) {
    // Cancelling with a null cause makes the continuation resume with a plain
    // CancellationException.
    job.cancel(null)
}

public fun KClass<*>.checkCastable(value: Any?) {
    // KClass.isInstance is false for null, so null always throws. For local or anonymous classes,
    // qualifiedName is null and appears as "null" in the message.
    if (!isInstance(value)) {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
}

public fun toLongArrayOrNull(value: Serializable?): LongArray? {
    // IntArray values are widened into a new array, while a LongArray is returned as the same
    // instance. Any other value, including null, gives null.
    return when (value) {
        is IntArray -> LongArray(value.size) { value[it].toLong() }
        is LongArray -> value
        else -> null
    }
}
