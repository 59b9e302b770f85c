package settings2

import android.util.Log
import app.logging.EventLogger
import app.logging.RemoteConfigValue

/** Log2's default event logger: writes every event, error and message to logcat. */
class OnboardingLogger : EventLogger {
    override fun trackEvent(event: RemoteConfigValue) {
        Log.d(TAG, event.toString())
    }

    override fun logError(errorId: String, throwable: Throwable) {
        Log.e(TAG, errorId, throwable)
    }

    override fun logParameter(key: String, value: String) {
        Log.d(TAG, "$key=$value")
    }

    override fun logState(state: String) {
        Log.d(TAG, state)
    }

    override fun logThrowable(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    override fun logMessage(message: String) {
        Log.d(TAG, message)
    }

    private companion object {
        const val TAG = "EventLogger"
    }
}
