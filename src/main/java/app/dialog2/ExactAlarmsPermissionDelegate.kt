package app.dialog2

import kotlinx.coroutines.flow.StateFlow

/**
 * The exact-alarms permission gate that screens delegate to (ExactAlarmsPermissionController, the
 * role of ActionSink): runs an action once exact alarms may be scheduled, showing the rationale
 * dialog (exactAlarmsEvents = visible) while it waits.
 */
interface ExactAlarmsPermissionDelegate {
    /** True while the rationale dialog is shown. */
    val exactAlarmsEvents: StateFlow<Boolean>

    /** The dialog's confirm button: opens the system exact-alarm settings (ActionSink.emitFirst). */
    suspend fun requestExactAlarmsPermission()

    /** The dialog's dismiss: hides it and reports the permission as denied (ActionSink.collectResult). */
    suspend fun awaitExactAlarmsResult()

    /** Runs [block] now if exact alarms are allowed, else after the dialog grants them. */
    suspend fun collectWithScope(block: suspend () -> Unit)
}
