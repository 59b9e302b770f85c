/*
 * Keeps shared, process-wide state for ad start-up: pending listeners, initializers paired with a
 * flag, a set of namespace strings and a list of FyberSetup providers. runProviders walks that
 * provider list and calls the static FyberSetup.initialize once for each entry. bucketDuration
 * turns a millisecond count into a coarse label.
 */
package app.ads.init

import android.content.Context
import app.fyber.FyberSetup
import logging.LogLevel2
import logging.Logger as Logger2
import logging.LoggerFactory
import java.util.LinkedList

object AdInitRegistry {
    /**
     * Only code inside this object can change it; readers elsewhere see it as read-only.
     */
    var initialized: Boolean = false
        private set

    var pending: MutableList<InitializationListener> = LinkedList()

    val logger: Logger2 = LoggerFactory.create("ProviderRegistry", LogLevel2.Info)

    /** Set once the first banner screen has queued the provider initialization. */
    @Volatile
    var initializationStarted: Boolean = false
    internal val provs = ArrayList<FyberSetup>()
    var initializers: MutableList<Pair<ActivityInitializer, Boolean>> = LinkedList()
    private val namespaces: MutableSet<String> = HashSet()

    /**
     * Each element of provs triggers one call; an empty list makes no call.
     */
    fun runProviders() {
        val it = provs.iterator()
        while (it.hasNext()) {
            val provider = it.next()
            FyberSetup.initialize()
        }
    }

    /**
     * Each upper bound is exclusive: 120 gives "100-200ms", exactly 100 also gives "100-200ms", a
     * negative value gives "<50ms", and 5000 or more gives ">5s".
     */
    fun bucketDuration(elapsedMs: Long): String {
        return when {
            elapsedMs < 50L -> "<50ms"
            elapsedMs < 100L -> "50-100ms"
            elapsedMs < 200L -> "100-200ms"
            elapsedMs < 350L -> "200-350ms"
            elapsedMs < 500L -> "350-500ms"
            elapsedMs < 750L -> "500-750ms"
            elapsedMs < 1000L -> "750ms-1s"
            elapsedMs < 1500L -> "1-1.5s"
            elapsedMs < 2000L -> "1.5-2s"
            elapsedMs < 3000L -> "2-3s"
            elapsedMs < 5000L -> "3-5s"
            else -> ">5s"
        }
    }

    /**
     * Appends without checking for duplicates, so order of registration is kept and the same
     * initializer can appear twice.
     */
    fun register(flag: Boolean, initializer: ActivityInitializer) {
        initializers.add(Pair(initializer, flag))
    }

    /**
     * The parameter hides the field, hence this.namespaces; the HashSet drops repeats and keeps no
     * order.
     */
    fun addNamespaces(vararg namespaces: String) {
        var i = 0
        while (i < namespaces.size) {
            val namespace = namespaces[i]
            this.namespaces.add(namespace)
            i++
        }
    }
}
