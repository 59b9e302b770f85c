/*
 * Collects small stateless helpers: StringBuilder concatenation, hash mixing, Kotlin property
 * references, Compose composer slot and group handling, display-based dimension conversion, and
 * releasing closeable resources. The composer and draw-context helpers act on whatever group, slot
 * or canvas state the passed object is at, so callers must call them in their own composition or
 * drawing order. The CommonUtils object repeats some of the helpers as @JvmStatic members that
 * forward to these top-level functions, so both forms behave the same.
 */
package app.analytics

import android.content.res.Resources
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import android.util.TypedValue
import androidx.fragment.app.Fragment
import app.di.ApplicationComponent
import app.di.ServiceFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import kotlin.math.roundToInt
import app.analytics2.RequestCallbacks
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

inline fun StringBuilder.appendParts(beforeTime: String, elapsed: Long, afterTime: String) {
    append(beforeTime)
    append(elapsed)
    append(afterTime)
}

inline fun StringBuilder.appendFour(first: String, second: String, third: String, fourth: String) {
    append(first)
    append(second)
    append(third)
    append(fourth)
}

fun concatTwo(first: String, second: String): String = first + second

fun concatThree(a: String, b: String, c: String): String = a + b + c

/**
 * The metrics come from Resources.getSystem(), so the result follows the device display and
 * ignores any per-context configuration; the Float result passes through wc.c_2.b to become the
 */
fun dimensionToPixels(dimension: Float, unit: Int): Int {
    // applyDimension gives a Float; roundToInt rounds half up, so 2.5 px becomes 3 and 2.4 px
    // becomes 2.
    return TypedValue.applyDimension(unit, dimension, Resources.getSystem().getDisplayMetrics()).roundToInt()
}

/**
 * The string hash is added to the receiver before multiplying, so with receiver 1, multiplier 31
 * and "a" (hash 97) the result is (97 + 1) * 31 = 3038; Int overflow wraps silently.
 */
fun Int.hashCombine(multiplier: Int, value: String): Int = (value.hashCode() + this) * multiplier

/**
 * Same mixing as hashCombine but with the list's own hashCode, which depends on element order and
 * element hashes.
 */
fun List<*>.hashCombineList(seed: Int, multiplier: Int): Int =
    (this.hashCode() + seed) * multiplier

fun mutablePropertyFor(
    ownerClass: Class<*>,
    fieldName: String,
    returnTypeSignature: String,
    privateModifier: Int
): KMutableProperty1<*, *> {
    // Builds a property reference object from owner class, name, JVM signature and flags, then
    // hands it to Reflection's factory for the final KMutableProperty1.
    return Reflection.mutableProperty1(
        MutablePropertyReference1Impl(
            ownerClass,
            fieldName,
            returnTypeSignature,
            privateModifier
        )
    )
}

fun readPropertyFor(
    ownerClass: Class<*>,
    fieldName: String,
    returnTypeSignature: String,
    privateModifier: Int
): KProperty1<*, *> {
    // Read-only counterpart of mutablePropertyFor, built the same way through
    // Reflection.property1.
    return Reflection.property1(
        PropertyReference1Impl(
            ownerClass,
            fieldName,
            returnTypeSignature,
            privateModifier
        )
    )
}

fun createAndInitWorkerRunner(composer: Composer): MutableInteractionSource {
    val newScope = MutableInteractionSource()
    // Writes the new source into the slot the composer is positioned at, so a later pass can read
    // it back through rememberedValue instead of creating another one.
    composer.updateRememberedValue(newScope)
    return newScope
}

fun <T> stateSaverRestorable(state: ApplicationComponent, initial: Int): Provider<T> {
    // DoubleCheck.provider caches the factory's first result, so every later get on the returned
    // provider gives that same instance.
    return DoubleCheck.provider(ServiceFactory<T>(state, initial, 1))
}

fun runCallableWithRestore(composer: Composer, hasCaller: Boolean, callerState: Int): Any? {
    // Ends the open replace group (hasCaller is the node flag, always false here) and opens the next.
    if (hasCaller) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(callerState)
    // Inside the freshly started group this reads the first slot, which is Composer.Empty when the
    // group has no remembered value yet.
    return composer.rememberedValue()
}

fun concatWithChar(middle: Char, beforeTime: String, afterTime: String): String {
    // The char is appended last, after both strings, so ('-', "a", "b") gives "ab-".
    return StringBuilder(beforeTime).append(afterTime).append(middle).toString()
}

fun concatLong(elapsed: Long, beforeTime: String): String {
    return StringBuilder(beforeTime).append(elapsed).toString()
}

fun Long.appendLongAndString(afterTime: String, receiver: StringBuilder): String {
    // Returns the whole builder contents, not only the appended part: a builder holding "x" with 5
    // and "s" gives "x5s".
    receiver.append(this)
    receiver.append(afterTime)
    return receiver.toString()
}

fun concatFragment(beforeTime: String, fragment: Fragment, afterTime: String): String {
    return StringBuilder(beforeTime).append(fragment).append(afterTime).toString()
}

fun concatPair(beforeTime: String, afterTime: String): String {
    return StringBuilder(beforeTime).append(afterTime).toString()
}

fun concatTriple(beforeTime: String, middle: String, afterTime: String): String {
    return StringBuilder(beforeTime).append(middle).append(afterTime).toString()
}

fun concatQuad(beforeTime: String, middle: String, afterTime: String, travelTypes: String): String {
    return StringBuilder(beforeTime).append(middle).append(afterTime).append(travelTypes).toString()
}

fun concatQuint(
    beforeTime: String,
    middle: String,
    afterTime: String,
    travelTypes: String,
    distance: String
): String {
    return StringBuilder(beforeTime).append(middle).append(afterTime).append(travelTypes).append(distance)
        .toString()
}

inline fun StringBuilder.appendIntChar(middle: Int, beforeTime: Char): String {
    append(middle)
    // Returns the whole builder text, so a builder holding "n=" with 4 and ';' gives "n=4;".
    append(beforeTime)
    return toString()
}

inline fun StringBuilder.appendTwoStrings(middle: String, afterTime: String): String {
    append(middle)
    append(afterTime)
    return toString()
}

fun toLowerCaseLocale(
    locale: Locale?,
    localeCheckMessage: String,
    text: String,
    targetLocale: Locale,
    resultCheckMessage: String
): String {
    // Only locale is null-checked; a null throws NullPointerException whose message starts with
    // localeCheckMessage. The lowercasing itself uses targetLocale.
    Intrinsics.checkNotNullExpressionValue(locale, localeCheckMessage)
    // Locale-sensitive: with a Turkish targetLocale, "I" lowercases to the dotless "ı", not "i".
    val lowerCase = text.lowercase(targetLocale)
    Intrinsics.checkNotNullExpressionValue(lowerCase, resultCheckMessage)
    return lowerCase
}

fun concatToBuilder(beforeTime: String, middle: String, afterTime: String): StringBuilder {
    return StringBuilder(beforeTime).append(middle).append(afterTime)
}

fun concatQuintToBuilder(
    beforeTime: String,
    middle: String,
    afterTime: String,
    trailingChars: String,
    total: String
): StringBuilder {
    return StringBuilder(beforeTime).append(middle).append(afterTime).append(trailingChars).append(total)
}

fun logWarning(value: Int, message: String, tag: String) {
    // The value is appended after the message, so ("count=", 3) logs "count=3" under tag.
    Log.w(tag, StringBuilder(message).append(value).toString())
}

fun registerDefault(data: RequestCallbacks, key: String) {
    // The callback discards whatever it receives, so only the request itself has an effect.
    data.requestData(key) { _: Any? -> Unit }
}

// Ends a transform block: restores the canvas and puts the draw size back.
fun resetAndSeek(player: DrawContext, time: Size) {
    // Pairs with a save made by the caller before the transform; each restore pops one saved
    // canvas state.
    player.canvas.restore()
    player.size = time
}

// Releases the resource with whichever close-like call its type supports.
fun AutoCloseable.closeResource() {
    when (this) {
        is AutoCloseable -> close()
        is ExecutorService -> {
            // For an executor, the shared common ForkJoinPool is left running; any other pool is
            // shut down and waited for.
            val pool = this

            val isImmediatePool =
                pool === ForkJoinPool.commonPool()

            if (!isImmediatePool) {
                var terminated = pool.isTerminated
                if (!terminated) {
                    pool.shutdown()

                    var interrupted = false

                    // Keep waiting; the first interruption forces an immediate shutdown.
                    while (!terminated) {
                        try {
                            // Waiting in one-day slices keeps the loop going until the pool
                            // reports termination, however long tasks take.
                            terminated = pool.awaitTermination(
                                1L,
                                TimeUnit.DAYS
                            )
                        } catch (e: InterruptedException) {

                            if (!interrupted) {
                                pool.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    if (interrupted) {
                        // The interrupt swallowed in the loop is re-set on the thread so callers
                        // still see it.
                        Thread.currentThread()
                            .interrupt()
                    }
                }
            }
        }
        is TypedArray -> recycle()
        is MediaMetadataRetriever -> release()

        is MediaDrm -> release()

        else -> {
            // Any type not matched above is rejected with IllegalArgumentException.
            throw IllegalArgumentException()
        }
    }
}

/** The same helpers as static members, for callers that name the CommonUtils class. */
object CommonUtils {
    @JvmStatic
    fun <T> wrapInState(component: ApplicationComponent, id: Int): Provider<T> = stateSaverRestorable(component, id)

    @JvmStatic
    fun registerDefault(data: RequestCallbacks, key: String) = app.analytics.registerDefault(data, key)

    @JvmStatic
    fun dimensionToPixels(dimension: Float, unit: Int): Int = app.analytics.dimensionToPixels(dimension, unit)

    @JvmStatic
    fun appendLong(builder: StringBuilder, beforeTime: String, elapsed: Long, afterTime: String) =
        builder.appendParts(beforeTime, elapsed, afterTime)

    @JvmStatic
    fun concat(first: String, second: String): String = concatTwo(first, second)

    @JvmStatic
    fun concatPair(beforeTime: String, afterTime: String): String = app.analytics.concatPair(beforeTime, afterTime)

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String = app.analytics.concatThree(a, b, c)

    @JvmStatic
    fun hashCombineList(list: List<*>, seed: Int, multiplier: Int): Int = list.hashCombineList(seed, multiplier)

    @JvmStatic
    fun resetAndSeek(drawContext: DrawContext, previousSize: Size) = app.analytics.resetAndSeek(drawContext, previousSize)

    /**
     * Same call as resetAndSeek, exposed under a second name.
     */
    @JvmStatic
    fun restore(drawContext: DrawContext, previousSize: Size) = app.analytics.resetAndSeek(drawContext, previousSize)

    /**
     * hasCaller picks endNode over endReplaceGroup before the new group with the given key is
     * started.
     */
    @JvmStatic
    fun switchGroup(composer: Composer, hasCaller: Boolean, key: Int): Any? = runCallableWithRestore(composer, hasCaller, key)
}
