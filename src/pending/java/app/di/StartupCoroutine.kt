/*
 * Two suspend helpers: one feeds the user-tier flow to a TierCollector, the other reads the saved
 * theme.
 */
package app.di

import app.flow.TierCollector
import com.zenrolio.interval.timer.TimerApplication

object StartupCoroutine {
    suspend fun collectUserTier(application: TimerApplication) {
        // collect returns only when the flow completes, so this call holds its coroutine until
        // then or until it is cancelled.
        application.userTierProviderLazy.get().stateFlow
            .collect(TierCollector(application, 2))
    }

    suspend fun readTheme(application: TimerApplication): Any? {
        return application.settingsController.readSettings().theme
    }
}
