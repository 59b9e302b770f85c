package events

import app.util3.Log2
import app.util3.ParamsBuilder

/** Logs the ad events of the app-open manager through the app's analytics (Log2). */
object EventLogger {
    /** Errors go to the same error log as Log2.logError(errorId, error). */
    val errorLogger: Log2 get() = Log2

    fun logEvent(name: String) = Log2.logEventNamed(name)

    fun logEvent(name: String, params: ParamsBuilder.() -> Unit) = Log2.logEvent(Log2.newEvent(name, params))
}
