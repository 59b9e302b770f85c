package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.text3.SpannedTextLoader

/** A string resource with its markup (bold spans) kept, as an AnnotatedString. */
@Composable
fun annotatedStringResource(id: Int): AnnotatedString = SpannedTextLoader.loadSpannedText(id)
