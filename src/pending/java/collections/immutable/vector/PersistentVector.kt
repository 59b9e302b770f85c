/*
 * Immutable list kept in one flat array, which the updates here keep at 32 elements or fewer. Each
 * update copies the array into a new result and leaves this vector unchanged. When add would pass
 * 32 elements it returns a PersistentVectorRoot with a separate tail array, and addAll hands
 * larger results to a builder. Results with no elements share EMPTY.
 */
package collections.immutable.vector

import app.pool.CollectionUtils
import collections.immutable.PersistentList
import collections.immutable.PersistentVectorInterface

/**
 * [PersistentVector] is an immutable list of elements.
 */
internal class PersistentVector<E>(private val elements: Array<Any?>) : AbstractPersistentList<E>(),
    PersistentVectorInterface<E> {

    /**
     * Returns a list without the elements that match [predicate].
     */
    override fun filter(predicate: (E) -> Boolean): PersistentList<E> {
        // next starts at size, so when predicate matches nothing the result is this same vector.
        // Example: [1,2,3,4] with an even test copies at index 1 (next = 1), writes 3 into slot 1,
        // drops 4 and returns [1,3].
        var next = size
        val size = size
        var newElements = elements
        var found = false

        for (index in 0 until size) {
            val value = elements[index]
            if (!predicate(value as E)) {
                // Kept elements are written only after the first match, and only into the copy, so
                // the original array is left as it was.
                if (found)
                    newElements[next++] = value
            } else if (!found) {
                next = index
                found = true
                newElements = elements.copyOf(elements.size)
            }
        }

        return when {
            next == size -> this
            // When every element is removed, the shared EMPTY instance is returned.
            next == 0 -> EMPTY as PersistentList<E>
            else -> PersistentVector(newElements.copyOfRange(0, next))
        }
    }

    /**
     * Example below 32 elements: [a,b] with add(1,x) copies a, moves b to slot 2 and writes x,
     * giving [a,x,b].
     */
    override fun add(index: Int, element: E): PersistentList<E> {
        CollectionUtils.checkPositionIndex(index, size)
        if (index == size) {
            return add(element)
        }

        val size = size
        val elements = elements

        if (size < 32) {
            val newElements = arrayOfNulls<Any>(size + 1)
            elements.copyInto(newElements, destinationOffset = 0, startIndex = 0, endIndex = index)
            elements.copyInto(newElements, destinationOffset = index + 1, startIndex = index, endIndex = size)
            newElements[index] = element
            return PersistentVector(newElements)
        }

        // With 32 elements, shifting right pushes the last element out of the array. It becomes
        // the first tail entry of a PersistentVectorRoot of size 33.
        val newElements = elements.copyOf(elements.size)
        elements.copyInto(newElements, index + 1, index, size - 1)
        newElements[index] = element
        val newTail = arrayOfNulls<Any?>(32)
        newTail[0] = elements[size - 1]
        return PersistentVectorRoot(
            elements = newElements,
            tail = newTail,
            size = size + 1,
            shift = 0
        )
    }

    override fun add(element: E): PersistentList<E> {
        val size = size
        val elements = elements

        if (size < 32) {
            val newElements = elements.copyOf(size + 1)
            newElements[size] = element
            return PersistentVector(newElements)
        }

        // The existing array is passed on without copying, and the new element starts a fresh
        // 32-slot tail.
        val newTail = arrayOfNulls<Any?>(32)
        newTail[0] = element
        return PersistentVectorRoot(
            elements = elements,
            tail = newTail,
            size = size + 1,
            shift = 0
        )
    }

    override fun addAll(elements: Collection<E>): PersistentList<E> {
        // A result of up to 32 elements stays flat and costs one array copy.
        if (this.size + elements.size <= 32) {
            var index = size
            val size = index + elements.size
            val newElements = this.elements.copyOf(size)
            for (element in elements) {
                newElements[index++] = element
            }
            return PersistentVector(newElements)
        }
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    override fun builder(): PersistentVectorBuilder<E> = PersistentVectorBuilder(this, null, elements, 0)

    override fun get(index: Int): E {
        CollectionUtils.checkElementIndex(index, size)
        return elements[index] as E
    }

    override val size: Int
        get() = elements.size

    override fun removeAt(index: Int): PersistentList<E> {
        CollectionUtils.checkElementIndex(index, size)

        // Removing the only element returns EMPTY. Example: [a,b,c] with removeAt(1) copies the
        // first two slots, then moves c into slot 1, giving [a,c].
        if (size == 1) return EMPTY as PersistentList<E>

        val newElements = elements.copyOf(size - 1)
        elements.copyInto(newElements, destinationOffset = index, startIndex = index + 1, endIndex = size)
        return PersistentVector(newElements)
    }

    override fun indexOf(element: E): Int = elements.indexOf(element)

    override fun lastIndexOf(element: E): Int = elements.lastIndexOf(element)

    override fun listIterator(index: Int): ListIterator<E> {
        CollectionUtils.checkPositionIndex(index, size)
        return VectorIterator(elements, index, size)
    }

    override fun set(index: Int, element: E): PersistentList<E> {
        CollectionUtils.checkElementIndex(index, size)
        val newElements = elements.copyOf(elements.size)
        newElements[index] = element
        return PersistentVector(newElements)
    }

    companion object {
        /**
         * Shared empty instance, cast to the caller's element type by filter and removeAt.
         */
        internal val EMPTY = PersistentVector<Any?>(emptyArray())
    }
}
