package app.util

/**
 * The lock and the registered listener callbacks that FragmentResultListenerAdapter.removeListener
 * drops itself from (an R8-merged holder of shared statics).
 */
object IdGenerator {
    @JvmField val lock = Any()

    @JvmField var listeners: List<Any> = emptyList()
}
