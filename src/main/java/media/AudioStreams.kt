package media

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat

/** Theme look-ups for views built in code (R8 kept them in one class). */
object AudioStreams {
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int = theme.resolveColor(context, attr)

    /** The theme's font (android:fontFamily), or the platform default when it names none. */
    @JvmStatic
    fun getTypeface(context: Context): Typeface {
        val value = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.fontFamily, value, true) && value.resourceId != 0) {
            ResourcesCompat.getFont(context, value.resourceId)?.let { return it }
        }
        return Typeface.DEFAULT
    }
}
