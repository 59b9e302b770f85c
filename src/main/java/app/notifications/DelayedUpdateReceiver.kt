/*
 * On any broadcast, schedules a refresh of the initializer's notification model on the main thread
 * after 500 ms.
 */
package app.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.zenrolio.interval.timer.feature.notifications.NotificationsInitializer

class DelayedUpdateReceiver(val initializer: NotificationsInitializer) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The intent is not read, and each broadcast posts its own delayed refresh, so close
        // broadcasts give several refreshes.
        Handler(Looper.getMainLooper()).postDelayed(
            NotificationModelUpdater(initializer),
            500L
        )
    }
}
