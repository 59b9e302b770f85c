/*
 * Reports whether the system exempts this app's package from battery optimization.
 */
package app.audio

import android.content.Context
import android.os.PowerManager
import androidx.core.content.getSystemService

class BatteryOptimizationChecker(private val context: Context) : BatteryOptManager {
    override fun isBatteryOptimizationIgnored(): Boolean {
        val pm =
            context.getSystemService<PowerManager>() ?: return true
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }
}
