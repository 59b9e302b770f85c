/*
 * Gates a suspended action on the notification permission. A granted or permanently denied status
 * runs the action at once, while a denied status raises the rationale flag published through
 * events2 and suspends until an outcome arrives on the messages channel. checkPermission and
 * awaitResult lower the flag and feed that channel. requestPermission opens settings and lowers
 * the flag but sends nothing, so a waiting collectWithScope2 stays suspended.
 */
package app.dialog2

import android.os.Build
import app.flow3.PermissionSettingsLauncher
import app.flow3.PermissionStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationPermissionHandler(
    private val notificationsPermission: PermissionSettingsLauncher,
) : NotificationsPermissionDelegate {

    private val isRationaleVisible = MutableStateFlow(false)

    override val events2: StateFlow<Boolean> = isRationaleVisible.asStateFlow()

    /**
     * Because the channel buffers, an outcome sent while nobody waits is kept and consumed by the
     * next denied call to collectWithScope2.
     */
    private val messages = Channel<PermissionStatus>(Channel.BUFFERED)

    override suspend fun requestPermission() {
        notificationsPermission.openSettings()
        isRationaleVisible.value = false
    }

    override suspend fun checkPermission() {
        isRationaleVisible.value = false
        messages.send(PermissionStatus.DENIED)
    }

    override suspend fun awaitResult() {
        isRationaleVisible.value = false
        // Below API level 33 the settings screen is opened before the status is queried again and
        // forwarded.
        if (Build.VERSION.SDK_INT < 33) {
            notificationsPermission.openSettings()
        }
        messages.send(notificationsPermission.requestPermission())
    }

    override suspend fun collectWithScope2(action: suspend () -> Unit) {
        when (notificationsPermission.requestPermission()) {
            PermissionStatus.GRANTED, PermissionStatus.PERMANENTLY_DENIED -> action()

            PermissionStatus.DENIED -> {
                isRationaleVisible.value = true
                // Waits for the outcome reported by emitSecond or awaitResult
                when (messages.receive()) {
                    PermissionStatus.GRANTED, PermissionStatus.PERMANENTLY_DENIED -> action()
                    PermissionStatus.DENIED -> Unit
                }
            }
        }
    }
}
