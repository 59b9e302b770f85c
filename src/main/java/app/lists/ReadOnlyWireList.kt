/*
 * Takes a snapshot copy of the source at construction, so later source changes stay invisible.
 */
package app.lists

import java.io.Serializable
import java.util.RandomAccess

class ReadOnlyWireList(source: MutableList<Any>) : AbstractList<Any>(), RandomAccess, Serializable {

    private val items: ArrayList<Any> = ArrayList(source)

    override fun get(index: Int): Any = items[index]

    override val size: Int get() = items.size

    /**
     * Returns a fresh array each call, not backed by the list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toArray(): Array<Any?> = items.toArray(emptyArray<Any>() as Array<Any>) as Array<Any?>
}
