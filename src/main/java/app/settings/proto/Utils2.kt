/*
 * Groups stateless helpers: JSON token naming, float interpolation, dimension conversion,
 * StringBuilder and String.format helpers, map list creation, null-checked iteration, haptic
 * feedback before content, and Compose test tag setup. No state is shared. Three methods return
 * the builder's whole contents rather than only what they appended.
 */
package app.settings.proto

import android.content.res.Resources
import android.util.TypedValue
import androidx.datastore.preferences.protobuf.x0_2
import com.revenuecat.purchases.LogLevel
import kotlin.jvm.internal.Intrinsics
import app.haptic.ResourceSource
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import java.util.Arrays

object Utils2 {
    /**
     * Codes 1 to 10 give token names; any other code returns the text "null", not a null
     * reference.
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
     * Scales the offset from startValue and adds endValue: 5, 1, 2, 3 gives 4*2+3 = 11.
     */
    inline fun interpolate(value: Float, startValue: Float, proportion: Float, endValue: Float): Float =
        (value - startValue) * proportion + endValue

    /**
     * units is a TypedValue unit constant; density comes from system display metrics.
     */
    @JvmStatic fun toPixels(value: Float, units: Int): Float =
        TypedValue.applyDimension(units, value, Resources.getSystem().displayMetrics)

    /**
     * Returns everything the builder holds, not just the level name.
     */
    fun appendLogLevel(level: LogLevel, builder: StringBuilder): String {
        builder.append(level.name)
        return builder.toString()
    }

    /**
     * Appends the list's toString, then separator: [1, 2] with ',' adds "[1, 2],".
     */
    fun appendListWithSeparator(builder: StringBuilder, list: List<*>, separator: Char): String {
        builder.append(list)
        builder.append(separator)
        return builder.toString()
    }

    /**
     * Uses only the first count args; a larger count pads with nulls, and a negative one throws.
     */
    fun formatArgs(args: Array<Any?>, count: Int, format: String, message: String): String {
        val result = String.format(format, *Arrays.copyOf(args, count))
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result
    }

    /**
     * Formats as formatArgs does, then appends the result.
     */
    fun formatAndAppend(args: Array<Any?>, count: Int, format: String, message: String, builder: StringBuilder): String {
        val result = String.format(format, *Arrays.copyOf(args, count))
        Intrinsics.checkNotNullExpressionValue(result, message)
        builder.append(result)
        return builder.toString()
    }

    fun <K, V> putNewListLinked(map: LinkedHashMap<K, ArrayList<V>>, key: K): ArrayList<V> {
        val list = ArrayList<V>()
        map.put(key, list)
        return list
    }

    /**
     * put replaces any list already stored under key.
     */
    fun <K, V> putNewList(map: MutableMap<K, ArrayList<V>>, key: K): ArrayList<V> {
        val list = ArrayList<V>()
        map.put(key, list)
        return list
    }

    /**
     * Only null-checks both arguments; function is never invoked.
     */
    fun <T> checkedIterator(iterable: Iterable<T>, iterableName: String, function: (T) -> Any?, functionName: String): Iterator<T> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable.iterator()
    }

    /**
     * Feedback fires before content runs.
     */
    @JvmStatic fun runAndInvoke(
        source: Any,
        target: ResourceSource,
        index: Int,
        content: () -> Unit
    ) {
        source.javaClass
        target.performHapticFeedback(index)
        content()
    }

    /**
     * scope is only null-checked; textScope gets the tag, and commitScope exposes tags as resource
     * ids.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun checkAndCommit(
        scope: SemanticsScope,
        scopeName: String,
        textScope: SemanticsScope,
        text: String,
        commitScope: SemanticsScope
    ) {
        Intrinsics.checkNotNullParameter(scope, scopeName)
        textScope.testTag = text
        commitScope.testTagsAsResourceId = true
    }

    /** The name the semantics lambdas call checkAndCommit by. */
    @JvmStatic fun applyTestTag(scope: SemanticsScope, scopeName: String, textScope: SemanticsScope, text: String, commitScope: SemanticsScope) =
        checkAndCommit(scope, scopeName, textScope, text, commitScope)

    /**
     * Identical to applyTestTag.
     */
    @JvmStatic fun checkAll(scope: SemanticsScope, scopeName: String, textScope: SemanticsScope, text: String, commitScope: SemanticsScope) =
        checkAndCommit(scope, scopeName, textScope, text, commitScope)

    /**
     * For example, prefix "on=" with true adds "on=true".
     */
    fun addFormatted(prefix: String, flag: Boolean, list: ArrayList<String>) {
        list.add(StringBuilder(prefix).append(flag).toString())
    }

    /**
     * For example, 3, "/", 4, ")" appends "3/4)".
     */
    fun appendAll(
        builder: StringBuilder,
        first: Int,
        separator: String,
        second: Int,
        suffix: String
    ) {
        builder.append(first).append(separator).append(second)
            .append(
                suffix
            )
    }
}
