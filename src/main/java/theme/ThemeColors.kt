package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** The colour a theme attribute resolves to in [context]'s theme (a colour or a colour resource). */
@ColorInt
fun resolveColor(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    require(context.theme.resolveAttribute(attr, value, true)) { "Theme attribute $attr is not set" }
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

object ThemeColors {
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int = theme.resolveColor(context, attr)
}
