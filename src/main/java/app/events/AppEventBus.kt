/*
 * Keeps runnable lists per event and runs the GoToAppStore ones in order.
 */
package app.events

object AppEventBus {

    val listeners = LinkedHashMap<AppEvent, MutableList<Runnable>>()

    fun runGoToAppStoreListeners() {
        listeners[AppEvent.GoToAppStore]?.forEach { it.run() }
    }
}
