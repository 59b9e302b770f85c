/*
 * Converts a string resource into a Compose AnnotatedString. Bold StyleSpans become bold weight
 * and every other span gets an empty style. Resources without spans come back as plain text.
 */
package app.text3

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

internal object SpannedTextLoader {

    @Composable
    fun loadSpannedText(resId: Int): AnnotatedString {
        val context = LocalContext.current
        val charSequence = context.resources.getText(resId)

        return if (charSequence is Spanned) {
            buildAnnotatedString {
                var currentIndex = 0
                // Spans are handled in the order getSpans returns them; currentIndex marks how
                // much text is already appended, so no character is appended twice.
                charSequence.getSpans(0, charSequence.length, Any::class.java).forEach { span ->
                    val spanStart = charSequence.getSpanStart(span)
                    val spanEnd = charSequence.getSpanEnd(span)

                    // Append the text up to the span's end that is not yet appended
                    if (currentIndex < spanEnd) {
                        append(charSequence.substring(currentIndex, spanEnd))
                    }

                    // Map Android spans to Compose span styles
                    val style = when (span) {
                        is StyleSpan -> {
                            // Only Typeface.BOLD maps to bold, so italic or bold-italic style
                            // spans get an empty SpanStyle.
                            if (span.style == Typeface.BOLD) SpanStyle(fontWeight = FontWeight.Bold) else SpanStyle()
                        }
                        else -> SpanStyle()
                    }

                    // The span's own offsets fit the builder because text was appended from index
                    // 0 in order, up to at least spanEnd.
                    addStyle(style, spanStart, spanEnd)

                    // maxOf keeps the mark from moving back: spans 0..10 then 2..5 leave
                    // currentIndex at 10, and the second appends nothing.
                    currentIndex = maxOf(currentIndex, spanEnd)
                }

                // Append the plain text after the last span
                if (currentIndex < charSequence.length) {
                    append(charSequence.substring(currentIndex))
                }
            }
        } else {
            AnnotatedString(charSequence.toString())
        }
    }
}
