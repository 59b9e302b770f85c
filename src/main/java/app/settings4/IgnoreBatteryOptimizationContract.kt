/*
 * Activity result contract that opens the system request to exempt this app's package from battery
 * optimizations. The AnalyticsEvent given at launch is stored and returned as the result, whatever
 * the result code.
 */
package app.settings4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
import androidx.activity.result.contract.ActivityResultContract
import app.logging.AnalyticsEvent
import foundation.ListenerRegistry

class IgnoreBatteryOptimizationContract :
    ActivityResultContract<AnalyticsEvent, Any?>() {

    /**
     * Set on every intent build, including the build in the resolvability check, so parseResult
     * returns the most recent input.
     */
    private var pendingInput: AnalyticsEvent? = null

    private fun buildIgnoreBatteryIntent(context: Context, input: AnalyticsEvent): Intent {
        pendingInput = input
        val intent = Intent(ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        ListenerRegistry.get()
        intent.putExtra("allow_start_activity", true)
        return intent.setData(Uri.parse("package:${context.packageName}"))
    }

    override fun createIntent(context: Context, input: AnalyticsEvent): Intent =
        buildIgnoreBatteryIntent(context, input)

    override fun getSynchronousResult(
        context: Context,
        input: AnalyticsEvent
    ): SynchronousResult<Any?>? {
        val resolved = buildIgnoreBatteryIntent(context, input)
            .resolveActivity(context.packageManager) != null
        // A null return tells the caller to launch the intent. When no activity handles it, the
        // result is null at once and nothing is launched.
        return if (resolved) null else SynchronousResult(null)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = pendingInput
}
