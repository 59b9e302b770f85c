/*
 * Positions a popup relative to its anchor. The value from the provider is read fresh on each call
 * and split into x and y offsets from the anchor's top-left corner. Each axis then goes through
 * computeScrollDelta, and the result is packed into one Long and also reported to onPlaced.
 */
package app.ui

import app.ui.util.computeScrollDelta
import app.unit.IntRect
import app.unit.IntSize
import app.unit.LayoutDirection
import app.window.PositionProvider

class PopupPositionProvider(
    val sizeProvider: () -> IntSize,
    val onPlaced: ((IntSize, IntRect) -> Unit)? = null) : PositionProvider
{
    constructor(size: Long, onPlaced: ((IntSize, IntRect) -> Unit)? = null) : this(FixedSizeProvider(size), onPlaced)
    
    // Returns the popup position packed as x in the high 32 bits and y in the low 32 bits.
    override fun calculatePosition(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long
    {
        val size = this.sizeProvider().packedValue
        // For example, left 100 with a high half of 20 gives x 120. Only this axis depends on
        // layout direction; y always passes true.
        val x = anchorBounds.left + (size shr 32).toInt()
        val x2 = (popupContentSize shr 32).toInt()
        val x3 = computeScrollDelta(x, x2, (windowSize shr 32).toInt(), if (layoutDirection == LayoutDirection.Ltr) true else false)
        val y = anchorBounds.top + (size and 0xFFFFFFFFL).toInt()
        val y2 = (popupContentSize and 0xFFFFFFFFL).toInt()
        val y3 = computeScrollDelta(y, y2, (windowSize and 0xFFFFFFFFL).toInt(), true)
        // Masking y3 stops a negative y from sign-extending into the x half. Without the mask, y =
        // -1 would set all 32 high bits.
        val x4 = (x3.toLong() shl 32) or (y3.toLong() and 0xFFFFFFFFL)
        val x5 = (x4 shr 32).toInt()
        val x6 = (x4 and 0xFFFFFFFFL).toInt()
        // For example, x 120, y 50 and content of 200 by 80 report the rect 120, 50, 320, 130.
        this.onPlaced?.invoke(IntSize(size), IntRect(x5, x6, x5 + x2, x6 + y2))
        return x4
    }
}
