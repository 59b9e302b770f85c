package app.registry

import app.listeners.ListenerHolder

/** Creates the listener holder on first use (ListenerRegistry.holder). */
object ListenerHolderFactory : () -> ListenerHolder {
    override fun invoke(): ListenerHolder = ListenerHolder()
}
