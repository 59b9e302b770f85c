package app.notifications

import S1.Z_2
import android.content.Context
import app.audio.ActivityObserver
import app.bravetia.ObserveTimerUseCase
import app.time2.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class NotificationModel(
    context: Context,
    val applicationScope: CoroutineScope,
    val appForegroundStateMonitor: ActivityObserver,
    val observeTimerUseCase: ObserveTimerUseCase,
    val notificationBuilder: FocusStateListener,
    val dispatchers: AppDispatchers
) {

    val notificationManager = Z_2(context)

    /**
     * Both collections start on construction and stop only when applicationScope is cancelled.
     */
    init {
        appForegroundStateMonitor.foreground
            .asFlow()
            .transformLatest {

            }
            .launchIn(applicationScope)

        observeTimerUseCase.timers()
            .transformLatest {
               
            }
            .flowOn(dispatchers.io)
            .launchIn(applicationScope)
    }

    /**
     * Returns at once; the work runs later on io within applicationScope.
     */
    fun refresh() {
        applicationScope.launch(dispatchers.io) {
          
        }
    }
}
