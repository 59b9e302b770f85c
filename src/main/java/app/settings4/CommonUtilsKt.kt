/*
 * Holds standalone helpers for the settings code: stepping durations in whole-second steps, bit
 * arithmetic, throw helpers, reflection checks, checking a billing purchases bundle, a circular
 * color swatch composable, parsing a version payload from JSON, random-range checks, stream and
 * reader copying, and small adapters for rects, autofill hints, collections, activity results and
 * spring animations. The functions share no state and mostly depend only on their arguments.
 * Functions that read a stream or reader consume it, and only readLines closes its source.
 */
package app.settings4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.autofill.AndroidContentType
import app.autofill.ContentType
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import base.BaseActivity
import app.compat.LocalAppColors
import androidx.compose.ui.platform.LocalHapticFeedback as LocalThemeD
import app.core2.DrawCacheLambda
import app.ignite.IgniteVersion
import app.logging.SdkLogger
import app.modifiers.selectionBorder
import app.presetname.SessionController
import app.settings.ColorRole
import app.settings4.isDarkTheme
import app.settings4.outline
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zze
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.Collections
import kotlin.math.max
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject
import app.billing3.BillingResultWithCode as k
import app.billing3.BillingResults
import app.settings4.FloatLambdaProperty
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Removes one step plus whatever lies past the last whole multiple of step, counted in whole
 * seconds: 95s with a 30s step gives 95 - 30 - 5 = 60s, and 90s also gives 60s. Unlike
 * incrementByStep the result is not clamped at zero. A step under one second truncates to 0
 * seconds, and the % then throws ArithmeticException.
 */
public fun decrementByStep(value: Duration, step: Duration): Duration {
    val stepSeconds = step.toLong(DurationUnit.SECONDS)
    val remainder = value.toLong(DurationUnit.SECONDS) % stepSeconds
    return value - step - remainder.toDuration(DurationUnit.SECONDS)
}

/**
 * Takes the upper [bitCount] bits of [value]; yields 0 when [bitCount] is 0.
 */
public fun shiftMask(value: Int, bitCount: Int): Int {
    // (-bitCount) shr 31 is all ones for any bitCount from 1 to 32 and zero for 0. It therefore
    // masks the result away exactly when the shift distance is 32, which the JVM reduces to 0 and
    // would leave value unchanged. With bitCount 4 and value 0xF0000001 the shift by 28 leaves
    // 0xF.
    return (value ushr (32 - bitCount)) and ((-bitCount) shr 31)
}

/**
 * This helper and the three below are declared to return Unit rather than Nothing, so the compiler
 * does not treat a call to them as ending control flow.
 */
public fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

public fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

public fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

public fun throwNoSuchElement(message: String) {
    throw NoSuchElementException(message)
}

public fun IntRect.toFloatRect(): Rect =
    Rect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

/**
 * Returns block's verdict and logs message under the ReflectionGuard tag when that verdict is
 * false. ClassNotFoundException and NoSuchMethodException become false with a prefixed log line,
 * and any other exception propagates. A null message skips the false-result log, but the exception
 * logs still print their prefix.
 */
public fun guardReflection(message: String?, block: () -> Boolean): Boolean {
    return try {
        val passed = block()
        if (!passed && message != null) {
            Log.e("ReflectionGuard", message)
        }
        passed
    } catch (e: ClassNotFoundException) {
        Log.e("ReflectionGuard", "ClassNotFound: " + (message ?: ""))
        false
    } catch (e: NoSuchMethodException) {
        Log.e("ReflectionGuard", "NoSuchMethod: " + (message ?: ""))
        false
    }
}

/**
 * Runs its checks in a fixed order: null bundle, nonzero response code, missing list keys, then
 * each list being null. Each failure passes BillingResults.INTERNAL_ERROR, or the result built
 * from the bundle for a bad response code, along with a number specific to that check. Only a
 * bundle that passes every check gets BillingResults.OK with 1.
 */
public fun checkPurchasesBundle(bundle: Bundle?, operation: String): k {
    val errorResult = BillingResults.INTERNAL_ERROR
    if (bundle == null) {
        zze.zzl("BillingClient", "$operation got null owned items list")
        return k(errorResult, 54)
    }
    val responseCode = zze.zzb(bundle, "BillingClient")
    val debugMessage = zze.zzh(bundle, "BillingClient")
    val result = BillingResult.newBuilder()
        .setResponseCode(responseCode)
        .setDebugMessage(debugMessage)
        .build()
    // The code is checked before the keys, so a failed call keeps its own response code and debug
    // message even when the lists are absent.
    if (responseCode != 0) {
        zze.zzl("BillingClient", "$operation failed. Response code: $responseCode")
        return k(result, 23)
    }
    // All three keys must be present. A key present with a null value still passes here and is
    // caught by the per-list checks below.
    if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST") &&
        bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")
    ) {
        val skus = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
        val purchases = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
        val signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
        if (skus == null) {
            zze.zzl("BillingClient", "Bundle returned from $operation contains null SKUs list.")
            return k(errorResult, 56)
        }
        if (purchases == null) {
            zze.zzl("BillingClient", "Bundle returned from $operation contains null purchases list.")
            return k(errorResult, 57)
        }
        if (signatures == null) {
            zze.zzl("BillingClient", "Bundle returned from $operation contains null signatures list.")
            return k(errorResult, 58)
        }
        // Passing needs only non-null lists; their contents are not read here.
        return k(BillingResults.OK, 1)
    }
    zze.zzl("BillingClient", "Bundle returned from $operation doesn't contain required fields.")
    return k(errorResult, 55)
}

@Composable
public fun ColorSwatch(
    color: ColorRole,
    isSelected: Boolean,
    onColorChange: (ColorRole) -> Unit,
    contentDescription: String?,
) {
    // The same source feeds the clickable below and the indication added after clip, so presses on
    // the swatch drive feedback drawn inside the circle.
    val interactionSource = remember { MutableInteractionSource() }
    val hapticFeedback = LocalThemeD.current
    // indication is null here because it is attached later in the chain, after clip. A click
    // performs a long-press haptic before reporting color.
    val clickable = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onColorChange(color)
        },
    )
    val sized = clickable.size(62.dp)
    val isDarkTheme = LocalAppColors.current.isDarkTheme
    val outline = LocalAppColors.current.outline
    // isDarkTheme and outline come from LocalAppColors, so the drawing follows the current theme.
    // It sits before clip in the chain and is therefore not cut by the circular clip.
    val drawn = sized.drawWithCache(DrawCacheLambda(color, isDarkTheme, outline))
    var modifier = drawn.selectionBorder(isSelected, Color.White, 28, 2.5.dp).clip(CircleShape)
        .indication(interactionSource, LocalIndication.current)
    if (contentDescription != null) {
        val description = contentDescription
        modifier = modifier.then(Modifier.semantics { this.contentDescription = description })
    }
    Box(modifier)
}

/**
 * Wraps a single hint; autofillHintsOf turns this back into an array.
 */
public fun contentTypeOf(hint: String): AndroidContentType = AndroidContentType(setOf(hint))

/**
 * Reads data.igniteVersion and scans data.features from the last entry backwards, setting the flag
 * on the first entry whose type equals GET_PROPERTY ignoring case. A missing or null data or
 * features value leaves an empty version and false.
 */
public fun parseIgniteVersion(json: JSONObject): IgniteVersion {
    var version = ""
    var supportsGetProperty = false
    try {
        if (json.has("data")) {
            val data = json.optJSONObject("data")
            if (data != null) {
                version = data.optString("igniteVersion", "")
                if (data.has("features")) {
                    val features = data.optJSONArray("features")
                    if (features != null) {
                        for (i in features.length() - 1 downTo 0) {
                            val feature = features.optJSONObject(i)
                            if (feature.has("type") &&
                                "GET_PROPERTY".equals(feature.optString("type", ""), ignoreCase = true)
                            ) {
                                supportsGetProperty = true
                                break
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Any exception, including one from an array entry that is not an object, is logged here.
        // The version and flag then keep whatever was read before it.
        SdkLogger.log("IgniteVersionParser: exception on parse: %s", e.message)
    }
    return IgniteVersion(supportsGetProperty, version)
}

/**
 * The half-open bracket matches the exclusive upper bound that both checks below assume.
 */
public fun randomRangeEmptyMessage(from: Number, until: Number): String =
    "Random range is empty: [$from, $until)."

/**
 * Any bound of 1 or more passes. A bound of 0 throws IllegalArgumentException with the message for
 * [0, 0).
 */
public fun checkPositive(bound: Int) {
    require(bound > 0) { randomRangeEmptyMessage(0, bound) }
}

/**
 * until must be strictly greater than from, so equal ends count as an empty range.
 */
public fun checkLongRangeNotEmpty(from: Long, until: Long) =
    require(until > from) { randomRangeEmptyMessage(from, until) }

/**
 * Copies all bytes from the input stream to the output stream.
 * Does not close or flush either stream.
 */
public fun InputStream.copyTo(out: OutputStream): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    // The loop runs until read returns -1 at end of stream. A read of 0 bytes writes nothing and
    // reads again. The count is a Long, so it stays exact past Int.MAX_VALUE bytes.
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

public fun copyToBuffer(input: InputStream, output: ByteArrayOutputStream) {
    input.copyTo(output)
}

public fun Method.returnsClassOf(clazz: KClass<*>): Boolean = returnsClass(clazz.java)

/**
 * Plain equality with the declared return type, so a method returning a subclass or superclass of
 * clazz does not match.
 */
public fun Method.returnsClass(clazz: Class<*>): Boolean = (returnType == clazz)

/**
 * Returns floor(log2([value])).
 */
public fun floorLog2(value: Int): Int {
    // countLeadingZeroBits locates the highest set bit: 8 and 10 both have 28 leading zeros,
    // giving 31 - 28 = 3. Zero has 32 leading zeros and gives -1, and any negative value gives 31.
    return Int.SIZE_BITS - 1 - value.countLeadingZeroBits()
}

/**
 * Only an AndroidContentType is accepted; a null or any other ContentType makes the cast throw.
 */
public fun autofillHintsOf(contentType: ContentType?): Array<String> =
    (contentType as AndroidContentType).androidAutofillHints.toTypedArray()

/**
 * toSet copies first, so later changes to the argument do not show through the returned view.
 */
public fun <T> toUnmodifiableSet(set: Set<T>): Set<T> =
    Collections.unmodifiableSet(set.toSet())

/**
 * Unlike toUnmodifiableSet, this wraps map without copying, so later changes to map stay visible
 * through the result.
 */
public fun <K, V> toUnmodifiableMap(map: LinkedHashMap<K, V>): Map<K, V> =
    Collections.unmodifiableMap(map)

public fun Method.isPublicMethod(): Boolean = java.lang.reflect.Modifier.isPublic(modifiers)

public fun Random.Default.nextLongIn(range: LongRange): Long {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    // nextLong takes an exclusive upper bound, so last + 1 is used whenever it cannot overflow. At
    // Long.MAX_VALUE the window shifts down one and the result up one: 5..Long.MAX_VALUE draws
    // from [4, MAX) and adds 1, covering [5, MAX]. Only the full Long range reaches plain
    // nextLong().
    return when {
        range.last < Long.MAX_VALUE -> nextLong(range.first, range.last + 1)
        range.first > Long.MIN_VALUE -> nextLong(range.first - 1, range.last) + 1
        else -> nextLong()
    }
}

/**
 * Every call throws IllegalStateException, and handleEvent below does the same.
 */
public fun handleNamedEvent(name: String) {
    throw IllegalStateException("Override this method in the ViewModel to handle the event")
}

public fun handleEvent() {
    throw IllegalStateException("Override this method in the ViewModel to handle the event")
}

/**
 * Reads this stream completely into a byte array.
 *
 * Does not close the stream.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun InputStream.readBytes(): ByteArray =
    ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available())).also { copyTo(it) }.toByteArray()

/**
 * Reads all lines from the reader, closes it and returns the list of lines.
 */
public fun BufferedReader.readLines(): ArrayList<String> {
    val result = ArrayList<String>()
    // use closes the reader after the last line or when reading throws. Lines are stored without
    // their terminators.
    use { reader -> reader.lineSequence().forEach { result.add(it) } }
    return result
}

public fun Reader.readIntoString(): String {
    // The reader is read to its end but not closed, unlike readLines above.
    val sw = StringWriter()
    copyTo(sw)
    return sw.toString()
}

/**
 * The callback gets true only when the result intent carries the completed flag. Like any
 * registerForActivityResult call, this must run before the activity is started, or registration
 * throws.
 */
public fun BaseActivity.registerForLauncherResult(callback: (Boolean) -> Unit): ActivityResultLauncher<Unit> =
    registerForActivityResult(TimerResultContract()) { callback(it) }

/**
 * Math.round on a float rounds halves toward positive infinity, so 2.5 becomes 3 and -2.5 becomes
 * -2.
 */
public fun Rect.toRoundedIntRect(): IntRect =
    IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))

public fun updateSession(controller: SessionController, value: Long) {
    controller.onProgress(value, null)
}

/**
 * Joins getter and setter into one FloatLambdaProperty and passes Unit as the animated object.
 */
public fun createSpringAnimation(getter: () -> Float, setter: (Float) -> Unit): SpringAnimation {
    val holder = FloatLambdaProperty(getter, setter)
    val finalPosition = Float.NaN
    // finalPosition is NaN here, so SpringAnimation is built from the holder alone.
    return if (finalPosition.isNaN()) SpringAnimation(Unit, holder) else SpringAnimation(Unit, holder, finalPosition)
}

/**
 * Only whole seconds are tested for a multiple: 90.5s with a 30s step counts as a multiple and
 * gives 120.5s, while 95.5s snaps to 120s.
 */
public fun incrementByStep(value: Duration, step: Duration): Duration {
    val stepSeconds = step.toLong(DurationUnit.SECONDS)
    // Values that are not a multiple of the step snap down to one. 95s with a 30s step gives 95 /
    // 30 * 30 + 30 = 120s, and 90s gives 120s. The result is never below zero.
    val result = if (value.toLong(DurationUnit.SECONDS) % stepSeconds != 0L) {
        (value.toLong(DurationUnit.SECONDS) / stepSeconds * stepSeconds)
            .toDuration(DurationUnit.SECONDS) + step
    } else {
        value + step
    }
    return result.coerceAtLeast(Duration.ZERO)
}
