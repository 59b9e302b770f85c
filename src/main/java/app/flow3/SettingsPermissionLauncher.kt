/*
 * Gets the notification permission status for the running API level and opens the system settings
 * for it. From TIRAMISU on, the runtime request is handed to the PermissionRequester. Below that,
 * the code only reports whether notifications are enabled, without prompting. openSettings tries
 * the app's notification settings screen first and falls back to the app details screen.
 */
package app.flow3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

internal class SettingsPermissionLauncher(
    private val context: Context,
    private val permissionRequester: PermissionRequester,
) : PermissionSettingsLauncher {
    private val notificationManager by lazy { NotificationManagerCompat.from(context) }

    override suspend fun requestPermission(): PermissionStatus =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequester.requestPermission()
        } else {
            if (notificationManager.areNotificationsEnabled()) {
                PermissionStatus.GRANTED
            } else {
                PermissionStatus.DENIED
            }
        }

    override fun openSettings() {
        // If starting the notification settings activity throws, the app details screen is tried
        // next. A failure there is swallowed, so openSettings never throws.
        runCatching {
            context.startActivity(getNotificationSettingsIntent())
        }.onFailure {
            runCatching {
                context.startActivity(getAppDetailsIntent())
            }
        }
    }

    private fun getNotificationSettingsIntent(): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra("app_package", context.packageName)
            putExtra("app_uid", context.applicationInfo.uid)
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            // NEW_TASK allows starting the activity from a context that is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            putExtra("allow_start_activity", true)
        }

    private fun getAppDetailsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .apply {
                putExtra("allow_start_activity", true)
            }
}
