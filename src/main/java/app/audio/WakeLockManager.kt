/*
 * Holds the PowerManager and a nullable wake-lock slot that starts empty. Construction throws when
 * the power service cannot be retrieved.
 */
package app.audio

import android.content.Context
import android.os.PowerManager
import androidx.core.content.getSystemService

class WakeLockManager(context: Context) : WakeLockController {

    val powerManager = context.getSystemService<PowerManager>()
        ?: throw IllegalStateException("The service PowerManager could not be retrieved.")
    var wakeLock: PowerManager.WakeLock? = null

    companion object
}
