/*
 * Walks a tree depth-first in pre-order: each item returned by next is passed to childrenSelector,
 * and a non-empty child iterator replaces the current one while the parent iterator waits on a
 * stack.
 */
package app.view.iterators

class TreeIterator(
    var currentIterator: Iterator<Any?>,
    val childrenSelector: (Any?) -> Iterator<Any?>?
) : Iterator<Any?> {

    val pendingIterators = ArrayList<Iterator<Any?>>()

    override fun hasNext(): Boolean {
        // This suffices because next never leaves an exhausted current iterator while a pending
        // one remains.
        return currentIterator.hasNext()
    }

    override fun next(): Any? {
        val nextItem = currentIterator.next()

        //save current iterator & take next iterator, if children are provided
        val children = childrenSelector(nextItem)?.takeIf { it.hasNext() }
        if (children != null) {
            pendingIterators += currentIterator
            currentIterator = children
        } else {
            //apply iterators from stack until done
            while (!currentIterator.hasNext() && pendingIterators.isNotEmpty()) {
                currentIterator = pendingIterators.last()
                pendingIterators.removeAt(pendingIterators.lastIndex)
            }
        }

        return nextItem
    }
}
