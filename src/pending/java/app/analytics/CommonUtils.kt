package app.analytics

import android.content.res.Resources
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.google.android.gms.measurement.internal.zzic
import app.di.ApplicationComponent
import app.di.ServiceFactory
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

/**
 * Appends the three parts in order, so ("took ", 42, "ms") gives "took 42ms".
 */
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
 * Int.
 */
fun dimensionToPixels(dimension: Float, unit: Int): Int {
    return wc.c_2.b(
        TypedValue.applyDimension(unit, dimension, Resources.getSystem().getDisplayMetrics())
    )
}

/**
 * Seed 0, multiplier 31 and "a" (hash 97) give 3007. Int arithmetic wraps on overflow without
 * error.
 */
fun Int.hashCombine(multiplier: Int, value: String): Int = (value.hashCode() + this) * multiplier

/**
 * Uses the list's own hashCode, so the result depends on every element's hash; overflow wraps as
 * with hashCombine.
 */
fun List<*>.hashCombineList(seed: Int, multiplier: Int): Int =
    (this.hashCode() + seed) * multiplier

/**
 * Builds a property reference from the owner class, the field name and its JVM type signature, and
 * passes the flags through unchanged.
 */
fun mutablePropertyFor(
    ownerClass: Class<*>,
    fieldName: String,
    returnTypeSignature: String,
    privateModifier: Int
): KMutableProperty1<*, *> {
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
    return Reflection.property1(
        PropertyReference1Impl(
            ownerClass,
            fieldName,
            returnTypeSignature,
            privateModifier
        )
    )
}

fun createAndInitWorkerRunner(composer: k0.r_2): E.l_2 {
    val newScope = E.l_2()
    composer.q0(newScope)
    return newScope
}

fun stateSaverRestorable(state: ApplicationComponent, initial: Int): ic.c_2 {
    return ic.a_2.b(ServiceFactory(state, initial, 1))
}

fun runCallableWithRestore(composer: k0.r_2, hasCaller: Boolean, callerState: Int): Any? {
    composer.q(hasCaller)
    composer.f0(callerState)
    return composer.R()
}

/**
 * The char goes last, not between the strings: ('-', "a", "b") gives "ab-".
 */
fun concatWithChar(middle: Char, beforeTime: String, afterTime: String): String {
    return StringBuilder(beforeTime).append(afterTime).append(middle).toString()
}

fun concatLong(elapsed: Long, beforeTime: String): String {
    return StringBuilder(beforeTime).append(elapsed).toString()
}

fun Long.appendLongAndString(afterTime: String, receiver: StringBuilder): String {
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
    append(beforeTime)
    return toString()
}

inline fun StringBuilder.appendTwoStrings(middle: String, afterTime: String): String {
    append(middle)
    append(afterTime)
    return toString()
}

/**
 * Throws a NullPointerException carrying localeCheckMessage when locale is null. Lowering itself
 * uses only targetLocale. With a Turkish locale "I" becomes a dotless i, so the locale must match
 * the text's language.
 */
fun toLowerCaseLocale(
    locale: Locale?,
    localeCheckMessage: String,
    text: String,
    targetLocale: Locale,
    resultCheckMessage: String
): String {
    Intrinsics.checkNotNullExpressionValue(locale, localeCheckMessage)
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

/**
 * The value follows the message: ("count=", 3) logs "count=3" under the given tag.
 */
fun logWarning(value: Int, message: String, tag: String) {
    Log.w(tag, StringBuilder(message).append(value).toString())
}

fun registerDefault(data: RequestCallbacks, key: String) {
    data.requestData(key, ParamsLambda(1))
}

fun resetAndSeek(player: F0.b_2, time: Long) {
    player.a().p()
    player.f(time)
}

fun zzic.logDebugMessage(message: String) {
    zzaV().zzb().zza(message)
}

// Releases the resource with whichever close-like call its type supports.
fun AutoCloseable.closeResource() {
    when (this) {
        is AutoCloseable -> close()
        is ExecutorService -> {
            val pool = this

            // The common pool ignores shutdown and is never terminated, so waiting on it would
            // never end.
            val isImmediatePool =
                pool === ForkJoinPool.commonPool()

            if (!isImmediatePool) {
                // A pool that has already terminated needs neither shutdown nor waiting.
                var terminated = pool.isTerminated
                if (!terminated) {
                    pool.shutdown()

                    var interrupted = false

                    // Keep waiting; the first interruption forces an immediate shutdown.
                    while (!terminated) {
                        try {
                            // Waits in one-day slices and never gives up, so this call blocks
                            // until every task finishes.
                            terminated = pool.awaitTermination(
                                1L,
                                TimeUnit.DAYS
                            )
                        } catch (e: InterruptedException) {

                            // Only the first interruption triggers shutdownNow. Later ones keep
                            // the loop waiting.
                            if (!interrupted) {
                                pool.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    // Catching InterruptedException clears the thread's flag, so it is set again
                    // here for callers to see.
                    if (interrupted) {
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
            throw IllegalArgumentException()
        }
    }
}
