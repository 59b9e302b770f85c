package app.logging

import app.util3.Log2

/** The app log under the name the purchase code imports; forwards to Log2 (a warning goes in as a logged message). */
object Log {
    fun warn(message: String) = Log2.logMessage(message)

    fun logException(error: Exception) = Log2.logException(error)

    fun logMessage(message: String) = Log2.logMessage(message)

    fun logEvent(event: RemoteConfigValue) = Log2.logEvent(event)
}
