package foundation

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide registry of intent predicates: intents that any registered predicate matches are
 * left out when activity starts are tracked.
 */
class ListenerRegistry private constructor() {

    val predicates = CopyOnWriteArrayList<IntentPredicate>()

    fun register(predicate: IntentPredicate) {
        predicates.add(predicate)
    }

    companion object {
        private val instance = ListenerRegistry()

        @JvmStatic
        fun get(): ListenerRegistry = instance
    }
}
