package app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Runs [action] each time the lifecycle reaches [event] (by default: each return to the screen). */
fun Lifecycle.doOnLifecycleEvent(event: Lifecycle.Event = Lifecycle.Event.ON_RESUME, action: () -> Unit) {
    addObserver(LifecycleEventObserver { _, current -> if (current == event) action() })
}
