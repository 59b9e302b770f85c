package app.pool

/**
 * Thread-safe pool implementation.
 * @param maxSize The pool size.
 */
open class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {

    /**
     * Intrinsic lock.
     */
    val lock = Any()

    /**
     * These overrides are final so a subclass cannot override them and skip the lock.
     */
    final override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    final override fun release(instance: Any): Boolean {
        // The lock is also released when super.release throws for a duplicate instance.
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
