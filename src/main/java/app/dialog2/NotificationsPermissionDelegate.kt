package app.dialog2

import kotlinx.coroutines.flow.StateFlow

/**
 * The notification permission gate that screens delegate to (NotificationPermissionHandler, the
 * role of ActionSource): runs an action after the permission request, showing the rationale
 * (events2 = visible) when it was denied.
 */
interface NotificationsPermissionDelegate {
    /** True while the rationale is shown. */
    val events2: StateFlow<Boolean>

    /** Opens the app's notification settings (ActionSource.emitFirst). */
    suspend fun requestPermission()

    /** The rationale was dismissed: reports the permission as denied (ActionSource.emitSecond). */
    suspend fun checkPermission()

    /** The rationale was confirmed: asks for the permission and reports the answer (ActionSource.awaitResult). */
    suspend fun awaitResult()

    /** Runs [action] once the permission was granted or can no longer be asked for. */
    suspend fun collectWithScope2(action: suspend () -> Unit)
}
