/*
 * Performs one of three jobs, selected by mode. Modes 0 and 2 create the item at index offset
 * through the provider's itemFactory, with snapshot read observation switched off and restored
 * afterwards. Mode 1 reports offset with the largest value in a LineBatch. Any other mode inserts
 * the source collection into a mutable list at position offset.
 */
package rating.ui

import grid.GridItemProvider
import grid.LineBatch
import layout.ItemScope
import state.StateSnapshot

class ActionDispatcher(
    private val source: Any,
    private val offset: Int,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * This constructor builds the insertion mode, with items as the source and index as the
     * position.
     */
    constructor(index: Int, items: Collection<*>) : this(items, index, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val provider = source as ItemProvider
                val result = input as ItemScope
                val animHandler = provider.itemFactory
                val snapshot = StateSnapshot.current()
                val readObserver = snapshot?.readObserver()
                // While the item is created, reads are not recorded by the current snapshot's
                // observer, and the finally block restores the observer even if createItem throws.
                val previous = StateSnapshot.makeNonObservable(snapshot)
                try {
                    animHandler.createItem(result, offset)
                } finally {
                    StateSnapshot.restoreObservable(snapshot, previous, readObserver)
                }
                Unit
            }

            1 -> {
                val callback = source as (Int, Int) -> Unit
                val barPosition = input as LineBatch
                // Int.MIN_VALUE marks "no values": for values [3, 9, 5] the callback gets (offset,
                // 9), while an empty batch skips the callback.
                var maxOffset = Int.MIN_VALUE
                for (i in barPosition.values.indices) {
                    val pos = (barPosition.values[i] as Number).toInt()
                    maxOffset = maxOf(maxOffset, pos)
                }
                if (maxOffset != Int.MIN_VALUE) {
                    callback(offset, maxOffset)
                }
                Unit
            }

            2 -> {
                val provider = source as GridItemProvider
                val result = input as ItemScope
                val animHandler = provider.itemFactory
                val snapshot = StateSnapshot.current()
                val readObserver = snapshot?.readObserver()
                val previous = StateSnapshot.makeNonObservable(snapshot)
                try {
                    animHandler.createItem(result, offset)
                } finally {
                    StateSnapshot.restoreObservable(snapshot, previous, readObserver)
                }
                Unit
            }

            else -> {
                val list = source as Collection<Any?>
                val combined = input as MutableList<Any?>
                // The existing elements from offset onward shift right, and the result is addAll's
                // Boolean; offset must lie within 0 to size.
                combined.addAll(offset, list)
            }
        }
    }
}
