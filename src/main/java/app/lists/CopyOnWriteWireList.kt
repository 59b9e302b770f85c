/*
 * The mutators compare references to tell whether the copy exists yet, and AbstractMutableList
 * builds add, remove and clear on these overrides. Until the first write, reads follow the wrapped
 * list, including changes made to it elsewhere.
 */
package app.lists

import java.io.Serializable
import java.util.RandomAccess

/**
 * Reads from the wrapped list and copies it into an [ArrayList] on the first modification.
 */
class CopyOnWriteWireList(private val immutableList: MutableList<Any>) :
    AbstractMutableList<Any>(),
    RandomAccess, Serializable {

    /**
     * Starts as the very same instance as immutableList and is replaced by an ArrayList at most
     * once.
     */
    private var writableList: MutableList<Any> = immutableList

    override val size: Int
        get() = writableList.size

    override fun get(index: Int): Any = writableList[index]

    /**
     * After the first copy, later writes skip copying and go straight to the ArrayList, and the
     * wrapped list is never modified through this class.
     */
    override fun set(index: Int, element: Any): Any {
        if (writableList === immutableList) {
            writableList = ArrayList(immutableList)
        }
        return writableList.set(index, element)
    }

    override fun add(index: Int, element: Any) {
        if (writableList === immutableList) {
            writableList = ArrayList(immutableList)
        }
        writableList.add(index, element)
    }

    override fun removeAt(index: Int): Any {
        if (writableList === immutableList) {
            writableList = ArrayList(immutableList)
        }
        return writableList.removeAt(index)
    }
}
