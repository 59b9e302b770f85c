package app.observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells [action] whether the observed lifecycle is visible (started) and in the foreground (resumed)
 * each time that changes. [kind] 0 is the process-lifecycle observer the analytics start-up adds.
 */
class ActionCallback(
    private val action: (appVisible: Boolean, appForeground: Boolean) -> Unit,
    val kind: Int,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) = action(true, false)

    override fun onResume(owner: LifecycleOwner) = action(true, true)

    override fun onPause(owner: LifecycleOwner) = action(true, false)

    override fun onStop(owner: LifecycleOwner) = action(false, false)
}
