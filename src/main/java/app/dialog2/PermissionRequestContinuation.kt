/*
 * Dispatches one permission step by kind: 0 checks, 1 awaits the result, and any other value
 * requests; the scope argument is unused.
 */
package app.dialog2

import kotlinx.coroutines.CoroutineScope

class PermissionRequestContinuation(
    private val kind: Int,
    private val owner: NotificationsPermissionDelegate,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.checkPermission()
            1 -> owner.awaitResult()
            else -> owner.requestPermission()
        }
    }
}
