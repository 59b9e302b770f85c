package app.core2

import androidx.compose.ui.text.TextRange
import androidx.emoji2.text.EmojiCompat
import java.text.BreakIterator

// Helpers of TextPreparedSelection: a selection is a packed TextRange (start in the high 32 bits,
// end in the low 32 bits), and cursor steps go by whole characters (grapheme clusters).

internal fun packSelection(start: Int, end: Int): Long =
    (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

internal fun selectionRange(selection: Long): TextRange =
    TextRange((selection shr 32).toInt(), (selection and 0xFFFFFFFFL).toInt())

/** The start of the character before [index], or -1 at the text start. */
internal fun findPrecedingBreak(index: Int, text: String): Int {
    val emoji = emojiCompatOrNull()
    if (emoji != null && index > 0) {
        val start = emoji.getEmojiStart(text, index - 1)
        if (start != -1) return start
    }
    return BreakIterator.getCharacterInstance().run { setText(text); preceding(index) }
}

/** The end of the character at [index], or -1 at the text end. */
internal fun findFollowingBreak(index: Int, text: String): Int {
    val emoji = emojiCompatOrNull()
    if (emoji != null) {
        val end = emoji.getEmojiEnd(text, index)
        if (end != -1) return end
    }
    return BreakIterator.getCharacterInstance().run { setText(text); following(index) }
}

/** The start of the paragraph (line break separated) that holds [startIndex]. */
internal fun findParagraphStart(text: String, startIndex: Int): Int {
    var index = startIndex
    while (index > 0) {
        if (text[index - 1] == '\n') return index
        index--
    }
    return 0
}

/** The end of the paragraph (line break separated) that holds [startIndex]. */
internal fun findParagraphEnd(text: String, startIndex: Int): Int {
    var index = startIndex
    while (index < text.length) {
        if (text[index] == '\n') return index
        index++
    }
    return text.length
}

private fun emojiCompatOrNull(): EmojiCompat? =
    if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) EmojiCompat.get() else null
