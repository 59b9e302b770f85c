package app.core2

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * selection is a packed Long. Its low 32 bits are the cursor that every move reads.
 * initialSelection keeps the value from construction, and selectMovement takes its high 32 bits as
 * the fixed end.
 */
abstract class TextPreparedSelection {

    val originalText: h1.c_2
    val initialSelection: Long
    val textLayoutResult: app.billing.model.T_2?
    val offsetMapping: app.ime.D_2
    val cachedHorizontalPosition: HorizontalPositionCache
    var selection: Long
    val transformedText: h1.c_2

    constructor(
        originalText: h1.c_2,
        selection: Long,
        textLayoutResult: app.billing.model.T_2?,
        offsetMapping: app.ime.D_2,
        cachedHorizontalPosition: HorizontalPositionCache,
        marker: DefaultConstructorMarker?
    ) {
        this.originalText = originalText
        this.initialSelection = selection
        this.textLayoutResult = textLayoutResult
        this.offsetMapping = offsetMapping
        this.cachedHorizontalPosition = cachedHorizontalPosition
        this.selection = selection
        // transformedText is the same object as originalText. Length checks against either one
        // therefore agree.
        this.transformedText = originalText
    }

    /**
     * Returns null when there is no layout, and callers then leave the selection unchanged.
     * Offsets go into layout space through offsetMapping.b and come back through offsetMapping.a.
     */
    fun getLineEndOffset(): Int? {
        val
            layoutResult = textLayoutResult
                ?: return null
        val paragraph = layoutResult.b
        val end = app.billing.model.Y_2.e(selection)
        return offsetMapping.a(paragraph.c(paragraph.d(offsetMapping.b(end)), true))
    }

    fun getLineStartOffset(): Int? {
        val
            layoutResult = textLayoutResult
                ?: return null
        val start = app.billing.model.Y_2.f(selection)
        val transformedStart = offsetMapping.b(start)
        return offsetMapping.a(layoutResult.i(layoutResult.b.d(transformedStart)))
    }

    /**
     * If the word range at the offset ends at or before it, the loop steps one character and
     * retries. This lets a cursor sitting at a word end reach the next word. At or past the text
     * length it returns the length.
     */
    fun getNextWordOffset(): Int? {
        val
            layoutResult = textLayoutResult
                ?: return null
        var
            currentOffset = getCurrentOffset()
        while (true) {
            if (currentOffset >= originalText.b.length) {
                return originalText.b.length
            }
            val
                // Clamps the query to the last character index, so l is never asked about the
                // position after the text.
                clampedOffset = minOf(currentOffset, transformedText.b.length - 1)
            val wordRange = layoutResult.l(clampedOffset)
            val rangeEnd = (wordRange and 0xFFFFFFFFL).toInt()
            if (rangeEnd <= currentOffset) {
                currentOffset++
                continue
            }
            return offsetMapping.a(rangeEnd)
        }
    }

    /**
     * Mirror of getNextWordOffset. It steps back while the word start is not before the offset,
     * and it stops at 0.
     */
    fun getPrevWordOffset(): Int? {
        val
            layoutResult = textLayoutResult
                ?: return null
        var
            currentOffset = getCurrentOffset()
        while (true) {
            if (currentOffset <= 0) return 0
            val
                clampedOffset = minOf(currentOffset, transformedText.b.length - 1)
            val wordRange = layoutResult.l(clampedOffset)
            val rangeStart = (wordRange shr 32).toInt()
            if (rangeStart >= currentOffset) {
                currentOffset--
                continue
            }
            return offsetMapping.a(rangeStart)
        }
    }

    fun isLtr(): Boolean {
        // With no layout the result is true, so the text is treated as left-to-right.
        return textLayoutResult?.j(getCurrentOffset()) != t1.v_2.Rtl
    }

    fun jumpByLinesOffset(layoutResult: app.billing.model.T_2, linesAmount: Int): Int {
        val
            currentOffset = getCurrentOffset()
        // Only the first vertical move records the x position. Later up/down moves reuse it to
        // keep the column, and every horizontal move resets it to null.
        if (cachedHorizontalPosition.horizontalPosition == null) {
            cachedHorizontalPosition.horizontalPosition = layoutResult.c(currentOffset).a
        }
        val paragraph = layoutResult.b
        val
            lineSearchIndex = paragraph.d(currentOffset) + linesAmount
        // Moving above the first line or below the last line clamps to the text start or end
        // instead of failing.
        if (lineSearchIndex < 0) {
            return 0
        }
        if (lineSearchIndex >= paragraph.f) {
            return transformedText.b.length
        }
        val
            lineY = paragraph.b(lineSearchIndex) - 1
        val
            targetPos = cachedHorizontalPosition.horizontalPosition!!
        // When the remembered x lies beyond the target line's limit in reading direction, the
        // cursor goes to that line's end rather than to a hit-tested position.
        if (isLtr() && targetPos >= layoutResult.h(lineSearchIndex) ||
            !isLtr() && targetPos <= layoutResult.g(lineSearchIndex)
        ) {
            return paragraph.c(lineSearchIndex, true)
        }
        // Pack x into the high and y into the low 32 bits
        val packedPosition = (targetPos.toRawBits().toLong() shl 32) or
            (lineY.toRawBits().toLong() and 0xFFFFFFFFL)
        return offsetMapping.a(paragraph.g(packedPosition))
    }

    /**
     * Left and right become previous and next for left-to-right text, and swap for right-to-left
     * text.
     */
    fun moveCursorLeft() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            if (isLtr()) {
                moveCursorPrev()
            } else {
                moveCursorNext()
            }
        }
    }

    fun moveCursorLeftByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            if (isLtr()) {
                moveCursorPrevByWord()
            } else {
                moveCursorNextByWord()
            }
        }
    }

    fun moveCursorNext() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText
        if (text.b.length > 0) {
            val nextOffset = P.a0_2.c((selection and 0xFFFFFFFFL).toInt(), text.b)
            // -1 means no next position exists, and the selection is then left as it is.
            if (nextOffset != -1) {
                updateSelection(nextOffset, nextOffset)
            }
        }
    }

    fun moveCursorNextByParagraph() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText.b
        if (text.length > 0) {
            var paragraphEnd = P.a0_2.d(text, app.billing.model.Y_2.e(selection))
            // If the cursor already sits at a paragraph end, the search starts again one character
            // later, so repeated presses advance. At the text end it stays put.
            if (paragraphEnd == app.billing.model.Y_2.e(selection) && paragraphEnd != text.length) {
                paragraphEnd = P.a0_2.d(text, paragraphEnd + 1)
            }
            updateSelection(paragraphEnd, paragraphEnd)
        }
    }

    fun moveCursorNextByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            getNextWordOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    fun moveCursorPrev() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText
        if (text.b.length > 0) {
            val prevOffset = P.a0_2.f((selection and 0xFFFFFFFFL).toInt(), text.b)
            if (prevOffset != -1) {
                updateSelection(prevOffset, prevOffset)
            }
        }
    }

    fun moveCursorPrevByParagraph() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText.b
        if (text.length > 0) {
            var paragraphStart = P.a0_2.e(text, app.billing.model.Y_2.f(selection))
            // Mirror of the next-paragraph rule. At a paragraph start it searches from one
            // character earlier, unless the cursor is at offset 0.
            if (paragraphStart == app.billing.model.Y_2.f(selection) && paragraphStart != 0) {
                paragraphStart = P.a0_2.e(text, paragraphStart - 1)
            }
            updateSelection(paragraphStart, paragraphStart)
        }
    }

    fun moveCursorPrevByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            getPrevWordOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    fun moveCursorRight() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            if (isLtr()) {
                moveCursorNext()
            } else {
                moveCursorPrev()
            }
        }
    }

    fun moveCursorRightByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            if (isLtr()) {
                moveCursorNextByWord()
            } else {
                moveCursorPrevByWord()
            }
        }
    }

    fun moveCursorToEnd() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText
        if (text.b.length > 0) {
            val length = text.b.length
            updateSelection(length, length)
        }
    }

    fun moveCursorToLineEnd() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            getLineEndOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    fun moveCursorToLineLeftSide() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            if (isLtr()) {
                moveCursorToLineStart()
            } else {
                moveCursorToLineEnd()
            }
        }
    }

    fun moveCursorToLineRightSide() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            if (isLtr()) {
                moveCursorToLineEnd()
            } else {
                moveCursorToLineStart()
            }
        }
    }

    fun moveCursorToLineStart() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.b.length > 0) {
            getLineStartOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    /**
     * Keeps the anchor from initialSelection and takes the end from the moved cursor, so a move
     * extends the selection instead of collapsing it. Call it after a move method.
     */
    fun selectMovement() {
        if (transformedText.b.length > 0) {
            selection = g9.a_2.h(
                (initialSelection shr 32).toInt(),
                (selection and 0xFFFFFFFFL).toInt()
            )
        }
    }

    fun updateSelection(start: Int, end: Int) {
        selection = g9.a_2.h(start, end)
    }

    fun getCurrentOffset(): Int {
        // The cursor offset in layout space, which is what word and line lookups expect.
        return offsetMapping.b((selection and 0xFFFFFFFFL).toInt())
    }

    companion object
}
