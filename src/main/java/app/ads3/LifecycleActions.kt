package app.ads3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs [action] once [lifecycle] is at least CREATED (at once if it already is). */
internal fun doOnCreate(lifecycle: Lifecycle, action: (LifecycleOwner) -> Any?) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            action(owner)
        }
    })
}
