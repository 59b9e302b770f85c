package app.ui.util2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.text.LiteralText
import app.text.resolve

// The UI text helpers as the screens import them from here; the types live in app.text.
typealias UiText = app.text.UiText

@JvmName("asLiteralText")
fun String.toLiteralText(): UiText = LiteralText(this)

fun toLiteralText(text: String): UiText = LiteralText(text)

fun String.toUiText(): UiText = LiteralText(this)

@JvmName("resolveTextOf")
fun UiText.resolveText(context: Context): String = resolve(context)

fun resolveText(text: UiText, context: Context): String = text.resolve(context)

@Composable
fun UiText.resolveComposableText(): String = resolve(LocalContext.current)
