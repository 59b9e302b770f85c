package app.text

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Text for the UI that is resolved against resources only when shown: plain text, a string
 * resource, or a format string resource with its arguments.
 */
sealed interface UiText

data class LiteralText(val text: String) : UiText

data class ResourceText(@StringRes val id: Int) : UiText

/** A string resource, as carried by toasts and settings summaries. */
data class Message2(@StringRes val id: Int) : UiText

class FormattedText(@StringRes val id: Int, vararg val args: Any) : UiText {
    override fun equals(other: Any?): Boolean =
        other is FormattedText && other.id == id && other.args.contentEquals(args)

    override fun hashCode(): Int = 31 * id + args.contentHashCode()

    override fun toString(): String = "FormattedText(id=$id, args=${args.contentToString()})"
}

fun UiText.resolve(context: Context): String = when (this) {
    is LiteralText -> text
    is ResourceText -> context.getString(id)
    is Message2 -> context.getString(id)
    is FormattedText -> context.getString(id, *args)
}

fun resolveText(text: UiText, context: Context): String = text.resolve(context)

@Composable
fun UiText.resolveComposableText(): String = resolve(LocalContext.current)

fun String.toLiteralText(): UiText = LiteralText(this)
