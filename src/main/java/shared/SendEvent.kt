package shared

import events.EventTarget
import events.registerDefault

/** Logs the event [name] with no parameters of its own. */
fun sendEvent(target: EventTarget, name: String) {
    target.registerDefault(name)
}
