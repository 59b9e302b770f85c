package settings2

import adapter.ModulesProvider
import android.util.Log
import app.base.AppContext
import app.logging.EventLogger
import app.logging.RemoteConfigValue
import app.util3.CompositeLogger

/**
 * Log2's event logger: writes every event, error and message to logcat and hands it on to the application's
 * analytics modules (ModulesProvider.getModules: Firebase, the filtered event tracker), built once on first use.
 */
class OnboardingLogger : EventLogger {
    private val modules: EventLogger by lazy {
        CompositeLogger((AppContext.get() as? ModulesProvider)?.getModules().orEmpty().filterIsInstance<EventLogger>())
    }

    override fun trackEvent(event: RemoteConfigValue) {
        Log.d(TAG, event.toString())
        modules.trackEvent(event)
    }

    override fun logError(errorId: String, throwable: Throwable) {
        Log.e(TAG, errorId, throwable)
        modules.logError(errorId, throwable)
    }

    override fun logParameter(key: String, value: String) {
        Log.d(TAG, "$key=$value")
        modules.logParameter(key, value)
    }

    override fun logState(state: String) {
        Log.d(TAG, state)
        modules.logState(state)
    }

    override fun logThrowable(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        modules.logThrowable(throwable)
    }

    override fun logMessage(message: String) {
        Log.d(TAG, message)
        modules.logMessage(message)
    }

    private companion object {
        const val TAG = "EventLogger"
    }
}
