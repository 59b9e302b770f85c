/*
 * Holds a scroll position as two observable int states, plus an ItemRangeTracker that is fed every
 * new index. scrollTo checks the index, then updates the index, the tracker and the offset in that
 * order.
 */
package rating.ui

import androidx.compose.runtime.mutableIntStateOf
import checks.Preconditions
import layout.ItemRangeTracker

@Suppress("LocalVariableName")
class ScrollPositionState(initialIndex: Int = 0, initialOffset: Int = 0) {

    private val _index = mutableIntStateOf(initialIndex)
    val index: Int
        get() = _index.intValue

    private val _offset = mutableIntStateOf(initialOffset)
    val offset: Int
        get() = _offset.intValue

    private val smoother = ItemRangeTracker(initialIndex, 30, 100)

    /**
     * The next two are plain fields, so changing them does not notify observers the way index and
     * offset do.
     */
    var isScrolling = false
    var pendingValue: Any? = null

    /**
     * Only the index is checked, and any offset value is accepted.
     */
    fun scrollTo(index: Int, offset: Int) {
        if (index < 0) {
            Preconditions.fail("Index should be non-negative ($index)")
        }
        _index.intValue = index
        smoother.update(index)
        _offset.intValue = offset
    }
}
