/*
 * Follows the stored timer only while the app is in the background. collectTimer switches on each
 * foreground-state value and, when the app is backgrounded, forwards the timer flow. That
 * collection runs in the application scope until the scope is cancelled.
 */
package app.notifications

import androidx.core.app.NotificationManagerCompat
import android.content.Context
import app.analytics2.RequestCallbacks
import app.audio.ActivityObserver
import app.audio.BatteryOptManager
import app.bravetia.ObserveTimerUseCase
import app.settings.proto.SettingsController
import app.time2.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

class TimerNotificationService(
    context: Context,
    val applicationScope: CoroutineScope,
    val appForegroundStateMonitor: ActivityObserver,
    val observeTimerUseCase: ObserveTimerUseCase,
    val notificationBuilder: NotificationBuilder,
    val dispatchers: AppDispatchers,
    val batteryOptimizationManager: BatteryOptManager,
    val settingsController: SettingsController,
    val analytics: RequestCallbacks
) {

   val notificationManager = NotificationManagerCompat.from(context)



    /**
     * transformLatest cancels the inner timer collection whenever a new foreground value arrives,
     * so going back to the foreground stops following timers. A true value emits nothing. Each
     * call to collectTimer launches another separate collection.
     */
    @Suppress("OPT_IN_USAGE", "OPT_IN_USAGE_FUTURE_ERROR")
    fun collectTimer() {
        appForegroundStateMonitor.foreground
            .transformLatest { inForeground ->
              // In the background the stored timer is followed (NotificationModel posts it).
              if (!inForeground) emitAll(observeTimerUseCase.timers())
            }
            .launchIn(applicationScope)
    }


}
