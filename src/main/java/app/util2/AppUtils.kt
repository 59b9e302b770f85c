/*
 * Collects standalone helpers used by the app's screens, timer and font code. Most of AppUtils'
 * companion methods forward to one of these top-level functions so Java callers can reach them as
 * statics. The groups are ellipsis padding for text layouts, packing two 32-bit values into one
 * Long, unsigned conversions, and workout durations, which either add up exercise durations or ask
 * the timer step builder. A scope map stores either one scope or a set of scopes per key. The
 * onboarding composables move through the view model's stage stack: Next and Skip push screens,
 * and Back pops or closes onboarding.
 */
package app.util2

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.protobuf.x0_2
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.base.BaseBottomSheetFragment
import app.base.BaseFragment
import app.common.FragmentResultListenerAdapter
import app.settings3.WorkoutAccessState
import app.modifiers.screenContainer
import app.onboarding2.CloseAll
import app.onboarding2.OnboardingViewModel
import app.analytics.CommonUtils
import app.settings4.FunctionCallbackWrapper
import app.settings4.TimerResultContract
import app.timer.steps.TimerModel
import app.timer.steps.createTimerSteps
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.zenrolio.interval.timer.domain.entity.exercise.DomainExercise
import com.zenrolio.interval.timer.domain.entity.preset.DomainPreset
import com.zenrolio.interval.timer.domain.entity.workout.DomainWorkout
import com.zenrolio.interval.timer.domain.entity.workout.BraveTia
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope

/**
 * Returns how far to shift an ellipsized left-to-right line so its kept text and the ellipsis fit
 * inside the layout width. It returns 0 unless the line is ellipsized and starts left of x = 0.
 * Example: width 100, lineLeft -20, ellipsis starting at x 40 and a glyph 10 wide give
 * ellipsizedWidth 60 + 10 = 70. Centered lines then return (100 - 70) / 2 + 20 = 35, and other
 * alignments return 30 + 20 = 50.
 */
fun Layout.getEllipsizedLeftPadding(lineIndex: Int, paint: Paint): Float {
    val lineLeft = getLineLeft(lineIndex)
    // Only left-to-right paragraphs whose line starts left of the layout need padding
    if (getEllipsisCount(lineIndex) > 0 && getParagraphDirection(lineIndex) == 1 && lineLeft < 0.0f) {
        val lineStart = getLineStart(lineIndex)
        // getEllipsisStart is relative to the line, so lineStart is added to get a text offset.
        // The difference from lineLeft is the width of the text kept before the ellipsis.
        val ellipsisOffset = getPrimaryHorizontal(getEllipsisStart(lineIndex) + lineStart) - lineLeft
        val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
        val paragraphAlignment = getParagraphAlignment(lineIndex)
        val leftShift: Float
        val freeSpace: Float
        if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
            leftShift = abs(lineLeft)
            freeSpace = (width - ellipsizedWidth) / 2.0f
        } else {
            leftShift = abs(lineLeft)
            freeSpace = width - ellipsizedWidth
        }
        return freeSpace + leftShift
    }
    return 0.0f
}

/**
 * Mirrors getEllipsizedLeftPadding for right-to-left lines that end past the layout width.
 * Example: width 100, lineRight 120, ellipsis starting at x 60 and a glyph 10 wide give
 * ellipsizedWidth 70. Centered lines then return (100 - 120) - 15 = -35, and other alignments
 * return -20 - 30 = -50.
 */
fun Layout.getEllipsizedRightPadding(lineIndex: Int, paint: Paint): Float {
    if (getEllipsisCount(lineIndex) > 0) {
        val paragraphDirection = getParagraphDirection(lineIndex)
        // Only right-to-left paragraphs whose line ends right of the layout need padding
        if (paragraphDirection == -1 && width < getLineRight(lineIndex)) {
            val lineStart = getLineStart(lineIndex)
            val primaryHorizontal = getPrimaryHorizontal(getEllipsisStart(lineIndex) + lineStart)
            val ellipsisOffset = getLineRight(lineIndex) - primaryHorizontal
            val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
            val paragraphAlignment = getParagraphAlignment(lineIndex)
            val rightShift: Float
            val freeSpace: Float
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                rightShift = width - getLineRight(lineIndex)
                freeSpace = (width - ellipsizedWidth) / 2.0f
            } else {
                rightShift = width - getLineRight(lineIndex)
                freeSpace = width - ellipsizedWidth
            }
            return rightShift - freeSpace
        }
    }
    return 0.0f
}

/**
 * The when is exhaustive over BraveTia, so adding an entry stops this from compiling until that
 * entry gets its own fixed id.
 */
fun BraveTia.getIconRes(): Int {
    return when (this) {
        BraveTia.ABS -> 2131231218
        BraveTia.UPPER_BODY -> 2131231221
        BraveTia.LOWER_BODY -> 2131231220
        BraveTia.HIIT -> 2131231219
    }
}

/**
 * Reads the Java class straight from the KClass implementation. Any KClass that is not a
 * ClassBasedDeclarationContainer makes the cast throw ClassCastException. Int::class yields the
 * primitive int class here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Same as getJavaClass, except that primitive classes are replaced by their boxed types. Example:
 * Int::class gives java.lang.Integer instead of int, and void maps to java.lang.Void.
 * Non-primitive classes come back unchanged.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    var jClass: Class<*> = (this as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }
    // Primitive classes are replaced by their boxed counterparts
    when (jClass.name) {
        "double" -> jClass = Double::class.javaObjectType
        "int" -> jClass = Int::class.javaObjectType
        "byte" -> jClass = Byte::class.javaObjectType
        "char" -> jClass = Char::class.javaObjectType
        "long" -> jClass = Long::class.javaObjectType
        "void" -> jClass = Void::class.java
        "boolean" -> jClass = Boolean::class.javaObjectType
        "float" -> jClass = Float::class.javaObjectType
        "short" -> jClass = Short::class.javaObjectType
        else -> {}
    }
    return jClass as Class<T>
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> Class<T>.getKotlinClass(): KClass<T> {
    return Reflection.getOrCreateKotlinClass(this) as KClass<T>
}

fun BraveTia.getNameRes(): Int {
    return when (this) {
        BraveTia.ABS -> 2131951644
        BraveTia.UPPER_BODY -> 2131952522
        BraveTia.LOWER_BODY -> 2131952056
        BraveTia.HIIT -> 2131951944
    }
}

/**
 * Returns the last value that a progression from start toward end actually reaches with this step.
 * Remainders are normalized into 0 until step, because % keeps the sign of the dividend. Example:
 * start 0, end 10, step 3 give endMod 1, startMod 0, difference 1, so the result is 9 (0, 3, 6,
 * 9). Start 10, end 1, step -3 give result 1. Empty progressions return end, and step 0 throws.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start < end) {
            val endRemainder = end % step
            val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
            val startRemainder = start % step
            val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
            return end - (if (difference < 0) difference + step else difference)
        }
    } else {
        // This branch is reached only for step <= 0, so the condition holds exactly when step is
        // zero.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val negatedStep = -step
            val startRemainder = start % negatedStep
            val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
            val endRemainder = end % negatedStep
            val difference =
                (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
            return (if (difference < 0) difference + negatedStep else difference) + end
        }
    }
    return end
}

/**
 * Example: 3 sets of 30 s work, 10 s rest and a 60 s last rest total 90 + 20 + 60 = 170 s. For 1
 * or fewer sets, even 0, the last rest is ignored and the result is one work plus one rest.
 */
fun DomainExercise.getTotalDuration(): Duration {
    if (sets > 1) {
        // The last set is followed by the last rest instead of a regular rest
        return workDuration * sets + restDuration * (sets - 1) + lastRestDuration
    }
    return workDuration + restDuration
}

fun DomainPreset.getTotalDuration(): Duration {
    return totalDurationOf(exercises)
}

/**
 * When braveTia is set, only that program is timed and the exercises list is ignored. The local
 * copy is what allows the smart cast after the null check.
 */
fun DomainWorkout.getTotalDuration(): Duration {
    val braveTia = braveTia
    if (braveTia != null) {
        return braveTia.getTotalDuration()
    }
    return totalDurationOf(exercises)
}

/**
 * Builds the step list the timer itself would run, starting from TimerModel.INITIAL with a
 * 10-second prepare phase. The total is whatever createTimerSteps makes of that model.
 */
fun BraveTia.getTotalDuration(): Duration {
    val timerModel = TimerModel.INITIAL.copy(prepareDuration = 10.seconds, braveTia = this)
    return createTimerSteps(timerModel).totalDuration.value
}

/**
 * The AppCompat default night mode is checked first. Value 2 returns true, and 1 or any other
 * value except -1 returns false. Only -1 falls through to the configuration's night bits.
 */
fun Context.isNightModeActive(): Boolean {
    val defaultNightMode = AppCompatDelegate.getDefaultNightMode()
    if (defaultNightMode != -1) {
        if (defaultNightMode != 1) {
            return defaultNightMode == 2
        }
        return false
    }
    // Follow the system setting
    return (resources.configuration.uiMode and 0x30) == 32
}

/**
 * The initializer runs without any locking, so the value must be read from one thread only.
 * Behaviour on concurrent first reads is undefined.
 */
fun <T> lazyUnsynchronized(initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}

@Throws(IOException::class)
fun readMetadataList(mappedBuffer: MappedByteBuffer): MetadataList {
    val buffer = mappedBuffer.duplicate()
    buffer.order(ByteOrder.BIG_ENDIAN)
    buffer.position(buffer.position() + 4)
    val tableCount = buffer.short.toInt() and 0xffff
    // A directory with more than 100 entries is treated as unreadable instead of being walked.
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // Skips the rest of the header, leaving the position at the first 16-byte directory record.
    buffer.position(buffer.position() + 6)
    var metaOffset = -1L
    // Each record is read as tag, 4 skipped bytes, unsigned offset and 4 skipped bytes. The loop
    // stops at the first match.
    for (tableIndex in 0 until tableCount) {
        val tag = buffer.int
        buffer.position(buffer.position() + 4)
        val offset = buffer.int.toLong() and 0xffffffffL
        buffer.position(buffer.position() + 4)
        // 'meta' table
        if (tag == 1835365473) {
            metaOffset = offset
            break
        }
    }
    if (metaOffset != -1L) {
        // Converts the absolute table offset into a relative jump from the current position.
        val skip = (metaOffset - buffer.position()).toInt()
        buffer.position(buffer.position() + skip)
        buffer.position(buffer.position() + 12)
        val mapsCount = buffer.int.toLong() and 0xffffffffL
        var mapIndex = 0
        // Each 12-byte map record holds a tag, a data offset relative to the table start, and a
        // length that is read only to advance.
        while (mapIndex < mapsCount) {
            val tag = buffer.int
            val dataOffset = buffer.int.toLong() and 0xffffffffL
            buffer.int
            // 'Emji' or 'emji' entry
            if (tag != 1164798569 && tag != 1701669481) {
                mapIndex++
                continue
            }
            // The map offset is relative to the table, so the table's own file offset is added.
            buffer.position((dataOffset + metaOffset).toInt())
            // From here on the payload is little-endian; the root is found at an offset stored
            // From here on the payload is little-endian. The root is found at an offset stored
            return MetadataList.getRootAsMetadataList(buffer)
        }
    }
    throw IOException("Cannot read metadata.")
}

/**
 * Registers a TimerResultContract launcher whose callback is cast to
 * ActivityResultCallback<Boolean>. The casts are unchecked, so O must match what
 * FunctionCallbackWrapper passes. As with any registerForActivityResult, the call must happen
 * before the caller is STARTED.
 */
fun <O> ActivityResultCaller.registerForTimerResult(callback: (O) -> Unit) =
    @Suppress("UNCHECKED_CAST")
    registerForActivityResult(TimerResultContract(), FunctionCallbackWrapper(callback as (Any?) -> Unit) as ActivityResultCallback<Boolean>)

@Suppress("UNCHECKED_CAST")
fun MutableScatterMap<Any, Any>.removeScope(key: Any, scope: Any): Boolean {
    val value = this[key] ?: return false
    if (value is MutableScatterSet<*>) {
        val set = value as MutableScatterSet<Any>
        val removed = set.remove(scope)
        if (removed && set.isEmpty()) {
            remove(key)
        }
        return removed
    }
    if (value == scope) {
        remove(key)
        return true
    }
    return false
}

@Suppress("UNCHECKED_CAST")
fun MutableScatterMap<Any, Any>.removeScopeFromAll(scope: Any) {
    removeIf { _, value ->
        if (value is MutableScatterSet<*>) {
            val set = value as MutableScatterSet<Any>
            set.remove(scope)
            set.isEmpty()
        } else {
            value === scope
        }
    }
}

/**
 * The listener is bound to viewLifecycleOwner. It must be registered while the fragment's view
 * exists, and it is removed when that view is destroyed. Only results set on childFragmentManager
 * reach it.
 */
fun BaseFragment<*, *>.setChildFragmentResultListener(requestKey: String, resultListener: (String, Bundle) -> Unit) {
    childFragmentManager.setFragmentResultListener(
        requestKey,
        viewLifecycleOwner,
        FragmentResultListenerAdapter(resultListener),
    )
}

fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    // WindowCompat picks the API 35, API 30 or legacy path itself.
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

fun createFloatAnimationState(initialValue: Float, initialVelocity: Float = 0.0f): AnimationState<Float, AnimationVector1D> {
    // Long.MIN_VALUE marks both frame times as unspecified and isRunning is false, so the state
    // starts idle at initialValue.
    return AnimationState(initialValue, initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false)
}

// Display density and font scale (with the platform's non-linear font scaling) of the context.
fun createDensity(context: Context): Density = Density(context)

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits
fun packFloats(first: Float, second: Float): Long {
    val firstBits = first.toRawBits().toLong()
    // The low half is masked because toLong sign-extends. Without the mask, a negative bit pattern
    // such as that of -1.0f would fill the upper 32 bits and wipe out first.
    return (second.toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
}

/**
 * runCatching swallows any exception from the lookup, removal or show, so the sheet may silently
 * not appear. An existing fragment under tag is first removed synchronously, but only when this
 * sheet is an instance of that fragment's class.
 */
fun BaseBottomSheetFragment.showSafely(fragmentManager: FragmentManager, tag: String?) {
    runCatching {
        val fragment = fragmentManager.findFragmentByTag(tag)
        // Remove a previously shown instance of the same type before showing again
        if (fragment != null && fragment::class.isInstance(this)) {
            fragmentManager.commitNow {
                remove(fragment)
            }
        }
        showNow(fragmentManager, tag)
    }
}

// Packs two ints into one long: the first in the high 32 bits, the second in the low 32 bits
fun packInts(first: Int, second: Int): Long {
    // Example: packInts(1, -1) is 0x00000001FFFFFFFF. Without the mask, -1 would set every high
    // bit.
    return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}

// Converts a packed pair of ints into a packed pair of floats
fun intPairToFloatPair(packed: Long): Long {
    // Converts each int's value, not its bits, so packInts(3, -4) becomes packFloats(3.0f, -4.0f).
    // Magnitudes above 2^24 lose precision.
    val firstBits = (packed shr 32).toInt().toFloat().toRawBits().toLong()
    return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (firstBits shl 32)
}

@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel = viewModel()) {
    SystemBarsAppearance()
    // System back and the on-screen back button both lead to onBackClicked.
    // Back pops a screen; from the first screen it leaves onboarding.
    val onBack = { if (!viewModel.stageState.pop()) viewModel.sendRoute(CloseAll) }
    BackHandler(onBack = onBack)
    val state = viewModel.uiState.collectAsState().value
    OnboardingContent(
        state,
        {
            // Next acts on the top screen: Welcome -> Features -> Notifications (API 33+) -> Survey.
            when (viewModel.stageState.stack.last() as OnboardingScreen) {
                OnboardingScreen.Welcome -> {
                    CommonUtils.registerDefault(viewModel.analyticsCallbacks, "OnboardingWelcomeScreenGetStartedClick")
                    viewModel.stageState.push(OnboardingScreen.Features)
                }
                OnboardingScreen.Features -> {
                    CommonUtils.registerDefault(viewModel.analyticsCallbacks, "OnboardingFeatureScreenContinueClick")
                    viewModel.stageState.push(if (Build.VERSION.SDK_INT >= 33) OnboardingScreen.Notifications else OnboardingScreen.Survey)
                }
                // Notifications is pushed only on API 33+, so below that this click does nothing.
                OnboardingScreen.Notifications -> if (Build.VERSION.SDK_INT >= 33) viewModel.onPrePermissionEnableClick()
                OnboardingScreen.Survey -> {
                    CommonUtils.registerDefault(viewModel.analyticsCallbacks, "OnboardingSurveyContinueClick")
                    viewModel.onSurveyContinueClick()
                }
            }
        },
        onBack,
        viewModel::onOptionSelected,
        {
            // Skipping the pre-permission screen goes straight to Survey without calling
            // onPrePermissionEnableClick.
            CommonUtils.registerDefault(viewModel.analyticsCallbacks, "OnboardingPrePermissionNotNowClick")
            viewModel.stageState.push(OnboardingScreen.Survey)
        },
    )
}

fun uintToDouble(value: Int): Double {
    // Reads the 32 bits as unsigned: the sign bit adds 2^30 * 2 = 2^31 and the low 31 bits add as
    // a non-negative int. Example: -1 gives 2147483648 + 2147483647 = 4294967295.0.
    return ((value ushr 31) shl 30).toDouble() * 2 + (value and Int.MAX_VALUE)
}

@Composable
fun OnboardingContent(
    state: OnboardingUiModel,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
    onOptionSelected: (Int) -> Unit,
    onSkipClick: () -> Unit,
) {
    // OnboardingPage takes next, state, skip, back and option, which differs from this function's
    // parameter order.
    Box(modifier = Modifier.fillMaxSize(1.0f).screenContainer()) {
        run {
            OnboardingPage(onNextClick, state, onSkipClick, onBackClick, onOptionSelected)
        }
    }
}

fun ulongToDouble(value: Long): Double {
    // Splits the value so neither part is negative: the top 53 bits scaled by 2048, plus the low
    // 11 bits. Example: -1L gives (2^53 - 1) * 2048 + 2047, which rounds to 2^64.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

@Composable
fun SystemBarsAppearance() {
    val systemUiController = rememberSystemUiController()
    systemUiController.systemBarsDarkContentEnabled = false
    systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = false)
}

/**
 * Start goes in the high 32 bits and end in the low 32 bits. Only negatives are rejected, so end
 * may be below start. Example: (2, 5) becomes 0x0000000200000005.
 */
fun packTextRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        throw IllegalArgumentException("start and end cannot be negative. [start: $start, end: $end]")
    }
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

@Suppress("UNCHECKED_CAST")
fun MutableScatterMap<Any, Any>.addScope(key: Any, scope: Any) {
    compute(key) { _, value ->
        when {
            value == null -> scope
            value is MutableScatterSet<*> -> {
                (value as MutableScatterSet<Any>).add(scope)
                value
            }
            value !== scope -> {
                // A second scope turns the single value into a set
                val set = MutableScatterSet<Any>()
                set.add(value)
                set.add(scope)
                set
            }
            else -> value
        }
    }
}

/**
 * Starting from 0 makes the result the distance the decay travels, not an absolute position.
 */
fun calculateDecayTargetValue(spec: DecayAnimationSpec<Float>, initialVelocity: Float): Float {
    return spec.calculateTargetValue(0.0f, initialVelocity)
}

/**
 * An empty list gives Duration.ZERO.
 */
fun totalDurationOf(exercises: List<DomainExercise>): Duration {
    var total = Duration.ZERO
    for (exercise in exercises) {
        total += exercise.getTotalDuration()
    }
    return total
}

fun checkNotNullFromProvides(item: Any?) {
    if (item == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * String.format runs only on failure, so a passing check costs no formatting.
 */
fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
    }
}

/**
 * With no cause, a close failure propagates. With a cause, the close failure is attached through
 * addSuppressed, so the original stays primary. The cause is never rethrown here. A null receiver
 * is ignored.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    if (this == null) {
        return
    }
    if (cause == null) {
        close()
        return
    }
    try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

// Clamps both ends of a packed text range to 0..length
fun coerceTextRange(length: Int, range: Long): Long {
    val start = (range shr 32).toInt()
    var newStart = if (start < 0) 0 else start
    if (newStart > length) {
        newStart = length
    }
    val end = (range and 0xffffffffL).toInt()
    var newEnd = if (end >= 0) end else 0
    if (newEnd > length) {
        newEnd = length
    }
    // The same Long is returned when nothing changed. Example: length 5 and range (-2, 8) give (0,
    // 5), and end may still be below start.
    if (newStart == start && newEnd == end) {
        return range
    }
    return packTextRange(newStart, newEnd)
}

fun copyFloatAnimationState(
    state: AnimationState<Float, AnimationVector1D>,
    value: Float = state.value,
    velocity: Float = state.velocityVector.value,
): AnimationState<Float, AnimationVector1D> {
    // Keeps the converter, both frame times and the running flag, replacing only value and
    // velocity.
    return AnimationState(state.typeConverter, value, AnimationVector1D(velocity), state.lastFrameTimeNanos, state.finishedTimeNanos, state.isRunning)
}

fun createPreferencesDataStore(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    migrations: List<DataMigration<Preferences>>,
    scope: CoroutineScope,
    produceFile: () -> File,
): DataStore<Preferences> {
    // DataStore allows one active instance per file in a process, so each file needs one store
    // that is reused.
    return PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope, produceFile)
}

// The emoji font provider config from the first system app that offers one, or null.
fun createDefaultEmojiConfig(context: Context): FontRequestEmojiCompatConfig? = DefaultEmojiCompatConfig.create(context)

/**
 * Acts as the inverse of uintToDouble with saturation. NaN and values at or below 0 give 0, values
 * at or above 4294967295 give -1, and values up to Int.MAX_VALUE truncate directly. Larger values
 * subtract Int.MAX_VALUE first and the final add wraps: 3.0e9 gives 852516353 + 2147483647 =
 * -1294967296, which is 3000000000 as unsigned bits.
 */
fun doubleToUInt(value: Double): Int {
    if (value.isNaN() || value <= uintToDouble(0)) {
        return 0
    }
    if (value >= uintToDouble(-1)) {
        return -1
    }
    if (value <= 2.147483647E9) {
        return value.toInt()
    }
    return (value - Int.MAX_VALUE).toInt() + Int.MAX_VALUE
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> = kotlin.enums.enumEntries(entries)

/**
 * Maps by ordinal, so the result follows WorkoutAccessState's declaration order. Ordinals 0 to 3
 * are active, 4 is not, and higher ordinals throw. Reordering entries changes this without a
 * compile error.
 */
fun WorkoutAccessState.isActiveState(): Boolean {
    return when (ordinal) {
        0, 1, 2, 3 -> true
        4 -> false
        else -> throw NoWhenBranchMatchedException()
    }
}

// Halves both ints of a packed pair
fun halvePacked(packed: Long): Long {
    // Both halves shift arithmetically, so negatives round toward negative infinity: packInts(10,
    // -3) becomes packInts(5, -2). The low int is first moved to the top so that shr sign-extends
    // it.
    return (((packed shl 32) shr 33) and 0xffffffffL) or ((packed shr 33) shl 32)
}

/**
 * Follows the same ordinal rule as isActiveState, except that here only ordinal 3 returns false.
 */
fun WorkoutAccessState.isDisplayedState(): Boolean {
    return when (ordinal) {
        0, 1, 2, 4 -> true
        3 -> false
        else -> throw NoWhenBranchMatchedException()
    }
}

fun BraveTia.getTitleRes(): Int {
    return when (this) {
        BraveTia.ABS -> 2131951859
        BraveTia.UPPER_BODY -> 2131951862
        BraveTia.LOWER_BODY -> 2131951861
        BraveTia.HIIT -> 2131951860
    }
}

/**
 * ABS and LOWER_BODY share one id, and UPPER_BODY and HIIT share another.
 */
fun BraveTia.getCategoryRes(): Int {
    return when (this) {
        BraveTia.ABS -> 2131951743
        BraveTia.UPPER_BODY -> 2131952156
        BraveTia.LOWER_BODY -> 2131951743
        BraveTia.HIIT -> 2131952156
    }
}

/**
 * Subclasses provide the option values and the enabled flag. The open members default to not
 * handled, a no-op change hook, and enqueueing on WorkManager.
 */
abstract class AppUtils {

    abstract fun setOption(value: Int)

    open fun isOptionHandled(): Boolean {
        return false
    }

    abstract fun isOptionEnabled(): Boolean

    open fun onOptionEnabledChanged(enabled: Boolean) {}

    abstract fun setOptionEnabled(enabled: Boolean)

    abstract fun setPrimaryOption(value: Int)

    abstract fun setSecondaryOption(value: Int)

    open fun enqueue(request: WorkRequest) {
        // Uses the process-wide WorkManager instance, which must already be initialized.
        @Suppress("DEPRECATION")
        val workManager = WorkManager.getInstance()
        workManager.enqueue(request)
    }

    /** Static helpers for callers that name the AppUtils class. */
    companion object {
        @JvmStatic
        fun checkState(expression: Boolean, errorMessage: String) = app.util2.checkState(expression, errorMessage)

        @JvmStatic
        fun requireNonNullProvided(item: Any?) = checkNotNullFromProvides(item)

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = enumEntriesOf(entries)

        @JvmStatic
        fun createEmojiCompatConfig(context: Context): FontRequestEmojiCompatConfig? = createDefaultEmojiConfig(context)

        @JvmStatic
        fun isNightMode(context: Context): Boolean = context.isNightModeActive()

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

        @JvmStatic
        fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazyUnsynchronized(initializer)

        @JvmStatic
        fun getWorkoutDuration(workout: DomainWorkout): Duration = workout.getTotalDuration()

        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun throwOnFailure(result: Any?) {
            // A Result.Failure rethrows its exception, and any other value, null included, passes.
            if (result is Result.Failure) throw result.exception
        }

        @JvmStatic
        fun packRange(start: Int, end: Int): Long = packTextRange(start, end)

        @JvmStatic
        fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

        @JvmStatic
        @Composable
        fun OnboardingScreen(viewModel: OnboardingViewModel?) {
            // A null view model falls back to the default parameter, which obtains one through
            // viewModel().
            if (viewModel == null) app.util2.OnboardingScreen() else app.util2.OnboardingScreen(viewModel)
        }
    }
}
