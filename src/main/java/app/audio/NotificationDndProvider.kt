/*
 * Decides whether Do Not Disturb keeps a stream's volume from changing. It reads the current
 * interruption filter and, in priority mode on API 28 and later, the policy's priority categories.
 */
package app.audio

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.getSystemService
import app.settings.StreamType

class NotificationDndProvider(context: Context) : DndStatusProvider {
    val notificationManager = context.getSystemService<NotificationManager>()
        ?: throw IllegalStateException("The service NotificationManager could not be retrieved.")

    // Whether Do Not Disturb currently silences the given stream.
    override fun isVolumeBlocked(stream: StreamType): Boolean {
        val interruptionFilter = notificationManager.currentInterruptionFilter
        var blocked = false
        // Outside priority mode, NONE blocks every stream, ALARMS blocks only SYSTEM, and any
        // other filter blocks nothing.
        if (interruptionFilter != NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
            if (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE ||
                interruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALARMS && stream == StreamType.SYSTEM
            ) {
                blocked = true
            }
        } else if (Build.VERSION.SDK_INT < 28) {
            if (stream == StreamType.SYSTEM) {
                blocked = true
            }
        } else {
            // Example: categories that include ALARMS but not MEDIA block MEDIA and leave ALARM
            // changeable, while SYSTEM is always blocked in priority mode.
            val priorityCategories = notificationManager.notificationPolicy.priorityCategories
            blocked = when (stream) {
                StreamType.MEDIA ->
                    (priorityCategories and NotificationManager.Policy.PRIORITY_CATEGORY_MEDIA) == 0

                StreamType.SYSTEM -> true

                StreamType.ALARM ->
                    (priorityCategories and NotificationManager.Policy.PRIORITY_CATEGORY_ALARMS) == 0
            }
        }
        return blocked
    }
}
