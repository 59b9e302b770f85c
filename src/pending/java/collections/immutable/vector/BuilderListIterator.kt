package collections.immutable.vector

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * A [MutableListIterator] for [PersistentVectorBuilder].
 */
internal class BuilderListIterator<E>(
    private val builder: PersistentVectorBuilder<E>,
    index: Int
) : ListIteratorBase<E>(index, builder.size), MutableListIterator<E> {

    private var trieIterator: TrieIterator<E>? = null
    /**
     * Snapshot of the builder's count; any change not made through this iterator fails the next
     * call.
     */
    private var expectedModCount = builder.modCount

    init {
        ensureTrieIterator()
    }

    /**
     * -1 means no element may be removed or set; add and remove reset it.
     */
    private var lastReturnedIndex = -1

    private fun checkForComodification() {
        if (expectedModCount != builder.modCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: E) {
        checkForComodification()

        // Inserts at the cursor and steps past it, so next() is unaffected and previous() returns
        // the new element.
        builder.add(index, element)
        index++
        size = builder.size
        expectedModCount = builder.modCount
        lastReturnedIndex = -1

        // The trie may have changed, so re-sync the trie iterator with the new index
        ensureTrieIterator()
    }

    private fun ensureTrieIterator() {
        val root = builder.root
        if (root === null) {
            trieIterator = null
            return
        }

        // Elements held in the trie, with the rest in the tail, which keeps 1 to 32 elements.
        // Example: size 70 gives 69 and not 31 = 64, so 64 in the trie and 6 in the tail.
        val rootSize = (builder.size - 1) and 0x1f.inv()
        var correctedIndex = index
        // Cursor positions past the trie are served from the tail, so the trie iterator stops at
        // its end.
        if (correctedIndex > rootSize) {
            correctedIndex = rootSize
        }

        // Each trie level uses 5 index bits, so shift 5 gives height 2.
        val height = 1 + builder.shift / 5

        val iterator = trieIterator
        if (iterator === null) {
            trieIterator = TrieIterator(root, correctedIndex, rootSize, height)
            return
        }
        iterator.index = correctedIndex
        iterator.size = rootSize
        iterator.height = height

        // The path array is reused and only grown when the trie got taller.
        if (iterator.path.size < height) {
            iterator.path = arrayOfNulls(height)
        }

        // Reset root
        iterator.path[0] = root

        // At the end of the trie the path is aligned to its last element
        val isAtLastLeaf = correctedIndex == rootSize
        iterator.isAtLastLeaf = isAtLastLeaf

        // At the trie end there is no leaf at the cursor, so the path is aligned to the element
        // before it.
        iterator.alignPath(correctedIndex - if (isAtLastLeaf) 1 else 0, 1)
    }

    /**
     * Returns the next element and moves the cursor forward.
     */
    override fun next(): E {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()

        lastReturnedIndex = index
        val iterator = trieIterator
        val tail = builder.tail

        return when {
            // Without a root every element lives in the tail.
            iterator === null -> tail[index++] as E
            iterator.hasNext() -> {
                index++
                iterator.next()
            }
            else -> tail[index++ - iterator.size] as E
        }
    }

    /**
     * Returns the previous element and moves the cursor backwards.
     */
    override fun previous(): E {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()

        lastReturnedIndex = index - 1
        val iterator = trieIterator
        val tail = builder.tail

        return when {
            iterator === null -> tail[--index] as E
            // Only when the cursor is strictly past the trie is the previous element in the tail.
            // At equality it is the trie's last element.
            index > iterator.size -> tail[--index - iterator.size] as E
            else -> {
                index--
                iterator.previous()
            }
        }
    }

    /**
     * Removes the last element returned by [next] or [previous].
     */
    override fun remove() {
        checkForComodification()
        val lastReturnedIndex = lastReturnedIndex
        if (lastReturnedIndex == -1) throw IllegalStateException()

        builder.removeAt(lastReturnedIndex)
        // After next() the removed element was before the cursor, so the cursor moves back one.
        // After previous() it already stands there.
        if (lastReturnedIndex < index) {
            index = lastReturnedIndex
        }
        size = builder.size
        expectedModCount = builder.modCount
        this.lastReturnedIndex = -1
        // The trie may have changed, so re-sync the trie iterator with the new index
        ensureTrieIterator()
    }

    /**
     * Replaces the last element returned by [next] or [previous] with the
     * specified element [element].
     */
    override fun set(element: E) {
        checkForComodification()
        val lastReturnedIndex = lastReturnedIndex
        if (lastReturnedIndex == -1) throw IllegalStateException()

        // The count is re-read in case the assignment changed it.
        builder[lastReturnedIndex] = element
        expectedModCount = builder.modCount
        // The trie may have changed, so re-sync the trie iterator
        ensureTrieIterator()
    }
}
