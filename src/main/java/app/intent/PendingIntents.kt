/*
 * Wraps PendingIntent.getBroadcast with the app context and request code 0, and always adds
 * FLAG_IMMUTABLE to whatever flags the caller passes.
 */
package app.intent

import android.app.PendingIntent
import android.content.Intent

import app.base.AppContext

object PendingIntents {

    val appContext = AppContext.getInstance()

    fun getBroadcastIntent(
        flags: Int = 0,
        intent: Intent
    ): PendingIntent {
        return PendingIntent.getBroadcast(
            appContext, 0,
            intent,
            flags or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
