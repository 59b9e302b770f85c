/*
 * Runs block(intent) in the calling task under a MutationGuard. A Mutation made from inFlow and
 * the context's Task goes to tryStartOrCancel, and block then runs while guard.lock is held. On
 * any exit the slot is cleared from guard.current before the lock is released.
 */
package app.analytics

import coroutines.Task
import coroutines.TaskKey
import coroutines.TaskScope

class ScopedJobRunner(
    private val inFlow: MutationPriority,
    private val guard: MutationGuard,
    private val block: suspend (Any?) -> Any?,
    private val intent: Any?,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        // The !! throws if the scope's context holds no TaskKey element.
        val job = scope.coroutineContext[TaskKey]!! as Task
        val slot = MutationGuard.Mutation(inFlow, job)
        guard.tryStartOrCancel(slot)
        val lock = guard.lock
        lock.lock()
        try {
            try {
                return block(intent)
            } finally {
                // releases the slot unless another mutation has replaced it
                val current = guard.current
                while (!current.compareAndSet(slot, null) && current.get() === slot) {}
            }
        } finally {
            lock.unlock(null)
        }
    }
}
