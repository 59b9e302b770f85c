package app.core2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import java.text.BreakIterator
import kotlin.coroutines.CoroutineContext

// The text field's selection lookup that R8 merged into InitializeProvidersJob (variant 0): a selection
// inside a text is widened to the words it touches, off the main thread, and applied to the field.

/** Finds the range to select for a selection inside a text. */
interface SelectionLookup {
    fun lookUp(text: String, selection: TextRange): TextRange?
}

/** Widens a selection to whole words (the platform's word boundaries), on [dispatcher]. */
class DefaultSelectionLookup(val dispatcher: CoroutineContext) : SelectionLookup {
    override fun lookUp(text: String, selection: TextRange): TextRange? {
        val words = BreakIterator.getWordInstance()
        words.setText(text)
        val start = if (words.isBoundary(selection.min)) selection.min else words.preceding(selection.min)
        val end = if (words.isBoundary(selection.max)) selection.max else words.following(selection.max)
        if (start == BreakIterator.DONE || end == BreakIterator.DONE) return null
        return TextRange(start, end)
    }
}

/** One lookup: [selection] in [text] through [lookup]. */
class SelectionLookupTask(val selection: TextRange, val lookup: SelectionLookup, val text: String) {
    fun run(): TextRange? = lookup.lookUp(text, selection)
}

/** Runs [task] as the body of a withContext on the lookup's dispatcher. */
class SelectionLookupRunner(val lookup: DefaultSelectionLookup, val task: SelectionLookupTask) : suspend (CoroutineScope) -> TextRange? {
    override suspend fun invoke(scope: CoroutineScope): TextRange? = task.run()
}

/** The text field a lookup applies to: its value, its offset mapping and where a new value goes. */
class SelectionState(
    var textFieldValue: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val onTextChange: (TextFieldValue) -> Unit,
) {
    /** The last selection applied to the field, or null before any. */
    var lastCommittedSelection: TextRange? = null

    companion object {
        fun createTextFieldValue(text: AnnotatedString, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)
    }
}
