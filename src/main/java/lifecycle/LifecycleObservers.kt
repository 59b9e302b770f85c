package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs a callback on a lifecycle event (app.util.AppUtils' observers take them as nullable). */
typealias LifecycleCallback = (LifecycleOwner) -> Unit

/** A lifecycle observer made of one callback per event (AppUtils.observeLifecycleWith). */
class LifecycleEventsObserver(
    private val onCreate: (LifecycleOwner) -> Unit,
    private val onStart: (LifecycleOwner) -> Unit,
    private val onResume: (LifecycleOwner) -> Unit,
    private val onPause: (LifecycleOwner) -> Unit,
    private val onStop: (LifecycleOwner) -> Unit,
    private val onDestroy: (LifecycleOwner) -> Unit,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = onCreate.invoke(owner)
    override fun onStart(owner: LifecycleOwner) = onStart.invoke(owner)
    override fun onResume(owner: LifecycleOwner) = onResume.invoke(owner)
    override fun onPause(owner: LifecycleOwner) = onPause.invoke(owner)
    override fun onStop(owner: LifecycleOwner) = onStop.invoke(owner)
    override fun onDestroy(owner: LifecycleOwner) = onDestroy.invoke(owner)
}

/**
 * Observer of AppUtils.observeLifecycle / doOnResume / doOnDestroy: runs the callbacks given, and
 * removes itself from [lifecycle] once it is destroyed.
 */
class LifecycleCallbacksObserver(
    private val lifecycle: Lifecycle,
    private val onStart: LifecycleCallback?,
    private val onResume: LifecycleCallback?,
    private val onDestroy: LifecycleCallback?,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onStart?.invoke(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume?.invoke(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy?.invoke(owner)
        lifecycle.removeObserver(this)
    }
}
