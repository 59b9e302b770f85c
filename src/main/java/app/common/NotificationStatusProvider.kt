/*
 * Builds a two-entry status list for FeedbackParamsFactory: first the notification permission
 * state, then a symbol for the configured audio stream.
 */
package app.common

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.settings.Settings2
import app.settings.proto.SettingsController
import kotlinx.coroutines.runBlocking

class NotificationStatusProvider(
    private val application: Application,
    private val settingsController: SettingsController,
) : FeedbackParamsFactory {
    override fun getStatusList(): List<String> = buildList(2) {
        // From API 33 posting needs the POST_NOTIFICATIONS runtime permission; earlier versions
        // lack it, so the app-level notification toggle is checked instead.
        val notificationPermissionEnabled: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionStatus =
                ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS)
            permissionStatus == PackageManager.PERMISSION_GRANTED
        } else {
            val notificationManagerCompat = NotificationManagerCompat.from(application)
            notificationManagerCompat.areNotificationsEnabled()
        }
        val permissionString = if (notificationPermissionEnabled) "P:A" else "P:D"
        add(permissionString)

        // Blocks the calling thread until the first settings value arrives; a null result falls
        // back to Settings2.DEFAULT.
        val settings = runBlocking { settingsController.getFirst() } ?: Settings2.DEFAULT
        // Ordinals 0, 1 and 2 map to M, S and A, so ordinal 1 yields S:S; other ordinals throw.
        val audioStreamSymbol = when (settings.audioStream.ordinal) {
            0 -> "M"
            1 -> "S"
            2 -> "A"
            else -> throw NoWhenBranchMatchedException()
        }
        add("S:$audioStreamSymbol")
    }

}
