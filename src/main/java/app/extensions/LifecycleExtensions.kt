package app.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] once the lifecycle reaches CREATED (at once when it already has); a lifecycle
 * that is recreated runs it again.
 */
fun Lifecycle.doOnCreate(action: (LifecycleOwner) -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            action(owner)
        }
    })
}
