/*
 * Gathers helpers for Android views and text, host-name parsing, Lottie loading, key dispatch and
 * Jetpack Compose widgets as top-level functions. The Compose functions take an explicit Composer,
 * a changed bitmask and often a defaults bitmask, and all follow one pattern. Each opens a restart
 * group and records a per-parameter state in a dirty mask. It skips to the group end when every
 * slot is unchanged and the composer allows skipping; otherwise it resolves omitted arguments and
 * emits material3 or app composables, then registers a restart lambda that calls itself again with
 * the resolved values. The dialog helpers funnel into alertDialog, outlinedButton and textButton
 * funnel into buttonImpl, canonicalizeHost uses parseIpv6Address, and loadLottieComposition builds
 * on internalLottieComposition, while the top-level vars cache a main-thread check and reflective
 * lookups looked up at most once.
 */
@file:JvmName("UiHelpersKt")
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.timer.coroutines
import app.billing.Sku
import app.billing.RecurrenceType
import app.billing.Recurring
import app.billing.NonRecurring
import androidx.activity.result.ActivityResultLauncher
import app.compat.LocalHapticPerformer
import app.ui.providers.HapticPerformer
import app.compat.LocalAppColors
import app.compat.AppColors
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import app.util3.NodeUpdater
import androidx.lifecycle.ViewModelStoreOwner
import app.util3.call
import app.util3.emit
import app.util3.updateChangedFlags
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import plans.selectPlan
import app.flags.SubscriptionPlacement
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.semantics.semantics
import androidx.core.view.allViews
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.contentDescription
import app.util3.viewModelFor
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlin.reflect.KFunction
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireView
import app.timer.coroutines.DialogTextButton
import app.timer.coroutines.DialogBody
import app.timer.coroutines.SaleBanner
import app.timer.coroutines.ProOfferBanner
import app.timer.coroutines.PresetEditLayout
import app.timer.coroutines.ExerciseItemCard
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.toSize

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.zenrolio.foundation.applicationmanagement.market.Product
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Reflection
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Main thread cached by checkMainThread on its first call; later calls compare
 * Thread.currentThread against it by identity.
 */
public var mainThread: Thread? = null

/**
 * Set to true after the first attempt to find onMenuKeyEvent, whether or not it was found, so
 * dispatchKeyEventForCallback reflects on the action bar class at most once per process.
 */
public var menuKeyLookupDone: Boolean = false

/**
 * Result of that lookup; it stays null when the action bar class has no public
 * onMenuKeyEvent(KeyEvent), and the menu-key shortcut in dispatchKeyEventForCallback is then
 * skipped.
 */
public var onMenuKeyEventMethod: Method? = null

/**
 * Same once-only guard, here for reading Dialog's private mOnKeyListener field.
 */
public var onKeyListenerLookupDone: Boolean = false

/**
 * The accessible Field for mOnKeyListener, or null when Dialog declares no such field, in which
 * case a dialog's key listener is never consulted.
 */
public var onKeyListenerField: Field? = null

/**
 * Yields the parent, its parent and so on, but not the view itself; generateSequence stops at the
 * first null, so a view with no parent gives an empty sequence.
 */
public fun View.parentSequence(): Sequence<*> {
    return generateSequence(getParent()) { it.parent }
}

/**
 * Measures the ink bounds of text[start, end). When a MetricAffectingSpan boundary falls in the
 * range, the range is cut at every such boundary and each run is measured with a copy of this
 * paint adjusted by its spans. The runs are then joined side by side: right is the sum of run
 * widths, left stays 0, top is the smallest top and bottom the largest bottom. Example: runs 30 px
 * and 20 px wide with tops -12 and -15 give right 50 and top -15.
 */
public fun TextPaint.measureTextBounds(text: CharSequence, start: Int, end: Int): Rect {
    var start = start
    if (text is Spanned) {
        val spanned = text as Spanned
        // Starting at start - 1 finds the first boundary at or after start; a result equal to end
        // means no span starts or ends inside the range, so the single-paint path below is used
        // instead.
        if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
            val result = Rect()
            val textBounds = Rect()
            // One scratch paint serves every run; set(this) at the top of each run resets it, so a
            // span applied for an earlier run never carries over into the next.
            val tempPaint = TextPaint()
            while (start < end) {
                val next = spanned.nextSpanTransition(start, end, MetricAffectingSpan::class.java)
                val spans = spanned.getSpans(start, next, MetricAffectingSpan::class.java)
                tempPaint.set(this)
                for (span in spans) {
                    // Zero-length spans cover no characters of the run, so they must not change
                    // its metrics.
                    if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                        span.updateMeasureState(tempPaint)
                    }
                }
                // The CharSequence overload of getTextBounds exists from API 29; older releases
                // need a String, which drops the spans, but they have already been applied to
                // tempPaint.
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    tempPaint.getTextBounds(text, start, next, textBounds)
                } else {
                    tempPaint.getTextBounds(text.toString(), start, next, textBounds)
                }
                // Runs are laid end to end, so each width extends the running right edge; left is
                // never written and stays 0.
                result.right += textBounds.width()
                // result starts as an all-zero Rect, so top can only stay at or below 0 and bottom
                // at or above 0, even when every run lies wholly above or below the baseline.
                result.top = min(result.top, textBounds.top)
                result.bottom = max(result.bottom, textBounds.bottom)
                start = next
            }
            return result
        }
    }
    // Also the path for text that is not Spanned; start still holds the caller's value here, since
    // the loop above always returns.
    val bounds = Rect()
    if (android.os.Build.VERSION.SDK_INT >= 29) {
        getTextBounds(text, start, end, bounds)
    } else {
        getTextBounds(text.toString(), start, end, bounds)
    }
    return bounds
}

/**
 * Reads MaterialTheme.colorScheme by running the composable getter through call with this
 * composer.
 */
public fun Composer.currentLocalStyle(): androidx.compose.material3.ColorScheme {
    return this.call { androidx.compose.material3.MaterialTheme.colorScheme }
}

/**
 * Maps each shown subscription subtype to a fixed English label and a one-time Purchase to
 * "Forever". An Sku that is not a Product, or a Product of any other subtype, throws. The labels
 * are literals, not string resources, so they are not localised.
 */
public fun Sku.durationLabel(): String {
    if (this !is Product) {
        throw UnsupportedOperationException("InAppProduct must be a Product!")
    }
    return when (this) {
        is Product.Subscription.Weekly -> "Weekly"
        is Product.Subscription.Monthly -> "Monthly"
        is Product.Subscription.Trimonthly -> "3 months"
        is Product.Subscription.Semiannual -> "6 months"
        is Product.Subscription.Annual -> "Yearly"
        is Product.Purchase -> "Forever"
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Builds the price line for a plan. A Recurring plan with showIntroPrice and a non-null introPrice
 * gets a format carrying both prices with the period text twice, with or without a leading trial
 * count. NonRecurring gets one fixed string. Any other Recurring plan gets a trial format or
 * "price/period". A RecurrenceType that is neither Recurring nor NonRecurring throws
 * NoWhenBranchMatchedException.
 */
public fun formatPrice(
    context: Context,
    recurrenceType: RecurrenceType,
    price: String,
    introPrice: String?,
    countedPeriod: Boolean,
    trialDays: Int,
    showIntroPrice: Boolean,
): String {
    val isRecurring = recurrenceType is Recurring
    if (isRecurring && showIntroPrice && introPrice != null) {
        val period = (recurrenceType as Recurring).period
        // The period string is chosen by the ordinal of the period's enum, so reordering that
        // enum's constants changes which string each plan gets. Ordinals 2 and 3 both use the
        // plural resource with period.count as quantity and argument, and any ordinal above 4
        // throws.
        val periodText: String = when (period.ordinal) {
            0 -> context.getString(2131952472)
            1 -> context.getString(2131952470)
            2, 3 -> context.resources.getQuantityString(2131820548, period.count, period.count)
            4 -> context.getString(2131952473)
            else -> throw NoWhenBranchMatchedException()
        }
        // In this path any non-zero trialDays, a negative one included, selects the trial variant,
        // whereas the standard path below needs trialDays > 0.
        if (trialDays != 0) {
            return context.getString(2131952424, trialDays, price, periodText, introPrice, periodText)
        }
        return context.getString(2131952425, price, periodText, introPrice, periodText)
    }
    // Reached by NonRecurring whatever the intro flags are, because the intro path above requires
    // Recurring.
    if (recurrenceType is NonRecurring) {
        return context.getString(2131952308)
    }
    if (!isRecurring) {
        throw NoWhenBranchMatchedException()
    }
    val period = (recurrenceType as Recurring).period
    val count = period.count
    val periodText: String = when (period.ordinal) {
        0 -> context.getString(2131952472)
        // countedPeriod moves ordinals 1 and 4 from the single-period string to a counted form.
        // Ordinal 1 uses the same plural as ordinals 2 and 3, and ordinal 4 uses a format filled
        // with 1.
        1 -> if (countedPeriod) {
            context.resources.getQuantityString(2131820548, count, count)
        } else {
            context.getString(2131952470)
        }
        2, 3 -> context.resources.getQuantityString(2131820548, count, count)
        4 -> if (countedPeriod) context.getString(2131952478, 1) else context.getString(2131952473)
        else -> throw NoWhenBranchMatchedException()
    }
    // trialDays serves both as the plural quantity and as the first format argument, followed by
    // price and periodText.
    if (trialDays > 0) {
        return context.resources.getQuantityString(2131820550, trialDays, trialDays, price, periodText)
    }
    // Without a trial the result is the price, a slash and the period text, e.g. price "4.99" with
    // period text P gives "4.99/P".
    return "$price/$periodText"
}

/**
 * Adapts a carousel UiState to formatPrice using the plan at selectedPlanIndex. The plan's
 * priceTitle becomes the intro price, trial becomes trialDays and showOriginalPrice becomes the
 * intro switch, while the state's periodDurationExplicit is used as countedPeriod. selectPlan is
 * called once per field, all with the same index.
 */
internal fun priceText(product: ui.carousel.UiState, context: Context): String {
    return formatPrice(
        context,
        product.selectPlan(product.selectedPlanIndex).recurrence,
        product.selectPlan(product.selectedPlanIndex).price,
        product.selectPlan(product.selectedPlanIndex).priceTitle,
        product.periodDurationExplicit,
        product.selectPlan(product.selectedPlanIndex).trial,
        product.selectPlan(product.selectedPlanIndex).showOriginalPrice,
    )
}

/**
 * Reads MaterialTheme.typography the same way currentLocalStyle reads the colour scheme.
 */
public fun Composer.currentLocalMetrics(): androidx.compose.material3.Typography {
    return this.call { androidx.compose.material3.MaterialTheme.typography }
}

/**
 * Returns null when the heuristic resolves the text as right-to-left, so callers fall back to a
 * full layout. Otherwise BoringLayout.isBoring decides, and it also returns null for text that
 * cannot be drawn as a single simple line.
 */
public fun CharSequence.getBoringMetrics(paint: TextPaint, textDir: TextDirectionHeuristic): BoringLayout.Metrics? {
    if (textDir.isRtl(this, 0, length)) {
        return null
    } else {
        return BoringLayout.isBoring(this, paint, null)
    }
}

/**
 * From API 34 this reports AccessibilityManager.isEnabled; on older releases it always returns
 * true, so callers act as if accessibility were on.
 */
public fun AccessibilityManager.isAccessibilityActive(): Boolean {
    return if (android.os.Build.VERSION.SDK_INT >= 34) isEnabled else true

}

/**
 * Starts the launcher for a contract whose input type is Unit.
 */
public fun ActivityResultLauncher<Unit>.invokeWithUnit() {
    launch(Unit)
}

/**
 * Starts a Lottie asset load. A null spec fails the Asset check and throws
 * NoWhenBranchMatchedException. The key "__LottieInternalDefaultCacheKey__" is replaced by
 * "asset_" plus the asset name, so callers using that default share one cache key per asset; any
 * other key, null included, goes to fromAsset unchanged. The application context is passed, so the
 * task keeps no reference to the caller's context.
 */
public fun internalLottieComposition(context: Context, spec: com.airbnb.lottie.compose.LottieCompositionSpec.Asset?, key: String?): com.airbnb.lottie.LottieTask<com.airbnb.lottie.LottieComposition> {
    if (spec !is com.airbnb.lottie.compose.LottieCompositionSpec.Asset) {
        throw NoWhenBranchMatchedException()
    }
    if (key == "__LottieInternalDefaultCacheKey__") {
        val str = "asset_" + spec.assetName
        val applicationContext = context.applicationContext
        return com.airbnb.lottie.LottieCompositionFactory.fromAsset(applicationContext, spec.assetName, str)
    } else {
        val applicationContext2 = context.applicationContext
        return com.airbnb.lottie.LottieCompositionFactory.fromAsset(applicationContext2, spec.assetName, key)
    }
}

public fun rememberLottieComposition(spec: com.airbnb.lottie.compose.LottieCompositionSpec.Asset, composerParam: Composer): com.airbnb.lottie.compose.LottieCompositionResult {
    // Lottie's own rememberLottieComposition: the result state remembered per spec, filled by an
    // effect that loads internalLottieComposition's task under the default cache key.
    return composerParam.call { com.airbnb.lottie.compose.rememberLottieComposition(spec) }
}

/**
 * Normalises a host string. Text containing a colon is parsed as an IPv6 literal, with or without
 * brackets, and rewritten in compressed hex form; an IPv4-mapped address comes back in dotted
 * decimal. Other text goes through IDN.toASCII and lower-casing and is rejected if it holds a
 * forbidden character. Unparseable or empty input gives null.
 */
public fun String.canonicalizeHost(): String? {
    var str: String? = null
    if (contains(":", false)) {
        val inetAddress: InetAddress? =
            if (startsWith("[", false) && endsWith("]", false)) {
                parseIpv6Address(
                    startPos = 1,
                    endPos = this.length - 1,
                    input = this,
                )
            } else {
                parseIpv6Address(
                    startPos = 0,
                    endPos = this.length,
                    input = this,
                )
            }
        if (inetAddress == null) {
            return null
        }
        val address = inetAddress.getAddress()
        // Looks for the longest run of all-zero 16-bit groups, counted in bytes and stepping two
        // bytes at a time. Only a run of at least two groups (4 bytes) is compressed, and on a tie
        // the earlier run wins because the test is strictly greater.
        if (address.size == 16) {
            var longestSpanStart = -1
            var longestSpanLength = 0
            var i = 0
            while (i < address.size) {
                var spanStart = i
                while (spanStart < 16
                    && address[spanStart].toInt() == 0 && address[spanStart + 1].toInt() == 0
                ) {
                    spanStart += 2
                }
                val spanLength = spanStart - i
                // Example: 2001:db8:0:0:1:0:0:1 has 4-byte zero runs starting at bytes 4 and 10;
                // the first is kept, giving "2001:db8::1:0:0:1".
                if (spanLength > longestSpanLength && spanLength >= 4) {
                    longestSpanStart = i
                    longestSpanLength = spanLength
                }
                // Steps past the run and the non-zero group that ended it, since that group cannot
                // start a zero run.
                i = spanStart + 2
            }
            val buffer = okio.Buffer()
            var i2 = 0
            while (i2 < address.size) {
                // The compressed run writes one colon; the colon written before the next group
                // completes "::". When the run reaches byte 16 the second colon is written here
                // instead. Examples: a run from byte 0 gives "::1", and a run up to the end gives
                // "1::".
                if (i2 == longestSpanStart) {
                    buffer.writeByte(58)
                    i2 += longestSpanLength
                    if (i2 == 16) {
                        buffer.writeByte(58)
                    }
                } else {
                    if (i2 > 0) {
                        buffer.writeByte(58)
                    }
                    // Each group is written high byte first as unsigned hex without leading zeros;
                    // masking with 255 stops negative bytes from sign-extending into the value.
                    buffer.writeHexadecimalUnsignedLong(((address[i2].toInt() and 255 shl 8) or (address[i2 + 1].toInt() and 255)).toLong())
                    i2 += 2
                }
            }
            return buffer.readUtf8()
        } else if (address.size == 4) {
            return inetAddress.getHostAddress()
        } else {
            throw AssertionError("Invalid IPv6 address: '$this'")
        }
    }
    try {
        // IDN.toASCII converts internationalised labels to ASCII and throws
        // IllegalArgumentException for input it rejects; the empty catch below turns that into a
        // null result.
        val ascii = IDN.toASCII(this)
        val locale = Locale.US
        // Locale.US keeps the lower-casing the same whatever the device locale is.
        val result = ascii.lowercase(locale)
        if (result.isNotEmpty()) {
            for (i3 in 0 until result.length) {
                val c = result[i3]
                // Rejects codes 31 and below, codes 127 and above, and each character in the
                // listed set, none of which this function accepts in a host.
                if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                    return null
                }
            }
            str = result
        }
    } catch (e: IllegalArgumentException) {
    }
    // str stays null both when the ASCII form is empty and when IDN throws.
    return str
}

/**
 * Walks the semantics tree below node using an explicit stack. Nodes that are unplaced, marked
 * InvisibleToUser or Disabled, or whose window bounds are empty are dropped together with their
 * subtrees. A node with a ScrollByOffset action and a vertical range whose maximum is above 0 is
 * reported with depth + 1, then searched by a recursive call, so depth counts scrollable ancestors
 * only. Every other node has its children searched at the same depth.
 */
public fun visitScrollableNodes(node: androidx.compose.ui.semantics.SemanticsNode, depth: Int, callback: (ScrollCaptureCandidate) -> Unit) {
    val stack = androidx.compose.runtime.collection.mutableVectorOf<androidx.compose.ui.semantics.SemanticsNode>()
    var children = node.children
    while (true) {
        // Appending at the end and popping from the end makes the walk depth-first, taking
        // siblings from last to first.
        stack.addAll(stack.size, children)
        while (true) {
            var size = stack.size
            if (size == 0) {
                return
            }
            size--
            val child = stack.removeAt(size)
            // A hidden node is skipped without looking at its children, so nothing inside an
            // unplaced or invisible subtree is ever reported.
            val isHidden = !child.layoutInfo.isPlaced || child.config.contains(androidx.compose.ui.semantics.SemanticsProperties.InvisibleToUser)
            val config = child.config
            if (!isHidden) {
                if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled)) {
                    continue
                }
                val coordinator = child.layoutInfo.coordinates
                val bounds = coordinator.boundsInWindow().roundToIntRect()
                // Bounds are rounded to whole pixels first; a node that rounds to zero width or
                // height counts as empty and is skipped with its subtree.
                if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                    val scrollAction = config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.ScrollByOffset)
                    val scrollRange = config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange)
                    // The range maximum is a lambda; a maximum of 0 means there is nothing to
                    // scroll, so such a node is handled as an ordinary one and searched through.
                    if (scrollAction != null && scrollRange != null
                        && (scrollRange.maxValue.invoke() as Number).toFloat() > 0.0f
                    ) {
                        val childDepth = depth + 1
                        callback.invoke(ScrollCaptureCandidate(child, childDepth, bounds, coordinator))
                        // The recursive call covers this node's whole subtree, so its children are
                        // not pushed here. Example: a scrollable list inside a scrollable page is
                        // reported at depth 2, after the page at depth 1.
                        visitScrollableNodes(child, childDepth, callback)
                        continue
                    }
                    // Descend into nodes that don't scroll themselves
                    children = child.children
                    break
                }
            }
        }
    }
}

/**
 * Starts the walk at depth 0, so top-level candidates are reported with depth 1.
 */
public fun findScrollableNodes(node: androidx.compose.ui.semantics.SemanticsNode, callback: (ScrollCaptureCandidate) -> Unit) {

    visitScrollableNodes(node, 0, callback)
}

/**
 * Shows a title and message dialog through alertDialog, with an upper-cased action button and an
 * upper-cased system cancel button. defaults bit 0x10 marks onDismiss as omitted and bit 0x20
 * marks onAction as omitted. Each omitted callback becomes a no-op lambda kept in the slot table,
 * so its identity survives recompositions. Both buttons receive the HapticPerformer read from
 * LocalHapticPerformer.
 */
@JvmName("ConfirmDialog")
public fun messageDialog(
    title: String,
    message: String,
    action: String,
    modifier: Modifier?,
    onDismiss: Function0<*>?,
    onAction: Function0<*>?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = composerParam as Composer
    composer.startRestartGroup(-1098657857)
    // Each parameter owns a three-bit slot at shift 1 + 3n, and bit 0 of changed is the
    // forced-restart flag. In a slot's low pair, 2 means different and 1 means same, so slot 0
    // gets 4 or 2, slot 1 gets 32 or 16, and slot 2 gets 256 or 128. A comparison runs only when
    // the caller left the slot at 0 (uncertain).
    var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(message)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(action)) 256 else 128)
    }
    // Slot 3 (modifier) is set to 3 in its low pair without comparing the argument, a value the
    // skip test treats like unchanged.
    val withModifier = dirty or 0xc00
    val dismissDefault = defaults and 0x10
    var dismiss = onDismiss
    val dirty2 = if (dismissDefault != 0) {
        // With onDismiss omitted, slot 4 is set to 3 as well (0x6c00 = 0xc00 | 0x6000), since the
        // caller's value is not used.
        dirty or 0x6c00
    } else {
        withModifier or (if (composer.changedInstance(onDismiss)) 16384 else 8192)
    }
    val actionDefault = defaults and 0x20
    var actionCallback = onAction
    val dirty3 = if (actionDefault != 0) {
        dirty2 or 0x30000
    } else {
        dirty2 or (if (composer.changedInstance(onAction)) 131072 else 65536)
    }
    val resultModifier: Modifier?
    if ((0x12493 and dirty3) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val empty = Composer.Empty
        if (dismissDefault != 0) {
            // A fixed-key replace group keeps each remembered no-op in its own slot, whether or
            // not the other default is active.
            composer.startReplaceGroup(265459655)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks a slot never written; the no-op is created only then, so later
            // passes reuse the same instance.
            if (remembered === empty) {
                remembered = { }
                composer.updateRememberedValue(remembered)
            }
            dismiss = remembered as Function0<*>
            composer.endReplaceGroup()
        }
        if (actionDefault != 0) {
            composer.startReplaceGroup(265460903)
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = { }
                composer.updateRememberedValue(remembered)
            }
            actionCallback = remembered as Function0<*>
            composer.endReplaceGroup()
        }
        // Read once per composition and captured by both button lambdas.
        val haptic = composer.consume(LocalHapticPerformer) as HapticPerformer
        // composableLambda with fixed keys and tracking on lets the composer keep the three bodies
        // as the same tracked objects across passes, so alertDialog can treat them as static.
        alertDialog(
            dismiss!!,
            composableLambda(composer, 1439560900, true, @Composable { app.dialog2.TitleSubtitleContent(title, message) }),
            composableLambda(composer, 765494115, true, @Composable { DialogTextButton(action.uppercase(), haptic, actionCallback) }),
            composableLambda(composer, -582639455, true, @Composable { DialogTextButton(stringResource(android.R.string.cancel).uppercase(), haptic, dismiss) }),
            composer,
            ((dirty3 shr 12) and 0xe) or 0x6db0,
        )
        resultModifier = Modifier
    }
    // When a restart scope exists, it re-runs this function with bit 0 of changed set, passing the
    // lambdas already resolved from the defaults together with the same defaults mask.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> messageDialog(title, message, action, resultModifier, dismiss, actionCallback, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Emits a material3 Button from explicit arguments. Slots run onClick 0, modifier 1, enabled 2,
 * shape 3, colors 4, elevation 5, border 6, contentPadding 7, a fixed null 8 and content 9.
 * defaults bits 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 mark enabled, shape, colors, elevation,
 * border, padding and slot 8 as omitted. Shape, colors and padding must be non-null or marked
 * omitted, since they are asserted non-null when the Button is emitted.
 */
public fun buttonImpl(
    onClick: Function0<*>?,
    modifier: Modifier?,
    enabled: Boolean,
    shape: androidx.compose.ui.graphics.Shape?,
    colors: androidx.compose.material3.ButtonColors?,
    elevation: androidx.compose.material3.ButtonElevation?,
    border: androidx.compose.foundation.BorderStroke?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    var enabled = enabled
    val composer = composerParam as Composer
    composer.startRestartGroup(650121315)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
    }
    var shapeValue = shape
    if ((changed and 0xc00) == 0) {
        // An omitted shape, colors or elevation is recorded as unchanged without comparison,
        // because the value actually used comes from ButtonDefaults further down.
        dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
    }
    var colorsValue = colors
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(colors)) 16384 else 8192)
    }
    var elevationValue = elevation
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(elevation)) 131072 else 65536)
    }
    val borderDefault = defaults and 0x40
    var borderValue = border
    if (borderDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
    }
    val paddingDefault = defaults and 0x80
    var paddingValue = contentPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        // Slot 8 always stands for a constant null argument.
        dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    // 0x12492492 holds the low bit of all ten slots; only when every slot is same or static and
    // bit 0 is clear is the body skipped.
    if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // startDefaults and endDefaults bracket the default computation so that a forced restart
        // can skip it as one group.
        composer.startDefaults()
        // Bit 0 set means the restart lambda is re-running this call with values resolved earlier.
        // Unless the composer has invalidated the defaults, the defaults group is skipped and the
        // passed values stand.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                // Omitted slots are cleared to 0 (uncertain), so their state is never read as the
                // result of comparing a caller argument.
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else {
            // Defaults on a fresh pass: enabled true, ButtonDefaults.shape, buttonColors(),
            // buttonElevation(), no border and ButtonDefaults.ContentPadding.
            if (enabledDefault != 0) {
                enabled = true
            }
            if ((defaults and 8) != 0) {
                shapeValue = composer.call { androidx.compose.material3.ButtonDefaults.shape }
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                colorsValue = composer.call { androidx.compose.material3.ButtonDefaults.buttonColors() }
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                elevationValue = composer.call { androidx.compose.material3.ButtonDefaults.buttonElevation() }
                dirty = dirty and 0x70000.inv()
            }
            if (borderDefault != 0) {
                borderValue = null
            }
            if (paddingDefault != 0) {
                paddingValue = androidx.compose.material3.ButtonDefaults.ContentPadding
            }
        }
        composer.endDefaults()
        // material3's Button draws the surface, animates the elevation from the interactions and
        // provides the content colour (its elevation values are private to it).
        composer.emit {
            androidx.compose.material3.Button(
                onClick = onClick as () -> Unit,
                modifier = modifier ?: Modifier,
                enabled = enabled,
                shape = shapeValue!!,
                colors = colorsValue!!,
                elevation = elevationValue,
                border = borderValue,
                contentPadding = paddingValue!!,
                content = content as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart passes the resolved shape, colors, elevation, border and padding along with
        // the same defaults mask, which the bit-0 path above leaves unchanged.
        scope.updateScope { c, _ -> buttonImpl(
            onClick, modifier, enabled, shapeValue, colorsValue, elevationValue, borderValue,
            paddingValue, content, c, updateChangedFlags(changed or 1), defaults,
        ) }
    }
}

/**
 * Shows a compose Dialog whose body is DialogBody built from the content, dismiss and confirm
 * lambdas, with onDismissRequest called when the dialog asks to close. Slot 3 compares the
 * Modifier companion, a constant argument. The body is skipped only when slots 0-4 are all same or
 * static and bit 0 is clear (mask 0x2493, expected 0x2492).
 */
public fun alertDialog(
    onDismissRequest: Function0<*>,
    content: ComposableLambda,
    confirmButton: ComposableLambda?,
    dismissButton: Function2<*, *, *>?,
    composerParam: Composer,
    changed: Int,
) {
    val composer = composerParam as Composer
    composer.startRestartGroup(1873226179)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onDismissRequest)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(confirmButton)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(Modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(dismissButton)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.emit {
            androidx.compose.ui.window.Dialog(
                onDismissRequest = onDismissRequest as () -> Unit,
                content = { DialogBody(content, dismissButton, confirmButton) },
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> alertDialog(onDismissRequest, content, confirmButton, dismissButton, c, updateChangedFlags(changed or 1)) }
    }
}

public fun animatedItemsHost(modifier: Modifier?, content: Function3<Any?, Any?, Any?, Any?>?, composerParam: Composer, changed: Int) {
    val composer = composerParam as Composer
    composer.startRestartGroup(2036134589)
    // Slot 0 stands for a fixed null argument; bit 3 of changed (value 8) switches its comparison
    // from equality to identity.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(null) else composer.changedInstance(null)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    // The Crossfade is emitted unless slots 0-2 are all unchanged and skipping is allowed (mask
    // 0x93, expected 0x92).
    if ((dirty and 0x93) != 146 || !composer.skipping) {
        // material3's FadeInFadeOutWithScale (private there) for the snackbar shown now; R8 folded
        // the current snackbar to null, so the items fade out and nothing new comes in.
        composer.emit {
            androidx.compose.animation.Crossfade(targetState = null as androidx.compose.material3.SnackbarData?, modifier = modifier ?: Modifier, label = "snackbar") { data ->
                if (data != null) (content as @Composable (androidx.compose.material3.SnackbarData) -> Unit).invoke(data)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> animatedItemsHost(modifier, content, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Shows a text-input dialog through alertDialog, with upper-cased system OK and cancel buttons.
 * defaults bit 0x20 marks onDismiss and bit 0x40 marks onConfirm as omitted; each then becomes a
 * remembered no-op. OK is disabled while state.isError is true.
 */
@JvmName("LabeledTextField")
public fun inputDialog(
    title: String,
    hint: String,
    state: app.dialog2.InputDialogState,
    modifier: Modifier?,
    onValueChange: Function1<*, *>,
    onDismiss: Function0<*>?,
    onConfirm: Function0<*>?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = composerParam as Composer
    composer.startRestartGroup(-957848586)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    // Slot 2 (state) is compared on every pass whatever the caller's bits say, and slot 3
    // (modifier) is forced to 3 without comparison.
    var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(hint)) 32 else 16) else dirty) or
        (if (composer.changed(state)) 256 else 128) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onValueChange)) 16384 else 8192)
    }
    val dismissDefault = defaults and 0x20
    var dismiss = onDismiss
    val dirty3 = if (dismissDefault != 0) {
        dirty2 or 0x30000
    } else {
        dirty2 or (if (composer.changedInstance(onDismiss)) 131072 else 65536)
    }
    val confirmDefault = defaults and 0x40
    var confirm = onConfirm
    val dirty4 = if (confirmDefault != 0) {
        dirty3 or 0x180000
    } else {
        dirty3 or (if (composer.changedInstance(onConfirm)) 1048576 else 524288)
    }
    val resultModifier: Modifier?
    if ((0x92493 and dirty4) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val empty = Composer.Empty
        if (dismissDefault != 0) {
            composer.startReplaceGroup(1400560653)
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = { }
                composer.updateRememberedValue(remembered)
            }
            dismiss = remembered as Function0<*>
            composer.endReplaceGroup()
        }
        if (confirmDefault != 0) {
            composer.startReplaceGroup(1400561901)
            var remembered = composer.rememberedValue()
            if (remembered === empty) {
                remembered = { }
                composer.updateRememberedValue(remembered)
            }
            confirm = remembered as Function0<*>
            composer.endReplaceGroup()
        }
        val haptic = composer.consume(LocalHapticPerformer) as HapticPerformer
        alertDialog(
            dismiss!!,
            composableLambda(composer, -2077806149, true, @Composable { app.dialog2.ActionItemContent(title, state, onValueChange as (String) -> Unit, hint)() }),
            composableLambda(composer, 176486042, true, @Composable { DialogTextButton(stringResource(android.R.string.ok).uppercase(), haptic, confirm, enabled = !state.isError) }),
            composableLambda(composer, 390103128, true, @Composable { DialogTextButton(stringResource(android.R.string.cancel).uppercase(), haptic, dismiss) }),

            composer,
            ((dirty4 shr 15) and 0xe) or 0x6db0,
        )
        resultModifier = Modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> inputDialog(title, hint, state, resultModifier, onValueChange, dismiss, confirm, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Draws a drawable resource as a full-width image clipped to a shape, and makes it clickable.
 * defaults bit 1 replaces the modifier with Modifier, and bit 2 replaces the shape with
 * AppShapes.iconShape. A click performs haptic feedback first and then calls onClick, so a null
 * onClick still gives the haptic. The image has a null content description.
 */
@JvmName("ColoredIcon")
public fun closeIconButton(
    modifier: Modifier?,
    shape: androidx.compose.ui.graphics.Shape?,
    onClick: Function0<*>?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    var modifierValue = modifier
    val composer = composerParam as Composer
    composer.startRestartGroup(1749121836)
    val modifierDefault = defaults and 1
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(shape)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    val shapeValue: androidx.compose.ui.graphics.Shape?
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        shapeValue = shape
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            shapeValue = shape
        } else {
            if (modifierDefault != 0) {
                modifierValue = Modifier
            }
            if ((defaults and 2) != 0) {
                shapeValue = app.compat.AppShapes.iconShape
                dirty = dirty and 0x70.inv()
            } else {
                shapeValue = shape
            }
        }
        composer.endDefaults()
        val haptic = composer.consume(LocalHapticPerformer) as HapticPerformer
        val painter = composer.call { androidx.compose.ui.res.painterResource(2131231225) }
        val contentScale = androidx.compose.ui.layout.ContentScale.Fit
        // modifierValue and shapeValue must be non-null here: either passed by the caller or
        // filled by the defaults above.
        val clipped = modifierValue!!.fillMaxWidth(1.0f).clip(shapeValue!!)
        composer.startReplaceGroup(-1762962761)
        // The handler is rebuilt when onClick's slot reads different (0x380 masked equals 256) or
        // the haptic instance changed; a same onClick gives 128 and keeps the remembered handler.
        val clickChanged = ((dirty and 0x380) == 256) or composer.changedInstance(haptic)
        var remembered = composer.rememberedValue()
        if (clickChanged || remembered === Composer.Empty) {
            remembered = { haptic.performHapticFeedback(); onClick?.invoke() }
            composer.updateRememberedValue(remembered)
        }
        val clickHandler = remembered as Function0<*>
        composer.endReplaceGroup()
        composer.emit {
            androidx.compose.foundation.Image(
                painter,
                null,
                clipped.clickable(onClick = clickHandler as () -> Unit),
                contentScale = contentScale,
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> closeIconButton(modifierValue, shapeValue, onClick, c, updateChangedFlags(changed or 1), defaults) }

    }
}

/**
 * Hosts an Android view built by NumberPickerFactory inside a layout node that uses
 * NodeUpdater.boxMeasurePolicy(TopStart), sized by intrinsic minimum width and height.
 * PickerOverlayDrawer paints behind it in the theme's pickerOverlay colour. Omitted padding
 * becomes 0 dp, wrapSelectorWheel becomes true, typeface becomes Typeface.DEFAULT and description
 * becomes null. modifier has no default and is asserted non-null.
 */
@JvmName("NumberPicker")
public fun numberPicker(
    selectedIndex: Int,
    values: List<*>,
    onIndexChange: Function1<*, *>,
    modifier: Modifier?,
    padding: androidx.compose.foundation.layout.PaddingValues?,
    wrapSelectorWheel: Boolean,
    textSize: Long,
    typeface: Typeface?,
    contentDescription: String?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    var wrapSelectorWheel = wrapSelectorWheel
    val composer = composerParam as Composer
    composer.startRestartGroup(1150545582)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(selectedIndex)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(values)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onIndexChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val paddingDefault = defaults and 0x10
    var paddingValue = padding
    if (paddingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(padding)) 16384 else 8192)
    }
    val wrapDefault = defaults and 0x20
    if (wrapDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(wrapSelectorWheel)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(textSize)) 1048576 else 524288)
    }
    val typefaceDefault = defaults and 0x80
    var typefaceValue = typeface
    if (typefaceDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(typeface)) 8388608 else 4194304)
    }
    val descriptionDefault = defaults and 0x100
    if (descriptionDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(contentDescription)) 67108864 else 33554432)
    }
    val descriptionValue: String?
    if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        descriptionValue = contentDescription
    } else {
        if (paddingDefault != 0) {
            paddingValue = androidx.compose.foundation.layout.PaddingValues(Dp(0f))
        }
        if (wrapDefault != 0) {
            wrapSelectorWheel = true
        }
        if (typefaceDefault != 0) {
            typefaceValue = Typeface.DEFAULT
        }
        descriptionValue = if (descriptionDefault != 0) null else contentDescription
        // textSize is a packed TextUnit whose bits 32-39 hold the unit type, and 1L shl 32 is the
        // sp type; em or unspecified sizes throw. Example: 16.sp passes.
        if ((textSize and 0xff00000000L) != 4294967296L) {
            throw IllegalArgumentException("Only SP text size values are supported.")
        }
        // An empty list throws before any node is emitted, so the group structure is never left
        // half-open by this check.
        if (values.isEmpty()) {
            throw IllegalArgumentException("Values can't be empty.")
        }
        // Despite its name this holds the current LayoutDirection; it is passed to the factory and
        // is one of the keys that rebuild it.
        val density = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
        composer.startReplaceGroup(-1358200113)
        val intrinsicSize = androidx.compose.foundation.layout.IntrinsicSize.Min
        var pickerModifier = modifier!!.height(intrinsicSize).width(
            intrinsicSize,
        )
        val empty = Composer.Empty
        val base = Modifier
        // Semantics are attached only when a description exists; the remembered block is rebuilt
        // when the text changes.
        if (descriptionValue != null) {
            composer.startReplaceGroup(1756172159)
            val descriptionChanged = composer.changed(descriptionValue)
            var remembered = composer.rememberedValue()
            if (descriptionChanged || remembered === empty) {
                remembered = { receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver -> receiver.contentDescription = descriptionValue }
                composer.updateRememberedValue(remembered)
            }
            val semantics = remembered as Function1<*, *>
            composer.endReplaceGroup()
            pickerModifier = pickerModifier.then(base.semantics(false, semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit))
        }
        composer.endReplaceGroup()
        // The layout node is emitted by hand. It is created when inserting and reused otherwise,
        // its measure policy, composition locals and modifier are handed to NodeUpdater.set, and
        // the compound key hash is written only when inserting or when it differs from the
        // remembered value. endNode below closes it after its single AndroidView child.
        val measurePolicy = NodeUpdater.boxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(pickerModifier)
        val factory = NodeUpdater.constructor()
        if (composer.applier !is Applier<*>) {
            error("Invalid applier")
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            NodeUpdater.useNode(composer)
        }
        NodeUpdater.set(composer, measurePolicy, NodeUpdater.setMeasurePolicy())
        NodeUpdater.set(composer, localMap, NodeUpdater.setResolvedCompositionLocals())
        val setCompositeKeyHash = NodeUpdater.setCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            NodeUpdater.set(composer, compositeKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(composer, materialized, NodeUpdater.setModifier())
        composer.startReplaceGroup(1756177582)
        var rememberedInit = composer.rememberedValue()
        if (rememberedInit === empty) {
            // The initialiser is remembered once so that rememberSaveable receives the same lambda
            // on every pass. The Int state starts at 0 and is restored from saved state after the
            // activity is recreated.
            rememberedInit = { androidx.compose.runtime.mutableIntStateOf(0) }
            composer.updateRememberedValue(rememberedInit)
        }
        val initialValue = rememberedInit as Function0<*>
        composer.endReplaceGroup()
        val scrollState = composer.call { androidx.compose.runtime.saveable.rememberSaveable(init = initialValue as () -> MutableIntState) }
        val haptic = composer.consume(LocalHapticPerformer) as HapticPerformer
        val theme = LocalAppColors
        val dividerColor = (composer.consume(theme) as AppColors).pickerOverlay
        val textColor = (composer.consume(theme) as AppColors).onSurface
        composer.startReplaceGroup(1756186464)
        // The factory is rebuilt when the selectedIndex, values, onIndexChange, padding, wrap or
        // textSize slot reads different, or when textColor, the typeface instance, the layout
        // direction, scrollState or haptic changed. Example: selectedIndex moving from 3 to 4 sets
        // slot 0 to 4, so a new factory is built.
        val factoryChanged = ((dirty and 0x380) == 256) or
            (((0x380000 and dirty) == 1048576) or composer.changed(textColor) or composer.changedInstance(typefaceValue) or
                ((0x70000 and dirty) == 131072) or ((0xe000 and dirty) == 16384) or composer.changed(density) or
                ((dirty and 0x70) == 32) or composer.changed(scrollState) or ((dirty and 0xe) == 4)) or
            composer.changedInstance(haptic)
        var rememberedFactory = composer.rememberedValue()
        if (factoryChanged || rememberedFactory === empty) {
            val created = NumberPickerFactory(
                textSize, textColor, typefaceValue, wrapSelectorWheel, paddingValue, density,
                values, selectedIndex, onIndexChange, scrollState, haptic,
            )
            composer.updateRememberedValue(created)
            rememberedFactory = created
        }
        val pickerFactory = rememberedFactory as Function1<*, *>
        composer.endReplaceGroup()
        val fillWidth = base.fillMaxSize(1.0f)
        composer.startReplaceGroup(1756239988)
        // The overlay drawer is rebuilt only when the pickerOverlay colour changes.
        val colorChanged = composer.changed(dividerColor)
        var rememberedDraw = composer.rememberedValue()
        if (colorChanged || rememberedDraw === empty) {
            rememberedDraw = PickerOverlayDrawer(dividerColor)
            composer.updateRememberedValue(rememberedDraw)
        }
        val drawDividers = rememberedDraw as Function1<*, *>
        composer.endReplaceGroup()
        composer.emit {
            androidx.compose.ui.viewinterop.AndroidView(
                pickerFactory as (android.content.Context) -> android.view.View,
                fillWidth.drawBehind(drawDividers as androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit),
            )
        }

        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart passes the resolved padding, wrap flag, typeface and description with the
        // same defaults mask.
        scope.updateScope { c, _ -> numberPicker(
            selectedIndex, values, onIndexChange, modifier, paddingValue, wrapSelectorWheel,
            textSize, typefaceValue, descriptionValue, c, updateChangedFlags(changed or 1), defaults,
        ) }
    }
}

/**
 * Delegates to buttonImpl with a null elevation and a 1 dp border in the colour scheme's outline
 * colour. On a fresh composition the border and enabled come from these fixed values, enabled
 * being true, rather than from the arguments. A restart with bit 0 set keeps the border passed to
 * it.
 */
public fun outlinedButton(
    onClick: Function0<*>?,
    modifier: Modifier?,
    enabled: Boolean,
    shape: androidx.compose.ui.graphics.Shape?,
    colors: androidx.compose.material3.ButtonColors?,
    border: androidx.compose.foundation.BorderStroke?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    composerParam: Composer,
    changed: Int,
) {
    var enabled = enabled
    val composer = composerParam as Composer
    composer.startRestartGroup(-1694808287)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    // Slot 2 (enabled) is forced to 3 without comparison.
    var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty2 = dirty2 or (if (composer.changed(shape)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.changed(colors)) 16384 else 8192)
    }
    // Slot 5 (elevation) is set to 3 because buttonImpl always receives null for it. Slot 6
    // (border) additionally gets 0x80000, read as unchanged, when the caller left it uncertain.
    var dirty3 = 0x30000 or dirty2
    if ((0x180000 and changed) == 0) {
        dirty3 = 0xb0000 or dirty2
    }
    // Slot 8 is forced to 3, matching buttonImpl's fixed null argument in that position.
    var dirty4 = 0x6000000 or
        (if ((0xc00000 and changed) == 0) dirty3 or (if (composer.changed(contentPadding)) 8388608 else 4194304) else dirty3)
    if ((0x30000000 and changed) == 0) {
        dirty4 = dirty4 or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    val borderValue: androidx.compose.foundation.BorderStroke?
    if ((0x12492493 and dirty4) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
        borderValue = border
    } else {
        composer.startDefaults()
        val finalDirty: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // The border slot is cleared in both branches, since the border is decided here rather
            // than compared.
            finalDirty = dirty4 and 0x380000.inv()
            borderValue = border
        } else {
            val borderWidth = Dp(1.0f) // OutlinedButtonTokens.OutlineWidth
            composer.startReplaceGroup(-855870548)
            val borderColor = composer.call { androidx.compose.material3.MaterialTheme.colorScheme.outline }
            composer.endReplaceGroup()
            borderValue = androidx.compose.foundation.BorderStroke(borderWidth, androidx.compose.ui.graphics.SolidColor(borderColor))
            finalDirty = dirty4 and 0x380000.inv()
            enabled = true
        }
        composer.endDefaults()
        buttonImpl(
            onClick, modifier, enabled, shape, colors, null, borderValue, contentPadding, content,
            composer, finalDirty and 0x7ffffffe, 0,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> outlinedButton(onClick, modifier, enabled, shape, colors, borderValue, contentPadding, content, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Composes the preset editor screen. On a first or invalidated composition the PresetEditViewModel
 * is always fetched from LocalViewModelStoreOwner; a restart with bit 0 set reuses the model it
 * was given. The function wires finish handling, the discard dialog and a BackHandler, then
 * collects uiState and passes remembered view-model method references to editPresetContent.
 */
@JvmName("PresetEditScreen")
public fun editPresetScreen(viewModel: app.exercise3.PresetEditViewModel?, composerParam: Composer, changed: Int) {
    val composer = composerParam as Composer
    composer.startRestartGroup(-1548594471)
    val model: app.exercise3.PresetEditViewModel?
    if (((changed or 2) and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
        model = viewModel
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            model = viewModel
        } else {
            composer.startReplaceableGroup(1729797275)
            // Throws IllegalStateException when no ViewModelStoreOwner is provided in the
            // composition.
            val owner = composer.call { LocalViewModelStoreOwner.current }
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners with a default factory supply their own creation extras; other owners get
            // CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val modelClass = app.exercise3.PresetEditViewModel::class
            val created = viewModelFor(owner, modelClass, null, null, extras)
            composer.endReplaceGroup()
            model = created as app.exercise3.PresetEditViewModel
        }
        composer.endDefaults()
        composer.emit { theme.HandleFinishCommands(model!!) }
        composer.emit { PresetDiscardDialog(model!!) }
        val empty = Composer.Empty
        composer.startReplaceGroup(-1943618547)
        // Each method reference is remembered keyed on the model. A fresh model::onBackClicked is
        // a new object on every pass, so reusing the remembered one keeps identity checks in
        // editPresetContent unchanged until the model itself changes.
        val backChanged = composer.changed(model)
        var rememberedBack = composer.rememberedValue()
        if (backChanged || rememberedBack === empty) {
            val reference = model!!::onBackClicked
            composer.updateRememberedValue(reference)
            rememberedBack = reference
        }
        val backHandler = rememberedBack as KFunction<*>
        composer.endReplaceGroup()
        // Both the system back gesture and the screen's own back action end up in onBackClicked.
        composer.emit { androidx.activity.compose.BackHandler(onBack = backHandler as () -> Unit) }
        // Subscribing here means every new uiState value recomposes this scope and hands the new
        // state down.
        val uiState = composer.call { model!!.uiState.collectAsState() }.value as preset.edit.state.UiState
        composer.startReplaceGroup(-1943613747)
        val backClickChanged = composer.changed(model)
        var rememberedBackClick = composer.rememberedValue()
        if (backClickChanged || rememberedBackClick === empty) {
            val reference = model!!::onBackClicked
            composer.updateRememberedValue(reference)
            rememberedBackClick = reference
        }
        val onBack = (rememberedBackClick as KFunction<*>) as Function0<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1943612211)
        val saveChanged = composer.changed(model)
        var rememberedSave = composer.rememberedValue()
        if (saveChanged || rememberedSave === empty) {
            val reference = model!!::onSaveClicked
            composer.updateRememberedValue(reference)
            rememberedSave = reference
        }
        val onSave = (rememberedSave as KFunction<*>) as Function0<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1943610444)
        val addChanged = composer.changed(model)
        var rememberedAdd = composer.rememberedValue()
        if (addChanged || rememberedAdd === empty) {
            val reference = model!!::onAddExerciseClicked
            composer.updateRememberedValue(reference)
            rememberedAdd = reference
        }
        val onAddExercise = (rememberedAdd as KFunction<*>) as Function0<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1943608559)
        val exerciseChanged = composer.changed(model)
        var rememberedExercise = composer.rememberedValue()
        if (exerciseChanged || rememberedExercise === empty) {
            val reference = model!!::onExerciseClicked
            composer.updateRememberedValue(reference)
            rememberedExercise = reference
        }
        val onExerciseClick = (rememberedExercise as KFunction<*>) as Function1<*, *>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1943606635)
        val menuChanged = composer.changed(model)
        var rememberedMenu = composer.rememberedValue()
        if (menuChanged || rememberedMenu === empty) {
            val reference = model!!::onExerciseMenuClicked
            composer.updateRememberedValue(reference)
            rememberedMenu = reference
        }
        val onExerciseMenu = (rememberedMenu as KFunction<*>) as Function1<*, *>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1943604884)
        val proChanged = composer.changed(model)
        var rememberedPro = composer.rememberedValue()
        if (proChanged || rememberedPro === empty) {
            val reference = model!!::onProClicked
            composer.updateRememberedValue(reference)
            rememberedPro = reference
        }
        val onPro = (rememberedPro as KFunction<*>) as Function1<*, *>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1943603282)
        val dragChanged = composer.changed(model)
        var rememberedDrag = composer.rememberedValue()
        if (dragChanged || rememberedDrag === empty) {
            rememberedDrag = model!!::onDragFinished
            composer.updateRememberedValue(rememberedDrag)
        }
        val onDragFinished = rememberedDrag as KFunction<*>
        composer.endReplaceGroup()
        editPresetContent(
            uiState, onBack, onSave, onAddExercise, onExerciseClick, onExerciseMenu, onPro,
            onDragFinished as Function1<*, *>, composer, 0,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> editPresetScreen(model, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Compares all eight arguments on every pass and ORs the results into changed. It emits
 * PresetEditLayout unless all are unchanged and skipping is allowed (mask 0x492493, expected
 * 0x492492).
 */
@JvmName("PresetEditContent")
public fun editPresetContent(
    state: preset.edit.state.UiState?,
    onBack: Function0<*>?,
    onSave: Function0<*>?,
    onAddExercise: Function0<*>?,
    onExerciseClick: Function1<*, *>?,
    onExerciseMenu: Function1<*, *>?,
    onPro: Function1<*, *>?,
    onDragFinished: Function1<*, *>?,
    composerParam: Composer,
    changed: Int,
) {
    val composer = composerParam as Composer
    composer.startRestartGroup(-1929467252)
    if (((changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
            (if (composer.changedInstance(onSave)) 256 else 128) or (if (composer.changedInstance(onAddExercise)) 2048 else 1024) or
            (if (composer.changedInstance(onExerciseClick)) 16384 else 8192) or
            (if (composer.changedInstance(onExerciseMenu)) 131072 else 65536) or
            (if (composer.changedInstance(onPro)) 1048576 else 524288) or
            (if (composer.changedInstance(onDragFinished)) 8388608 else 4194304)) and 0x492493) == 4793490 &&
        composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        composer.emit { PresetEditLayout(state, onBack, onSave, onAddExercise, onExerciseClick, onExerciseMenu, onPro, onDragFinished) }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            editPresetContent(state, onBack, onSave, onAddExercise, onExerciseClick, onExerciseMenu, onPro, onDragFinished, c, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Compares all nine arguments on every pass and emits ExerciseItemCard unless all are unchanged. A
 * non-null semanticsTag adds a testTag semantics block, rebuilt when the tag changes. A null tag
 * passes the caller's modifier through as is.
 */
public fun exerciseItem(
    name: String,
    timeText: String,
    typeText: String,
    style: androidx.compose.ui.text.TextStyle?,
    modifier: Modifier?,
    onClick: Function0<*>?,
    onMenuClick: Function0<*>?,
    semanticsTag: String?,
    menuLabel: String?,
    composerParam: Composer,
    changed: Int,
) {
    var itemModifier = modifier
    val composer = composerParam as Composer
    composer.startRestartGroup(1367537878)
    val dirty = changed or (if (composer.changed(name)) 4 else 2) or (if (composer.changed(timeText)) 32 else 16) or
        (if (composer.changed(typeText)) 256 else 128) or (if (composer.changed(style)) 2048 else 1024) or
        (if (composer.changed(modifier)) 16384 else 8192) or (if (composer.changedInstance(onClick)) 131072 else 65536) or
        (if (composer.changedInstance(onMenuClick)) 1048576 else 524288) or (if (composer.changed(semanticsTag)) 8388608 else 4194304) or
        (if (composer.changed(menuLabel)) 67108864 else 33554432)
    if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-550903812)
        if (semanticsTag != null) {
            composer.startReplaceGroup(1599097656)
            val tagChanged = composer.changed(semanticsTag)
            var remembered = composer.rememberedValue()
            if (tagChanged || remembered === Composer.Empty) {
                remembered = { receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver -> receiver.testTag = semanticsTag }
                composer.updateRememberedValue(remembered)
            }
            val semantics = remembered as Function1<*, *>
            composer.endReplaceGroup()
            // The first argument, false, keeps descendants' semantics separate from this node.
            // modifier must be non-null whenever a tag is given.
            itemModifier = modifier!!.then(Modifier.semantics(false, semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit))
        }
        composer.endReplaceGroup()
        composer.emit { ExerciseItemCard(itemModifier, onClick, onMenuClick, menuLabel, name, timeText, typeText, style) }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ ->
            exerciseItem(name, timeText, typeText, style, modifier, onClick, onMenuClick, semanticsTag, menuLabel, c, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Shows a promotional banner chosen by the sales campaign, whose click reports a
 * SubscriptionPlacement built from an event name. The name depends on the placement and the
 * campaign. Omitted arguments: defaults bit 4 makes the modifier Modifier, bit 8 makes the text a
 * ResourceText, and bit 0x10 makes onClick a remembered no-op.
 */
@JvmName("PlacementBanner")
public fun salesCampaignBanner(
    salesCampaign: app.flags.SalesCampaign,
    placement: app.banner.BannerPlacement,
    modifier: Modifier?,
    text: app.text.UiText?,
    onClick: Function1<*, *>?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    val composer = composerParam as Composer
    composer.startRestartGroup(275056685)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(salesCampaign)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 4
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    var textValue = text
    val textDirty = if ((defaults and 8) == 0 && composer.changed(text)) 2048 else 1024
    var dirty2 = dirty or textDirty
    val clickDefault = defaults and 0x10
    var clickValue = onClick
    dirty2 = if (clickDefault != 0) {
        dirty2 or 0x6000
    } else {
        dirty2 or (if (composer.changedInstance(onClick)) 16384 else 8192)
    }
    // The mask covers bit 0 and the low bits of slots 0-4; placement's slot 1 is never compared
    // here, so only the caller's bits for it count.
    if ((dirty2 and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        val base = Modifier
        val empty = Composer.Empty
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                dirty2 = dirty2 and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifierValue = base
            }
            if ((defaults and 8) != 0) {
                val defaultText = app.text.ResourceText(2131952294)
                dirty2 = dirty2 and 0x1c00.inv()
                textValue = defaultText
            }
            if (clickDefault != 0) {
                composer.startReplaceGroup(982622705)
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = { _: Any? -> }
                    composer.updateRememberedValue(remembered)
                }
                clickValue = remembered as Function1<*, *>
                composer.endReplaceGroup()
            }
        }
        composer.endDefaults()
        // Analytics event name for this placement and campaign
        val eventName: String = when (placement.ordinal) {
            0 -> when (salesCampaign.ordinal) {
                0 -> ""
                1 -> SubscriptionPlacement.BF_BANNER_MAIN.value
                2 -> SubscriptionPlacement.NY_BANNER_MAIN.value
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> when (salesCampaign.ordinal) {
                0 -> SubscriptionPlacement.BANNER_CONSTRUCTOR.value
                1 -> SubscriptionPlacement.BF_BANNER_CONSTRUCTOR.value
                2 -> SubscriptionPlacement.NY_BANNER_CONSTRUCTOR.value
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> when (salesCampaign.ordinal) {
                0 -> SubscriptionPlacement.BANNER_WORKOUTS.value
                1 -> SubscriptionPlacement.BF_BANNER_WORKOUTS.value
                2 -> SubscriptionPlacement.NY_BANNER_WORKOUTS.value
                else -> throw NoWhenBranchMatchedException()
            }
            3 -> when (salesCampaign.ordinal) {
                0 -> SubscriptionPlacement.BANNER_HISTORY.value
                1 -> SubscriptionPlacement.BF_BANNER_HISTORY.value
                2 -> SubscriptionPlacement.NY_BANNER_HISTORY.value
                else -> throw NoWhenBranchMatchedException()
            }
            4 -> when (salesCampaign.ordinal) {
                0 -> SubscriptionPlacement.SETTINGS_ITEM.value
                1 -> SubscriptionPlacement.BF_BANNER_SETTINGS.value
                2 -> SubscriptionPlacement.NY_BANNER_SETTINGS.value
                else -> throw NoWhenBranchMatchedException()
            }
            5 -> when (salesCampaign.ordinal) {
                0 -> SubscriptionPlacement.SHARE_LIMIT_BANNER.value
                1 -> SubscriptionPlacement.BF_SHARE_LIMIT_BANNER.value
                2 -> SubscriptionPlacement.NY_SHARE_LIMIT_BANNER.value
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Campaign 0 shows ProOfferBanner. Campaign 1 shows SaleBanner with the caller's modifier.
        // Campaign 2 wraps SaleBanner in a centred full-width node and caps its width.
        when (salesCampaign.ordinal) {
            0 -> {
                composer.startReplaceGroup(982647547)
                composer.startReplaceGroup(982649425)
                // The handler is rebuilt when onClick's slot reads different or the event name
                // changes, so the banner's click always reports the current name.
                val clickChanged = (dirty2 and 0xe000) == 16384
                val handlerChanged = composer.changed(eventName) or clickChanged
                var remembered = composer.rememberedValue()
                if (handlerChanged || remembered === empty) {
                    // The lambda captures clickValue, which is either the caller's callback or the
                    // remembered no-op from the defaults.
                    remembered = { (clickValue as (SubscriptionPlacement) -> Unit).invoke(SubscriptionPlacement(eventName)) }
                    composer.updateRememberedValue(remembered)
                }
                val handler = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.emit { ProOfferBanner(modifierValue, textValue, handler) }
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(982627887)
                composer.startReplaceGroup(982630385)
                val clickChanged = (dirty2 and 0xe000) == 16384
                val handlerChanged = composer.changed(eventName) or clickChanged
                var remembered = composer.rememberedValue()
                if (handlerChanged || remembered === empty) {
                    remembered = { (clickValue as (SubscriptionPlacement) -> Unit).invoke(SubscriptionPlacement(eventName)) }
                    composer.updateRememberedValue(remembered)
                }
                val handler = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.emit { SaleBanner(textValue, modifierValue, handler) }
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(396893966)
                val alignment = Alignment.Center
                val fillWidth = base.fillMaxWidth(1.0f)
                val measurePolicy = NodeUpdater.boxMeasurePolicy(alignment, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fillWidth)
                val factory = NodeUpdater.constructor()
                if (composer.applier !is Applier<*>) {
                    error("Invalid applier")
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    NodeUpdater.useNode(composer)
                }
                NodeUpdater.set(composer, measurePolicy, NodeUpdater.setMeasurePolicy())
                NodeUpdater.set(composer, localMap, NodeUpdater.setResolvedCompositionLocals())
                val setCompositeKeyHash = NodeUpdater.setCompositeKeyHash()
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    NodeUpdater.set(composer, compositeKeyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeUpdater.setModifier())
                // Inside the full-width node the banner itself is limited to 500 dp, so on wide
                // screens it stays centred at that width.
                val sized = modifierValue!!.widthIn(max = Dp(500f))
                composer.startReplaceGroup(-1036881744)
                val handlerChanged = ((dirty2 and 0xe000) == 16384) or composer.changed(eventName)
                var remembered = composer.rememberedValue()
                if (handlerChanged || remembered === empty) {
                    remembered = { (clickValue as (SubscriptionPlacement) -> Unit).invoke(SubscriptionPlacement(eventName)) }
                    composer.updateRememberedValue(remembered)
                }
                val handler = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.emit { SaleBanner(textValue, sized, handler) }
                composer.endNode()
                composer.endReplaceGroup()
            }
            else -> {
                // The empty group keeps the group structure balanced before the throw.
                composer.startReplaceGroup(982626597)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> salesCampaignBanner(salesCampaign, placement, modifierValue, textValue, clickValue, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Hosts snackbars for state through material3 SnackbarHost. content is always replaced by a lambda
 * that shows material3 Snackbar(data), and Modifier is used instead of the modifier argument.
 * state is asserted non-null.
 */
public fun stateHost(state: androidx.compose.material3.SnackbarHostState?, modifier: Modifier?, content: Function3<Any?, Any?, Any?, Any?>?, composerParam: Composer, changed: Int) {
    var contentValue = content
    val composer = composerParam as Composer
    composer.startRestartGroup(431012348)
    // Slots 1 and 2 are forced to 3 (0x1b0), since modifier and content are not taken from the
    // arguments.
    val dirty = (if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed) or 0x1b0
    val resultModifier: Modifier?
    if ((dirty and 0x93) != 146 || !composer.skipping) {
        contentValue = (@Composable { data: androidx.compose.material3.SnackbarData -> androidx.compose.material3.Snackbar(data) }) as Function3<Any?, Any?, Any?, Any?>
        // SnackbarHost below runs the dismiss timeout (LocalAccessibilityManager-aware) itself.
        val base = Modifier
        // material3's SnackbarHost shows the current snackbar with its fade/scale animation.
        composer.emit { androidx.compose.material3.SnackbarHost(state!!, base, contentValue as @Composable (androidx.compose.material3.SnackbarData) -> Unit) }
        resultModifier = base
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> stateHost(state, resultModifier, contentValue, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Delegates to buttonImpl with no elevation and no border. On a fresh composition the shape and
 * colours always come from ButtonDefaults.textShape and textButtonColors() and enabled becomes
 * true. defaults bit 2 replaces the modifier with Modifier, and bit 0x80 replaces the padding with
 * ButtonDefaults.TextButtonContentPadding.
 */
public fun textButton(
    onClick: Function0<*>?,
    modifier: Modifier?,
    enabled: Boolean,
    shape: androidx.compose.ui.graphics.Shape?,
    colors: androidx.compose.material3.ButtonColors?,
    contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    var enabled = enabled
    val composer = composerParam as Composer
    composer.startRestartGroup(-2106428362)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // Slot 2 (enabled) is forced to 3; slots 3 and 4 (shape, colors) are marked unchanged (0x400
    // and 0x2000) when the caller left them uncertain.
    var dirty2 = dirty or 0x180
    if ((changed and 0xc00) == 0) {
        dirty2 = dirty or 0x580
    }
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or 0x2000
    }
    // 0x1b0000 marks slots 5 and 6 with 3, matching the null elevation and border handed to
    // buttonImpl.
    var dirty3 = 0x1b0000 or dirty2
    val paddingDefault = defaults and 0x80
    var paddingValue = contentPadding
    if (paddingDefault != 0) {
        dirty3 = 0xdb0000 or dirty2
    } else if ((0xc00000 and changed) == 0) {
        dirty3 = dirty3 or (if (composer.changed(contentPadding)) 8388608 else 4194304)
    }
    var dirty4 = dirty3 or 0x6000000
    if ((0x30000000 and changed) == 0) {
        dirty4 = dirty4 or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    var colorsValue: androidx.compose.material3.ButtonColors?
    val shapeValue: androidx.compose.ui.graphics.Shape?
    if ((0x12492493 and dirty4) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
        colorsValue = colors
        shapeValue = shape
    } else {
        composer.startDefaults()
        val finalDirty: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // Slots 3 and 4 are cleared in both branches because shape and colours are decided
            // here.
            finalDirty = dirty4 and 0xfc00.inv()
            shapeValue = shape
            colorsValue = colors
        } else {
            modifierValue = if (modifierDefault != 0) Modifier else modifierValue
            shapeValue = composer.call { androidx.compose.material3.ButtonDefaults.textShape }
            // The defaults are cached on the colour scheme by material3 itself.
            colorsValue = composer.call { androidx.compose.material3.ButtonDefaults.textButtonColors() }
            if (colorsValue == null) {
                // Cached default colors on the color scheme
                val transparent = androidx.compose.ui.graphics.Color.Transparent
                val contentColor = composer.call { androidx.compose.material3.MaterialTheme.colorScheme.primary }
                val disabledContentColor = composer.call { androidx.compose.material3.MaterialTheme.colorScheme.onSurface }.copy(alpha = 0.38f)
                val created = androidx.compose.material3.ButtonColors(transparent, contentColor, transparent, disabledContentColor)
                colorsValue = created
            }
            finalDirty = dirty4 and 0xfc00.inv()
            paddingValue = if (paddingDefault != 0) androidx.compose.material3.ButtonDefaults.TextButtonContentPadding else paddingValue
            enabled = true
        }
        composer.endDefaults()
        buttonImpl(
            onClick, modifierValue, enabled, shapeValue, colorsValue, null, null, paddingValue, content,
            composer, finalDirty and 0x7ffffffe, 0,
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> textButton(onClick, modifierValue, enabled, shapeValue, colorsValue, paddingValue, content, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Emits a material3 RadioButton with a null onClick, so the button handles no clicks itself and
 * the parent must handle selection. On a fresh composition enabled defaults to true (defaults bit
 * 8), a remembered MutableInteractionSource is used and the modifier is Modifier. Colours come
 * from LocalAppColors: onSurface when selected, and onSurfaceSecondary when unselected and for
 * both disabled states.
 */
@JvmName("ToggleSwitch")
public fun radioButton(
    selected: Boolean,
    modifier: Modifier?,
    enabled: Boolean,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    colors: androidx.compose.material3.RadioButtonColors?,
    composerParam: Composer,
    changed: Int,
    defaults: Int,
) {
    var enabled = enabled
    val composer = composerParam as Composer
    composer.startRestartGroup(-799643512)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(selected)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // Slot 1 stands for the constant null onClick handed to RadioButton.
        dirty = dirty or (if (composer.changedInstance(null)) 32 else 16)
    }
    var dirty2 = dirty or 0x180
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty2 = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        dirty2 = dirty2 or (if (composer.changed(enabled)) 2048 else 1024)
    }
    var dirty3 = dirty2 or 0x6000
    if ((0x30000 and changed) == 0) {
        // Slots 2 and 4 are forced to 3; slot 5 (colors) is marked unchanged (0x10000) when the
        // caller left it uncertain.
        dirty3 = 0x16000 or dirty2
    }
    val modifierValue: Modifier?
    val sourceValue: androidx.compose.foundation.interaction.MutableInteractionSource?
    val colorsValue: androidx.compose.material3.RadioButtonColors?
    if ((0x12493 and dirty3) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        modifierValue = modifier
        sourceValue = interactionSource
        colorsValue = colors
    } else {
        composer.startDefaults()
        val finalDirty: Int
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            finalDirty = dirty3 and 0x70000.inv()
            modifierValue = modifier
            sourceValue = interactionSource
            colorsValue = colors
        } else {
            if (enabledDefault != 0) {
                enabled = true
            }
            composer.startReplaceGroup(1342171918)
            val rememberedSource = composer.rememberedValue()
            val empty = Composer.Empty
            // The interaction source is created once and kept in the slot table, so press state
            // survives recompositions.
            sourceValue = (if (rememberedSource === empty) androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) } else rememberedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
            composer.endReplaceGroup()
            composer.startReplaceGroup(587443822)
            val theme = LocalAppColors
            var selectedColor = (composer.consume(theme) as AppColors).onSurface
            var unselectedColor = (composer.consume(theme) as AppColors).onSurfaceSecondary
            var disabledColor = (composer.consume(theme) as AppColors).onSurfaceSecondary
            if ((0 and 1) != 0) {
                selectedColor = composer.currentLocalStyle().secondary
            }
            if ((0 and 2) != 0) {
                unselectedColor = composer.currentLocalStyle().onSurface.copy(alpha = 0.6f)
            }
            if ((0 and 4) != 0) {
                val onSurface = composer.currentLocalStyle().onSurface
                disabledColor = onSurface.copy(alpha = 0.38f) // ContentAlpha.disabled
            }
            // The colours object is rebuilt only when one of the three colours changes.
            val colorsChanged = composer.changed(selectedColor) or composer.changed(unselectedColor) or composer.changed(disabledColor)
            var rememberedColors = composer.rememberedValue()
            if (colorsChanged || rememberedColors === empty) {
                // The disabled colour is passed twice, once for the disabled selected state and
                // once for the disabled unselected state.
                rememberedColors = androidx.compose.material3.RadioButtonColors(selectedColor, unselectedColor, disabledColor, disabledColor)
                composer.updateRememberedValue(rememberedColors)
            }
            colorsValue = rememberedColors as androidx.compose.material3.RadioButtonColors
            composer.endReplaceGroup()
            finalDirty = dirty3 and 0x70000.inv()
            modifierValue = Modifier
        }
        composer.endDefaults()
        composer.emit { androidx.compose.material3.RadioButton(selected, null, modifierValue!!, enabled, colorsValue!!, sourceValue) }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> radioButton(selected, modifierValue, enabled, sourceValue, colorsValue, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Loads a Lottie asset composition and suspends until it is ready. It starts the task from
 * internalLottieComposition and resumes through LottieTaskResumer registered as both success and
 * failure listener, tagged 0 and 1. Then, only when the composition has images, it runs
 * LottieImageLoader on Dispatchers.IO, and after that, only when it has fonts, LottieFontLoader,
 * each call suspending until the loader finishes.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("loadLottieAnimation")
public suspend fun loadLottieComposition(
    context: Context,
    spec: com.airbnb.lottie.compose.LottieCompositionSpec.Asset?,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?,
): com.airbnb.lottie.LottieComposition {
    val task = internalLottieComposition(context, spec, cacheKey)
    val composition = suspendCancellableCoroutine<com.airbnb.lottie.LottieComposition> { continuation ->
        task.addListener(LottieTaskResumer(continuation, 0) as com.airbnb.lottie.LottieListener<com.airbnb.lottie.LottieComposition>)
        task.addFailureListener(LottieTaskResumer(continuation, 1) as com.airbnb.lottie.LottieListener<Throwable>)
    }
    if (!composition.images.isEmpty()) {
        withContext(
            Dispatchers.IO,
            LottieImageLoader(composition, context, imageAssetsFolder, null) as suspend CoroutineScope.() -> Any?,
        )
    }
    if (!composition.fonts.isEmpty()) {
        withContext(
            Dispatchers.IO,
            LottieFontLoader(composition, context, fontAssetsFolder, fontFileExtension, null) as suspend CoroutineScope.() -> Any?,
        )
    }
    return composition
}

/**
 * Registers a back callback that starts enabled and passes itself to onBackPressed, so the handler
 * can disable or remove it. With an owner, the dispatcher ties the callback to that lifecycle;
 * without one it stays registered until removed.
 */
public fun addBackCallback(dispatcher: androidx.activity.OnBackPressedDispatcher, owner: LifecycleOwner?, onBackPressed: Function1<*, *>) {
    val callback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (onBackPressed as (androidx.activity.OnBackPressedCallback) -> Unit).invoke(this)
        }
    }
    if (owner != null) {
        dispatcher.addCallback(owner, callback)
        return
    }
    dispatcher.addCallback(callback)
}

public suspend fun androidx.compose.ui.node.DelegatableNode.bringIntoView(boundsProvider: Function0<*>?) {
    // A node that is not attached has no coordinates or view, so the request is dropped.
    if (!node.isAttached) {
        return
    }
    // Compose 1.7 has no public node-level request: the bounds (the given ones, else the whole
    // node) are asked of the hosting view's parents.
    val coordinates = requireLayoutCoordinates()
    // A null provider, or a provider returning null, means the whole node: a Rect from the origin
    // to the node's size.
    val bounds = boundsProvider?.invoke() as androidx.compose.ui.geometry.Rect? ?: androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Offset.Zero, coordinates.size.toSize())
    // Converting the top-left to root coordinates places the rect in the hosting view's space.
    // Example: a 100 x 40 node at root (10, 200) becomes Rect(10, 200, 110, 240).
    val topLeft = coordinates.localToRoot(bounds.topLeft)
    // Coordinates are truncated to Int, so fractional edges round toward zero.
    requireView().requestRectangleOnScreen(Rect(topLeft.x.toInt(), topLeft.y.toInt(), (topLeft.x + bounds.width).toInt(), (topLeft.y + bounds.height).toInt()))
}

/**
 * Builds a BoringLayout with line spacing multiplier 1 and no extra spacing; metrics must come
 * from a successful isBoring check, such as getBoringMetrics.
 */
public fun createBoringLayout(
    text: CharSequence,
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment,
    metrics: BoringLayout.Metrics,
    includePad: Boolean,
    ellipsize: TextUtils.TruncateAt?,
    ellipsizedWidth: Int,
): BoringLayout {
    return BoringLayout(text, paint, width, alignment, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth)
}

/**
 * Returns an Executor whose tasks are posted to the handler and run on its Looper's thread.
 */
public fun handlerExecutor(handler: Handler): java.util.concurrent.Executor {
    return androidx.core.os.ExecutorCompat.create(handler)
}

/**
 * Parses input[startPos, endPos) as an IPv6 address into 16 bytes, two per group, returning null
 * on any malformed input. b is the next byte to fill and compress records where "::" stood. A
 * trailing dotted IPv4 part fills the last four bytes. A short address without "::" is rejected,
 * and one with "::" has its tail moved to the end with zeros in between.
 */
public fun parseIpv6Address(startPos: Int, endPos: Int, input: String): InetAddress? {
    var pos = startPos
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1
    while (pos < endPos) {
        // A group that would start past byte 15 means too many groups.
        if (b == 16) {
            return null
        }
        val afterColons = pos + 2
        // A second "::" is rejected. b advances by 2 first, so "::" stands for at least one zero
        // group, and compress points just past it.
        if (afterColons <= endPos && input.startsWith("::", pos, false)) {
            if (compress != -1) {
                return null
            }
            b += 2
            compress = b
            // "::" ending the input, as in "1::", leaves no group to read after it.
            if (afterColons == endPos) {
                break
            }
            groupOffset = afterColons
        } else {
            // Only the first group may lack a leading separator; every later one must start with
            // ':' unless a '.' turns the last group into IPv4 octets.
            if (b != 0) {
                if (!input.startsWith(":", pos, false)) {
                    if (input.startsWith(".", pos, false)) {
                        // Trailing embedded IPv4 address
                        var addressOffset = b - 2
                        val ipv4Start = addressOffset
                        while (groupOffset < endPos) {
                            if (addressOffset == 16) {
                                return null
                            }
                            if (addressOffset != ipv4Start) {
                                if (input[groupOffset] != '.') {
                                    return null
                                }
                                groupOffset++
                            }
                            var value = 0
                            var i = groupOffset
                            while (i < endPos) {
                                val c = input[i]
                                if (c < '0' || c > '9') {
                                    break
                                }
                                // A zero value after the first digit means a leading zero, e.g.
                                // "01", which is rejected.
                                if (value == 0 && groupOffset != i) {
                                    return null
                                }
                                value = value * 10 + c.code - 48
                                if (value > 255) {
                                    return null
                                }
                                i++
                            }
                            // An empty octet, as in "1..2", is rejected.
                            if (i - groupOffset == 0) {
                                return null
                            }
                            address[addressOffset] = value.toByte()
                            addressOffset++
                            groupOffset = i
                        }
                        // Exactly four octets leave addressOffset at b + 2; any other count falls
                        // through to the null below.
                        if (addressOffset == b + 2) {
                            b += 2
                            break
                        }
                    }
                    return null
                }
                pos++
            }
            groupOffset = pos
        }
        var value = 0
        pos = groupOffset
        while (pos < endPos) {
            val hexDigit = Character.digit(input[pos], 16)
            if (hexDigit == -1) {
                break
            }
            value = (value shl 4) + hexDigit
            pos++
        }
        val groupLength = pos - groupOffset
        // A group must have one to four hex digits; "12345" or an empty group after ':' gives
        // null.
        if (groupLength == 0 || groupLength > 4) {
            return null
        }
        val next = b + 1
        // The group is stored high byte first: 0xdb8 becomes 0x0d and 0xb8.
        address[b] = ((value ushr 8) and 0xff).toByte()
        b += 2
        address[next] = (value and 0xff).toByte()
    }
    if (b != 16) {
        if (compress == -1) {
            return null
        }
        // Example "1::2": b ends at 6 with compress 4, so the 2-byte tail moves to bytes 14-15 and
        // bytes 4 to 13 are zeroed.
        val length = b - compress
        System.arraycopy(address, compress, address, 16 - length, length)
        Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
    }
    return InetAddress.getByAddress(address)
}

/**
 * Deletes everything inside dir, depth first, but not dir itself. A directory that cannot be found
 * is a no-op. An IOException on one entry does not stop the rest; the first one is thrown after
 * all entries have been tried.
 */
public fun okio.FileSystem.deleteRecursively(dir: okio.Path) {
    val files: List<okio.Path> =
        try {
            list(dir)
        } catch (e: FileNotFoundException) {
            return
        }
    var firstException: IOException? = null
    val it = files.iterator()
    while (it.hasNext()) {
        val containedFile = it.next()
        try {
            // Children are emptied before their directory is deleted, since a directory must be
            // empty to be removed.
            if (metadata(containedFile).isDirectory) {
                deleteRecursively(containedFile)
            }
            delete(containedFile)
        } catch (e2: IOException) {
            if (firstException == null) {
                firstException = e2
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

/**
 * From API 28 the platform handles unhandled key events itself, so this returns false there.
 */
public fun View.dispatchUnhandledKeyEvent(event: KeyEvent): Boolean {
    if (android.os.Build.VERSION.SDK_INT >= 28) {
        return false
    }
    // androidx.core's UnhandledKeyEventManager is private; its public entry hands the event to the
    // view that captured this key and reports whether it was taken.
    return androidx.core.view.KeyEventDispatcher.dispatchBeforeHierarchy(this, event)
}

/**
 * Dispatches a key event for a window callback. A null component gives false, and API 28 and above
 * go straight to component.superDispatchKeyEvent. Below that, an Activity callback first offers
 * the menu key to its action bar, then to its window and, through the decor view's dispatcher
 * state, to the activity itself. A Dialog callback first offers the key to its key listener.
 * Otherwise the cached owner view is tried before the component.
 */
public fun dispatchKeyEventForCallback(
    component: androidx.core.view.KeyEventDispatcher.Component?,
    cachedOwner: View?,
    callback: Window.Callback?,
    event: KeyEvent,
): Boolean {
    if (component == null) {
        return false
    }
    val sdk = android.os.Build.VERSION.SDK_INT
    if (sdk >= 28) {
        return component.superDispatchKeyEvent(event)
    }
    if (callback is Activity) {
        // Reports the key press as user interaction before any dispatch, whatever the outcome.
        callback.onUserInteraction()
        val activity = callback
        val window = activity.getWindow()
        // Only a window with feature 8, an action bar and key code 82 take the action-bar
        // shortcut.
        if (window.hasFeature(8)) {
            val actionBar = activity.getActionBar()
            if (event.getKeyCode() == 82 && actionBar != null) {
                if (!menuKeyLookupDone) {
                    try {
                        onMenuKeyEventMethod =
                            actionBar.javaClass
                                .getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java,
                                )
                    } catch (e: NoSuchMethodException) {
                        // Do nothing.
                    }
                    menuKeyLookupDone = true
                }
                val method = onMenuKeyEventMethod
                var result = false
                try {
                    if (method != null) {
                        val rawResult = method.invoke(actionBar, event)
                        if (rawResult != null) {
                            result = rawResult as Boolean
                        }
                    }
                } catch (e: IllegalAccessException) {
                    result = false
                } catch (e: InvocationTargetException) {
                    result = false
                }
                // A key consumed by the action bar ends dispatch; otherwise, or when the method
                // cannot be invoked, the window gets the key.
                if (result) {
                    return true
                }
            }
        }
        // handled defaults to true, so a key taken by the window or by the decor view's
        // pre-hierarchy dispatch counts as consumed.
        var handled = true
        if (!window.superDispatchKeyEvent(event)) {
            val decorView = window.getDecorView()
            if (if (android.os.Build.VERSION.SDK_INT < 28) !androidx.core.view.KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event) else true) {
                // event.dispatch calls the activity's own key callbacks and tracks long presses in
                // the decor view's dispatcher state.
                handled = event.dispatch(activity, decorView?.keyDispatcherState, activity)
            }
        }
        return handled
    }
    if (callback is Dialog) {
        if (!onKeyListenerLookupDone) {
            try {
                val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                onKeyListenerField = field
                field.setAccessible(true)
            } catch (_: NoSuchFieldException) {
                // Do nothing.
            }
            onKeyListenerLookupDone = true
        }
        val keyListenerField = onKeyListenerField
        var keyListener: DialogInterface.OnKeyListener? = null
        try {
            if (keyListenerField != null) {
                // Reading the private listener field makes the dialog's OnKeyListener run before
                // its window, like a normal dialog key dispatch.
                keyListener = keyListenerField.get(callback) as DialogInterface.OnKeyListener?
            }
        } catch (_: IllegalAccessException) {
        }
        var handled = true
        if (keyListener == null || !keyListener.onKey(callback, event.keyCode, event)) {
            // The dialog must have a window at this point; the assertion throws otherwise.
            val window = callback.window!!
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (if (android.os.Build.VERSION.SDK_INT < 28) !androidx.core.view.KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event) else true) {
                    handled = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
        }
        return handled
    }
    if (cachedOwner != null) {
        // Below API 28 the cached owner view gets the key first; on 28 and above this step always
        // reports false.
        if (if (sdk >= 28) false else androidx.core.view.KeyEventDispatcher.dispatchBeforeHierarchy(cachedOwner, event)) {
            return true
        }
    }
    return component.superDispatchKeyEvent(event)
}

/**
 * Throws IllegalStateException unless called on the main Looper's thread; the thread is looked up
 * once and then reused.
 */
public fun checkMainThread() {
    if (mainThread == null) {
        mainThread = Looper.getMainLooper().getThread()
    }
    if (Thread.currentThread() !== mainThread) {
        throw IllegalStateException("Must be called on the Main thread.")
    }
}

/**
 * Returns this view followed by all its descendants, depth first, as produced by androidx.core's
 * allViews.
 */
public fun View.observeViewFlow(): Sequence<View> {
    return this.allViews

}
