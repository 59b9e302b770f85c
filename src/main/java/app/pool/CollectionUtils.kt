package app.pool

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.util3.Log2

/** Small shared checks and conversions (an R8 grab-bag of statics), as its callers use them. */
object CollectionUtils {
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Rethrows the exception of a failed coroutine result; any other value passes. */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic
    fun checkFailure(result: Any?) = throwOnFailure(result)

    /** The failed result value that Continuation.resumeWith takes. */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)

    /** A packed TextUnit must carry a unit (sp or em). */
    @JvmStatic
    fun checkSpecified(textUnit: Long) {
        require((textUnit and 0xff00000000L) != 0L) { "Cannot perform operation for Unspecified type." }
    }

    /** Packs a TextUnit: the unit type bits with the value's float bits. */
    @JvmStatic
    fun createTextUnit(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun sp(value: Int): Long = createTextUnit(value.toFloat(), 0x100000000L)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    @JvmStatic
    fun logError(throwable: Throwable) = Log2.getLogger().logThrowable(throwable)

    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
