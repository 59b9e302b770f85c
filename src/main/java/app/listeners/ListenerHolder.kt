package app.listeners

import java.util.concurrent.CopyOnWriteArrayList

/** The registered listeners (app.registry.ListenerRegistry), in one list safe to change while iterated. */
class ListenerHolder {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()
}
