package app.ui.util2

import app.callbacks2.ActionRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs its actions one after another on [executor]: each action is wrapped so that, when it ends,
 * [release] hands the next queued action to the executor.
 */
class ScopedRunner(private val executor: Executor) : Executor {
    private val queue = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        queue.add(ActionRunnable(25, this, command))
        if (active == null) release()
    }

    /** Ends the running action and starts the next one, if any. */
    @Synchronized
    fun release() {
        active = queue.poll()
        active?.let { executor.execute(it) }
    }
}
