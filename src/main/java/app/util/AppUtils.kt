/*
 * Collects static helpers in the companion object: screen and window metrics built on one cached
 * metrics provider, coroutine Job and context helpers, Compose shape and drawing helpers,
 * system-property parsing, lifecycle observer registration, and the timer screen's composables.
 * getWindowSizeClass asks getWindowMetricsProvider for the provider several times, and the cache
 * makes every one of those calls return the same instance; isTablet builds its answer from that
 * ScreenConfig. TimerScreen reads the view model's UI state and passes it, with method references,
 * to TimerScreenContent, which splits the callbacks between the top bar and the body. The abstract
 * members at the top of AppUtils belong to instances, and subclasses implement them.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.DispatchLambda
import app.analytics.ViewModelRefAction
import com.zenrolio.interval.timer.feature.timer.TimerViewModel
import com.google.android.gms.tasks.Task
import components.SurfaceCard
import components.TimerScreenEffects
import components.TimerScreenEvents
import app.state.delegates.DefaultSavedStateDelegate
import dialogs.MessageDialog
import display.MaximumWindowMetrics
import display.WindowMetrics
import events.EventTarget
import helpers.dimensionToPixels
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose as awaitProducerClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import lifecycle.LifecycleCallbacksObserver
import lifecycle.LifecycleEventsObserver
import scaffold.AppScaffold
import app.screen.ScreenAspectRatio
import screen.ScreenConfig
import screen.ScreenDensity
import app.screen.ScreenDimension
import screen.ScreenLayout
import app.screen.ScreenScalingFactors
import shape.MaxLinesState
import shared.ImageMeasurePolicy
import lifecycle.LifecycleCallback
import shared.sendEvent
import app.settings.StreamType as Telemetry
import timerui.ConfirmationDialog
import timerui.SalesBannerId
import timerui.TimerContent
import timerui.TimerTopBar
import app.timer.ui2.TimerUiState
import toggles.ToggleRowContent
import toggles.ToggleRowDefaults
import com.zenrolio.interval.timer.feature.timer.onPresetClicked
import com.zenrolio.interval.timer.feature.timer.onMinusSetClicked
import com.zenrolio.interval.timer.feature.timer.onPlusSetClicked
import com.zenrolio.interval.timer.feature.timer.onMinusWorkClicked
import com.zenrolio.interval.timer.feature.timer.onPlusWorkClicked
import com.zenrolio.interval.timer.feature.timer.onMinusRestClicked
import com.zenrolio.interval.timer.feature.timer.onPlusRestClicked
import com.zenrolio.interval.timer.feature.timer.onStartTimerClicked
import com.zenrolio.interval.timer.feature.timer.onSetsClicked
import com.zenrolio.interval.timer.feature.timer.onWorkClicked
import com.zenrolio.interval.timer.feature.timer.onRestClicked
import com.zenrolio.interval.timer.feature.timer.onSkipLastRestChanged
import com.zenrolio.interval.timer.feature.timer.onAddPresetClicked
import com.zenrolio.interval.timer.feature.timer.onProClicked
import com.zenrolio.interval.timer.feature.timer.onSalesBannerClicked
import timerui.dialog

/**
 * The companion's helpers need no AppUtils instance, while a concrete subclass must supply all
 * five abstract members declared below.
 */
abstract class AppUtils {

    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isSingleLine(): Boolean

    abstract fun setSingleLineMode(enabled: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun applyTransformation(method: TransformationMethod): TransformationMethod

    companion object {
        @JvmField
        var cachedProvider: WindowMetrics? = null

        /**
         * Returns the cached provider if there is one. Otherwise it builds a provider from the
         * application context rather than the caller's context, so the cached object keeps the
         * application context. The class is chosen once: MaximumWindowMetrics on API 30 (R) and
         * above, WindowMetrics below that. Later calls reuse that choice whatever context they
         * pass.
         */
        @JvmStatic
        fun getWindowMetricsProvider(context: Context): WindowMetrics {
            return cachedProvider ?: run {
                val provider =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MaximumWindowMetrics(context.applicationContext)
                    } else {
                        WindowMetrics(context.applicationContext)
                    }
                // Storing the provider before returning it lets each later call reuse this
                // instance, including the repeated lookups in getWindowSizeClass.
                cachedProvider = provider
                provider
            }
        }

        /**
         * Uses the identity hash, so an overridden hashCode has no effect; a null argument hashes
         * to 0 and yields "0".
         */
        @JvmStatic
        fun identityHashHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

        /**
         * Looks up the Job element by its key. A context without a Job, such as a bare dispatcher,
         * throws IllegalStateException with the context in the message.
         */
        @JvmStatic
        fun CoroutineContext.requireJob(): Job =
            this[Job] ?: error("Current context doesn't contain Job in it: $this")

        /**
         * Throws IllegalStateException both when the key is absent and when it maps to null,
         * because get returns null in both cases.
         */
        @JvmStatic
        fun SavedStateHandle.requireValue(key: String): Any =
            get<Any>(key) ?: error("Required value was null.")

        /**
         * Builds a ScreenConfig from the provider's size, the caller's resource configuration and
         * the provider context's display metrics. Width and height each pair the provider's raw
         * value with dimensionToPixels of that value, using the system display metrics.
         */
        @JvmStatic
        fun getWindowSizeClass(context: Context): ScreenConfig {
            val widthProvider = getWindowMetricsProvider(context)
            val appWidth = ScreenDimension(
                widthProvider.width,
                dimensionToPixels(widthProvider.width, Resources.getSystem().displayMetrics)
            )
            val heightProvider = getWindowMetricsProvider(context)
            val appHeight = ScreenDimension(
                heightProvider.height,
                dimensionToPixels(heightProvider.height, Resources.getSystem().displayMetrics)
            )

            // The size mask keeps only the screen-size bits of screenLayout, which drops the
            // long-screen and layout-direction bits. A value that matches no ScreenLayout entry
            // falls back to UNDEFINED.
            val screenLayout = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val size = ScreenLayout.values().firstOrNull { it.value == screenLayout } ?: ScreenLayout.UNDEFINED
            // densityDpi must equal an entry's value exactly. A density that lies between listed
            // entries falls back to UNDEFINED.
            val densityDpi = getWindowMetricsProvider(context).context.resources.displayMetrics.densityDpi
            val density = ScreenDensity.values().firstOrNull { it.value == densityDpi } ?: ScreenDensity.UNDEFINED
            val providerContext = getWindowMetricsProvider(context).context
            // density and scaledDensity come from the provider's context, not the caller's. This
            // differs from screenLayout and smallestScreenWidthDp, which are read from the
            // caller's configuration.
            val scalingFactors = ScreenScalingFactors(
                providerContext.resources.displayMetrics.density,
                providerContext.resources.displayMetrics.scaledDensity
            )
            // Read from the caller's current configuration, so it can differ from the cached
            // provider's context after a configuration change.
            val smallestScreenWidth = context.resources.configuration.smallestScreenWidthDp

            val provider = getWindowMetricsProvider(context)
            // Divides the longer side by the shorter, so the result is at least 1 in either
            // orientation. For example, 1080 by 2400 gives 2400 / 1080 ≈ 2.22. A zero short side
            // gives Infinity, or NaN when both sides are 0, because this is float division and
            // does not throw.
            val aspectRatio = maxOf(provider.width, provider.height).toFloat() /
                minOf(provider.width, provider.height)

            return ScreenConfig(
                appWidth,
                appHeight,
                size,
                density,
                scalingFactors,
                smallestScreenWidth,
                ScreenAspectRatio(aspectRatio)
            )
        }

        /**
         * Maps by ordinal position, not by entry name: ordinals 0, 1 and 2 give 3, 1 and 4.
         * Reordering the enum entries changes the results, and any ordinal above 2 throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        val Telemetry.value: Int
            get() = when (ordinal) {
                0 -> 3
                1 -> 1
                2 -> 4
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Passes the handler straight to Job.invokeOnCompletion. The handler receives null on
         * normal completion or the failure or cancellation cause, and it runs at once if the job
         * has already completed. Disposing the returned handle unregisters it.
         */
        @JvmStatic
        fun invokeOnCompletionHandle(job: Job, handler: (Throwable?) -> Unit): DisposableHandle {
            // A JobSupport registers the node directly. Other jobs get it wrapped in a
            return job.invokeOnCompletion(handler)
        }

        /**
         * A scope without a Job counts as active, so a loop guarded by this check never stops on
         * its own for such a scope.
         */
        @JvmStatic
        val CoroutineScope.isActive: Boolean
            get() = coroutineContext[Job]?.isActive ?: true

        /**
         * Follows the same rule for a bare context: when there is no Job, the answer is true.
         */
        @JvmStatic
        val CoroutineContext.isActive: Boolean
            get() = this[Job]?.isActive ?: true

        // True when all four corners share one radius whose x and y are equal.
        @JvmStatic
        val RoundRect.isUniform: Boolean
            get() {
                val topLeft = topLeftCornerRadius
                // Comparing raw bits makes 0f and -0f unequal and lets a NaN match itself, which
                // plain float == would not do.
                return topLeft.x.toRawBits() == topLeft.y.toRawBits() &&
                    topLeft == topRightCornerRadius &&
                    topLeft == bottomRightCornerRadius &&
                    topLeft == bottomLeftCornerRadius
            }

        /**
         * Rebuilds the whole ScreenConfig on every read. The check is inclusive, so a smallest
         * width of exactly 600 counts as a tablet.
         */
        @JvmStatic
        val Context.isTablet: Boolean
            get() = getWindowSizeClass(this).smallestWidth >= 600

        /**
         * Keeps zero, one or many elements in a single slot. Null means empty, a lone element is
         * stored as itself, and two or more live in an ArrayList that later calls grow in place.
         * For example, null plus a gives a; a plus b gives [a, b]; adding c mutates and returns
         * that same list. A current value that is itself an ArrayList is always treated as the
         * list form, and adding null to an empty slot leaves it null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun addToInlineList(current: Any?, element: Any?): Any? {
            if (current == null) {
                return element
            }
            if (current is ArrayList<*>) {
                (current as ArrayList<Any?>).add(element)
                return current
            }
            // With a capacity of 4 and two elements stored, two more adds fit before the list has
            // to regrow.
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(element)
            return list
        }

        /**
         * x and y are clamped separately, so one can reach zero while the other stays positive.
         * For example, amount 6 turns x=10, y=4 into x=4, y=0, not y=-2. A negative amount
         * enlarges both values, since nothing caps them from above.
         */
        @JvmStatic
        fun shrinkCornerRadius(amount: Float, radius: CornerRadius): CornerRadius {
            // Each of x and y shrinks by amount and is clamped at zero. Example: x=10, y=4,
            // The result is rebuilt from the task's current state: an exceptional state becomes a
            val x = maxOf(0.0f, radius.x - amount)
            val y = maxOf(0.0f, radius.y - amount)
            return CornerRadius(x, y)
        }

        /**
         * Creates the coroutine without starting it, wraps it with the context's interceptor so
         * the first step goes through the dispatcher, then resumes it with Unit to start the body.
         * If creation or that first resume throws, the completion is failed with the same
         * exception and the exception is rethrown, so both the completion and the caller see it.
         */
        @JvmStatic
        fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>) {
            try {
                createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                // A DispatchException is unwrapped to its cause. The completion is failed with
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        /**
         * Binds this handle, key and default into one delegate object. Because the function is
         * internal, it is visible only within this module.
         */
        @JvmStatic
        internal fun SavedStateHandle.savedState(key: String, default: Any): DefaultSavedStateDelegate<Any> =
            DefaultSavedStateDelegate(this, key, default)

        /**
         * A missing property, or a SecurityException while reading it, returns defaultValue with
         * no range check. A present value must parse as a Long and lie within minValue..maxValue
         * inclusive, or IllegalStateException is thrown. With a range of 1..10, "10" returns 10,
         * while "11" and "abc" both throw. Whitespace is not trimmed, so " 5" fails to parse.
         */
        @JvmStatic
        fun getLongProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            val value = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            } ?: return defaultValue
            val longValue = value.toLongOrNull()
                ?: error("System property '$name' has unrecognized value '$value'")
            if (longValue in minValue..maxValue) {
                return longValue
            }
            error("System property '$name' should be in range $minValue..$maxValue, but is '$longValue'")
        }

        // Bit 8 of flags selects Int.MAX_VALUE as the upper bound.
        @JvmStatic
        fun getIntProperty(defaultValue: Int, flags: Int, name: String): Int =
            getLongProperty(
                name,
                defaultValue.toLong(),
                1,
                if (flags and 8 != 0) Int.MAX_VALUE.toLong() else 2097150
            ).toInt()

        /**
         * Builds "toString@hex" and falls back to "className@hex" when toString throws. A throwing
         * toString therefore cannot break the debug text, and both forms end with the same
         * identity hash.
         */
        @JvmStatic
        fun Continuation<*>.toDebugString(): String {
            val result = runCatching { "$this@${identityHashHex(this)}" }
            return if (result.exceptionOrNull() != null) {
                "${javaClass.name}@${identityHashHex(this)}"
            } else {
                result.getOrThrow()
            }
        }

        /**
         * Both counts must be at least 1, and minLines must not exceed maxLines; equal values
         * pass. The positivity check runs first, so (0, -1) gets the greater-than-zero message,
         * while (3, 2) gets the ordering message.
         */
        @JvmStatic
        fun checkLineRange(minLines: Int, maxLines: Int) {
            if (minLines <= 0 || maxLines <= 0) {
                throw IllegalArgumentException("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            if (minLines <= maxLines) {
                return
            }
            throw IllegalArgumentException("minLines $minLines must be less than or equal to maxLines $maxLines")
        }

        @JvmStatic
        fun createMaxLinesState(lines: Int): MaxLinesState = MaxLinesState(lines)

        // Gives the thread to other coroutines of the same dispatcher; a cancelled coroutine throws.
        @JvmStatic
        suspend fun yieldNow(): Unit = kotlinx.coroutines.yield()

        /**
         * The radius is a fixed Dp, so it does not scale with the size of the shape it is applied
         * to.
         */
        @JvmStatic
        fun cornerRadiusOf(radius: Dp): CornerSize = CornerSize(radius)

        /**
         * CoroutineScope(context) adds a new Job when the context has none, so the returned scope
         * can always be cancelled. A context that already holds a Job keeps that Job.
         */
        @JvmStatic
        fun withJobIfMissing(context: CoroutineContext): CoroutineScope =
            CoroutineScope(context)

        /**
         * Shows MessageDialog only while the state's dialog is a ConfirmationDialog; any other
         * value, including null, shows nothing. collectAsState keeps collecting regardless of
         * lifecycle state, unlike the lifecycle-aware collection in TimerScreen. The confirm and
         * dismiss actions are remembered per view model, so new ones are created only when the
         * view model changes.
         */
        @Composable
        @JvmStatic
        fun TimerConfirmationDialog(viewModel: TimerViewModel) {
            val dialog = viewModel.uiState.collectAsState().value.dialog
            if (dialog is ConfirmationDialog) {
                // The title and message each format dialog.subject into their string resources;
                // the confirm label takes no argument.
                val title = stringResource(2131951857, dialog.subject)
                val message = stringResource(2131952539, dialog.subject)
                val confirmText = stringResource(2131951855)
                MessageDialog(
                    title,
                    message,
                    confirmText,
                    onConfirm = remember(viewModel) { ViewModelRefAction(viewModel, 14) as () -> Unit },
                    onDismiss = remember(viewModel) { ViewModelRefAction(viewModel, 13) as () -> Unit },
                )
            }
        }

        /**
         * Draws the painter as a modifier on a Layout with no children, and ImageMeasurePolicy
         * decides the measured size. then(Modifier) leaves the modifier unchanged. The clipping
         * layer comes before paint, so content drawn past the bounds, as ContentScale.Crop can do,
         * is cut off.
         */
        @Composable
        @JvmStatic
        fun Image(
            painter: Painter,
            modifier: Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null,
        ) {
            Layout(
                modifier = modifier.then(Modifier).withDefaultGraphics().paint(
                    painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
                ),
                measurePolicy = remember { ImageMeasurePolicy },
            )
        }

        @JvmStatic
        fun packSize(width: Float, height: Float): Size =
            Size(width, height)

        @JvmStatic
        fun wrapClient(client: app.remoteconfig.RemoteConfigClient): app.fetch.FetchRequest = app.fetch.FetchRequest(client)

        /**
         * Gives all four corners the same radius, so isUniform holds for the result whenever x and
         * y are equal bit for bit.
         */
        @JvmStatic
        fun createRoundRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            cornerRadius: CornerRadius,
        ): RoundRect {
            val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
            return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        /**
         * The four helper composables all receive the same view model before the state is read.
         * collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED. The
         * fifteen method references are passed by position, so their order must match
         * TimerScreenContent's parameters. Swapping two references of the same type, such as two
         * of the (Boolean) -> Unit callbacks, would still compile.
         */
        @Composable
        @JvmStatic
        fun TimerScreen(viewModel: TimerViewModel = viewModel()) {
            TimerScreenEffects(viewModel)
            TimerConfirmationDialog(viewModel)
            app.compat.HandleNavigation(viewModel)
            TimerScreenEvents(viewModel)
            val state = viewModel.uiState.collectAsStateWithLifecycle().value
            TimerScreenContent(
                state,
                viewModel::onPresetClicked,
                viewModel::onMinusSetClicked,
                viewModel::onPlusSetClicked,
                viewModel::onMinusWorkClicked,
                viewModel::onPlusWorkClicked,
                viewModel::onMinusRestClicked,
                viewModel::onPlusRestClicked,
                viewModel::onStartTimerClicked,
                viewModel::onSetsClicked,
                viewModel::onWorkClicked,
                viewModel::onRestClicked,
                viewModel::onSkipLastRestChanged,
                viewModel::onAddPresetClicked,
                viewModel::onProClicked,
                viewModel::onSalesBannerClicked,
            )
        }

        /**
         * Holds no state and only routes callbacks. The top bar receives the preset and pro
         * callbacks, TimerContent receives the other thirteen, and each callback goes to exactly
         * one child. TimerContent takes its arguments in its own order, with onStartTimerClicked
         * last, so any change there must follow TimerContent's parameter list.
         */
        @Composable
        @JvmStatic
        fun TimerScreenContent(
            state: TimerUiState,
            onPresetClicked: () -> Unit,
            onMinusSetClicked: (Boolean) -> Unit,
            onPlusSetClicked: (Boolean) -> Unit,
            onMinusWorkClicked: (Boolean) -> Unit,
            onPlusWorkClicked: (Boolean) -> Unit,
            onMinusRestClicked: (Boolean) -> Unit,
            onPlusRestClicked: (Boolean) -> Unit,
            onStartTimerClicked: () -> Unit,
            onSetsClicked: () -> Unit,
            onWorkClicked: () -> Unit,
            onRestClicked: () -> Unit,
            onSkipLastRestChanged: (Boolean) -> Unit,
            onAddPresetClicked: () -> Unit,
            onProClicked: () -> Unit,
            onSalesBannerClicked: (SalesBannerId) -> Unit,
        ) {
            AppScaffold(
                topBar = { TimerTopBar(state, onPresetClicked, onProClicked) },
            ) {
                TimerContent(
                    state,
                    onMinusSetClicked,
                    onPlusSetClicked,
                    onMinusWorkClicked,
                    onPlusWorkClicked,
                    onMinusRestClicked,
                    onPlusRestClicked,
                    onSetsClicked,
                    onWorkClicked,
                    onRestClicked,
                    onSkipLastRestChanged,
                    onAddPresetClicked,
                    onSalesBannerClicked,
                    onStartTimerClicked,
                )
            }
        }

        /**
         * ToggleRowContent takes the second option's selected state and click before the first's,
         * so the order here is reversed relative to this function's parameters. Both click
         * callbacks default to no-ops.
         */
        @Composable
        @JvmStatic
        fun ToggleOptionsCard(
            firstSelected: Boolean,
            secondSelected: Boolean,
            onFirstClick: () -> Unit = {},
            onSecondClick: () -> Unit = {},
        ) {
            SurfaceCard(style = ToggleRowDefaults.style) {
                ToggleRowContent(secondSelected, onSecondClick, firstSelected, onFirstClick)
            }
        }

        /**
         * Registers the observer at once and returns it, so the caller can remove it later.
         * onCreate, onPause and onStop are fixed no-ops. The constructor takes the callbacks in
         * lifecycle order (create, start, resume, pause, stop, destroy), which differs from this
         * function's resume, start, destroy order.
         */
        @JvmStatic
        fun Lifecycle.observeLifecycleWith(
            onResume: (LifecycleOwner) -> Unit = {},
            onStart: (LifecycleOwner) -> Unit = {},
            onDestroy: (LifecycleOwner) -> Unit = {},
        ): LifecycleEventsObserver {
            val onCreate: (LifecycleOwner) -> Unit = {}
            val onPause: (LifecycleOwner) -> Unit = {}
            val onStop: (LifecycleOwner) -> Unit = {}
            val observer = LifecycleEventsObserver(onCreate, onStart, onResume, onPause, onStop, onDestroy)
            addObserver(observer)
            return observer
        }

        /**
         * All three callbacks are nullable and default to null. The observer is built with the
         * lifecycle, then start, resume and destroy in that order, and it is registered before
         * being returned. doOnDestroy and doOnResume come through here with one callback each.
         */
        @JvmStatic
        fun observeLifecycle(
            lifecycle: Lifecycle,
            onResume: ((LifecycleOwner) -> Unit)? = null,
            onStart: LifecycleCallback? = null,
            onDestroy: ((LifecycleOwner) -> Unit)? = null,
        ): LifecycleCallbacksObserver {
            val observer = LifecycleCallbacksObserver(lifecycle, onStart, onResume, onDestroy)
            lifecycle.addObserver(observer)
            return observer
        }

        /**
         * A task that has already completed is resolved without suspending. An exception takes
         * precedence over cancellation, and cancellation takes precedence over the result.
         */
        @JvmStatic
        suspend fun <T> Task<T>.await(): T {
            if (isComplete) {
                val failure = exception
                if (failure != null) {
                    throw failure
                }
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                }
                return result
            }
            // The listener applies the same precedence, except that a cancelled task cancels the
            // continuation, so the caller sees a CancellationException. Cancelling the awaiting
            // coroutine neither cancels the task nor removes this listener.
            return suspendCancellableCoroutine { cont ->
                // The direct executor resumes the continuation on whichever thread completes the task.
                addOnCompleteListener(Runnable::run) { task ->
                    val e = task.exception
                    if (e != null) {
                        cont.resumeWithException(e)
                    } else if (task.isCanceled) {
                        cont.cancel()
                    } else {
                        cont.resume(task.result)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
            // Only the producer's own job may wait here. Calls from any other context throw.
            // Suspends until the channel is closed or cancelled; block runs in either case.
            awaitProducerClose(block)
        }

        /**
         * Wraps the color in a SolidColor brush and appends the border at the end of the given
         * modifier's chain.
         */
        @JvmStatic
        fun applyBorder(width: Dp, color: Color, shape: Shape, modifier: Modifier): Modifier =
            modifier.border(width, SolidColor(color), shape)

        /**
         * Requires a Job and throws IllegalStateException without one, whereas the
         * CoroutineContext overload below does nothing in that case. A null cause lets the job
         * create its default cancellation exception.
         */
        @JvmStatic
        fun CoroutineScope.cancel(cause: CancellationException?) {
            val job = coroutineContext[Job]
                ?: error("Scope cannot be cancelled because it does not have a job: $this")
            job.cancel(cause)
        }

        @JvmStatic
        fun CoroutineContext.cancel(cause: CancellationException?) {
            this[Job]?.cancel(cause)
        }

        /**
         * Returns only after the job has finished cancelling, including its finally blocks and
         * children. join still throws if the calling coroutine is itself cancelled while it waits.
         */
        @JvmStatic
        suspend fun Job.cancelAndJoin() {
            cancel(null)
            join()
        }

        // Clips the content to the given shape.
        @JvmStatic
        fun Modifier.withBackground(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

        // Clips the content to its bounds.
        @JvmStatic
        fun Modifier.withDefaultGraphics(): Modifier = graphicsLayer(clip = true)

        /**
         * coroutineScope returns only after the block and every child it launches have finished. A
         * failing child cancels the others, and its exception is rethrown here.
         */
        @JvmStatic
        suspend fun <R> runInCoroutineScope(block: suspend CoroutineScope.() -> R): R =
            coroutineScope(block)

        /**
         * The observer returned by observeLifecycle is dropped, so the caller cannot remove this
         * registration later.
         */
        @JvmStatic
        fun Lifecycle.doOnDestroy(action: (LifecycleOwner) -> Unit) {
            observeLifecycle(this, onDestroy = action)
        }

        /**
         * Passes action by name as the only callback, which leaves the start and destroy callbacks
         * null.
         */
        @JvmStatic
        fun Lifecycle.doOnResume(action: (LifecycleOwner) -> Unit) {
            observeLifecycle(this, onResume = action)
        }

        /**
         * Without a Job there is nothing to check, so the call returns. An inactive Job throws its
         * own cancellation exception, which carries the cancel cause; a Job that completed
         * normally is also inactive, so it throws too. The opt-in is needed because
         * getCancellationException is marked as internal coroutines API.
         */
        @JvmStatic
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        fun ensureActive(context: CoroutineContext) {
            val job = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        /**
         * Passes target and name to sendEvent unchanged and validates neither, so an empty or
         * unknown name goes through as given.
         */
        @JvmStatic
        fun dispatchEvent(target: EventTarget, name: String) {
            sendEvent(target, name)
        }
    }
}
