/*
 * Base for reusable iterators over an array's first size slots; reset rebinds it, and iteration
 * ends when index reaches size.
 */
package app.collections

internal abstract class ArrayIterator : Iterator<Any?> {

    var size = 0
    var index = 0

    var items: Array<Any?> = Node.EMPTY.items

    fun reset(items: Array<Any?>, size: Int, index: Int) {
        this.items = items
        this.size = size
        this.index = index
    }

    final override fun hasNext(): Boolean {
        return index < size
    }
}
