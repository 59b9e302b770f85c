package collections.immutable.vector

import java.util.NoSuchElementException

/**
 * A [ListIterator] over the leaves of a vector trie.
 */
internal class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    height: Int
) : ListIteratorBase<E>(index, size) {
    /**
     * Height of the trie.
     */
    var height = height

    /**
     * Path to the current node in the trie.
     */
    var path: Array<Any?> = arrayOfNulls<Any?>(height)

    /**
     * Whether the cursor stands at the end, past the last leaf element.
     */
    var isAtLastLeaf = false

    init {
        path[0] = root
        // At the end there is no current leaf, so the path points at the last element's leaf.
        isAtLastLeaf = index == size
        alignPath(index - (if (isAtLastLeaf) 1 else 0), 1)
    }

    fun currentElement(): E {
        val index = index
        // The low 5 bits pick the slot within a 32-element leaf. Example: index 70 gives slot 6.
        val indexInThisLeaf = index and 0x1f
        return (path[height - 1] as Array<Any?>)[indexInThisLeaf] as E
    }

    fun alignPath(index: Int, startHeight: Int) {
        // Each level below startHeight uses the next 5 bits down.
        var shift = (height - startHeight) * 5
        // Align path.
        for (height in startHeight until height) {
            path[height] = (path[height - 1] as Array<Any?>)[index indexAt shift]
            shift -= 5
        }
    }

    /**
     * Counts the low 5-bit digits that equal index (0 after next, 31 after previous) and realigns
     * only that many lower levels.
     */
    fun resetPath(index: Int) {
        var shift = 0
        while (this.index indexAt shift == index) {
            shift += 5
        }

        if (shift > 0) {
            shift /= 5
            alignPath(this.index, height - 1 - shift + 1)
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()

        val currentElement = currentElement()
        index++
        when {
            index == size -> {
                // The cursor has moved past the last element
                isAtLastLeaf = true
            }
            else -> resetPath(0)
        }
        return currentElement
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()

        index--
        if (isAtLastLeaf) {
            isAtLastLeaf = false
        } else {
            resetPath(31)
        }

        return currentElement()
    }
}
