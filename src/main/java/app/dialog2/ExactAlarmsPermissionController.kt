/*
 * Gates a suspend action behind the exact-alarm permission status read from an
 * AndroidExactAlarmChecker. collectWithScope runs the action at once when the status is granted.
 * When it is denied, collectWithScope raises exactAlarmsEvents to true and suspends on a private
 * channel until awaitExactAlarmsResult sends a status. requestExactAlarmsPermission opens the
 * system exact-alarm settings screen for this package and lowers the flag, and
 * awaitExactAlarmsResult lowers it too.
 */
package app.dialog2

import base.ActivityStartGuard as AppConfig
import app.flow3.ExactAlarmChecker
import app.flow3.PermissionStatus
import app.flow3.AndroidExactAlarmChecker
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.BufferOverflow.SUSPEND
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ExactAlarmsPermissionController(
    private val exactAlarmsRationaleDialog: ExactAlarmChecker
) : ExactAlarmsPermissionDelegate {

    private val permissionState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val stateFlow: StateFlow<Boolean> = permissionState.asStateFlow()
    /**
     * A send on this buffered channel suspends only when the buffer is full. A status sent while
     * nobody waits is kept, and the next denied collectWithScope consumes it and returns without
     * waiting.
     */
    private val requestChannel = Channel<PermissionStatus>(
        capacity = BUFFERED,
        onBufferOverflow = SUSPEND,
        onUndeliveredElement = null
    )

    override suspend fun awaitExactAlarmsResult() {
        permissionState.value = false
        requestChannel.send(PermissionStatus.DENIED)
    }

    override val exactAlarmsEvents: StateFlow<Boolean>
        get() = stateFlow

    override suspend fun requestExactAlarmsPermission() {
        // The cast throws ClassCastException for any other ExactAlarmChecker implementation, and
        // it sits outside runCatching.
        val ctx = (exactAlarmsRationaleDialog as AndroidExactAlarmChecker).context
        // runCatching swallows failures such as a missing settings activity, so the flag below is
        // reset either way.
        runCatching {
            @SuppressLint("InlinedApi") val intent =
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            AppConfig.getInstance()
            intent.putExtra(
                "allow_start_activity",
                true
            )
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts(
                "package",
                ctx.packageName,
                null
            )
            ctx.startActivity(intent)
        }
        permissionState.value = false
    }

    override suspend fun collectWithScope(
        function: suspend () -> Unit
    ) {
        val status = (exactAlarmsRationaleDialog as AndroidExactAlarmChecker).status
        when (status) {
            PermissionStatus.GRANTED -> {
                function()
            }

            PermissionStatus.DENIED -> {
                permissionState.value = true
                val result = requestChannel.receive()
                when (result) {
                    PermissionStatus.GRANTED -> {
                        function()
                    }

                    PermissionStatus.DENIED -> {
                        // ignored
                    }

                    PermissionStatus.PERMANENTLY_DENIED -> {
                        // ignored
                    }
                }
            }

            PermissionStatus.PERMANENTLY_DENIED -> {
                // ignored
            }
        }
    }
}
