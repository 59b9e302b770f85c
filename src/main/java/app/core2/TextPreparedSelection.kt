/*
 * Computes cursor and selection moves over text using a packed Long selection, an optional
 * TextLayoutResult and an OffsetMapping between original and transformed offsets. Each move method
 * finds a target offset through the break, paragraph, word or line helpers and stores it with
 * updateSelection. If a helper gives null or -1, the selection stays as it is. The low 32 bits of
 * selection are read as the cursor, and selectMovement joins them with the high 32 bits of
 * initialSelection to turn a move into a range. Every moveCursor method clears the shared
 * cachedHorizontalPosition, and jumpByLinesOffset fills it, so a run of vertical jumps keeps one x
 * position.
 */
package app.core2

import kotlin.jvm.internal.DefaultConstructorMarker
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.style.ResolvedTextDirection

abstract class TextPreparedSelection {

    val originalText: AnnotatedString
    /**
     * Fixed at construction. selectMovement reads its high 32 bits as the anchor of the range.
     */
    val initialSelection: Long
    /**
     * When this is null, the line and word helpers return null and isLtr reports true, so those
     * moves leave the selection unchanged.
     */
    val textLayoutResult: TextLayoutResult?
    val offsetMapping: OffsetMapping
    /**
     * Shared x coordinate for vertical jumps. A null value means the next jumpByLinesOffset
     * measures it again from the cursor rectangle.
     */
    val cachedHorizontalPosition: HorizontalPositionCache
    /**
     * Starts equal to initialSelection and is replaced by each updateSelection and selectMovement
     * call.
     */
    var selection: Long
    val transformedText: AnnotatedString

    constructor(
        originalText: AnnotatedString,
        selection: Long,
        textLayoutResult: TextLayoutResult?,
        offsetMapping: OffsetMapping,
        cachedHorizontalPosition: HorizontalPositionCache,
        marker: DefaultConstructorMarker?
    ) {
        this.originalText = originalText
        this.initialSelection = selection
        this.textLayoutResult = textLayoutResult
        this.offsetMapping = offsetMapping
        this.cachedHorizontalPosition = cachedHorizontalPosition
        this.selection = selection
        // The transformed text is the original text itself, so length checks on either give the
        // same result.
        this.transformedText = originalText
    }

    /**
     * Finds the line that holds the selection's max end in transformed space, takes that line's
     * visible end and maps it back to an original offset.
     */
    fun getLineEndOffset(): Int? {
        val
            layoutResult = textLayoutResult
                ?: return null
        val paragraph = layoutResult.multiParagraph
        val end = selectionRange(selection).max
        return offsetMapping.transformedToOriginal(paragraph.getLineEnd(paragraph.getLineForOffset(offsetMapping.originalToTransformed(end)), true))
    }

    /**
     * Follows the same path as getLineEndOffset but starts from the selection's min end, returning
     * the start of that line mapped back to the original text.
     */
    fun getLineStartOffset(): Int? {
        val
            layoutResult = textLayoutResult
                ?: return null
        val start = selectionRange(selection).min
        val transformedStart = offsetMapping.originalToTransformed(start)
        return offsetMapping.transformedToOriginal(layoutResult.getLineStart(layoutResult.multiParagraph.getLineForOffset(transformedStart)))
    }

    /**
     * Walks forward from the cursor until a word boundary ends past it, then returns that end as
     * an original offset. Reaching the text length returns the length.
     */
    fun getNextWordOffset(): Int? {
        val
            layoutResult = textLayoutResult
                ?: return null
        var
            currentOffset = getCurrentOffset()
        while (true) {
            if (currentOffset >= originalText.text.length) {
                return originalText.text.length
            }
            val
                // Keeps the probe at the last character at most, so getWordBoundary is not queried
                // past the text.
                clampedOffset = minOf(currentOffset, transformedText.text.length - 1)
            val wordRange = layoutResult.getWordBoundary(clampedOffset)
            val rangeEnd = wordRange.end
            // A boundary that ends at or before the cursor gives no progress, so the search tries
            // the next offset. For example, a boundary ending at 5 with the cursor at 5 moves the
            // probe to 6.
            if (rangeEnd <= currentOffset) {
                currentOffset++
                continue
            }
            return offsetMapping.transformedToOriginal(rangeEnd)
        }
    }

    /**
     * Mirrors getNextWordOffset: steps back until a boundary starts before the probe, and returns
     * 0 once the probe reaches the start.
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
                clampedOffset = minOf(currentOffset, transformedText.text.length - 1)
            val wordRange = layoutResult.getWordBoundary(clampedOffset)
            val rangeStart = wordRange.start
            if (rangeStart >= currentOffset) {
                currentOffset--
                continue
            }
            return offsetMapping.transformedToOriginal(rangeStart)
        }
    }

    fun isLtr(): Boolean {
        // Any direction other than Rtl counts as left to right, and so does a missing layout.
        return textLayoutResult?.getParagraphDirection(getCurrentOffset()) != ResolvedTextDirection.Rtl
    }

    /**
     * Returns the offset reached by moving linesAmount lines (negative is up, positive is down) at
     * the cached x position. Moving above the first line gives 0, and moving past the last line
     * gives the text length.
     */
    fun jumpByLinesOffset(layoutResult: TextLayoutResult, linesAmount: Int): Int {
        val
            currentOffset = getCurrentOffset()
        // Only the first jump in a run measures x, so later jumps through shorter lines come back
        // to the same column.
        if (cachedHorizontalPosition.horizontalPosition == null) {
            cachedHorizontalPosition.horizontalPosition = layoutResult.getCursorRect(currentOffset).left
        }
        val paragraph = layoutResult.multiParagraph
        val
            lineSearchIndex = paragraph.getLineForOffset(currentOffset) + linesAmount
        if (lineSearchIndex < 0) {
            return 0
        }
        if (lineSearchIndex >= paragraph.lineCount) {
            return transformedText.text.length
        }
        val
            // One pixel above the line's bottom keeps the probe point inside the target line's
            // vertical span.
            lineY = paragraph.getLineBottom(lineSearchIndex) - 1
        val
            targetPos = cachedHorizontalPosition.horizontalPosition!!
        // When x lies at or beyond the line's trailing edge (right in LTR, left in RTL), the
        // cursor goes to the line's visible end instead of using a hit test.
        if (isLtr() && targetPos >= layoutResult.getLineRight(lineSearchIndex) ||
            !isLtr() && targetPos <= layoutResult.getLineLeft(lineSearchIndex)
        ) {
            return paragraph.getLineEnd(lineSearchIndex, true)
        }
        // Pack x into the high and y into the low 32 bits
        val packedPosition = (targetPos.toRawBits().toLong() shl 32) or
            (lineY.toRawBits().toLong() and 0xFFFFFFFFL)
        // Unpacking the high and low halves gives back Offset(targetPos, lineY). The hit-test
        // offset at that point is then mapped to the original text.
        return offsetMapping.transformedToOriginal(paragraph.getOffsetForPosition(Offset(Float.fromBits((packedPosition shr 32).toInt()), Float.fromBits(packedPosition.toInt()))))
    }

    /**
     * Left means previous in LTR text and next in RTL text. Empty text leaves the selection
     * unchanged.
     */
    fun moveCursorLeft() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            if (isLtr()) {
                moveCursorPrev()
            } else {
                moveCursorNext()
            }
        }
    }

    fun moveCursorLeftByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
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
        if (text.text.length > 0) {
            // Searches from the raw low 32 bits of selection, without going through the offset
            // mapping.
            val nextOffset = findFollowingBreak((selection and 0xFFFFFFFFL).toInt(), text.text)
            // A result of -1 means there is no following break, so the selection stays.
            if (nextOffset != -1) {
                updateSelection(nextOffset, nextOffset)
            }
        }
    }

    fun moveCursorNextByParagraph() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText.text
        if (text.length > 0) {
            var paragraphEnd = findParagraphEnd(text, selectionRange(selection).max)
            // If the cursor already sits at a paragraph end that is not the text end, a second
            // search from one past it reaches the next paragraph's end. For example, in "ab\ncd"
            // with the cursor at 2, a first result of 2 restarts the search at 3.
            if (paragraphEnd == selectionRange(selection).max && paragraphEnd != text.length) {
                paragraphEnd = findParagraphEnd(text, paragraphEnd + 1)
            }
            updateSelection(paragraphEnd, paragraphEnd)
        }
    }

    fun moveCursorNextByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            getNextWordOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    fun moveCursorPrev() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText
        if (text.text.length > 0) {
            val prevOffset = findPrecedingBreak((selection and 0xFFFFFFFFL).toInt(), text.text)
            if (prevOffset != -1) {
                updateSelection(prevOffset, prevOffset)
            }
        }
    }

    fun moveCursorPrevByParagraph() {
        cachedHorizontalPosition.horizontalPosition = null
        val text = transformedText.text
        if (text.length > 0) {
            var paragraphStart = findParagraphStart(text, selectionRange(selection).min)
            // The same rule applies going backwards: a cursor already at a paragraph start other
            // than 0 restarts the search one position before it, so repeated moves keep going.
            if (paragraphStart == selectionRange(selection).min && paragraphStart != 0) {
                paragraphStart = findParagraphStart(text, paragraphStart - 1)
            }
            updateSelection(paragraphStart, paragraphStart)
        }
    }

    fun moveCursorPrevByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            getPrevWordOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    fun moveCursorRight() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            if (isLtr()) {
                moveCursorNext()
            } else {
                moveCursorPrev()
            }
        }
    }

    fun moveCursorRightByWord() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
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
        if (text.text.length > 0) {
            val length = text.text.length
            updateSelection(length, length)
        }
    }

    fun moveCursorToLineEnd() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            getLineEndOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    /**
     * Left side means line start in LTR and line end in RTL. moveCursorToLineRightSide swaps
     * these.
     */
    fun moveCursorToLineLeftSide() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            if (isLtr()) {
                moveCursorToLineStart()
            } else {
                moveCursorToLineEnd()
            }
        }
    }

    fun moveCursorToLineRightSide() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            if (isLtr()) {
                moveCursorToLineEnd()
            } else {
                moveCursorToLineStart()
            }
        }
    }

    fun moveCursorToLineStart() {
        cachedHorizontalPosition.horizontalPosition = null
        if (transformedText.text.length > 0) {
            getLineStartOffset()?.let { offset ->
                updateSelection(offset, offset)
            }
        }
    }

    /**
     * After a move, this keeps the anchor from the high 32 bits of initialSelection and the moved
     * cursor from the low 32 bits of selection, so the move extends a range. For example, an
     * anchor of 3 and a cursor moved to 7 give a selection from 3 to 7.
     */
    fun selectMovement() {
        if (transformedText.text.length > 0) {
            selection = packSelection(
                (initialSelection shr 32).toInt(),
                (selection and 0xFFFFFFFFL).toInt()
            )
        }
    }

    /**
     * Start and end go through packSelection. Every move method stores its target as a collapsed
     * cursor, with start equal to end.
     */
    fun updateSelection(start: Int, end: Int) {
        selection = packSelection(start, end)
    }

    /**
     * Maps the raw low 32 bits of selection into the transformed text, which is the space the
     * layout queries use.
     */
    fun getCurrentOffset(): Int {
        return offsetMapping.originalToTransformed((selection and 0xFFFFFFFFL).toInt())
    }

    companion object
}
