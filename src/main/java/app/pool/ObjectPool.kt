package app.pool

import androidx.core.util.Pools.Pool

/**
 * A simple non-thread safe pool of objects using an array with a
 * fixed maximum capacity.
 *
 * @param maxSize The pool size.
 * @property size The current number of elements in this pool.
 */
open class ObjectPool(maxSize: Int) : Pool<Any> {

    /* The pool elements. */
    val elements: Array<Any?>

    /* #### Object lifecycle */

    init {
        // A zero or negative size throws IllegalArgumentException, so the backing array always has
        // at least one slot.
        require(maxSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls<Any>(maxSize)
    }

    /* #### Implementation of Pool */

    override fun acquire(): Any? {
        return if (size > 0) {
            // Last in, first out: the most recently released instance is returned first. Clearing
            // its slot keeps the pool from holding a reference to it.
            size--
            val ret = elements[size] as Any
            elements[size] = null
            ret
        } else null
    }

    override fun release(instance: Any): Boolean {
        // Identity check over the pooled slots, linear in size. Releasing an instance already in
        // the pool throws.
        for (i in 0 until size) {
            if (elements[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        // When the pool is full the instance is not kept and false is returned.
        return if (size < elements.size) {
            elements[size] = instance
            size++
            true
        } else {
            false
        }
    }
    var size:Int=0
}
