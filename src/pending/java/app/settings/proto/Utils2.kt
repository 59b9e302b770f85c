package app.settings.proto

import android.content.res.Resources
import android.util.TypedValue
import androidx.datastore.preferences.protobuf.x0_2
import androidx.recyclerview.widget.RecyclerView
import app.billing.model.LocalFocusNode
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzlm
import com.google.android.gms.internal.mlkit_language_id.zzah
import com.google.android.gms.internal.mlkit_language_id_common.zzai
import com.google.android.gms.internal.play_billing.zzgr
import com.google.android.gms.measurement.internal.zzic
import com.google.firebase.encoders.FieldDescriptor
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyList
import com.revenuecat.purchases.ui.revenuecatui.helpers.Result
import com.revenuecat.purchases.ui.revenuecatui.helpers.collectErrors
import com.revenuecat.purchases.ui.revenuecatui.helpers.toNonEmptyListOrNull
import hashing.HashMixerByte
import hashing.HashMixerDefaults
import hashing.HashMixerInt
import hashing.HashMixerShort
import kotlin.jvm.internal.Intrinsics
import labels.LabelHolder
import offsets.OffsetCalculator
import app.haptic.ResourceSource
import resources.ResourceTarget
import semantics.SemanticsCommit
import semantics.SemanticsScope
import semantics.SemanticsText
import java.util.Arrays

object Utils2 {
    fun protoFieldSize(tag: Int, value: Int, value1: Int): Int = zzgr.zzz(tag) + value + value1

    fun withCommonTag(commonTag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tag = zzai()
        tag.zza(commonTag)
        return builder.withProperty(tag.zzb()).build()
    }

    /**
     * Codes 1 to 10 map to names. Any other code returns the string "null", not a null reference.
     */
    fun tokenName(token: Int): String =
        when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }

    /**
     * Value 5, startValue 1, proportion 2, endValue 10 gives (5-1)*2+10 = 18.
     */
    inline fun interpolate(value: Float, startValue: Float, proportion: Float, endValue: Float): Float =
        (value - startValue) * proportion + endValue

    /**
     * units is a TypedValue COMPLEX_UNIT_* constant. System metrics are used, so per-app density
     * changes are ignored. 10f in dip at density 2 gives 20f.
     */
    @JvmStatic fun toPixels(value: Float, units: Int): Float =
        TypedValue.applyDimension(units, value, Resources.getSystem().displayMetrics)

    fun protoSizeInt(tag: Int, value: Int, value1: Int): Int = zzlm.zzz(tag) + value + value1

    /**
     * Int overflow wraps silently. Hash 3, seed 2, factor 31 gives 155.
     */
    fun hashCombine(seed: Int, factor: Int, node: LocalFocusNode): Int = (node.hashCode() + seed) * factor

    fun offsetPlus(flag: Boolean, calculator: OffsetCalculator, index: Int, extra: Int): Int =
        calculator.offset(index, flag) + extra

    fun withLanguageIdTag(commonTag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tag = zzah()
        tag.zza(commonTag)
        return builder.withProperty(tag.zzb()).build()
    }

    /**
     * Returns null when no result holds an error, never an empty list.
     */
    fun collectErrorsOrNull(results: Array<Result<*, *>>): NonEmptyList<*>? {
        return collectErrors(listOf(*results)).toNonEmptyListOrNull()
    }

    /**
     * Each wraps the receiver in its mixer and runs body on it. Long uses HashMixerDefaults.
     */
    fun <R> Byte.withByte(body: HashMixerByte.() -> R): R = HashMixerByte(this).run(body)
    fun <R> Int.withInt(body: HashMixerInt.() -> R): R = HashMixerInt(this).run(body)
    fun <R> Long.withLong(body: HashMixerDefaults.() -> R): R = HashMixerDefaults(this).run(body)

    /**
     * index goes only to the check call. The list is read at position, which throws when out of
     * range.
     */
    fun checkedGet(item: zzbk, index: Int, list: List<*>, position: Int): Any? {
        zzh.zza(item.name, index, list)
        return list[position]
    }

    fun <R> Short.withShort(body: HashMixerShort.() -> R): R = HashMixerShort(this).run(body)

    /**
     * Returns the whole builder contents, not only the appended part.
     */
    fun appendViewLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.exceptionLabel())
        return builder.toString()
    }

    fun appendLogLevel(level: LogLevel, builder: StringBuilder): String {
        builder.append(level.name)
        return builder.toString()
    }

    /**
     * The separator trails even an empty list: an empty builder, an empty list and ',' give "[],".
     */
    fun appendListWithSeparator(builder: StringBuilder, list: List<*>, separator: Char): String {
        builder.append(list)
        builder.append(separator)
        return builder.toString()
    }

    /**
     * Only the first count args are used, and a negative count throws. A count past args.size pads
     * with nulls, printed as "null". The default locale applies.
     */
    fun formatArgs(args: Array<Any?>, count: Int, format: String, message: String): String {
        val result = String.format(format, *Arrays.copyOf(args, count))
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result
    }

    /**
     * Same argument rules as formatArgs, and it returns the whole builder contents.
     */
    fun formatAndAppend(args: Array<Any?>, count: Int, format: String, message: String, builder: StringBuilder): String {
        val result = String.format(format, *Arrays.copyOf(args, count))
        Intrinsics.checkNotNullExpressionValue(result, message)
        builder.append(result)
        return builder.toString()
    }

    /**
     * Replaces any list already under key. A re-put key keeps its original LinkedHashMap position.
     */
    fun <K, V> putNewListLinked(map: LinkedHashMap<K, ArrayList<V>>, key: K): ArrayList<V> {
        val list = ArrayList<V>()
        map.put(key, list)
        return list
    }

    /**
     * Overwrites any existing list for key, dropping its contents.
     */
    fun <K, V> putNewList(map: MutableMap<K, ArrayList<V>>, key: K): ArrayList<V> {
        val list = ArrayList<V>()
        map.put(key, list)
        return list
    }

    /**
     * function is null-checked but never called.
     */
    fun <T> checkedIterator(iterable: Iterable<T>, iterableName: String, function: (T) -> Any?, functionName: String): Iterator<T> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable.iterator()
    }

    @JvmStatic fun runAndInvoke(
        source: Any,
        target: ResourceSource,
        index: Int,
        content: () -> Unit
    ) {
        // content runs only after target.select(index) returns.
        source.javaClass
        target.performHapticFeedback(index)
        content()
    }

    /**
     * Always throws and never returns normally.
     */
    fun failCast(holder: LabelHolder) {
        throw ClassCastException()
    }

    fun logMessage(service: zzic, message: String) {
        service.zzaV().zze().zza(message)
    }

    fun checkAndCommit(
        scope: SemanticsScope,
        scopeName: String,
        textScope: SemanticsScope,
        text: String,
        commitScope: SemanticsScope
    ) {
        // Only scope is null-checked. The text is set before commitScope is committed.
        Intrinsics.checkNotNullParameter(scope, scopeName)
        SemanticsText.set(textScope, text)
        SemanticsCommit.commit(commitScope)
    }

    fun addFormatted(prefix: String, flag: Boolean, list: ArrayList<String>) {
        // flag prints as true or false: prefix "a=" with true adds "a=true".
        list.add(StringBuilder(prefix).append(flag).toString())
    }

    fun appendAll(
        builder: StringBuilder,
        first: Int,
        separator: String,
        second: Int,
        suffix: String
    ) {
        // No spacing is added: 3, "x", 4, "" gives "3x4".
        builder.append(first).append(separator).append(second)
            .append(
                suffix
            )
    }
}
