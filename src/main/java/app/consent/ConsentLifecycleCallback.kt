/*
 * Reacts to the manager's lifecycle: kind 0, used on resume, shows an already loaded form unless
 * the static debug flag is set; any other kind, used on pause, cancels pending handler tasks,
 * drops the network callback and removes the listener key.
 */
package app.consent

import androidx.lifecycle.LifecycleOwner
import app.registry.ListenerRegistry

class ConsentLifecycleCallback(
    private val manager: ConsentManager,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as LifecycleOwner
                if (ConsentManager.Companion.isDebug) {
                    return
                }
                val form = manager.form
                if (form != null) {
                    manager.showForm("after")
                }
            }
            else -> {
                val it = p1 as LifecycleOwner
                manager.handler.removeCallbacksAndMessages(null)
                manager.unregisterNetworkCallback()
                ListenerRegistry.getListeners().remove(manager.listenerKey)
            }
        }
    }
}
